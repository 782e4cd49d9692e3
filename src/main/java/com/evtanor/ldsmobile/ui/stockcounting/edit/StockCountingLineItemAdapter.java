/*
 * Displays stock-counting lines in a RecyclerView and writes the quantity typed on each row back
 * into that row's line view model. Binding fills each row from its line and from the
 * document-level view model, and shows the quantity field only when a positive count exists. While
 * a row's quantity field has focus, a text watcher updates that line's count and date on each
 * edit. When the field is emptied, the watcher instead clears and unlocks the line. Either way it
 * then asks the document view model to refresh its bound values.
 */
package com.evtanor.ldsmobile.ui.stockcounting.edit;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.databinding.ItemStockCountingLineBinding;
import com.evtanor.ldsmobile.ui.goodsreceiving.edit.SwitchingClickListener;
import com.evtanor.ldsmobile.utils.Utils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StockCountingLineItemAdapter extends RecyclerView.Adapter<StockCountingLineItemAdapter.MyViewHolder>{
    private String TAG = getClass().getSimpleName();

    private final View rootView;

    private List<StockCountingLineViewModel> itemList;
    private final StockCountingEditPresenter presenter;
    private final Context context;
    /**
     * Holds the watcher created on the latest focus gain; the focus listener removes whichever
     * instance this field holds when focus is lost.
     */
    private MyTextWatcher watcher;

    /**
     * Document-level view model bound into every row and refreshed after each quantity change; it
     * must be set before any quantity is edited, because the watcher calls it directly.
     */
    private StockCountingViewModel scvm;

    public StockCountingLineItemAdapter(Context context, List<StockCountingLineViewModel> itemList,
                                        StockCountingEditPresenter presenter, View rootView) {
        this.context = context;
        this.itemList = itemList;
        this.presenter = presenter;
        this.rootView = rootView;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the view shows no rows instead of failing.
        return itemList != null ? itemList.size() : 0;
    }

    public List<StockCountingLineViewModel> getItemList() {
        return itemList;
    }

    /**
     * Swaps the backing list reference only; the view reflects the new list once the adapter is
     * notified.
     */
    public void setItemList(List<StockCountingLineViewModel> itemList) {
        this.itemList = itemList;
    }

    public void setStockCountingViewModel(StockCountingViewModel scvm) {
        this.scvm = scvm;
    }

    /**
     * Rebinds a single row by re-running onBindViewHolder for that position.
     */
    public void update(int pos) {
        notifyItemChanged(pos);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        StockCountingLineViewModel temp = itemList.get(position);
        holder.binding.setScLine(temp);
        holder.binding.setScvm(scvm);

        // Only a strictly positive count shows the quantity field: 5.0 is formatted by the
        // presenter for that product and part and shown, while null or 0.0 blank the field and
        // show the change button instead.
        if (temp.getCountedStock() != null && temp.getCountedStock() > 0.0) {
            holder.binding.countedStock.setText(presenter.getQuantityFormattedWithPrecision(temp.getCountedStock(),
                    temp.getProductCode(), temp.getPartNumber()));
            holder.showCountedStock();
        } else {
            holder.binding.countedStock.setText("");
            holder.hideCountedStock();
        }

        holder.binding.changeStock.setOnClickListener(new SwitchingClickListener(holder, 3));
        // Attaching the watcher only while the field has focus keeps text set while the field
        // lacks focus, as in the setText calls above, from reaching the watcher.
        holder.binding.countedStock.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                watcher = new MyTextWatcher(holder);
                holder.binding.countedStock.addTextChangedListener(watcher);
            } else {
                holder.binding.countedStock.removeTextChangedListener(watcher);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_stock_counting_line, parent, false);
        return new MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemStockCountingLineBinding binding;

        public MyViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            // Exposes the holder to the layout's handlers variable.
            binding.setHandlers(this);
        }

        /**
         * The quantity field and the change button are kept mutually exclusive: hiding one always
         * shows the other.
         */
        private void hideCountedStock() {
            binding.countedStock.setVisibility(View.GONE);
            binding.changeStock.setVisibility(View.VISIBLE);
        }

        private void showCountedStock() {
            binding.countedStock.setVisibility(View.VISIBLE);
            binding.changeStock.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View view) {
        }
    }

    /**
     * Reveals the quantity field, focuses it and opens the soft keyboard; the focus gain is what
     * attaches a text watcher to the row.
     */
    public static void focusCountedStock(StockCountingLineItemAdapter.MyViewHolder holder, View v) {
        holder.showCountedStock();
        holder.binding.countedStock.requestFocus();
        Utils.showKeyboard(holder.binding.countedStock);
    }

    /**
     * Pushes each edit of one row's quantity field into that row's line view model; the position
     * is read from the holder at change time, so it follows the row if items move.
     */
    public class MyTextWatcher implements TextWatcher {
        public MyViewHolder holder;

        public MyTextWatcher(MyViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Empty text means the count was cleared; any other text is parsed as a decimal such
            // as "12.5".
            if (editable.toString().length() > 0) {
                Double qte;
                try {
                    qte = Double.valueOf(editable.toString());
                } catch (NumberFormatException e) {
                    // Partial input such as "." or "-" is not a number yet; wait for more text.
                    return;
                }
                // A parsed value is stored even when it is 0, but the document view model only
                // counts values above 0, so "0" leaves the line uncounted.
                StockCountingLineViewModel vm = itemList.get(holder.getAdapterPosition());
                vm.setCountedStock(qte);
                // Each accepted keystroke stamps the line with the current time and shows it in
                // the row, so typing 1 then 12 leaves the time of the second change.
                Date counterDate = Calendar.getInstance().getTime();
                itemList.get(holder.getAdapterPosition()).setCountedDate(counterDate);
                holder.binding.countedDate.setText(Utils.formatDate(counterDate));
                // Triggers notifyChange so bound values such as the counted-line total are
                // re-read.
                scvm.refreshCountedLines();
            } else {
                // Clearing the field hides it again and calls the presenter's unlock for this line
                // with the document number. It also resets the count to 0.0, so the line no longer
                // counts.
                holder.hideCountedStock();
                StockCountingLineViewModel vm = itemList.get(holder.getAdapterPosition());
                presenter.unlockPartByStockCounting(vm, scvm.getScNumber());
                vm.setCountedStock(0.0);
                scvm.refreshCountedLines();
            }
        }
    }
}
