package com.evtanor.ldsmobile.ui.vehicle;

import com.evtanor.ldsmobile.data.managers.vehicles.VehicleViewDto;
import com.evtanor.ldsmobile.ui.base.MvpView;

import java.util.List;

/**
 * MVP view providing methods.
 */
public interface VehiclesMvpView extends MvpView {

    /**
     * Adds list of vehicles to the view for displaying.
     *
     * @param data List of vehicles to display
     */
    void showVehicles(List<VehicleViewDto> data);

}
