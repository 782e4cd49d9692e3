/*
 * Coordinates synchronization of the app's local Realm data with the server and reports progress
 * through events. syncAllData first checks the network, authorization, and a persisted in-progress
 * flag held in the single SyncInfo record. It then starts the master-data, user-data and
 * system-table syncs, each of which merges several manager Observables on the io scheduler and
 * subscribes without blocking. On completion, the master and user syncs store the request
 * timestamp as their next last-sync dates, and all three publish started, success or error events.
 * The master and system-table syncs are guarded by in-memory flags, and the user-data sync by the
 * persisted flag.
 */
package com.evtanor.ldsmobile.data.managers.sync;

import android.os.Handler;

import com.evtanor.ldsmobile.App;
import com.evtanor.ldsmobile.data.event.sync.MasterDataSyncErrorEvent;
import com.evtanor.ldsmobile.data.event.sync.MasterDataSyncStartedEvent;
import com.evtanor.ldsmobile.data.event.sync.MasterDataSyncSuccessEvent;
import com.evtanor.ldsmobile.data.event.sync.SyncDataErrorEvent;
import com.evtanor.ldsmobile.data.event.sync.SyncDataStartedEvent;
import com.evtanor.ldsmobile.data.event.sync.SyncDataSuccessEvent;
import com.evtanor.ldsmobile.data.event.sync.SystemDataSyncErrorEvent;
import com.evtanor.ldsmobile.data.event.sync.SystemDataSyncStartedEvent;
import com.evtanor.ldsmobile.data.event.sync.SystemDataSyncSuccessEvent;
import com.evtanor.ldsmobile.data.local.Db;
import com.evtanor.ldsmobile.data.managers.config.ConfigRealmProvider;
import com.evtanor.ldsmobile.data.managers.customers.CustomerDataManager;
import com.evtanor.ldsmobile.data.managers.customers.RealmTransactions;
import com.evtanor.ldsmobile.data.managers.event.EventManager;
import com.evtanor.ldsmobile.data.managers.gr.GRDataManager;
import com.evtanor.ldsmobile.data.managers.network.NetworkManager;
import com.evtanor.ldsmobile.data.managers.parts.PartDataManager;
import com.evtanor.ldsmobile.data.managers.purchaseorder.PurchaseOrderDataManager;
import com.evtanor.ldsmobile.data.managers.stockcounting.SCDataManager;
import com.evtanor.ldsmobile.data.managers.systemtables.SystemTablesDataManager;
import com.evtanor.ldsmobile.data.managers.vehicles.VehicleDataManager;
import com.evtanor.ldsmobile.data.managers.workorder.WorkOrderDataManager;
import com.evtanor.ldsmobile.data.model.SyncInfo;

import rx.Observable;
import rx.Subscriber;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.schedulers.Schedulers;

/**
 * This is an umbrella Class for synchronization
 * <p>
 * It sends local data to the server and saves the data returned by the server in DB.
 *
 * @see #syncMasterData(), {@link #syncUserData()}
 * @see #saveMasterDataLastSyncDate(Date), {@link #saveLastSyncDate(Date)} is saved when sync is complete
 */

public class SyncDataManager
{
    /**
     * Its name also serves as the source tag passed with every published event.
     */
    private static final Logger LOG = LoggerFactory.getLogger(SyncDataManager.class.getSimpleName());

    /**
     * Volatile so that the unsynchronized null check in get() sees an instance fully built by
     * getSync().
     */
    private static volatile SyncDataManager instance;
    /**
     * Set by setDataNotSync and cleared only after a user-data sync completes; it is not stored in
     * the database.
     */
    private boolean dataNotSync = false;
    /**
     * True while a first-ever master sync (no stored master dates) is running; syncUserData is
     * skipped while it is set.
     */
    private boolean masterDataInitSyncInProgress = false;
    /**
     * These two guard flags live in memory only and are reset on both completion and error.
     */
    private boolean systemTablesSyncInProgress = false;
    private boolean masterDataSyncInProgress = false;

