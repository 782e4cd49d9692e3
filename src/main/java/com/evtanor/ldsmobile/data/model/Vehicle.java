/*
 * Stores a customer's vehicle in Realm, keyed by id and indexed by owning customer id. loadFrom
 * copies another instance's descriptive fields into this one. It keeps an existing id and converts
 * the delivery date with Utils.convertDateToUserTimezone on the way. The dataAction field is
 * ignored by Realm, so it lasts only while this object is in memory. The sync flag and last sync
 * date are public fields that loadFrom leaves alone, so sync state survives a reload of vehicle
 * data.
 */
package com.evtanor.ldsmobile.data.model;

import com.evtanor.ldsmobile.utils.Utils;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class Vehicle extends RealmObject {

    @PrimaryKey
    private Long id;

    /**
     * The index speeds up queries that filter vehicles by owning customer.
     */
    @Index
    private String owningCustomerId;

    private String chassisNumber;
    private String chassisSeries;
    private String deliveryDate;
    private Long engineHour;
    private String fleetNo;
    private String makeCode;
    private String marketingType;
    private Long mileage;
    public boolean sync;
    public Date lastSyncDate;

    // Not stored in Realm
    @Ignore
    private String dataAction;

    public Vehicle() {
    }

    public String getChassisNumber() {
        return chassisNumber;
    }

    public String getChassisSeries() {
        return chassisSeries;
    }

    public String getDataAction() {
        return this.dataAction;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public Long getEngineHour() {
        return engineHour;
    }

    public String getFleetNo() {
        return this.fleetNo;
    }

    public Long getId() {
        return id;
    }

    public Date getLastSyncDate() {
        return lastSyncDate;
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

    public boolean isSync() {
        return sync;
    }

    /**
     * Overwrites this vehicle's fields from otherVehicle, which must not be null. Null values in
     * the source replace existing values here.
     */
    public void loadFrom(Vehicle otherVehicle) {
        // The id is taken from the source only when this object has none, so an existing key is
        // never replaced.
        if (this.getId() == null) this.setId(otherVehicle.getId());
        this.setChassisNumber(otherVehicle.getChassisNumber());
        this.setChassisSeries(otherVehicle.getChassisSeries());
        // The delivery date is not copied verbatim. The stored string is whatever
        // convertDateToUserTimezone returns for the source value.
        this.setDeliveryDate(
                Utils.convertDateToUserTimezone(otherVehicle.getDeliveryDate())
            );
        this.setEngineHour(otherVehicle.getEngineHour());
        this.setFleetNo(otherVehicle.getFleetNo());
        this.setMakeCode(otherVehicle.getMakeCode());
        this.setMarketingType(otherVehicle.getMarketingType());
        this.setOwningCustomerId(otherVehicle.getOwningCustomerId());
        // dataAction, sync and lastSyncDate are not copied.
        this.setMileage(otherVehicle.getMileage());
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

    public void setLastSyncDate(Date lastSyncDate) {
        this.lastSyncDate = lastSyncDate;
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

    public void setSync(boolean sync) {
        this.sync = sync;
    }
}
