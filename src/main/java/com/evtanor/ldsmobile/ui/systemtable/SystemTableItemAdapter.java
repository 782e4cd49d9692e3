/*
 * RecyclerView adapter over a list the caller owns. add and remove change that shared list and
 * send per-item notifications, so swipe animations work. Tapping an editable row opens the edit
 * dialog for that line.
 */
package com.evtanor.ldsmobile.ui.systemtable;

import android.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.databinding.ItemSystemTableBinding;
import com.evtanor.ldsmobile.ui.base.BaseSystemTableFragment;

import java.util.List;

public class SystemTableItemAdapter extends RecyclerView.Adapter<SystemTableItemAdapter.MyViewHolder> {


    private final BaseSystemTableFragment mainFragment;
    /**
     * This is the caller's list, not a copy; both the adapter and the fragment change it.
     */
    private List<SystemTableLine> itemList;

    public SystemTableItemAdapter(BaseSystemTableFragment mainFragment,List<SystemTableLine> itemList) {
        this.mainFragment=mainFragment;
        this.itemList = itemList;

    }

    /**
     * i has to lie between 0 and size inclusive; for example, i == size appends the item.
     */
    public void add(int i, SystemTableLine item) {
        itemList.add(i, item);
        notifyItemInserted(i);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void remove(int position) {
        itemList.remove(position);
        notifyItemRemoved(position);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final SystemTableLine it = itemList.get(position);
        // Hands the line to the row layout's "favourite" binding variable, which draws the row.
        holder.binding.setFavourite(it);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_system_table, parent, false);

        return new MyViewHolder(itemView);
    }


    /**
     * Binds its row view through data binding and also acts as that row's click listener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemSystemTableBinding binding;

        public MyViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            view.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // NO_POSITION comes back while a row is being removed or is waiting for layout; such
            // taps are ignored.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION && itemList.get(position).isEditable()) {
                SystemTableDialogFragment fragment = new SystemTableDialogFragment();
                fragment.setSystemTableLine(itemList.get(getAdapterPosition()));
                fragment.setMainFragment(mainFragment);
                // Casts the row's context to SystemTablesActivity, so the list has to be hosted
                // directly in that activity.
                FragmentManager fm = ((SystemTablesActivity) v.getContext()).getFragmentManager();
                fragment.show(fm, "orderline");
            }
        }
    }


}
