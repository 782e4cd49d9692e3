/*
 * Stores a purchase order header and its lines as a Realm record. toViewModel copies each field
 * across for the UI layer.
 */
package com.evtanor.ldsmobile.data.model;

import com.evtanor.ldsmobile.ui.purchaseorder.PurchaseOrderViewModel;

import io.realm.RealmList;
import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;

/**
 * Model that represent a purchase order.
 */
public class PurchaseOrder extends RealmObject {
    @Getter
    @Setter
    private Long purchaseOrderNo;

    @Getter
    @Setter
    private Date createdDate;

    @Getter
    @Setter
    private Date closedDate;

    /**
     * Line items of this order, kept in the same Realm.
     */
    @Getter
    @Setter
    private RealmList<PurchaseOrderLine> lines;

    /**
     * Numeric order class; the view model receives it through setOrderClassNumeric.
     */
    @Getter
    @Setter
    private Integer orderClass;

    @Getter
    @Setter
    private String notes;

    @Getter
    @Setter
    private String status;

    @Getter
    @Setter
    private String createdBy;

    @Getter
    @Setter
    public Date lastSyncDate;

    @Getter
    @Setter
    public boolean sync;

    public PurchaseOrder() {
    }

    /**
     * A PurchaseOrder model object converted to {@link PurchaseOrderViewModel}.
     *
     * @return {@link PurchaseOrderViewModel}
     */
    public PurchaseOrderViewModel toViewModel() {
        PurchaseOrderViewModel purchaseOrderViewModel = new PurchaseOrderViewModel();
        purchaseOrderViewModel.setPurchaseOrderNo(getPurchaseOrderNo());
        purchaseOrderViewModel.setCreatedDate(getCreatedDate());
        purchaseOrderViewModel.setClosedDate(getClosedDate());
        // The integer class is passed on unchanged; the view model decides how to interpret it.
        purchaseOrderViewModel.setOrderClassNumeric(getOrderClass());
        purchaseOrderViewModel.setNotes(getNotes());
        // Hands over the value returned by getLines(), not a new list built here.
        purchaseOrderViewModel.setLines(getLines());
        purchaseOrderViewModel.setStatus(getStatus());
        purchaseOrderViewModel.setCreatedBy(getCreatedBy());
        return purchaseOrderViewModel;
    }
}
