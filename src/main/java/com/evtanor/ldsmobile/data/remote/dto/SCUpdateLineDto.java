/*
 * Holds one counted line of an SCUpdateDto: the product code and part number it refers to, and the
 * counted stock.
 */
package com.evtanor.ldsmobile.data.remote.dto;

public class SCUpdateLineDto {

    private String productCode;
    private String partNumber;
    /**
     * Boxed Double, so a line may carry null instead of a count, which is different from a count
     * of 0.
     */
    private Double countedStock;

    public SCUpdateLineDto() {
    }

    public Double getCountedStock() {
        return countedStock;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setCountedStock(Double countedStock) {
        this.countedStock = countedStock;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}
