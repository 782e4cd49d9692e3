package com.evtanor.ldsmobile.data.remote.dto;

import com.evtanor.ldsmobile.data.model.Part;

import java.util.List;

/**
 * Response wrapper carrying a list of parts in data, null until set.
 */
public class PartsResponseDto extends ResponseDto {

    private List<Part> data;

    public PartsResponseDto() {
    }

    public List<Part> getData() {
        return data;
    }

    public void setData(List<Part> data) {
        this.data = data;
    }
}
