/*
 * Binds stock countings to RecyclerView rows and opens StockCountingEditActivity for a tapped row.
 * Each row shows a status label coloured by whether the entry is Ready. The list is held by
 * reference; the fragment passes its filtered list and refills it in place, then notifies this
 * adapter.
 */
package com.evtanor.ldsmobile.ui.stockcounting;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.enums.EntityStatus;
import com.evtanor.ldsmobile.data.model.StockCounting;
import com.evtanor.ldsmobile.databinding.ItemStockCountingBinding;
import com.evtanor.ldsmobile.ui.stockcounting.edit.StockCountingEditActivity;
import com.evtanor.ldsmobile.utils.Utils;

import java.util.List;

public class StockCountingItemAdapter extends RecyclerView.Adapter<StockCountingItemAdapter.MyViewHolder> {

    @SuppressWarnings("unused")
    private final String TAG = getClass().getSimpleName();
    /**
     * Shared with the caller, so changes made by the fragment appear after a notify call.
     */
    private List<StockCounting> itemList;

    public StockCountingItemAdapter(List<StockCounting> itemList) {
        this.itemList = itemList;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        StockCounting sc = itemList.get(position);
        holder.binding.setSc(sc);
        // Only a status equal to Ready gets the success colour and ready text; any other value,
        // null included, shows the ongoing text.
        if(EntityStatus.Ready.name().equals(sc.getStatus())){
            holder.binding.status.setTextColor(Utils.getColor(R.color.successColor));
            holder.binding.status.setText(R.string.statusReadyToSend);
        } else {
            holder.binding.status.setTextColor(Utils.getColor(android.R.color.tertiary_text_light));
            holder.binding.status.setText(R.string.statusOngoing);
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_stock_counting, parent, false);

        return new MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemStockCountingBinding binding;

        public MyViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // NO_POSITION means the row is leaving the adapter, so there is nothing to open.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Long scNumber = itemList.get(position).getScNumber();
            // Open the selected stock counting by its number
            Context context = view.getContext();
            Intent intent = new Intent(context, StockCountingEditActivity.class);
            // The number is passed under this key; the fragment's FAB starts the same activity
            // with no extra.
            intent.putExtra("extras_stock_counting_number", scNumber);
            context.startActivity(intent);
        }
    }


}
