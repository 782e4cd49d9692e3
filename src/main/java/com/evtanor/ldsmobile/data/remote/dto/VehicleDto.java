/*
 * Holds one vehicle's fields: chassis number and series, make code, marketing type, fleet number,
 * owning customer id, delivery date, engine hours, mileage, an id and a dataAction string. It only
 * stores and returns values; nothing is derived or checked.
 */
package com.evtanor.ldsmobile.data.remote.dto;

public class VehicleDto {
    private String chassisNumber;
    private String chassisSeries;
    /**
     * Stored as given; like PartDto's field of the same name, this class does not interpret its
     * value.
     */
    private String dataAction;
    /**
     * Kept as a String, so no date parsing happens here.
     */
    private String deliveryDate;
    /**
     * engineHour and mileage are boxed Longs, so either can be null. Unboxing one without a null
     * check throws a NullPointerException.
     */
    private Long engineHour;
    private String fleetNo;
    /**
     * Boxed Long id, which is null until setId is called.
     */
    private Long id;
    private String makeCode;
    private String marketingType;
    private Long mileage;
    private String owningCustomerId;

    public VehicleDto() {
    }

    public String getChassisNumber() {
        return chassisNumber;
    }

    public String getChassisSeries() {
        return chassisSeries;
    }

    public String getDataAction() {
        return dataAction;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public Long getEngineHour() {
        return engineHour;
    }

    public String getFleetNo() {
        return fleetNo;
    }

    public Long getId() {
        return id;
    }

    public String getMakeCode() {
        return makeCode;
    }

    public String getMarketingType() {
        return marketingType;
    }

    public Long getMileage() {
        return mileage;
    }

    public String getOwningCustomerId() {
        return owningCustomerId;
    }

    public void setChassisNumber(String chassisNumber) {
        this.chassisNumber = chassisNumber;
    }

    public void setChassisSeries(String chassisSeries) {
        this.chassisSeries = chassisSeries;
    }

    public void setDataAction(String dataAction) {
        this.dataAction = dataAction;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setEngineHour(Long engineHour) {
        this.engineHour = engineHour;
    }

    public void setFleetNo(String fleetNo) {
        this.fleetNo = fleetNo;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMakeCode(String makeCode) {
        this.makeCode = makeCode;
    }

    public void setMarketingType(String marketingType) {
        this.marketingType = marketingType;
    }

    public void setMileage(Long mileage) {
        this.mileage = mileage;
    }

    public void setOwningCustomerId(String owningCustomerId) {
        this.owningCustomerId = owningCustomerId;
    }
}
