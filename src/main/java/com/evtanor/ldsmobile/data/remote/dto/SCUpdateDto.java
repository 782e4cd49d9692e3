/*
 * Carries one update identified by stockCountingId, with SCUpdateLineDto lines, a sourceType, and
 * creator, created date and modifier fields. SyncSCDto sends a list of these.
 */
package com.evtanor.ldsmobile.data.remote.dto;

import java.util.List;

public class SCUpdateDto {

    private String stockCountingId;
    /**
     * Starts at 2 for every new instance, so callers that never call setSourceType keep that
     * value. Because it is an Integer, it can still be set to null.
     */
    private Integer sourceType = 2;
    private List<SCUpdateLineDto> lines;
    private String createdBy;
    /**
     * Kept as a String, so no date format is enforced here.
     */
    private String createdDate;
    private String modifiedBy;

    public SCUpdateDto() {
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public List<SCUpdateLineDto> getLines() {
        return lines;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    public String getStockCountingId() {
        return stockCountingId;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setLines(List<SCUpdateLineDto> lines) {
        this.lines = lines;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public void setStockCountingId(String stockCountingId) {
        this.stockCountingId = stockCountingId;
    }
}
