/*
 * Shows the order's lines in a RecyclerView, binding each line with a label for its line type, and
 * opens the line edit dialog when a row is tapped. The dialog receives the tapped line and the
 * presenter. setPresenter must be called before any tap, because the click handler reads the
 * current order through it. Taps on rows of a closed order open nothing.
 */
package com.evtanor.ldsmobile.ui.workorder.edit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtanor.ldsmobile.App;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.model.WorkOrderLine;
import com.evtanor.ldsmobile.databinding.ItemWorkOrderLineBinding;

import java.util.List;

public class WorkOrderLineItemAdapter extends RecyclerView.Adapter<WorkOrderLineItemAdapter.MyViewHolder> {

    /**
     * Kept by reference and read on every bind and click, so changes to it appear only after the
     * adapter is notified.
     */
    private List<WorkOrderLine> itemList;
    private WorkOrderEditPresenter presenter;

    public WorkOrderLineItemAdapter(List<WorkOrderLine> itemList) {
        this.itemList = itemList;
    }

    @Override
    public WorkOrderLineItemAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_work_order_line, parent, false);
        return new MyViewHolder(itemView);
    }

    public void setPresenter(WorkOrderEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(WorkOrderLineItemAdapter.MyViewHolder holder, int position) {
        WorkOrderLine wol = itemList.get(position);
        holder.binding.setWol(wol);

        // Starts as the operation label, which VST lines also get, so a line that matches none of
        // the four types shows the operation label.
        String lineTypeLabel = App.get().getString(R.string.operationID);

        // The checks run in order and the first match wins, so a line that reports more than one
        // type gets the earlier label.
        if(wol.isStraightLine()) {
            lineTypeLabel = App.get().getString(R.string.lineTypeStraight);
        } else if (wol.isDATLine()) {
            lineTypeLabel = App.get().getString(R.string.lineTypeDAT);
        } else if (wol.isPartLine()) {
            lineTypeLabel = App.get().getString(R.string.lineTypePart);
        } else if (wol.isVSTLine()) {
            lineTypeLabel = App.get().getString(R.string.operationID);
        }

        holder.binding.setLineTypeNameLabel(lineTypeLabel);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemWorkOrderLineBinding binding;

        public MyViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // Skips taps that arrive after the row has left the adapter but before layout catches
            // up.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            WorkOrderLine wol = itemList.get(position);

            WorkOrderEditLineDialogFragment dialogFragment = new WorkOrderEditLineDialogFragment();
            dialogFragment.setWol(wol);
            dialogFragment.setPresenter(presenter);

            // The dialog is shown only while the order is Ongoing or Sync_Error.
            if(presenter.getCurrentWorkOrder().isOpened()) {
                if (!presenter.lineIsAHeader(wol)) {
                    if (itemList.size() > 0) {
                        // For non-header lines, the dialog gets the job id and payment code of the
                        // last row in the list, not of the tapped row.
                        dialogFragment.setLastJobId(itemList.get(itemList.size() - 1).getJobId());
                        dialogFragment.setLastPaymentCode(itemList.get(itemList.size() - 1).getPaymentCode());
                    }
                }

                // The cast requires the row's context to be WorkOrderEditActivity. The dialog is
                // shown with that activity's fragment manager under the tag orderline.
                dialogFragment.show(((WorkOrderEditActivity) view.getContext()).getFragmentManager(), "orderline");
            }
        }
    }

}
