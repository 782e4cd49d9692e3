/*
 * Binds purchase orders to list rows and opens PurchaseOrderEditActivity for the tapped order. The
 * adapter stores a reference to the caller's list, so its owner changes the rows by editing that
 * list and notifying the adapter. Each row shows the order number, class, creation date and a
 * status label that reads ready-to-send in the success color or ongoing in a grey tone.
 */
package com.evtanor.ldsmobile.ui.purchaseorder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.enums.EntityStatus;
import com.evtanor.ldsmobile.data.model.PurchaseOrder;
import com.evtanor.ldsmobile.databinding.ItemPurchaseOrderBinding;
import com.evtanor.ldsmobile.ui.purchaseorder.edit.PurchaseOrderEditActivity;
import com.evtanor.ldsmobile.utils.Utils;

import java.util.List;

public class PurchaseOrderItemAdapter extends RecyclerView.Adapter<PurchaseOrderItemAdapter.MyViewHolder> {

    private List<PurchaseOrder> itemList;

    public PurchaseOrderItemAdapter(List<PurchaseOrder> itemList) {
        super();
        this.itemList = itemList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemPurchaseOrderBinding binding;

        public MyViewHolder(View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // A row that is being removed or re-laid out has no adapter position; ignoring the tap
            // avoids indexing the list with NO_POSITION (-1).
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            PurchaseOrder order = itemList.get(position);
            Long purchaseOrderNo = order.getPurchaseOrderNo();

            Intent intent = new Intent(view.getContext(), PurchaseOrderEditActivity.class);
            // The order number is passed as a Long extra, which may be null, under this key.
            intent.putExtra("extras_purchase_order_number", purchaseOrderNo);
            view.getContext().startActivity(intent);
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        PurchaseOrder po = itemList.get(position);
        // A null entry leaves the recycled row showing its previous contents.
        if (po != null) {
            holder.binding.purchaseOrderNo.setText(String.valueOf(po.getPurchaseOrderNo()));
            // A null order class shows as empty text rather than the string "null".
            holder.binding.orderClass.setText((po.getOrderClass() != null) ? String.valueOf(po.getOrderClass()) : "");
            holder.binding.createdDate.setText(Utils.formatDate(po.getCreatedDate()));

            // The raw text set here is always replaced below: Ready gets the ready-to-send label,
            // and every other value, Ongoing included, gets the ongoing label.
            holder.binding.status.setText(po.getStatus());
            // Colorize status & text
            if (po.getStatus().equals(EntityStatus.Ready.name())) {
                holder.binding.status.setTextColor(Utils.getColor(R.color.successColor));
                holder.binding.status.setText(R.string.statusReadyToSend);
            } else {
                holder.binding.status.setTextColor(Utils.getColor(android.R.color.tertiary_text_light));
                holder.binding.status.setText(R.string.statusOngoing);
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_purchase_order, parent, false);
        return new MyViewHolder(view);
    }
}
