/*
 * Observable, form-side holder for one purchase order that converts to a PurchaseOrder model
 * through toModel. Dates and numbers are kept in their native types with paired getters: the
 * string getters format values for display, while the AsDate and Numeric getters feed toModel.
 * Only setStatus calls notifyChange, so bound views refresh when the status changes but not after
 * the other setters. toModel copies the number, status, dates, class, notes and lines, and leaves
 * out createdBy, lastSyncDate and sync.
 */
package com.evtanor.ldsmobile.ui.purchaseorder;

import androidx.databinding.BaseObservable;

import com.evtanor.ldsmobile.data.enums.EntityStatus;
import com.evtanor.ldsmobile.data.model.PurchaseOrder;
import com.evtanor.ldsmobile.data.model.PurchaseOrderLine;
import com.evtanor.ldsmobile.utils.Utils;

import io.realm.RealmList;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PurchaseOrderViewModel extends BaseObservable {

    private static final Logger LOG = LoggerFactory.getLogger("PurchaseOrderViewModel");

    private Date closedDate;

    private String createdBy;

    private Date createdDate;

    public Date lastSyncDate;

    private RealmList<PurchaseOrderLine> lines;

    private String notes;

    private Integer orderClass;

    private Long purchaseOrderNo;

    private String status;

    public boolean sync;

    public String getClosedDate() {
        return Utils.formatDate(closedDate);
    }

    public Date getClosedDateAsDate() {
        return closedDate;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return Utils.formatDate(createdDate);
    }

    public Date getCreatedDateAsDate() {
        return createdDate;
    }

    public Date getLastSyncDate() {
        return lastSyncDate;
    }

    public RealmList<PurchaseOrderLine> getLines() {
        return lines;
    }

    public String getNotes() {
        return notes;
    }

    public String getOrderClass() {
        return orderClass != null ? String.valueOf(orderClass) : "";
    }

    public Integer getOrderClassNumeric() {
        return orderClass;
    }

    public String getPurchaseOrderNo() {
        // Unlike getOrderClass, a missing number yields null rather than an empty string.
        return (purchaseOrderNo != null) ? String.valueOf(purchaseOrderNo) : null;
    }

    public Long getPurchaseOrderNoNumeric() {
        return purchaseOrderNo;
    }

    public String getStatus() {
        return status;
    }

    public boolean isOpened() {
        // Compares against the enum constant's name, for example "Ongoing"; a status that was
        // never set makes this call throw.
        return getStatus().equals(EntityStatus.Ongoing.name());
    }

    public boolean isSync() {
        return sync;
    }

    public void setClosedDate(Date closedDate) {
        this.closedDate = closedDate;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public void setLastSyncDate(Date lastSyncDate) {
        this.lastSyncDate = lastSyncDate;
    }

    public void setLines(RealmList<PurchaseOrderLine> lines) {
        this.lines = lines;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Parses the token before the first space, so "12 Spare parts" stores 12, while null, empty or
     * non-numeric text such as "abc" stores 0 instead of failing.
     */
    public void setOrderClass(String orderClass) {

        try {
            String split [] = orderClass.split(" ");
            this.orderClass = Integer.valueOf(split[0]);
        } catch (Exception e) {
            this.orderClass = 0;
        }
    }

    public void setOrderClassNumeric(Integer orderClass) {
        this.orderClass = orderClass;
    }

    public void setPurchaseOrderNo(Long purchaseOrderNo) {
        this.purchaseOrderNo = purchaseOrderNo;
    }

    public void setStatus(String status) {
        // notifyChange refreshes every binding on this object, not just the status.
        this.status = status;
        notifyChange();
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    public PurchaseOrder toModel() {
        PurchaseOrder result = new PurchaseOrder();
        result.setPurchaseOrderNo(getPurchaseOrderNoNumeric());
        result.setStatus(getStatus());
        result.setClosedDate(getClosedDateAsDate());
        result.setCreatedDate(getCreatedDateAsDate());
        result.setOrderClass(getOrderClassNumeric());
        result.setNotes(getNotes());
        result.setLines(getLines());

        return result;
    }
}
