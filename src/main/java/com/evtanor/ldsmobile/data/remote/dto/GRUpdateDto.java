/*
 * Carries one update keyed by grNumber, together with its GRUpdateLineDto lines. SyncGRDto holds a
 * list of these in its data field.
 */
package com.evtanor.ldsmobile.data.remote.dto;

import java.util.List;

public class GRUpdateDto {

    private String grNumber;
    private List<GRUpdateLineDto> lines;

    public GRUpdateDto() {
    }

    public String getGrNumber() {
        return grNumber;
    }

    public List<GRUpdateLineDto> getLines() {
        return lines;
    }

    public void setGrNumber(String grNumber) {
        this.grNumber = grNumber;
    }

    public void setLines(List<GRUpdateLineDto> lines) {
        this.lines = lines;
    }
}
