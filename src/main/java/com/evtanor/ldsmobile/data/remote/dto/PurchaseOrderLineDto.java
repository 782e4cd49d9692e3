package com.evtanor.ldsmobile.data.remote.dto;

/**
 * One line of a purchase order sent to the server. Every field reads null until set.
 */
public class PurchaseOrderLineDto {

    private String productCode;
    private String partNumber;
    private Double quantity;

    public PurchaseOrderLineDto() {
    }

    public String getPartNumber() {
        return partNumber;
    }

    public String getProductCode() {
        return productCode;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }
}
