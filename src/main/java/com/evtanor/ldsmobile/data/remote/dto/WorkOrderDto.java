/*
 * Mutable bean for one work order: header fields about the customer and the vehicle, plus a list
 * of WorkOrderLineDto entries. Each field is written by its setter and read by its getter with no
 * validation or conversion, so callers get values exactly as they were set, nulls included.
 * toString renders every field and the line list for logging or debugging.
 */
package com.evtanor.ldsmobile.data.remote.dto;

import java.util.List;

public class WorkOrderDto {
    /**
     * Kept as a plain string; no date format is parsed or checked here.
     */
    private String createdDate;
    private String createdBy;
    private String workOrderNo;
    private String customerID;
    private String customerName;
    private String makeCode;
    private String chassisSeries;
    private String chassisNumber;
    /**
     * Boxed, so an unset reading stays null; unboxing a null from getMileage or getEngineHour into
     * a primitive long throws NullPointerException.
     */
    private Long mileage;
    private Long engineHour;
    private String fleetNo;
    private String notes;
    /**
     * Null until setLines is called. The setter stores the caller's list reference and getLines
     * returns that same reference, so later changes made through either side show up in this
     * object.
     */
    private List<WorkOrderLineDto> lines;

    public String getChassisNumber() {
        return chassisNumber;
    }

    public String getChassisSeries() {
        return chassisSeries;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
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

    public List<WorkOrderLineDto> getLines() {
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

    public String getWorkOrderNo() {
        return workOrderNo;
    }

    public void setChassisNumber(String chassisNumber) {
        this.chassisNumber = chassisNumber;
    }

    public void setChassisSeries(String chassisSeries) {
        this.chassisSeries = chassisSeries;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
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

    public void setLines(List<WorkOrderLineDto> lines) {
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

    public void setWorkOrderNo(String workOrderNo) {
        this.workOrderNo = workOrderNo;
    }

    @Override
    public String toString() {
        // Null fields print as the text null. The lines list prints through its own toString, and
        // WorkOrderLineDto has no toString override, so each entry appears as its class name
        // followed by @ and a hex hash code.
        return "WorkOrderDto{" +
                "createdDate='" + createdDate + '\'' +
                ", createdBy='" + createdBy + '\'' +
                ", workOrderNo='" + workOrderNo + '\'' +
                ", customerID='" + customerID + '\'' +
                ", customerName='" + customerName + '\'' +
                ", makeCode='" + makeCode + '\'' +
                ", chassisSeries='" + chassisSeries + '\'' +
                ", chassisNumber='" + chassisNumber + '\'' +
                ", mileage=" + mileage +
                ", engineHour=" + engineHour +
                ", fleetNo='" + fleetNo + '\'' +
                ", notes='" + notes + '\'' +
                ", lines=" + lines +
                '}';
    }
}
