/*
 * Describes one line of a GoodsReceivingDto with its id, part number and product code, ordered and
 * confirmed quantities, and two order numbers.
 */
package com.evtanor.ldsmobile.data.remote.dto;

public class GoodsReceivingLineDto {
    /**
     * Both quantities use Double wrappers, so either can be null when no value has been set.
     */
    private Double confirmedQuantity;
    private Long id;
    private Double orderedQuantity;
    private String originalPONumber;
    private String partNumber;
    private String productCode;
    private String pONumber;

    public GoodsReceivingLineDto() {
    }

    public Double getConfirmedQuantity() {
        return confirmedQuantity;
    }

    public Long getId() {
        return id;
    }

    public Double getOrderedQuantity() {
        return orderedQuantity;
    }

    public String getOriginalPONumber() {
        return originalPONumber;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getpONumber() {
        return pONumber;
    }

    public void setConfirmedQuantity(Double confirmedQuantity) {
        this.confirmedQuantity = confirmedQuantity;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOrderedQuantity(Double orderedQuantity) {
        this.orderedQuantity = orderedQuantity;
    }

    /**
     * The setter is spelled setOriginalPoNumber while the getter is getOriginalPONumber, so code
     * that looks up either accessor must use the spelling as written.
     */
    public void setOriginalPoNumber(String originalPONumber) {
        this.originalPONumber = originalPONumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    /**
     * Writes pONumber. Its getter is getpONumber, which is spelled differently from this setter.
     */
    public void setPoNumber(String pONumber) {
        this.pONumber = pONumber;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}
