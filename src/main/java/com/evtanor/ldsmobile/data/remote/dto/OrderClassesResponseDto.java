/*
 * Wraps a list of OrderClass models as the response data, adding only that list to the empty
 * ResponseDto base.
 */
package com.evtanor.ldsmobile.data.remote.dto;

import com.evtanor.ldsmobile.data.model.OrderClass;

import java.util.List;

public class OrderClassesResponseDto extends ResponseDto {

    private List<OrderClass> data;

    public OrderClassesResponseDto() {
    }

    public List<OrderClass> getData() {
        return data;
    }

    public void setData(List<OrderClass> data) {
        this.data = data;
    }
}
