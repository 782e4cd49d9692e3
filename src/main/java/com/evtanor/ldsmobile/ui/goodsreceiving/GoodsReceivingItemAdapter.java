/*
 * Binds each goods receiving record to a row showing its number, supplier, created date, status
 * and invoice details, and opens the edit screen when a row is tapped. The adapter reads the list
 * it is given without copying it, so the owner changes that list and then calls
 * notifyDataSetChanged to refresh the rows.
 */
package com.evtanor.ldsmobile.ui.goodsreceiving;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.enums.EntityStatus;
import com.evtanor.ldsmobile.data.model.GoodsReceiving;
import com.evtanor.ldsmobile.databinding.ItemGoodsReceivingBinding;
import com.evtanor.ldsmobile.ui.goodsreceiving.edit.GoodsReceivingEditActivity;
import com.evtanor.ldsmobile.utils.Utils;

import java.util.List;

public class GoodsReceivingItemAdapter extends RecyclerView.Adapter<GoodsReceivingItemAdapter.MyViewHolder> {

    private final String TAG = getClass().getSimpleName();
    /**
     * Shared with the owner; its contents at bind time and click time decide what each row shows
     * and which record a tap opens.
     */
    private List<GoodsReceiving> itemList;

    public GoodsReceivingItemAdapter(List<GoodsReceiving> list) {
        this.itemList = list;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        GoodsReceiving gr = itemList.get(position);
        if (gr != null) {
            holder.binding.goodsReceivingNo.setText(String.valueOf(gr.getGrNumber()));
            holder.binding.supplierId.setText(gr.getSupplierId());
            holder.binding.createdDate.setText(Utils.formatDate(gr.getCreatedDate()));
            // This raw status text is replaced just below by a localized label.
            holder.binding.status.setText(gr.getStatus());

            // Only the Ready status gets the success colour and the ready-to-send label; every
            // other status value is shown as ongoing in the tertiary colour.
            if (gr.getStatus().equals(EntityStatus.Ready.name())) {
                holder.binding.status.setTextColor(Utils.getColor(R.color.successColor));
                holder.binding.status.setText(R.string.statusReadyToSend);
            } else {
                holder.binding.status.setTextColor(Utils.getColor(android.R.color.tertiary_text_light));
                holder.binding.status.setText(R.string.statusOngoing);
            }

            holder.binding.invoiceNumber.setText(gr.getInvoiceNumber());
            holder.binding.invoiceDate.setText(Utils.formatDate(gr.getInvoiceDate()));
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_goods_receiving, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Inner, non-static class, so the click handler can read the adapter's current itemList.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {

        private ItemGoodsReceivingBinding binding;

        public MyViewHolder(View view) {
            super(view);
            // The binding is created once per holder and reused when the row is recycled for
            // another position.
            binding = DataBindingUtil.bind(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time rather than stored, because the row may have been
            // rebound to another record. NO_POSITION means the item is gone or a layout is
            // pending, so the tap is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            GoodsReceiving gr = itemList.get(position);
            String grNumber = gr.getGrNumber();

            // Only the receiving number is passed to the edit screen, under the key
            // extras_goodsreceiving_number.
            Intent intent = new Intent(view.getContext(), GoodsReceivingEditActivity.class);
            intent.putExtra("extras_goodsreceiving_number", grNumber);
            view.getContext().startActivity(intent);
        }
    }
}
