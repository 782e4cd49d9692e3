/*
 * Wraps a list of UnitCode models as the response data, on top of the empty ResponseDto base.
 */
package com.evtanor.ldsmobile.data.remote.dto;

import com.evtanor.ldsmobile.data.model.UnitCode;

import java.util.List;

public class UnitCodesResponseDto extends ResponseDto {

    private List<UnitCode> data;

    public UnitCodesResponseDto() {
    }

    public List<UnitCode> getData() {
        return data;
    }

    public void setData(List<UnitCode> data) {
        this.data = data;
    }
}
