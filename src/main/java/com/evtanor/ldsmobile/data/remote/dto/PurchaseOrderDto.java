/*
 * Holds one order carried inside SyncPurchaseOrderDto: supplier, order class, freight code, notes,
 * draft order number, creator and created date, plus its PurchaseOrderLineDto lines. Unlike the
 * other fields, freightCode, supplierId and supplierName start with non-null defaults.
 */
package com.evtanor.ldsmobile.data.remote.dto;

import java.util.List;

public class PurchaseOrderDto {

    /**
     * Primitive int, so an order can never carry a null freight code; unless setFreightCode is
     * called, it reads 0.
     */
    private int freightCode = 0;
    private List<PurchaseOrderLineDto> lines;
    private String notes;
    /**
     * Both supplier fields start as empty strings rather than null, so the getters return "" until
     * a value is set. A setter can still store null.
     */
    private String supplierId = "";
    private String supplierName = "";
    private String draftProcurementOrderNo;
    /**
     * Integer, so unlike freightCode the order class stays null until it is set.
     */
    private Integer orderClass;
    private String createdBy;
    private String createdDate;

    public PurchaseOrderDto() {
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDraftProcurementOrderNo() {
        return draftProcurementOrderNo;
    }

    public int getFreightCode() {
        return freightCode;
    }

    public List<PurchaseOrderLineDto> getLines() {
        return lines;
    }

    public String getNotes() {
        return notes;
    }

    public Integer getOrderClass() {
        return orderClass;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDraftProcurementOrderNo(String draftProcurementOrderNo) {
        this.draftProcurementOrderNo = draftProcurementOrderNo;
    }

    public void setFreightCode(int freightCode) {
        this.freightCode = freightCode;
    }

    public void setLines(List<PurchaseOrderLineDto> lines) {
        this.lines = lines;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setOrderClass(Integer orderClass) {
        this.orderClass = orderClass;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }
}
