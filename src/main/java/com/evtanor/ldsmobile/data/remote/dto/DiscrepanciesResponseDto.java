/*
 * Holds a response body whose data field is a list of Discrepancy models, added on top of the
 * empty ResponseDto base.
 */
package com.evtanor.ldsmobile.data.remote.dto;

import com.evtanor.ldsmobile.data.model.Discrepancy;

import java.util.List;

public class DiscrepanciesResponseDto extends ResponseDto {

    private List<Discrepancy> data;

    public DiscrepanciesResponseDto() {
    }

    public List<Discrepancy> getData() {
        return data;
    }

    public void setData(List<Discrepancy> data) {
        this.data = data;
    }
}
