/*
 * Stores a work order header in Realm: customer, vehicle details, meter readings, creation and
 * closing dates, author, notes, status and a list of WorkOrderLine entries. No field is marked as
 * primary key, so Realm does not enforce unique work order numbers. toViewModel builds a
 * WorkOrderViewModel from this record. It turns engine hours and mileage into strings only when
 * they are present and passes the line list across. Sync state is kept in two public fields that
 * are persisted like the rest.
 */
package com.evtanor.ldsmobile.data.model;

import com.evtanor.ldsmobile.ui.workorder.edit.WorkOrderViewModel;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

public class WorkOrder extends RealmObject {
    /**
     * Nothing in this class guarantees that this number is unique or set.
     */
    private Long workOrderNo;
    private String customerID;
    private String customerName;
    private String chassisNumber;
    private String chassisSeries;
    private String fleetNo;
    private Long mileage;
    private String makeCode;
    private Long engineHour;
    private Date createdDate;
    private Date closedDate;
    private String createdBy;
    private String notes;
    /**
     * The line items are held as a RealmList. The field starts null until setLines assigns a list.
     */
    private RealmList<WorkOrderLine> lines;
    /**
     * Status is free text; this class does not restrict its values.
     */
    private String status;
    /**
     * These two fields are public and not ignored, so Realm stores them too.
     */
    public boolean sync;
    public Date lastSyncDate;

    public WorkOrder() {
    }

    public String getChassisNumber() {
        return chassisNumber;
    }

    public String getChassisSeries() {
        return chassisSeries;
    }

    public Date getClosedDate() {
        return closedDate;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public String getCustomerID() {
        return customerID;
    }

    public String getCustomerName() {
        return customerName;
    }

    public Long getEngineHour() {
        return engineHour;
    }

    public String getFleetNo() {
        return fleetNo;
    }

    public Date getLastSyncDate() {
        return lastSyncDate;
    }

    public RealmList<WorkOrderLine> getLines() {
        return lines;
    }

    public String getMakeCode() {
        return makeCode;
    }

    public Long getMileage() {
        return mileage;
    }

    public String getNotes() {
        return notes;
    }

    public String getStatus() {
        return status;
    }

    public Long getWorkOrderNo() {
        return workOrderNo;
    }

    public boolean isSync() {
        return sync;
    }

    public void setChassisNumber(String chassisNumber) {
        this.chassisNumber = chassisNumber;
    }

    public void setChassisSeries(String chassisSeries) {
        this.chassisSeries = chassisSeries;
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

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setEngineHour(Long engineHour) {
        this.engineHour = engineHour;
    }

    public void setFleetNo(String fleetNo) {
        this.fleetNo = fleetNo;
    }

    public void setLastSyncDate(Date lastSyncDate) {
        this.lastSyncDate = lastSyncDate;
    }

    public void setLines(RealmList<WorkOrderLine> lines) {
        this.lines = lines;
    }

    public void setMakeCode(String makeCode) {
        this.makeCode = makeCode;
    }

    public void setMileage(Long mileage) {
        this.mileage = mileage;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    public void setWorkOrderNo(Long workOrderNo) {
        this.workOrderNo = workOrderNo;
    }

    /**
     * Maps every persisted field except the sync fields onto a new view model.
     */
    public WorkOrderViewModel toViewModel(){
        WorkOrderViewModel model = new WorkOrderViewModel();

        model.setWorkOrderNo(this.getWorkOrderNo());
        model.setStatus(this.getStatus());
        model.setClosedDate(this.getClosedDate());
        model.setCreatedDate(this.getCreatedDate());
        model.setCreatedBy(this.getCreatedBy());
        model.setMakeCode(this.getMakeCode());
        model.setChassisNumber(this.getChassisNumber());
        model.setChassisSeries(this.getChassisSeries());
        model.setCustomerID(this.getCustomerID());
        model.setCustomerName(this.getCustomerName());
        // A null engine hour skips the setter, leaving the view model's default. 1250 becomes the
        // string 1250.
        if(this.getEngineHour() != null) {
            model.setEngineHour(this.getEngineHour().toString());
        }
        model.setFleetNo(this.getFleetNo());
        model.setNotes(this.getNotes());
        // Mileage follows the same rule: a null value skips the setter, and 84000 becomes the
        // string 84000.
        if(this.getMileage() != null) {
            model.setMileage(this.getMileage().toString());
        }
        // The view model receives the list returned by getLines, which may be null if no lines
        // were ever set.
        model.setLines(this.getLines());

        return model;
    }
}
