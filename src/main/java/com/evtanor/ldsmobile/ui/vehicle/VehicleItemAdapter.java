/*
 * Binds VehicleViewDto entries to rows inflated from item_vehicle in a RecyclerView. The adapter
 * reads the list it was given on every count and bind call. Its owner can therefore change that
 * list in place and notify the adapter to redraw. Null customer names, mileage and engine hours
 * are shown as blank text.
 */
package com.evtanor.ldsmobile.ui.vehicle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.managers.vehicles.VehicleViewDto;
import com.evtanor.ldsmobile.data.model.Vehicle;
import com.evtanor.ldsmobile.databinding.ItemVehicleBinding;
import com.evtanor.ldsmobile.utils.Utils;

import java.util.List;

/**
 * Vehicle list adapter.
 */
public class VehicleItemAdapter extends RecyclerView.Adapter<VehicleItemAdapter.MyViewHolder> {

    /**
     * Kept as the reference passed in; VehiclesFragment refills this same list object before
     * notifying.
     */
    private List<VehicleViewDto> vehicleList;

    public VehicleItemAdapter(List<VehicleViewDto> vehicleList) {
        this.vehicleList = vehicleList;
    }

    @Override
    public int getItemCount() {
        return vehicleList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        VehicleViewDto v = vehicleList.get(position);
        Vehicle vehicle = v.getVehicle();

        // Chassis series and number are combined into one display string by Utils.formatChassis.
        String chassis = Utils.formatChassis(vehicle.getChassisSeries(), vehicle.getChassisNumber());
        holder.binding.chassisNumber.setText(chassis);
        holder.binding.marketingType.setText(vehicle.getMarketingType());
        holder.binding.customerId.setText(vehicle.getOwningCustomerId());

        // A null customer name becomes empty text so the row never shows stale text from an
        // earlier bind.
        String responsibleCustomer = v.getCustomerName() != null ? v.getCustomerName() : "";
        holder.binding.customerName.setText(responsibleCustomer);

        if (vehicle.getMileage() != null) {
            holder.binding.mileage.setText(String.valueOf(Math.round(vehicle.getMileage().longValue())));
        } else {
            // Setting blank text also clears any value left in this recycled holder from a vehicle
            // it showed earlier; the same applies to hours below.
            holder.binding.mileage.setText("");
        }
        if (vehicle.getEngineHour() != null) {
            holder.binding.hours.setText(String.valueOf(Math.round(vehicle.getEngineHour().longValue())));
        } else {
            holder.binding.hours.setText("");
        }
        holder.binding.makeCode.setText(vehicle.getMakeCode());
        holder.binding.deliveryDate.setText(Utils.timestampStringToString(vehicle.getDeliveryDate()));
        holder.binding.fleetNo.setText(vehicle.getFleetNo());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // attachToRoot is false because the RecyclerView attaches the row itself.
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_vehicle, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * View holder for data binding.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemVehicleBinding binding;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The generated binding is created once per holder and reused by every later
            // onBindViewHolder call.
            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
        }

    }
}
