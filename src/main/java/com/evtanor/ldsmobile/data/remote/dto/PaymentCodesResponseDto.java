/*
 * Wraps a list of PaymentCode models as the response data, adding only that list to the empty
 * ResponseDto base.
 */
package com.evtanor.ldsmobile.data.remote.dto;

import com.evtanor.ldsmobile.data.model.PaymentCode;

import java.util.List;

public class PaymentCodesResponseDto extends ResponseDto {

    private List<PaymentCode> data;

    public PaymentCodesResponseDto() {
    }

    public List<PaymentCode> getData() {
        return data;
    }

    public void setData(List<PaymentCode> data) {
        this.data = data;
    }
}
