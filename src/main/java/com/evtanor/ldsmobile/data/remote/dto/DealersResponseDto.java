package com.evtanor.ldsmobile.data.remote.dto;

import com.evtanor.ldsmobile.data.managers.config.Dealer;

import java.util.List;

/**
 * Response wrapper carrying a list of dealers in data, null until set.
 */
public class DealersResponseDto extends ResponseDto {

    private List<Dealer> data;

    public DealersResponseDto() {
    }

    public List<Dealer> getData() {
        return data;
    }

    public void setData(List<Dealer> data) {
        this.data = data;
    }
}
