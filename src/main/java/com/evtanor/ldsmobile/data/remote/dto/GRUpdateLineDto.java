/*
 * Describes one line of a GRUpdateDto: the part and product it concerns, a line id, and the
 * discrepancy code, quantity and received date set for it.
 */
package com.evtanor.ldsmobile.data.remote.dto;

public class GRUpdateLineDto {

    private String partNumber;
    private String productCode;
    /**
     * Boxed Long, so a line can leave its id unset as null rather than 0.
     */
    private Long id;
    /**
     * The Integer and Double wrappers let the discrepancy code and quantity stay null until they
     * are set, which is different from a value of 0.
     */
    private Integer discrepancyCode;
    /**
     * Kept as a plain String, so no date format is parsed or checked here.
     */
    private String receivedDate;
    private Double discrepancyQuantity;

    public GRUpdateLineDto() {
    }

    public Integer getDiscrepancyCode() {
        return discrepancyCode;
    }

    public Double getDiscrepancyQuantity() {
        return discrepancyQuantity;
    }

    public Long getId() {
        return id;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getReceivedDate() {
        return receivedDate;
    }

    public void setDiscrepancyCode(Integer discrepancyCode) {
        this.discrepancyCode = discrepancyCode;
    }

    public void setDiscrepancyQuantity(Double discrepancyQuantity) {
        this.discrepancyQuantity = discrepancyQuantity;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setReceivedDate(String receivedDate) {
        this.receivedDate = receivedDate;
    }
}
