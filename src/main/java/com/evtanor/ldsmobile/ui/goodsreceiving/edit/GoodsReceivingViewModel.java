/*
 * Observable screen-side copy of a goods receiving record used by data binding. Its getters supply
 * formatted dates, the status and a button colour, and toModel turns it back into a persistence
 * model for saving. Only setStatus notifies observers, so bound views refresh on a status change
 * but not when other fields are set.
 */
package com.evtanor.ldsmobile.ui.goodsreceiving.edit;

import androidx.databinding.BaseObservable;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.enums.EntityStatus;
import com.evtanor.ldsmobile.data.model.GoodsReceiving;
import com.evtanor.ldsmobile.data.model.GoodsReceivingLine;
import com.evtanor.ldsmobile.utils.Utils;

import io.realm.RealmList;

import java.util.Date;

public class GoodsReceivingViewModel extends BaseObservable {

    private String grNumber;
    private String status;
    private String supplierId;
    private String supplierName;
    private Date createdDate;
    private String invoiceNumber;
    private Date invoiceDate;
    /**
     * The line adapter holds this same list object, so edits made to its lines show here.
     */
    private RealmList<GoodsReceivingLine> lines;
    public boolean sync;
    public Date lastSyncDate;


    /**
     * Carries the number, status, supplier id, both raw dates, the invoice number and the lines;
     * supplier name, sync flag and last sync date are not set on the model.
     */
    public GoodsReceiving toModel() {
        GoodsReceiving model = new GoodsReceiving();
        model.setGrNumber(this.getGrNumber());
        model.setStatus(this.getStatus());
        model.setSupplierId(this.getSupplierId());
        model.setCreatedDate(this.getCreatedDateAsDate());
        model.setInvoiceNumber(this.getInvoiceNumber());
        model.setInvoiceDate(this.getInvoiceDateAsDate());
        model.setLines(this.getLines());
        return model;
    }


    public int buttonTextColor() {
        // Primary colour while the record is Ongoing, and the framework tertiary text colour for
        // any other status.
        int color = isOpened() ? Utils.getColor(R.color.primaryColor) : Utils.getColor(android.R.color.tertiary_text_light);
        return color;
    }

    public String getGrNumber() {
        return grNumber;
    }

    public Date getCreatedDateAsDate() {
        return createdDate;
    }

    /**
     * Formatted for display through Utils.formatDate; getCreatedDateAsDate gives the raw value
     * that toModel uses.
     */
    public String getCreatedDate() {
        String createdDateFormatted = Utils.formatDate(createdDate);
        return createdDateFormatted;
    }

    public Date getInvoiceDateAsDate() {
        return invoiceDate;
    }

    public String getInvoiceDate() {
        String invoiceDateFormatted = Utils.formatDate(invoiceDate);
        return invoiceDateFormatted;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public RealmList<GoodsReceivingLine> getLines() {
        return lines;
    }

    public Date getLastSyncDate() {
        return lastSyncDate;
    }

    public String getStatus() {
        return status;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public boolean isOpened() {
        // Status must be non-null here because equals is called on it; a Ready record reads as not
        // opened.
        return this.getStatus().equals(EntityStatus.Ongoing.name());
    }

    public boolean isSync() {
        return sync;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public void setGrNumber(String grNumber) {
        this.grNumber = grNumber;
    }

    public void setInvoiceDate(Date invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setLastSyncDate(Date lastSyncDate) {
        this.lastSyncDate = lastSyncDate;
    }

    public void setLines(RealmList<GoodsReceivingLine> lines) {
        this.lines = lines;
    }

    public void setStatus(String status) {
        this.status = status;
        // notifyChange re-evaluates every bound expression, such as isOpened and buttonTextColor,
        // when the status moves to Ready.
        notifyChange();
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }
}
