/*
 * Holds the editable fields of one work order for data binding and converts them into the stored
 * WorkOrder model. Mileage and engine hours are kept as text for editing and are parsed to Long
 * only in toModel. The chassis id and both date strings are computed on read through Utils.
 * copyFromVehicle fills the vehicle fields from the attached Vehicle, which must be set first.
 * Only setStatus and copyFromVehicle call notifyChange, so the other setters change fields without
 * telling bound views.
 */
package com.evtanor.ldsmobile.ui.workorder.edit;

import androidx.databinding.BaseObservable;

import com.evtanor.ldsmobile.data.enums.EntityStatus;
import com.evtanor.ldsmobile.data.model.Vehicle;
import com.evtanor.ldsmobile.data.model.WorkOrder;
import com.evtanor.ldsmobile.data.model.WorkOrderLine;
import com.evtanor.ldsmobile.utils.Utils;

import io.realm.RealmList;

import java.util.Date;

public class WorkOrderViewModel extends BaseObservable {

    private Long workOrderNo;
    private String status;
    private Date closedDate;
    /**
     * lastSyncDate, sync and vehicle are not copied into the model that toModel builds.
     */
    public Date lastSyncDate;
    public boolean sync;
    private Date createdDate;
    private String createdBy;

    private String makeCode;
    private String chassisSeries;
    private String chassisNumber;
    private String engineHour;
    private String fleetNo;
    private String customerID;
    private String customerName;
    private String mileage;
    private String notes;

    private RealmList<WorkOrderLine> lines;
    private Vehicle vehicle;

    /**
     * Requires vehicle to be set. Mileage and engine hours are overwritten only when the vehicle
     * has values, so typed values survive a vehicle without them. The other five fields are always
     * overwritten, even with null.
     */
    public void copyFromVehicle() {
        setMakeCode(getVehicle().getMakeCode());
        setCustomerID(getVehicle().getOwningCustomerId());
        setChassisSeries(getVehicle().getChassisSeries());
        setChassisNumber(getVehicle().getChassisNumber());
        setFleetNo(getVehicle().getFleetNo());

        if(getVehicle().getMileage() != null)
            setMileage(getVehicle().getMileage().toString());
        if(getVehicle().getEngineHour() != null)
            setEngineHour(getVehicle().getEngineHour().toString());

        // A single notification after all the setters, because those setters do not notify on
        // their own.
        notifyChange();
    }

    public String getChassisId(){
        // Derived on each call instead of being stored, so it follows every change to series and
        // number.
        return Utils.formatChassis(chassisSeries, chassisNumber);
    }

    public boolean isSync(){
        return  sync;
    }

    public boolean isOpened() {
        // Ongoing and Sync_Error count as open, and any other status, Ready included, counts as
        // closed. The status must be set before this is called, because a null status throws.
        return getStatus().equals(EntityStatus.Ongoing.name()) || getStatus().equals(EntityStatus.Sync_Error.name());
    }

    public Date getLastSyncDate() {
        return lastSyncDate;
    }

    public void setStatus(String status) {
        this.status = status;

        notifyChange();
    }

    public String getCustomerName() {
        return customerName;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public String getFleetNo() {
        return fleetNo;
    }

    public void setLastSyncDate(Date lastSyncDate) {
        this.lastSyncDate = lastSyncDate;
    }

    /**
     * The String date getters format for display, while the AsDate getters give the raw dates that
     * toModel copies.
     */
    public String getCreatedDate() {
        return Utils.formatDate(createdDate);
    }

    public String getStatus() {
        return status;
    }

    public RealmList<WorkOrderLine> getLines() {
        return lines;
    }

    public Date getClosedDateAsDate() {
        return closedDate;
    }

    public Date getCreatedDateAsDate() {
        return createdDate;
    }

    public String getMakeCode() {
        return makeCode;
    }

    public String getNotes() {
        return notes;
    }

    public Long getWorkOrderNo() {
        return workOrderNo;
    }

    public String getCustomerID() {
        return customerID;
    }

    public String getChassisSeries() {
        return chassisSeries;
    }

    public String getChassisNumber() {
        return chassisNumber;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public void setWorkOrderNo(Long workOrderNo) {
        this.workOrderNo = workOrderNo;
    }

    public void setMakeCode(String makeCode) {
        this.makeCode = makeCode;
    }

    public void setChassisSeries(String chassisSeries) {
        this.chassisSeries = chassisSeries;
    }

    public void setChassisNumber(String chassisNumber) {
        this.chassisNumber = chassisNumber;
    }

    public void setFleetNo(String fleetNo) {
        this.fleetNo = fleetNo;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setLines(RealmList<WorkOrderLine> lines) {
        this.lines = lines;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public void setClosedDate(Date closedDate) {
        this.closedDate = closedDate;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getClosedDate(){
        return Utils.formatDate(closedDate);
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getEngineHour() {
        return engineHour;
    }

    public void setEngineHour(String engineHour) {
        this.engineHour = engineHour;
    }

    /**
     * Builds a new WorkOrder on every call. The presenter passes it straight to the data managers.
     */
    public WorkOrder toModel() {
        WorkOrder result = new WorkOrder();
        result.setWorkOrderNo(getWorkOrderNo());
        result.setStatus(getStatus());
        result.setClosedDate(getClosedDateAsDate());
        result.setCreatedDate(getCreatedDateAsDate());
        result.setCreatedBy(getCreatedBy());
        result.setMakeCode(getMakeCode());
        result.setChassisNumber(getChassisNumber());
        result.setChassisSeries(getChassisSeries());
        result.setCustomerID(getCustomerID());
        result.setCustomerName(getCustomerName());
        // Null or empty text leaves the model field unset. Otherwise the text is parsed as a whole
        // number, so "1500" gives 1500.
        if(getEngineHour() != null && !getEngineHour().isEmpty())
            result.setEngineHour(Long.valueOf(getEngineHour()));
        result.setFleetNo(getFleetNo());
        result.setNotes(getNotes());
        if(getMileage() != null && !getMileage().isEmpty())
            result.setMileage(Long.valueOf(getMileage()));
        result.setLines(getLines());

        return result;
    }
}
