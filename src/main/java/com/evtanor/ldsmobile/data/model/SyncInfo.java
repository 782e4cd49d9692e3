/*
 * Holds sync bookkeeping in Realm: one last-sync date for each data set (parts, customers,
 * vehicles and gr), the start and end times of the latest sync run, and a flag marking a run in
 * progress. The class has no logic of its own; callers set and read these values around a sync.
 */
package com.evtanor.ldsmobile.data.model;

import io.realm.RealmObject;

import java.util.Date;

public class SyncInfo extends RealmObject {

    /**
     * Each date stays null until a setter assigns it, so readers must handle a data set that has
     * never been synced.
     */
    private Date partsLastSyncDate;
    private Date customersLastSyncDate;
    private Date vehiclesLastSyncDate;
    private Date lastSyncStartDate;
    private Date lastSyncEndDate;
    private Date grLastSyncDate;
    /**
     * As a primitive boolean this field defaults to false, so a new record reads as not syncing.
     */
    private boolean syncInProgress;

    /**
     * Realm needs a public no-argument constructor for model classes.
     */
    public SyncInfo(){
    }

    public Date getCustomersLastSyncDate() {
        return customersLastSyncDate;
    }

    public Date getGrLastSyncDate() {
        return grLastSyncDate;
    }

    public Date getLastSyncEndDate() {
        return lastSyncEndDate;
    }

    public Date getLastSyncStartDate() {
        return lastSyncStartDate;
    }

    public Date getPartsLastSyncDate() {
        return partsLastSyncDate;
    }

    public Date getVehiclesLastSyncDate() {
        return vehiclesLastSyncDate;
    }

    public boolean isSyncInProgress() {
        return syncInProgress;
    }

    public void setCustomersLastSyncDate(Date customersLastSyncDate) {
        this.customersLastSyncDate = customersLastSyncDate;
    }

    public void setGrLastSyncDate(Date grLastSyncDate) {
        this.grLastSyncDate = grLastSyncDate;
    }

    public void setLastSyncEndDate(Date lastSyncEndDate) {
        this.lastSyncEndDate = lastSyncEndDate;
    }

    public void setLastSyncStartDate(Date lastSyncStartDate) {
        this.lastSyncStartDate = lastSyncStartDate;
    }

    public void setPartsLastSyncDate(Date partsLastSyncDate) {
        this.partsLastSyncDate = partsLastSyncDate;
    }

    public void setSyncInProgress(boolean syncInProgress) {
        this.syncInProgress = syncInProgress;
    }

    public void setVehiclesLastSyncDate(Date vehiclesLastSyncDate) {
        this.vehiclesLastSyncDate = vehiclesLastSyncDate;
    }
}
