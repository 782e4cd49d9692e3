/*
 * Supplies vehicle suggestions for the chassis field of the work order being edited. The filter
 * asks the presenter for at most ten VehicleViewDto matches on the filter's worker thread.
 * publishResults then swaps them into resultList on the UI thread, and getView shows each one as
 * its formatted chassis above the customer name. The presenter is shared with the edit screen and
 * also tells the filter which vehicle the work order already holds, so that vehicle's chassis text
 * triggers no lookup.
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
import com.evtanor.ldsmobile.data.managers.vehicles.VehicleViewDto;
import com.evtanor.ldsmobile.data.model.Vehicle;
import com.evtanor.ldsmobile.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class VehicleAutoCompleteAdapter extends BaseAdapter implements Filterable {
    private Context mContext;
    private List<VehicleViewDto> resultList = new ArrayList<>();
    private static final int MAX_RESULTS = 10;
    /**
     * Source of both the search results and the current work order's vehicle.
     */
    private WorkOrderEditPresenter presenter;

    public VehicleAutoCompleteAdapter(Context context, WorkOrderEditPresenter presenter) {
        mContext = context;
        this.presenter = presenter;
    }

    /**
     * True only when the text equals the work order vehicle's chassis, built by
     * Utils.formatChassis from its series and number. A null text, work order or vehicle gives
     * false. On true the filter skips the lookup, so text that already names the work order's
     * vehicle yields no suggestions.
     */
    private boolean isTheSameChassisInCurrentWorkOrder(CharSequence chassisId) {
        if (chassisId != null) {
            if (null != this.presenter.getCurrentWorkOrder() && null != this.presenter.getCurrentWorkOrder().getVehicle()) {
                Vehicle woVehicle = this.presenter.getCurrentWorkOrder().getVehicle();
                return chassisId.toString().equals(Utils.formatChassis(woVehicle.getChassisSeries(), woVehicle.getChassisNumber()));
            }
        }
        return false;
    }

    @Override
    public int getCount() {
        return resultList.size();
    }

    @Override
    public VehicleViewDto getItem(int position) {
        return resultList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // Null text, or text matching the current vehicle, leaves the count at zero and
                // the values unset.
                if (constraint != null && ! isTheSameChassisInCurrentWorkOrder(constraint)) {
                    List<VehicleViewDto> chassisId = presenter.getVehiclesForAutocomplete(constraint.toString(), MAX_RESULTS);

                    // Assign the data to the FilterResults
                    filterResults.values = chassisId;
                    filterResults.count = chassisId.size();
                }
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // On zero matches the earlier list stays in resultList and the adapter is only
                // invalidated.
                if (results != null && results.count > 0) {
                    resultList = (List<VehicleViewDto>) results.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }};
        return filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater =
                    (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.simple_dropdown_item_2line, parent, false);
        }

        VehicleViewDto current = getItem(position);

        // Formatted the same way as the comparison in isTheSameChassisInCurrentWorkOrder, so a
        // shown chassis can equal the work order's own.
        final String chassisId = Utils.formatChassis(current.getVehicle().getChassisSeries(), current.getVehicle().getChassisNumber());
        ((TextView) convertView.findViewById(R.id.text1)).setText(chassisId);
        ((TextView) convertView.findViewById(R.id.text2)).setText(current.getCustomerName());

        return convertView;
    }
}
