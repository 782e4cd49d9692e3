/*
 * Binds a list of parts into RecyclerView rows. When a part is locked by a stock counting, the row
 * shows that counting's status and the part's counted date and quantity, loaded through the
 * presenter. The add-to-counting icon is hidden when that counting is not opened or when the
 * counted stock already equals the local stock. Taps are handled by the view holder. The counting
 * icon opens AddStockCountingPartDialogFragment for the tapped part, and the work-order icon
 * copies the part to ClipboardManager, shows a snackbar and moves to the work-order screen.
 */
package com.evtanor.ldsmobile.ui.part;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.clipboard.ClipboardManager;
import com.evtanor.ldsmobile.data.model.Part;
import com.evtanor.ldsmobile.data.model.StockCounting;
import com.evtanor.ldsmobile.data.model.StockCountingLine;
import com.evtanor.ldsmobile.databinding.ItemPartBinding;
import com.evtanor.ldsmobile.ui.main.MainActivity;
import com.evtanor.ldsmobile.utils.QuickInfo;
import com.evtanor.ldsmobile.utils.Utils;

import java.util.List;

public class PartItemAdapter extends RecyclerView.Adapter<PartItemAdapter.MyViewHolder> {

    private final PartsPresenter presenter;
    /**
     * Stored as given; adapter positions index straight into this list.
     */
    private List<Part> itemList;
    private final MainActivity activity;

    public PartItemAdapter(MainActivity activity, PartsPresenter presenter, List<Part> itemList) {
        this.itemList = itemList;
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Part item = itemList.get(position);
        // A null entry skips all binding for that row.
        if (item != null) {
            holder.binding.setPart(item);
            StockCounting stockCounting = getStockCounting(item);
            // countedStock is null when the part has no lock or the counting has no line for it.
            Double countedStock = fillStockCountingData(holder, stockCounting, item);

            // In case there is a SC for part & it's status is not OPENED, dont show add-quantity icon(As SC is closed)
            // In case countedStock == localStock
            if ((item.getLockedByStockCountingId() != null && !stockCounting.isOpened())
                            || (item.getLocalStock() != null && item.getLocalStock().equals(countedStock))
                    ) {
                holder.binding.addToSC.setVisibility(View.INVISIBLE);
            } else {
                holder.binding.addToSC.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_part, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Returns null when the part carries no stock-counting id, without asking the presenter.
     */
    private StockCounting getStockCounting(Part part) {
        StockCounting stockCounting = null;
        if (part.getLockedByStockCountingId() != null) {
            stockCounting = presenter.loadStockCounting(part.getLockedByStockCountingId());
        }
        return stockCounting;
    }

    private Double fillStockCountingData(MyViewHolder holder, StockCounting stockCounting, Part part) {
        Double countedStock = null;
        // The three fields are cleared first so that a recycled row for an unlocked part does not
        // keep the previous part's values.
        holder.binding.countedDate.setText("");
        holder.binding.countedStock.setText("");
        holder.binding.stockCountingStatus.setText("");
        if (part.getLockedByStockCountingId() != null) {
            holder.binding.stockCountingStatus.setText(stockCounting.getStatus());
            StockCountingLine stockCountingLine = stockCounting.getLineForPart(part.getProductCode(), part.getPartNumber());
            if( stockCountingLine != null ) {
                // A line with no counted date shows an empty date.
                holder.binding.countedDate.setText((stockCountingLine.getCountedDate() != null) ? Utils.formatDate(stockCountingLine.getCountedDate()) : "");
                countedStock = stockCountingLine.getCountedStock();
                // The quantity is formatted with the precision the presenter picks for the part's
                // unit of measure.
                holder.binding.countedStock.setText(presenter.getQuantityFormattedWithPrecision(stockCountingLine.getCountedStock(), part.getUom()));
            }
        }
        return countedStock;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemPartBinding binding;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.binding = DataBindingUtil.bind(itemView);
            // Clicks on the row itself also reach onClick; unless the row's id matches one of the
            // cases, they fall through to default and do nothing.
            itemView.setOnClickListener(this);
            binding.addToSC.setOnClickListener(this);
            binding.addToWO.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // NO_POSITION means the holder no longer maps to an item, so indexing itemList with it
            // must be avoided.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            switch (view.getId()) {
                case R.id.addToSC:
                    AddStockCountingPartDialogFragment dialog = new AddStockCountingPartDialogFragment();
                    // The part and presenter are set before show because the dialog reads both
                    // when it builds itself.
                    dialog.setPart(itemList.get(position));
                    dialog.setPresenter(presenter);
                    // Uses the framework FragmentManager because the dialog extends
                    // android.app.DialogFragment.
                    dialog.show(activity.getFragmentManager(), "addStock");
                    break;
                case R.id.addToWO:
                    Part part = itemList.get(position);
                    ClipboardManager.get().savePart(part);
                    // The snackbar is anchored to this row's root view, and its text names the
                    // copied part by its reference.
                    QuickInfo.success(binding.getRoot(),
                            activity.getString(R.string.partCopiedToClipboard, part.getPartReference()),
                            Snackbar.LENGTH_SHORT);
                    activity.navigateToWO();
                    break;
                default:
                    break;
            }
        }

    }

}
