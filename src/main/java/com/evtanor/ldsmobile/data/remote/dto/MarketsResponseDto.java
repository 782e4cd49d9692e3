package com.evtanor.ldsmobile.data.remote.dto;

import com.evtanor.ldsmobile.data.managers.config.Market;

import java.util.List;

/**
 * Response wrapper carrying a list of markets in data, null until set.
 */
public class MarketsResponseDto extends ResponseDto {

    private List<Market> data;

    public MarketsResponseDto() {
    }

    public List<Market> getData() {
        return data;
    }

    public void setData(List<Market> data) {
        this.data = data;
    }
}
