package com.evtanor.ldsmobile.data.remote.dto;

import com.evtanor.ldsmobile.data.model.Customer;

import java.util.List;

/**
 * Response wrapper carrying a list of customers in data, null until set.
 */
public class CustomersResponseDto extends ResponseDto {

    private List<Customer> data;

    public CustomersResponseDto() {
    }

    public List<Customer> getData() {
        return data;
    }

    public void setData(List<Customer> data) {
        this.data = data;
    }
}
