/*
 * RecyclerView adapter that shows goods receiving lines from a list it shares with the activity,
 * so the activity can refresh that list in place. Each row's holder binds one line and also acts
 * as the data-binding handler, opening a date picker for the received date or an edit dialog for
 * the discrepancy and quantity. Picked dates are written straight into the line objects, and the
 * affected rows are re-bound.
 */
package com.evtanor.ldsmobile.ui.goodsreceiving.edit;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.model.GoodsReceivingLine;
import com.evtanor.ldsmobile.databinding.ItemGoodsReceivingLineBinding;
import com.evtanor.ldsmobile.utils.Utils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GoodsReceivingLineItemAdapter extends RecyclerView.Adapter<GoodsReceivingLineItemAdapter.MyViewHolder> {

    private String TAG = getClass().getSimpleName();

    private final Context context;
    private List<GoodsReceivingLine> itemList;

    /**
     * GoodsReceiving is passed so it can be updated on data-binding
     * when line data are edited.
     */
    private GoodsReceivingViewModel goodsReceivingViewModel;
    private final GoodsReceivingEditPresenter presenter;

    public GoodsReceivingLineItemAdapter(Context context,
                                         List<GoodsReceivingLine> itemList,
                                         GoodsReceivingEditPresenter presenter) {
        this.context = context;
        this.itemList = itemList;
        this.presenter = presenter;
    }


    @Override
    public GoodsReceivingLineItemAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_receiving_line, parent, false);

        return new GoodsReceivingLineItemAdapter.MyViewHolder(layoutView);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Must be called before the adapter is attached, because each holder reads this field once in
     * its constructor; later calls do not reach holders already created.
     */
    public void setGoodsReceivingViewModel(GoodsReceivingViewModel goodsReceivingViewModel) {
        this.goodsReceivingViewModel = goodsReceivingViewModel;
    }

    public void update(int position) {
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        GoodsReceivingLine grl = itemList.get(position);
        holder.binding.setGrLine(grl);
        if (grl != null) {
            // With no discrepancy quantity the button shows the change label; otherwise it shows
            // the line's discrepancy text.
            if (grl.getDiscrepancyQuantity() == null) {
                holder.binding.discrepancy.setText(context.getString(R.string.change));
            } else {
                holder.binding.discrepancy.setText(grl.getDiscrepancy());
            }
        }
        // The received quantity text is set on every bind, so recycled rows show the value of the
        // line they now hold.
        holder.binding.receivedQuantity.setText(grl.getReceivedQuantityAsString());
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    implements DatePickerDialog.OnDateSetListener {

        private ItemGoodsReceivingLineBinding binding;

        public MyViewHolder(View itemLayoutView) {
            super(itemLayoutView);

            binding = DataBindingUtil.bind(itemLayoutView);
            // The GoodsReceiving is passed to the adapter.
            // When data are edited the viewModel is updated.
            binding.setGr(goodsReceivingViewModel);
            binding.setHandlers(this);
        }

        //**************************************************************************
        //
        //  DATE PICKER TO CHANGE RECEIVED DATE
        //
        //**************************************************************************
        public void onClickReceivedDate(View view) {

            // Fetch data-source date
            int position = getAdapterPosition();
            // NO_POSITION means the row is not tied to a list entry at this moment, so there is no
            // line to edit.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            GoodsReceivingLine grl = itemList.get(position);
            Date date = grl.getReceivedDate();

            Calendar calendar = Calendar.getInstance();
            // A line without a received date opens the picker on today's date.
            if (date != null) {
                calendar.setTime(date);
            }
            int y = calendar.get(Calendar.YEAR);
            int m = calendar.get(Calendar.MONTH);
            int d = calendar.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog dlg = new DatePickerDialog(context,this, y, m, d);
            // The neutral button applies the date currently shown in the picker to every line, not
            // only to this row, and the list is re-bound so that all rows show it.
            dlg.setButton(DialogInterface.BUTTON_NEUTRAL,
                    context.getString(R.string.all),
                    (dialogInterface, which) -> {
                        // Apply the picked date to every line
                        DatePicker datePicker = dlg.getDatePicker();
                        for (int i=0;i<itemList.size();i++) {
                            setDateInItem(i,
                                    datePicker.getYear(),
                                    datePicker.getMonth(),
                                    datePicker.getDayOfMonth());
                            notifyDataSetChanged();
                        }
                    }
            );
            dlg.show();
        }

        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            // Months are zero-based in both the picker and Calendar, so a month of 0 stored here
            // is January.
            this.setDateInItem(getAdapterPosition(), year, month, day);
            notifyItemChanged(getAdapterPosition());
        }

        private void setDateInItem(int position, int year, int month, int day) {
            Calendar calendar = Calendar.getInstance();
            // Only year, month and day are replaced. The time of day stays that of
            // Calendar.getInstance(), so the stored date carries the current clock time.
            calendar.set(year, month, day);
            // Writes the formatted date into this holder's own row view, then stores the date on
            // the line at position.
            binding.receivedDate.setText(Utils.formatDate(calendar.getTime()));
            GoodsReceivingLine g = itemList.get(position);
            g.setReceivedDate(calendar.getTime());
        }


        //**************************************************************************
        //
        //  TO OPEN WINDOW TO CHANGE DISCREPANCY AND RECEIVED QUANTITY
        //
        //**************************************************************************
        public void onClickDiscrepancy(View view) {
            EditGoodsReceivingDialogFragment d = new EditGoodsReceivingDialogFragment();
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            GoodsReceivingLine grl =  itemList.get(position);
            d.setGrl(grl);
            d.setPresenter(presenter);
            // The context is cast to GoodsReceivingEditActivity, so the adapter must be built with
            // that activity. The dialog receives the line and the presenter so it can validate and
            // save edits.
            d.show(((GoodsReceivingEditActivity)context).getFragmentManager(),"goodsreceiving");
        }
    }

}
