package com.evtanor.ldsmobile.data.event.uidata;

import com.evtanor.ldsmobile.data.event.Event;
import com.evtanor.ldsmobile.data.managers.vehicles.VehicleViewDto;

import java.util.List;

/**
 * Carries vehicles (with their customer names) loaded for the vehicles list.
 */
public class VehiclesDataEvent extends Event {

    private final List<VehicleViewDto> data;

    public VehiclesDataEvent(List<VehicleViewDto> data) {
        this.data = data;
    }

    public List<VehicleViewDto> getData() {
        return data;
    }
}