    private boolean checkIfSyncInProgressIsExpired(SyncInfo sync) {
        boolean syncInProgressIsExpired = false;

        Date syncStartDate = sync.getLastSyncStartDate();
        Date now = new Date();

        // Elapsed milliseconds are cut to whole seconds before the test. So a start 180.9 s ago
        // counts as 180 and is not expired, while one 181 s ago is. A null start date never counts
        // as expired.
        if (syncStartDate != null && ((now.getTime() - syncStartDate.getTime()) / 1000 > 180)) {
            syncInProgressIsExpired = true;
            LOG.warn("Last sync was probably hanged and did not return any status");
        }

        return syncInProgressIsExpired;
    }

    /**
     * Makes sure the single SyncInfo record exists, since getFromDb throws IllegalStateException
     * when it finds none.
     */
    private void createSyncInfoIfEmpty() {
        Realm realm = ConfigRealmProvider.getRealm();
        SyncInfo syncInfo = realm.where(SyncInfo.class).findFirst();
        if (syncInfo == null) {
            realm.beginTransaction();
            realm.copyToRealm(new SyncInfo());
            realm.commitTransaction();
        }
        realm.close();
    }

    public static SyncDataManager get() {
        // Double-checked locking: the fast path skips the lock once the instance exists, and
        // getSync re-checks under the class lock so that only one instance is built.
        if (instance == null) {
            instance = getSync();
        }
        return instance;
    }

    private SyncInfo getFromDb(Realm r) {

        SyncInfo syncInfo = r.where(SyncInfo.class).findFirst();

        //SanityCheck
        if (syncInfo == null) {
            throw new IllegalStateException("Sync Info not exists in DB. It should be created on Application start");
        }
        return syncInfo;
    }

    private static synchronized SyncDataManager getSync() {
        if (instance == null) {
            instance = new SyncDataManager();
        }
        return instance;
    }

    private SyncDataManager() {
        LOG.info("SyncDataManager() - starting...");
        init();
    }

    /**
     * This method must be called on every application start
     * <p>
     * It initialize the db
     */
    private void init() {
        createSyncInfoIfEmpty();
    }

    /**
     * The flag is stored in the database, so it outlasts the process. A flag older than 180
     * seconds is reset in the database, and this call then returns false so the request proceeds.
     */
    private boolean isSyncAlreadyInProgress() {
        boolean syncInProgress = false;

        Realm realm = Db.get().realm();
        // copyFromRealm gives a detached copy, so its fields can still be read after the realm is
        // closed on the next lines.
        SyncInfo syncInfo = realm.copyFromRealm(getFromDb(realm));
        syncInProgress = syncInfo.isSyncInProgress();
        realm.close();

        if (syncInProgress) {
            if (checkIfSyncInProgressIsExpired(syncInfo)) {
                LOG.warn("Reset sync status when still in progress but last sync date is older than it should be");
                syncInProgress(false);
                syncInProgress = false;
            }
        }
        return syncInProgress;
    }

    private Date now() {
        return new Date();
    }

    /**
     * The checks run in order: network, authorization, then sync already in progress. The first
     * that fails posts its message as an error event and stops the sync. This method does not set
     * the in-progress flag itself; syncUserData does.
     */
    private synchronized boolean readySyncData() {
        if (!NetworkManager.get().isNetworkAvailable()) {
            sendSyncDataErrorEvent("Network not available");
            return false;
        }
        if (!com.evtanor.ldsmobile.data.managers.security.SecurityManager.get().isUserAuthorized()) {
            sendSyncDataErrorEvent("User is not authorized. Please login again");
            return false;
        }
        if (isSyncAlreadyInProgress()) {
            sendSyncDataErrorEvent("Data synchronization is already in progress");
            return false;
        }
        return true;
    }

    private void saveLastSyncDate(Date syncDate) {
        // Only the GR last-sync date is stored here; it becomes the since-date for the next
        // GRDataManager.syncFromServer call.
        Realm r = RealmTransactions.openTransaction();
        SyncInfo si = getFromDb(r);
        si.setGrLastSyncDate(syncDate);
        r.commitTransaction();
        r.close();
    }

    private void saveMasterDataLastSyncDate(Date syncDate) {
        // All three master dates get the same timestamp, so after a successful master sync, later
        // runs do not treat the sync as initial.
        Realm r = RealmTransactions.openTransaction();
        SyncInfo si = getFromDb(r);
        si.setPartsLastSyncDate(syncDate);
        si.setCustomersLastSyncDate(syncDate);
        si.setVehiclesLastSyncDate(syncDate);
        r.commitTransaction();
        r.close();
    }

