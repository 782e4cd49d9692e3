/*
 * Wraps a list of GoodsReceivingDto records as the data of a response, on top of the empty
 * ResponseDto base.
 */
package com.evtanor.ldsmobile.data.remote.dto;

import java.util.List;

public class GRResponseDto extends ResponseDto {

    private List<GoodsReceivingDto> data;

    public GRResponseDto() {
    }

    public List<GoodsReceivingDto> getData() {
        return data;
    }

    public void setData(List<GoodsReceivingDto> data) {
        this.data = data;
    }
}
