/*
 * Models one goods-receiving document stored in Realm: a receiving number, an invoice number and
 * date, a creation date, a supplier id and name, a status, a last sync date and a list of
 * receiving lines. Public getters and setters route through realmGet$/realmSet$ accessors that
 * read and write the backing fields. toViewModel builds a GoodsReceivingViewModel from the stored
 * values, which is how this document's data reaches the UI-side view model.
 */
package com.evtanor.ldsmobile.data.model;

import com.evtanor.ldsmobile.ui.goodsreceiving.edit.GoodsReceivingViewModel;

import io.realm.com_evtanor_ldsmobile_data_model_GoodsReceivingRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

public class GoodsReceiving extends RealmObject implements com_evtanor_ldsmobile_data_model_GoodsReceivingRealmProxyInterface
{
    private String grNumber;

    private Date invoiceDate;

    private Date createdDate;

    private String invoiceNumber;

    private String supplierId;

    private String supplierName;

    /**
     * Holds this document's lines as a Realm list; getLines and setLines pass the list object
     * through without wrapping it.
     */
    private RealmList<GoodsReceivingLine> lines;

    /**
     * Free-form text; nothing in this class limits which values it may hold.
     */
    private String status;

    /**
     * Public like Customer's sync date, yet getLastSyncDate and setLastSyncDate still go through
     * the realm accessors.
     */
    public Date lastSyncDate;

    public GoodsReceiving()
    {
    }

    public Date getCreatedDate()
    {
        return realmGet$createdDate();
    }

    public String getGrNumber()
    {
        return realmGet$grNumber();
    }

    public Date getInvoiceDate()
    {
        return realmGet$invoiceDate();
    }

    public String getInvoiceNumber()
    {
        return realmGet$invoiceNumber();
    }

    public Date getLastSyncDate()
    {
        return realmGet$lastSyncDate();
    }

    public RealmList<GoodsReceivingLine> getLines()
    {
        return realmGet$lines();
    }

    public String getStatus()
    {
        return realmGet$status();
    }

    public String getSupplierId()
    {
        return realmGet$supplierId();
    }

    public String getSupplierName()
    {
        return realmGet$supplierName();
    }

    public void setCreatedDate(Date createdDate)
    {
        realmSet$createdDate(createdDate);
    }

    public void setGrNumber(String grNumber)
    {
        realmSet$grNumber(grNumber);
    }

    public void setInvoiceDate(Date invoiceDate)
    {
        realmSet$invoiceDate(invoiceDate);
    }

    public void setInvoiceNumber(String invoiceNumber)
    {
        realmSet$invoiceNumber(invoiceNumber);
    }

    public void setLastSyncDate(Date lastSyncDate)
    {
        realmSet$lastSyncDate(lastSyncDate);
    }

    public void setLines(RealmList<GoodsReceivingLine> lines)
    {
        realmSet$lines(lines);
    }

    public void setStatus(String status)
    {
        realmSet$status(status);
    }

    public void setSupplierId(String supplierId)
    {
        realmSet$supplierId(supplierId);
    }

    public void setSupplierName(String supplierName)
    {
        realmSet$supplierName(supplierName);
    }

    /********************************* View Model **************************************/

    public GoodsReceivingViewModel toViewModel()
    {
        // Fills a new view model with seven values: the number, both dates, the invoice number,
        // the lines, the status and the supplier id. supplierName and lastSyncDate are not passed
        // over.
        GoodsReceivingViewModel viewModel = new GoodsReceivingViewModel();
        viewModel.setGrNumber(this.getGrNumber());
        viewModel.setCreatedDate(this.getCreatedDate());
        viewModel.setInvoiceDate(this.getInvoiceDate());
        viewModel.setInvoiceNumber(this.getInvoiceNumber());
        viewModel.setLines(this.getLines());
        viewModel.setStatus(this.getStatus());
        viewModel.setSupplierId(this.getSupplierId());
        return viewModel;
    }

    @Override
    public Date realmGet$createdDate()
    {
        return createdDate;
    }

    @Override
    public String realmGet$grNumber()
    {
        return grNumber;
    }

    @Override
    public Date realmGet$invoiceDate()
    {
        return invoiceDate;
    }

    @Override
    public String realmGet$invoiceNumber()
    {
        return invoiceNumber;
    }

    @Override
    public Date realmGet$lastSyncDate()
    {
        return lastSyncDate;
    }

    /**
     * Uses the raw RealmList type; getLines returns the same object as
     * RealmList<GoodsReceivingLine> through an unchecked conversion.
     */
    @Override
    public RealmList realmGet$lines()
    {
        return lines;
    }

    @Override
    public String realmGet$status()
    {
        return status;
    }

    @Override
    public String realmGet$supplierId()
    {
        return supplierId;
    }

    @Override
    public String realmGet$supplierName()
    {
        return supplierName;
    }

    @Override
    public void realmSet$createdDate(Date createdDate)
    {
        this.createdDate = createdDate;
    }

    @Override
    public void realmSet$grNumber(String grNumber)
    {
        this.grNumber = grNumber;
    }

    @Override
    public void realmSet$invoiceDate(Date invoiceDate)
    {
        this.invoiceDate = invoiceDate;
    }

    @Override
    public void realmSet$invoiceNumber(String invoiceNumber)
    {
        this.invoiceNumber = invoiceNumber;
    }

    @Override
    public void realmSet$lastSyncDate(Date lastSyncDate)
    {
        this.lastSyncDate = lastSyncDate;
    }

    /**
     * Accepts a raw RealmList, so a list of any element type compiles here; setLines is the typed
     * entry point.
     */
    @Override
    public void realmSet$lines(RealmList lines)
    {
        this.lines = lines;
    }

    @Override
    public void realmSet$status(String status)
    {
        this.status = status;
    }

    @Override
    public void realmSet$supplierId(String supplierId)
    {
        this.supplierId = supplierId;
    }

    @Override
    public void realmSet$supplierName(String supplierName)
    {
        this.supplierName = supplierName;
    }
}