    private void sendSyncDataErrorEvent(final String msg) {
        // Posting to the main looper makes the event publish on the main thread, even when this is
        // called from an onError running on an io thread.
        Handler handler = new Handler(App.get().context.getMainLooper());
        handler.post(() -> publishSyncDataErrorEvent(msg));
    }

    /**
     * Send sync started event
     */
    private void sendSyncDataStartedEvent() {
        EventManager.publishEvent(LOG.getName(), new SyncDataStartedEvent());
    }

    private void sendSyncDataSuccessEvent() {
        EventManager.publishEvent(LOG.getName(), new SyncDataSuccessEvent());
    }

    /**
     * true records the start time used by the 180-second expiry check; false records the end time.
     */
    private void syncInProgress(boolean start) {
        Date now = new Date();

        Realm r = RealmTransactions.openTransaction();
        SyncInfo si = getFromDb(r);
        si.setSyncInProgress(start);
        if (start) si.setLastSyncStartDate(now);
        else si.setLastSyncEndDate(now);
        r.commitTransaction();
        r.close();
    }

    /**
     * This method starts syncing master data
     * <p>
     * It syncs Vehicles, Customers and Parts with the server
     */
    private void syncMasterData() {
        // Returns silently when a master sync is already running in this process.
        if (masterDataSyncInProgress) return;
        masterDataSyncInProgress = true;

        Realm realm = Db.get().realm();
        SyncInfo syncInfo = getFromDb(realm);

        Date vehicleLastDate = syncInfo.getVehiclesLastSyncDate();
        Date customersLastDate = syncInfo.getCustomersLastSyncDate();
        Date partsLastDate = syncInfo.getPartsLastSyncDate();
        // A sync counts as initial only when all three dates are null. Each manager still receives
        // its own date, which may be null.
        final boolean isInitMasterSync = vehicleLastDate == null && customersLastDate == null && partsLastDate == null;

        // Set before the requests start, so the syncUserData call made right after this in
        // syncAllData sees it and skips user data on a first sync.
        masterDataInitSyncInProgress = isInitMasterSync;
        MasterDataSyncStartedEvent masterDataSyncStartedEvent = new MasterDataSyncStartedEvent();
        masterDataSyncStartedEvent.setInitSync(isInitMasterSync);
        EventManager.publishStickyEvent(LOG.getName(), masterDataSyncStartedEvent);

        // The dates were already read into locals, so the realm can close before the asynchronous
        // requests begin.
        realm.close();
        // Taken before the requests start; the same value is passed to each manager and saved as
        // the new last-sync date on success.
        final Date timestamp = now();

        // merge runs the three sources concurrently on io threads. onCompleted fires only after
        // all of them complete, and the first error ends the merge with onError. An error leaves
        // the stored dates untouched, so the next run resends the same since-dates.
        Observable.merge(new Observable[]{
                VehicleDataManager.get().sync(vehicleLastDate, timestamp)
                        .subscribeOn(Schedulers.io()),
                CustomerDataManager.get().sync(customersLastDate, timestamp)
                        .subscribeOn(Schedulers.io()),
                PartDataManager.get().sync(partsLastDate, timestamp)
                        .subscribeOn(Schedulers.io())
        }).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                saveMasterDataLastSyncDate(timestamp);
                MasterDataSyncSuccessEvent syncSuccessEvent = new MasterDataSyncSuccessEvent();
                syncSuccessEvent.setInitSync(isInitMasterSync);
                EventManager.publishStickyEvent(LOG.getName(), syncSuccessEvent);
                masterDataInitSyncInProgress = false;
                masterDataSyncInProgress = false;
                LOG.info("Sync complete.");
            }

            @Override
            public void onError(Throwable e) {
                android.util.Log.e(LOG.getName(), "Error: " + e.getMessage());
                EventManager.publishStickyEvent(LOG.getName(), new MasterDataSyncErrorEvent(e.getMessage()));
                masterDataInitSyncInProgress = false;
                masterDataSyncInProgress = false;
            }

