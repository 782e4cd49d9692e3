/*
 * Supplies part suggestions to an autocomplete text field. The filter asks PartDataManager for at
 * most ten parts matching the typed text on the filter's worker thread. publishResults then swaps
 * those parts into resultList on the UI thread, and getView renders each part as its reference
 * above its description. The dropdown shows whatever resultList last held.
 */
package com.evtanor.ldsmobile.ui.workorder.edit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.managers.parts.PartDataManager;
import com.evtanor.ldsmobile.data.model.Part;

import java.util.ArrayList;
import java.util.List;

public class PartsAutoCompleteAdapter extends BaseAdapter implements Filterable {
    private Context mContext;
    /**
     * Replaced wholesale by publishResults. It starts empty, so getCount is zero until the first
     * non-empty result arrives.
     */
    private List<Part> resultList = new ArrayList<>();
    private static final int MAX_RESULTS = 10;

    public PartsAutoCompleteAdapter(Context context) {
        mContext = context;
    }

    /**
     * Returns false for every input, so the filter below skips the lookup only when the constraint
     * is null.
     */
    private boolean isTheSamePartInCurrentWorkOrderLine(CharSequence part) {
        return false;
    }

    @Override
    public int getCount() {
        return resultList.size();
    }

    @Override
    public Part getItem(int position) {
        return resultList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a different part after each result
        // refresh.
        return position;
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null constraint leaves filterResults with no values and a count of zero, which
                // publishResults treats as no match.
                if (constraint != null && ! isTheSamePartInCurrentWorkOrderLine(constraint)) {
                    List<Part> parts = PartDataManager.get().getPartsForAutocomplete(constraint.toString(), MAX_RESULTS);

                    // Assign the data to the FilterResults
                    filterResults.values = parts;
                    filterResults.count = parts.size();
                }
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // When nothing matched, resultList keeps its earlier entries and the adapter is
                // only invalidated, not refreshed.
                if (results != null && results.count > 0) {
                    resultList = (List<Part>) results.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }};
        return filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled and a fresh row is inflated only when none is offered for reuse, so
        // both text views must be set on every call.
        if (convertView == null) {
            LayoutInflater inflater =
                    (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.simple_dropdown_item_2line, parent, false);
        }

        Part current = getItem(position);

        final String partReference = current.getPartReference();
        ((TextView) convertView.findViewById(R.id.text1)).setText(partReference);
        ((TextView) convertView.findViewById(R.id.text2)).setText(current.getDescription());

        return convertView;
    }
}
