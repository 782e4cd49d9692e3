package com.evtanor.ldsmobile.data.remote.dto;

import com.evtanor.ldsmobile.data.model.Vehicle;

import java.util.List;

/**
 * Response wrapper carrying a list of vehicles in data, null until set.
 */
public class VehiclesResponseDto extends ResponseDto {

    private List<Vehicle> data;

    public VehiclesResponseDto() {
    }

    public List<Vehicle> getData() {
        return data;
    }

    public void setData(List<Vehicle> data) {
        this.data = data;
    }
}
