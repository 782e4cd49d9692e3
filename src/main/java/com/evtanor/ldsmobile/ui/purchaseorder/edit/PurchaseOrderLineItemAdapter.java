/*
 * Shows purchase order lines in a RecyclerView, each row bound through data binding. A tapped row
 * opens PurchaseOrderEditLineDialogFragment for that line, but only while the presenter's current
 * order is opened. The presenter is also used to split a reference into product code and part
 * number for duplicate checks, so setPresenter must be called before any click or contains call.
 * add and remove change the shared list and notify the view in one step.
 */
package com.evtanor.ldsmobile.ui.purchaseorder.edit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.model.PurchaseOrderLine;
import com.evtanor.ldsmobile.databinding.ItemPurchaseOrderLineBinding;

import java.util.List;

public class PurchaseOrderLineItemAdapter extends RecyclerView.Adapter<PurchaseOrderLineItemAdapter.MyViewHolder> {

    /**
     * Held by reference, not copied, so add and remove also change the caller's list.
     */
    private List<PurchaseOrderLine> itemList;
    private PurchaseOrderEditPresenter presenter;

    public PurchaseOrderLineItemAdapter(List<PurchaseOrderLine> itemList) {
        this.itemList = itemList;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        PurchaseOrderLine pol = itemList.get(position);
        holder.binding.setPol(pol);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_purchase_order_line, parent, false);

        return new MyViewHolder(itemView);
    }

    public void setPresenter(PurchaseOrderEditPresenter p) {
        this.presenter = p;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private ItemPurchaseOrderLineBinding binding;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The binding comes from the inflated item layout; onBindViewHolder only swaps the
            // bound line.
            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // NO_POSITION means the row is being removed or laid out, so the click is ignored; a
            // closed order never opens the dialog.
            if (presenter.getCurrentPurchaseOrder().isOpened() && position != RecyclerView.NO_POSITION) {
                PurchaseOrderEditLineDialogFragment fragment
                        = new PurchaseOrderEditLineDialogFragment();
                fragment.setPol(itemList.get(position));
                fragment.setPresenter(presenter);
                // The view's context must be a PurchaseOrderEditActivity, whose framework
                // FragmentManager shows the dialog.
                fragment.show(((PurchaseOrderEditActivity) view.getContext()).getFragmentManager(),
                        "orderline");
            }
        }
    }

    /**
     * True only when one line matches both the product code and the part number derived from
     * reference; if either is null, or the list is null, the result is false.
     */
    public boolean contains(String reference) {
        String code = presenter.getProductCodeFromReference(reference);
        String numb = presenter.getPartNumberFromReference(reference);
        if (itemList != null) {
            for (PurchaseOrderLine pol : itemList) {
                if (code != null && code.equals(pol.getProductCode()) &&
                        numb != null && numb.equals(pol.getPartNumber())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Changing the list and notifying at the same position keeps the RecyclerView's item count in
     * step with the data.
     */
    public void add(int position, PurchaseOrderLine pol) {
        itemList.add(position, pol);
        notifyItemInserted(position);
    }

    public void remove(int position) {
        itemList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Only redraws the row; the caller must already have changed the line at that position.
     */
    public void update(int position) {
        notifyItemChanged(position);
    }
}
