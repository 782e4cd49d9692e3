/*
 * Pairs a vehicle with its owner's display name for one data-bound list row. Each setter notifies
 * data binding that its property changed, so bound views refresh without being rebuilt.
 */
package com.evtanor.ldsmobile.data.managers.vehicles;

import androidx.databinding.BaseObservable;

import com.evtanor.ldsmobile.data.model.Vehicle;

public class VehicleViewDto extends BaseObservable {
    private String customerName;
    private Vehicle vehicle;

    public VehicleViewDto() {
    }

    public String getCustomerName() {
        return customerName;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
        notifyPropertyChanged(11);
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
        notifyPropertyChanged(45);
    }
}
