/*
 * Binds a list of work orders to RecyclerView rows and opens the edit screen for a tapped row. The
 * adapter keeps the list it is given, not a copy, so the owner changes that list and then notifies
 * the adapter. Each row holder binds its view once through data binding and, on a tap, looks up
 * its item by adapter position.
 */
package com.evtanor.ldsmobile.ui.workorder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.enums.EntityStatus;
import com.evtanor.ldsmobile.data.model.WorkOrder;
import com.evtanor.ldsmobile.databinding.ItemWorkOrderBinding;
import com.evtanor.ldsmobile.ui.workorder.edit.WorkOrderEditActivity;
import com.evtanor.ldsmobile.utils.Utils;

import java.util.List;

public class WorkOrderItemAdapter extends RecyclerView.Adapter<WorkOrderItemAdapter.MyViewHolder>
{
    /**
     * Shared with the owner by reference; indexes here are the positions RecyclerView reports.
     */
    private List<WorkOrder> itemList;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener// ViewHolder
    {
        private ItemWorkOrderBinding binding;

        public MyViewHolder(View view)
        {
            super(view);
            binding = DataBindingUtil.bind(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {
            // NO_POSITION comes back when the holder's item was removed or the adapter has changes
            // not yet laid out, so the tap is ignored instead of reading a wrong index.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            WorkOrder selectedItem = itemList.get(position);
            Long workOrderNo = selectedItem.getWorkOrderNo();
            Intent intent = new Intent(v.getContext(), WorkOrderEditActivity.class);
            // The edit activity receives the work order number as a boxed Long under this key.
            intent.putExtra("extras_work_order_number", workOrderNo);
            v.getContext().startActivity(intent);
        }
    }

    public WorkOrderItemAdapter(List<WorkOrder> itemList)
    {
        this.itemList = itemList;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's parameters are resolved against it.
        View contactView = inflater.inflate(R.layout.item_work_order, parent, false);

        MyViewHolder viewHolder = new MyViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position)
    {
        WorkOrder addContact = itemList.get(position);

        if (addContact != null) {

            // Series and number are joined by Utils.formatChassis, the same string the fragment's
            // search matches against.
            String chassis = Utils.formatChassis(addContact.getChassisSeries(), addContact.getChassisNumber());
            holder.binding.workOrderNo.setText(String.valueOf(addContact.getWorkOrderNo()));
            holder.binding.chassisNumber.setText(chassis);
            holder.binding.customerId.setText(addContact.getCustomerID());
            holder.binding.createdDate.setText(Utils.formatDate(addContact.getCreatedDate()));
            holder.binding.fleetNo.setText(addContact.getFleetNo());



            // Status is stored as the enum's name string: Ready shows in the success color,
            // Ongoing in a muted gray and Sync_Error in dark red with the failed label.
            if(addContact.getStatus().equals(EntityStatus.Ready.name()))
            {
                holder.binding.status.setTextColor(Utils.getColor(R.color.successColor));
                holder.binding.status.setText(R.string.statusReadyToSend);
            }
            else if (addContact.getStatus().equals(EntityStatus.Ongoing.name()))
            {
                holder.binding.status.setTextColor(Utils.getColor(android.R.color.tertiary_text_light));
                holder.binding.status.setText(R.string.statusOngoing);
            }
            else if (addContact.getStatus().equals(EntityStatus.Sync_Error.name()))
            {
                holder.binding.status.setTextColor(Utils.getColor(android.R.color.holo_red_dark));
                holder.binding.status.setText(R.string.statusFailed);
            }
        }
    }
}