            @Override
            public void onNext(Object o) {
                LOG.info("Next: " + o);
            }
        });
    }

    private void syncUserData() {
        // Returns without events or flag changes, so the persisted in-progress flag stays clear.
        if (masterDataInitSyncInProgress) {
            LOG.info("Master data is in progress. Skipped user data sync.");
            return;
        }
        // The persisted flag is set before any request and cleared in both onCompleted and
        // onError. Until then, or until 180 seconds pass, readySyncData rejects further requests.
        syncInProgress(true);
        sendSyncDataStartedEvent();
        Realm realm = Db.get().realm();
        Date grLastDate = getFromDb(realm).getGrLastSyncDate();
        realm.close();
        final Date timestamp = now();
        // Work orders and purchase orders get only the timestamp. The GR download also gets the
        // stored GR date, and GR and stock-count data are sent to the server.
        Observable.merge(new Observable[]{
                WorkOrderDataManager.get().sync(timestamp)
                        .subscribeOn(Schedulers.io()),
                PurchaseOrderDataManager.get().sync(timestamp)
                        .subscribeOn(Schedulers.io()),
                GRDataManager.get().syncFromServer(grLastDate, timestamp)
                        .subscribeOn(Schedulers.io()),
                GRDataManager.get().syncToServer(timestamp)
                        .subscribeOn(Schedulers.io()),
                SCDataManager.get().syncToServer(timestamp)
                        .subscribeOn(Schedulers.io())
        }).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                // The date is saved and success is published before the flag is cleared.
                // dataNotSync is reset only here and not on error.
                saveLastSyncDate(timestamp);
                sendSyncDataSuccessEvent();
                syncInProgress(false);
                dataNotSync = false;
                LOG.info("Sync complete.");
            }

            @Override
            public void onError(Throwable e) {
                android.util.Log.e(LOG.getName(), "Error: " + e.getMessage());
                sendSyncDataErrorEvent(e.getMessage());
                syncInProgress(false);
            }

            @Override
            public void onNext(Object o) {
                LOG.info("Next: " + o);
            }
        });
    }

    /**
     * Clears the persisted flag and stamps the end date, letting the next readySyncData pass
     * without waiting for the 180-second expiry.
     */
    public void clearPendingSync() {
        syncInProgress(false);
    }

    public boolean isDataNotSync() {
        return dataNotSync;
    }

    public void setDataNotSync() {
        this.dataNotSync = true;
    }


    public void syncAllData() {
        LOG.info("syncAllData()...");

        // A failed check stops all three syncs. Each call below only subscribes and returns, so
        // the three run at the same time and can finish in any order.
        if (!readySyncData()) return;

        syncMasterData();
        syncUserData();
        syncSystemTables();
    }


    /**
     * This is public and can be called on its own, in which case it runs without the network,
     * authorization and in-progress checks of readySyncData.
     */
    public void syncSystemTables() {
        if (systemTablesSyncInProgress) return;
        systemTablesSyncInProgress = true;

        EventManager.publishEvent(LOG.getName(), new SystemDataSyncStartedEvent());
        // The four system-table downloads run in parallel; no last-sync date is read or saved for
        // them.
        Observable.merge(new Observable[]{
                SystemTablesDataManager.get().getDiscrepanciesFromServer()
                        .subscribeOn(Schedulers.io()),
                SystemTablesDataManager.get().getOrderClassesFromServer()
                        .subscribeOn(Schedulers.io()),
                SystemTablesDataManager.get().getPaymentCodesFromServer()
                        .subscribeOn(Schedulers.io()),
                SystemTablesDataManager.get().getUnitCodesFromServer()
                        .subscribeOn(Schedulers.io())
        }).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                EventManager.publishEvent(LOG.getName(), new SystemDataSyncSuccessEvent());
                systemTablesSyncInProgress = false;
                LOG.info("Sync complete.");
            }

            @Override
            public void onError(Throwable e) {
                android.util.Log.e(LOG.getName(), "Error: " + e.getMessage());
                EventManager.publishEvent(LOG.getName(), new SystemDataSyncErrorEvent(e.getMessage()));
                systemTablesSyncInProgress = false;
            }

            @Override
            public void onNext(Object o) {
                LOG.info("Next: " + o);
            }
        });
    }

    /**
     * Static, so it needs no instance; it builds the error event with the message and publishes it
     * under this class's logger name.
     */
    public static void publishSyncDataErrorEvent(String msg) {
        SyncDataErrorEvent dataErrorEvent = new SyncDataErrorEvent();
        dataErrorEvent.setErrorMsg(msg);
        EventManager.publishStickyEvent(LOG.getName(), dataErrorEvent);
    }
}
