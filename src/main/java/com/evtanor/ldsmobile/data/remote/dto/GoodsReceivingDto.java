/*
 * Holds one received document with header values (grNumber, invoice number and date, supplier id
 * and name, created date) and a list of GoodsReceivingLineDto lines. GRResponseDto delivers a list
 * of these records. All dates are kept as Strings, so nothing is parsed or validated here.
 */
package com.evtanor.ldsmobile.data.remote.dto;

import java.util.List;

public class GoodsReceivingDto {

    private String grNumber;
    private String invoiceNumber;
    private String invoiceDate;
    private String supplierId;
    private String supplierName;
    private String createdDate;
    /**
     * Stays null until setLines is called. The getter returns this same list object, so changes
     * made through it show up in this instance.
     */
    private List<GoodsReceivingLineDto> lines;

    public GoodsReceivingDto() {
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getGrNumber() {
        return grNumber;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public List<GoodsReceivingLineDto> getLines() {
        return lines;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setGrNumber(String grNumber) {
        this.grNumber = grNumber;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setLines(List<GoodsReceivingLineDto> lines) {
        this.lines = lines;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }
}
