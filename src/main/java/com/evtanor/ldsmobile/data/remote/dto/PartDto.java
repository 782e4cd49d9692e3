/*
 * Holds one part's fields: bin, description, part number, product code, stock on hand, uOM, and a
 * dataAction string.
 */
package com.evtanor.ldsmobile.data.remote.dto;

public class PartDto {
    private String bin;
    /**
     * Only stored and returned here; this class does not check or interpret its value.
     */
    private String dataAction;
    private String description;
    private String partNumber;
    private String productCode;
    /**
     * Boxed Double, so stock on hand may be null as well as zero. Callers that unbox it must check
     * for null first.
     */
    private Double stockOnHand;
    private String uOM;

    public PartDto() {
    }

    public String getBin() {
        return bin;
    }

    public String getDataAction() {
        return dataAction;
    }

    public String getDescription() {
        return description;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public String getProductCode() {
        return productCode;
    }

    public Double getStockOnHand() {
        return stockOnHand;
    }

    public String getuOM() {
        return uOM;
    }

    public void setBin(String bin) {
        this.bin = bin;
    }

    public void setDataAction(String dataAction) {
        this.dataAction = dataAction;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setStockOnHand(Double stockOnHand) {
        this.stockOnHand = stockOnHand;
    }

    public void setuOM(String uOM) {
        this.uOM = uOM;
    }
}
