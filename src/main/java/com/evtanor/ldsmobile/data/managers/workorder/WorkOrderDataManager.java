/*
 * Keeps work orders and their lines in Realm, moves each order from an in-memory draft to a saved
 * Ongoing order to a closed Ready order, and sends Ready orders to the server. Changes to a line's
 * quantity are passed to PartDataManager inside the same write transaction, so stock and lines are
 * committed together. Each read or write opens its own Realm, and each method that returns orders
 * returns detached copies made with copyFromRealm, so callers never hold live Realm objects. The
 * expected order is createDraftWorkOrder, then addOrUpdateWorkOrderLine or saveOrUpdateWorkOrder,
 * then closeWorkOrder, then sync, which removes successfully sent orders from the local database.
 */
package com.evtanor.ldsmobile.data.managers.workorder;

import android.util.Log;

import com.evtanor.ldsmobile.data.enums.EntityStatus;
import com.evtanor.ldsmobile.data.local.Db;
import com.evtanor.ldsmobile.data.managers.config.ConfigDataManager;
import com.evtanor.ldsmobile.data.managers.config.ConfigRealmProvider;
import com.evtanor.ldsmobile.data.managers.customers.RealmQueryFactory;
import com.evtanor.ldsmobile.data.managers.parts.PartDataManager;
import com.evtanor.ldsmobile.data.managers.security.SecurityManager;
import com.evtanor.ldsmobile.data.managers.sync.SyncDataManager;
import com.evtanor.ldsmobile.data.model.WorkOrder;
import com.evtanor.ldsmobile.data.model.WorkOrderLine;
import com.evtanor.ldsmobile.data.remote.Rest;
import com.evtanor.ldsmobile.data.remote.Router;
import com.evtanor.ldsmobile.data.remote.dto.SyncDraftOrdersDto;
import com.evtanor.ldsmobile.data.remote.dto.WorkOrderDto;
import com.evtanor.ldsmobile.data.remote.dto.WorkOrderLineDto;
import com.evtanor.ldsmobile.utils.Device;
import com.evtanor.ldsmobile.utils.Utils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Completable;
import rx.Observable;
import rx.functions.Func1;

public class WorkOrderDataManager {
    private static final Logger LOG = LoggerFactory.getLogger("WorkOrderDataManager");

    /**
     * Tag for the Android Log calls in the asynchronous callbacks of syncWithServerOneByOne.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * Volatile, so a thread reading it without the lock in get() sees a fully built instance.
     */
    private static volatile WorkOrderDataManager instance;

    /**
     * Set once in init() and used for every server call in both sync paths.
     */
    private Rest rest;

    private WorkOrderDataManager(){
        LOG.info("WorkOrderDataManager() - starting...");
        init();
    }

    /**
     * Fast path with no lock; only the first calls, when instance is still null, go through the
     * synchronized getSync.
     */
    public static WorkOrderDataManager get() {
        if (instance == null) {
            instance = getSync();
        }
        return instance;
    }

    /**
     * Checks again under the lock because another thread may have created the instance between the
     * check in get() and acquiring the lock.
     */
    private static synchronized WorkOrderDataManager getSync() {
        if (instance == null) {
            instance = new WorkOrderDataManager();
        }
        return instance;
    }

    private void init() {
        LOG.getClass();

        rest = Rest.get();
    }

    /**
     * The order number is the creation time in epoch milliseconds, so a draft created 1000 ms
     * after the epoch gets number 1000. The new order is not stored in Realm, and getWorkOrders
     * sorts on this number to list the newest first.
     */
    private WorkOrder create() {
        Date createdDate = new Date();
        WorkOrder result = new WorkOrder();
        result.setWorkOrderNo(createdDate.getTime());
        result.setCreatedDate(createdDate);
        result.setCreatedBy(SecurityManager.get().getUserId());
        result.setStatus(EntityStatus.Ongoing.name());
        result.setLines(new RealmList<WorkOrderLine>());

        return result;
    }

    /**
     * Works on whatever object it is given; closeWorkOrder passes a managed object, so the call
     * must run inside an open write transaction.
     */
    private WorkOrder close(WorkOrder workOrder) {
        Date date = new Date();
        workOrder.setStatus(EntityStatus.Ready.name());
        workOrder.setClosedDate(date);

        return workOrder;
    }

    /**
     * Returns a detached copy of the single order with this number, or null if there is none. If
     * more than one order matches, the Realm is closed before the exception is thrown.
     */
    public WorkOrder getWorkOrder(Long id) {
        Realm realm = ConfigRealmProvider.getRealm();
        RealmQuery<WorkOrder> query = realm.where(WorkOrder.class)
                .equalTo("workOrderNo", id);
        RealmResults<WorkOrder> results = query.findAll();
        if (results.size() > 1) {
            realm.close();
            throw new IllegalStateException("Duplicate work order with id: " + id);
        }
        WorkOrder workOrder = null;
        if (!results.isEmpty()) {
            // The copy is needed because managed results become invalid once realm.close() runs on
            // the next lines.
            workOrder = realm.copyFromRealm(results.get(0));
        }
        realm.close();
        return workOrder;
    }

    public List<WorkOrder> getWorkOrders() {
        Realm realm = ConfigRealmProvider.getRealm();
        RealmQuery<WorkOrder> query = realm.where(WorkOrder.class);
        // Sorting descending on the millisecond-based number lists the most recently created
        // orders first.
        RealmResults<WorkOrder> results = query.findAll().sort("workOrderNo", Sort.DESCENDING);
        List<WorkOrder> list = realm.copyFromRealm(results);
        realm.close();
        return list;
    }

    /**
     * Inserts the order if no record has its number, otherwise overwrites the stored one, and
     * returns a detached copy. The finally block closes the Realm whether the commit succeeds or
     * an exception is thrown.
     */
    public WorkOrder saveOrUpdateWorkOrder(WorkOrder workOrder) {
        LOG.info("Saving WO " + workOrder.getWorkOrderNo());

        if (workOrder.getWorkOrderNo() == null) {
            throw new IllegalStateException("workOrderNo cannot be null");
        }

        Realm realm = Db.get().realm();
        try {
            realm.beginTransaction();

            RealmQuery<WorkOrder> query = realm.where(WorkOrder.class)
                    .equalTo("workOrderNo", workOrder.getWorkOrderNo());
            RealmResults<WorkOrder> results = query.findAll();
            if (results.size() > 1) {
                throw new IllegalStateException("Duplicate work order with id: " + workOrder.getWorkOrderNo());
            }
            WorkOrder dbWorkOrder;
            if (results.isEmpty()) {
                // A new record still goes through copyProperties below, so the lines copied in
                // here are deleted and replaced by fresh copies.
                dbWorkOrder = realm.copyToRealm(workOrder);
            } else {
                dbWorkOrder = results.get(0);
            }
            copyProperties(workOrder, dbWorkOrder, realm);

            // Runs after copyProperties so that its status change replaces the status just copied
            // from the caller's object.
            updateStatusIfNeeded(workOrder, dbWorkOrder);
            realm.commitTransaction();
            return realm.copyFromRealm(dbWorkOrder);
        } finally {
            realm.close();
        }
    }

    /**
     * Saving an order whose status is Sync_Error sets it back to Ongoing. findOrderForSync only
     * selects Ready orders, so the order is not sent again until closeWorkOrder marks it Ready.
     */
    private void updateStatusIfNeeded(WorkOrder wo, WorkOrder dbWo) {
        if (EntityStatus.Sync_Error.name().equals(wo.getStatus())) {
            dbWo.setStatus(EntityStatus.Ongoing.name());
        }
    }

    /**
     * Overwrites every listed field of the managed target with the source values. It must run
     * inside a write transaction, and both orders must have the same number unless the target has
     * none yet.
     */
    private void copyProperties(WorkOrder from, WorkOrder to, Realm realm) {
        if (to.getWorkOrderNo() == null) {
            to.setWorkOrderNo(from.getWorkOrderNo());
        } else if (!to.getWorkOrderNo().equals(from.getWorkOrderNo())) {
            throw new IllegalStateException("Attempt to compy properties to wrong WorkOrder");
        }
        to.setStatus(from.getStatus());
        to.setClosedDate(from.getClosedDate());

        to.setCreatedDate(from.getCreatedDate());
        to.setCreatedBy(from.getCreatedBy());
        to.setMakeCode(from.getMakeCode());
        to.setChassisNumber(from.getChassisNumber());
        to.setChassisSeries(from.getChassisSeries());
        to.setCustomerID(from.getCustomerID());
        to.setCustomerName(from.getCustomerName());
        to.setEngineHour(from.getEngineHour());
        to.setFleetNo(from.getFleetNo());
        to.setNotes(from.getNotes());
        to.setMileage(from.getMileage());

        if (to.getLines() == null) {
            to.setLines(new RealmList<WorkOrderLine>());
        } else if (!to.getLines().isEmpty()) {
            // Deletes the stored line objects themselves, not just the links to them, so replaced
            // lines do not stay in the database as separate records.
            to.getLines().deleteAllFromRealm();
        }
        to.getLines().addAll(realm.copyToRealm(from.getLines()));
    }

    /**
     * Adds woLine or replaces an equal line, as matched by WorkOrderLine.equals, and keeps part
     * stock balanced. The old line's quantity is returned to stock before the new quantity is
     * taken, so changing a line from 2 to 5 adds 2 and then removes 5, a net change of -3. A line
     * with no payment code is rejected with null before the database is touched.
     */
    public WorkOrder addOrUpdateWorkOrderLine(WorkOrder workorder, WorkOrderLine woLine) {
        LOG.info("Update line" + woLine.toString() + " in WO " + workorder.getWorkOrderNo());

        if (woLine.getPaymentCode() == null) {
            return null;
        }

        Realm realm = Db.get().realm();
        realm.beginTransaction();

        RealmQuery<WorkOrder> query = realm.where(WorkOrder.class)
                .equalTo("workOrderNo", workorder.getWorkOrderNo());
        WorkOrder db = query.findFirst();
        if (db == null) {
            db = realm.copyToRealm(workorder);
        }
        if (db.getLines() == null) {
            db.setLines(new RealmList<WorkOrderLine>());
        }
        // The lines are copied out before they are deleted, because managed lines cannot be read
        // after deleteAllFromRealm.
        List<WorkOrderLine> copy = new ArrayList<>(realm.copyFromRealm(db.getLines()));
        db.getLines().deleteAllFromRealm();
        if (copy.contains(woLine)) {
            WorkOrderLine matchingLine = copy.get(copy.indexOf(woLine));
            if (matchingLine.getQuantity() != null) {
                increaseLocalStock(matchingLine, matchingLine.getQuantity(), realm);
            }
            // The replaced line is removed here and woLine is appended below, so an updated line
            // moves to the end of the list.
            copy.remove(woLine);
        }
        copy.add(woLine);
        decreaseLocalStock(woLine, woLine.getQuantity(), realm);
        // copyToRealm stores new line objects for the whole list; they replace the records deleted
        // above.
        db.getLines().addAll(realm.copyToRealm(copy));
        realm.commitTransaction();
        workorder = realm.copyFromRealm(db);
        realm.close();
        return workorder;
    }

    /**
     * Removes the line equal to the given one and returns its quantity to stock. If no line
     * matches, the list is rewritten unchanged. If the order does not exist, the transaction is
     * cancelled and null is returned.
     */
    public WorkOrder deleteWorkOrderLine(Long workOrderId, WorkOrderLine line) {
        LOG.info("Deleting WO line " + line.getLineKey() + " in WO " + workOrderId);

        Realm realm = Db.get().realm();
        realm.beginTransaction();

        RealmQuery<WorkOrder> query = realm.where(WorkOrder.class)
                .equalTo("workOrderNo", workOrderId);
        WorkOrder db = query.findFirst();
        if (db == null) {
            LOG.warn("There is no such WorkOrder in DB: " + workOrderId);
            realm.cancelTransaction();
            realm.close();
            return null;
        }
        if (db.getLines() == null) {
            db.setLines(new RealmList<WorkOrderLine>());
        }
        List<WorkOrderLine> copy = new ArrayList<>(realm.copyFromRealm(db.getLines()));
        db.getLines().deleteAllFromRealm();
        if (copy.contains(line)) {
            WorkOrderLine storedLine = copy.get(copy.indexOf(line));
            if (storedLine.getQuantity() != null) {
                increaseLocalStock(storedLine, storedLine.getQuantity(), realm);
            }
            copy.remove(line);
        }
        db.getLines().addAll(realm.copyToRealm(copy));
        realm.commitTransaction();
        WorkOrder workorder = realm.copyFromRealm(db);
        realm.close();
        return workorder;
    }

    /**
     * The draft exists only in memory until saveOrUpdateWorkOrder, addOrUpdateWorkOrderLine or
     * closeWorkOrder stores it.
     */
    public WorkOrder createDraftWorkOrder() {
        WorkOrder result = create();

        LOG.info("Creating draft WO " + result.getWorkOrderNo());

        return result;
    }

    /**
     * Saves the caller's fields and then marks the order Ready with a closed date. close() runs
     * after copyProperties so that Ready replaces the status that was copied over. No stock is
     * changed here, because line changes already adjusted it.
     */
    public WorkOrder closeWorkOrder(WorkOrder workOrder) {
        LOG.info("Closing WO " + workOrder.getWorkOrderNo());

        Realm realm = Db.get().realm();
        realm.beginTransaction();

        RealmQuery<WorkOrder> query = realm.where(WorkOrder.class)
                .equalTo("workOrderNo", workOrder.getWorkOrderNo());
        WorkOrder dbWorkOrder = query.findFirst();
        if (dbWorkOrder == null) {
            dbWorkOrder = realm.copyToRealm(workOrder);
        }
        copyProperties(workOrder, dbWorkOrder, realm);

        WorkOrder result = close(dbWorkOrder);

        realm.commitTransaction();
        workOrder = realm.copyFromRealm(result);
        realm.close();
        // Called after the Realm is closed; it tells SyncDataManager that unsent data now exists.
        SyncDataManager.get().setDataNotSync();
        return workOrder;
    }

    /**
     * Ready orders are refused with only a warning. Otherwise every record with this number has
     * the stock for its lines returned, then its lines deleted, then the record itself deleted. If
     * no record matches, the transaction commits with nothing changed.
     */
    public void deleteWorkOrder(WorkOrder workOrder) {

        if(EntityStatus.Ready.name().equals(workOrder.getStatus())) {
            LOG.warn("Not possible to delete work order " + workOrder.getWorkOrderNo() + " with status Ready");
            return;
        }

        LOG.info("Deleting WO " + workOrder.getWorkOrderNo());

        Realm realm = Db.get().realm();
        realm.beginTransaction();

        RealmQuery<WorkOrder> query = realm.where(WorkOrder.class)
                .equalTo("workOrderNo", workOrder.getWorkOrderNo());
        RealmResults<WorkOrder> results = query.findAll();

        for(WorkOrder order : results) {
            increaseLocalStock(order, realm);
            order.getLines().deleteAllFromRealm();
        }

        results.deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Applies decreaseLocalStock to each line of an order; an order with null or empty lines
     * changes nothing.
     */
    private void decreaseLocalStock(WorkOrder workOrder, Realm realm) {
        if(workOrder.getLines() == null || workOrder.getLines().isEmpty()) {
            return;
        }
        for (WorkOrderLine line : workOrder.getLines()) {
            decreaseLocalStock(line, line.getQuantity(), realm);
        }
    }

    /**
     * Only part lines affect stock. The caller's Realm is passed through so the stock change
     * belongs to the same transaction as the change to the work order.
     */
    private void decreaseLocalStock(WorkOrderLine line, Double quantity, Realm realm) {
        if (line.isPartLine()) {
            PartDataManager.get().decreaseLocalStock(line.getProductCode(), line.getPartNumber(), quantity, realm);
        }
    }

    /**
     * Returns stock for each line of an order; deleteWorkOrder uses it before the lines are
     * deleted.
     */
    private void increaseLocalStock(WorkOrder workOrder, Realm realm) {
        if(workOrder.getLines() == null || workOrder.getLines().isEmpty()) {
            return;
        }
        for (WorkOrderLine line : workOrder.getLines()) {
            increaseLocalStock(line, line.getQuantity(), realm);
        }
    }

    private void increaseLocalStock(WorkOrderLine line, Double quantity, Realm realm) {
        if (line.isPartLine()) {
            PartDataManager.get().increaseLocalStock(line.getProductCode(), line.getPartNumber(), quantity, realm);
        }
    }

    public Observable<Response<Void>> sync(Date lastSyncDate) {
        return syncWithServer(lastSyncDate);
    }

    /**
     * The list of orders is read when this method is called, not when the Observable is
     * subscribed. With no orders the Observable completes without emitting anything. Otherwise all
     * orders go out in one request.
     */
    private Observable<Response<Void>> syncWithServer(final Date lastSyncDate) {
        final List<WorkOrder> ordersForSync = findOrderForSync();
        if(ordersForSync == null || ordersForSync.isEmpty()) {
            LOG.info("Nothing to sync");
            return Observable.empty();
        }
        LOG.info("Orders to sync...");
        for(WorkOrder wo : ordersForSync) {
            LOG.info(wo.getWorkOrderNo().toString());
        }

        SyncDraftOrdersDto syncRequest = prepareSyncRequest(lastSyncDate, ordersForSync);

        return
            rest.api()
                .syncDraftOrders(
                    Router.draftOrders,
                    syncRequest
                ).flatMap(new Func1<Response<Void>, Observable<Response<Void>>>() {
                @Override
                public Observable<Response<Void>> call(Response<Void> response) {
                    // In RxJava a throw inside flatMap reaches the subscriber as onError. The
                    // local orders are then left as they are and are picked up again by the next
                    // sync.
                    if (!response.isSuccessful()) {
                        throw new RuntimeException("There is a problem with syncing Work Order. Error code: " + response.code());
                    }
                    // On success every order in the snapshot is deleted locally, not just flagged
                    // as synced.
                    updateSyncedOrders(ordersForSync);
                    return Observable.just(response);
                }
                });
    }

    /**
     * Sends each part produced by splitData as a separate asynchronous call and returns an
     * Observable that has already completed, before any response arrives. The callbacks act only
     * on the first order of each part: a success deletes it, an HTTP error marks it Sync_Error,
     * and a network failure only logs, leaving the order Ready for the next sync.
     */
    private Observable<Response<Void>> syncWithServerOneByOne(final Date lastSyncDate) {
        final List<WorkOrder> ordersForSync = findOrderForSync();
        if(ordersForSync == null || ordersForSync.isEmpty()) {
            LOG.info("Nothing to sync");
            return Observable.empty();
        }
        LOG.info("Orders to sync...");
        for(WorkOrder wo : ordersForSync) {
            LOG.info(wo.getWorkOrderNo().toString());
        }

        SyncDraftOrdersDto syncRequest = prepareSyncRequest(lastSyncDate, ordersForSync);

        // splitting requests
        List<SyncDraftOrdersDto> syncRequests = syncRequest.splitData();

        for(final SyncDraftOrdersDto syncDraftOrderDto : syncRequests) {

            LOG.info("Syncing " + syncDraftOrderDto);

            rest.api().syncDraftOrdersCall(Router.draftOrders, syncDraftOrderDto)
                    .enqueue(new Callback<ResponseBody>() {
                        /**
                         * Invoked when a network exception occurred talking to the server or when an unexpected
                         * exception occurred creating the request or processing the response.
                         */
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            if(syncDraftOrderDto.getData() != null &&
                                    syncDraftOrderDto.getData().get(0) != null) {
                                Log.e(TAG, "Error wile syncing work order " + syncDraftOrderDto.getData().get(0).getWorkOrderNo() + " " + t.getMessage());
                            } else {
                                Log.e(TAG, "Error wile syncing work order " + t.getMessage());
                            }

                        }

                        /**
                         * Invoked for a received HTTP response.
                         * <p>Note: An HTTP response may still indicate an application-level failure such as a 404 or 500.
                         * Call {@link Response#isSuccessful()} to determine if the response indicates success.
                         */
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if(response.isSuccessful()) {
                                // updateSyncedOrder parses the string order number back to a Long
                                // to find the local record.
                                updateSyncedOrder(syncDraftOrderDto.getData().get(0));
                            }
                            else if(syncDraftOrderDto.getData() != null &&
                                    syncDraftOrderDto.getData().get(0) != null) {
                                Log.e(TAG, "Error while sync order " + syncDraftOrderDto.getData().get(0).getWorkOrderNo() +
                                        ". Code: " + response.code() + " " + response.message() + " " + response.errorBody());
                                updateSyncFailedOrder(syncDraftOrderDto.getData().get(0));
                            }
                        }
                    });
        }

        // results are handled in the callbacks; the returned observable completes without items
        return Completable.complete().toObservable();
    }

    /**
     * Selects orders that are Ready and whose sync flag is false, returned as detached copies so
     * they can be used after the Realm closes.
     */
    private List<WorkOrder> findOrderForSync() {
        Realm realm = ConfigRealmProvider.getRealm();
        RealmQuery<WorkOrder> query = realm.where(WorkOrder.class)
                .equalTo("status", EntityStatus.Ready.name())
                .equalTo("sync", false);
        List<WorkOrder> list = realm.copyFromRealm(query.findAll());
        realm.close();
        return list;
    }

    /*
    Filling SyncDraftOrdersDto object used for syncing
     */
    private SyncDraftOrdersDto prepareSyncRequest(Date lastSyncDate, List<WorkOrder> orders) {

        // Dealer, market, license key and device id identify the sender. The last sync date is
        // formatted in UTC as year-month-day, a literal T, then hours, minutes, seconds and
        // milliseconds, with no zone suffix.
        SyncDraftOrdersDto syncRequest = new SyncDraftOrdersDto();

        syncRequest.setDealerId(ConfigDataManager.get().getDealerId());
        syncRequest.setMarketId(ConfigDataManager.get().getMarketId());

        String timestamp = Utils.convertToUTCString(lastSyncDate, "yyyy-MM-dd'T'HH:mm:ss.SSS");
        syncRequest.setTimestamp(timestamp);

        syncRequest.setLicenseKey(Long.valueOf(ConfigDataManager.get().getLicenseKey()));

        syncRequest.setDeviceId(Device.id());

        convert(syncRequest, orders);

        return syncRequest;
    }

    /**
     * Builds one DTO per order, in the same order as the list, and stores the list as the request
     * data.
     */
    private void convert(SyncDraftOrdersDto dto, List<WorkOrder> ordersForSync) {
        List<WorkOrderDto> list = new ArrayList<>();
        for (WorkOrder workOrder : ordersForSync) {
            list.add(getWorkOrderDto(workOrder));
        }
        dto.setData(list);
    }

    /**
     * Copies the order's fields into a transport object, formatting the created date with the same
     * UTC pattern as the request timestamp. The creator falls back to the current user when the
     * stored value is null or empty.
     */
    private WorkOrderDto getWorkOrderDto(WorkOrder workOrder) {
        WorkOrderDto result = new WorkOrderDto();
        result.setCreatedDate(Utils.convertToUTCString(workOrder.getCreatedDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS"));
        if(workOrder != null && workOrder.getCreatedBy() != null && !workOrder.getCreatedBy().isEmpty()) {
            result.setCreatedBy(workOrder.getCreatedBy());
        } else {
            // if "created by" was not saved to database it's being taken from current user
            result.setCreatedBy(SecurityManager.get().getUserId());
        }
        // The number is sent as a decimal string, and the callbacks turn it back into a Long with
        // Long.valueOf.
        result.setWorkOrderNo(String.valueOf(workOrder.getWorkOrderNo()));
        result.setCustomerID(workOrder.getCustomerID());
        result.setMakeCode(workOrder.getMakeCode());
        result.setChassisSeries(workOrder.getChassisSeries());
        result.setChassisNumber(workOrder.getChassisNumber());
        result.setMileage(workOrder.getMileage());
        result.setEngineHour(workOrder.getEngineHour());
        result.setNotes(workOrder.getNotes());
        result.setFleetNo(workOrder.getFleetNo());
        result.setCustomerName(workOrder.getCustomerName());
        result.setLines(getWorkOrderLineDtos(workOrder));
        return result;
    }

    /**
     * Maps each line field by field and keeps the line order. Stock and the line key are not sent.
     */
    private List<WorkOrderLineDto> getWorkOrderLineDtos(WorkOrder wo) {
        List<WorkOrderLineDto> result = new ArrayList<>();
        for (WorkOrderLine line : wo.getLines()) {
            WorkOrderLineDto dtoLine = new WorkOrderLineDto();
            dtoLine.setLineType(line.getLineType());
            dtoLine.setJobId(line.getJobId());
            dtoLine.setJobDescription(line.getJobDescription());
            dtoLine.setPaymentCode(line.getPaymentCode());
            dtoLine.setProductCode(line.getProductCode());
            dtoLine.setPartNumber(line.getPartNumber());
            dtoLine.setQuantity(line.getQuantity());
            dtoLine.setHours(line.getHours());
            dtoLine.setOperationId(line.getOperationId());
            dtoLine.setLineDescription(line.getLineDescription());

            result.add(dtoLine);
        }
        return result;
    }

    /**
     * Runs in one transaction opened by RealmTransactions. For each sent order it deletes every
     * matching record, deleting the lines first so they are not left behind once their parent is
     * gone.
     */
    private void updateSyncedOrders(List<WorkOrder> orders) {
        Realm realm = com.evtanor.ldsmobile.data.managers.customers.RealmTransactions.openTransaction();
        for (WorkOrder order : orders) {
            RealmQuery<WorkOrder> query = RealmQueryFactory.queryFor(realm, realm, WorkOrder.class);
            query.equalTo("workOrderNo", order.getWorkOrderNo());
            RealmResults<WorkOrder> results = query.findAll();
            for (WorkOrder dbOrder : results) {
                dbOrder.getLines().deleteAllFromRealm();
            }
            results.deleteAllFromRealm();
        }
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Deletes every local record with the order number carried in the DTO, in its own transaction.
     */
    private void updateSyncedOrder(WorkOrderDto orderDto) {
        Realm realm = com.evtanor.ldsmobile.data.managers.customers.RealmTransactions.openTransaction();
        Long workOrderNo = Long.valueOf(orderDto.getWorkOrderNo());
        RealmQuery<WorkOrder> query = realm.where(WorkOrder.class);
        query.equalTo("workOrderNo", workOrderNo);
        RealmResults<WorkOrder> syncedOrders = query.findAll();
        syncedOrders.deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Marks the first record with this number as Sync_Error. It then falls outside
     * findOrderForSync until it is saved again, which sets it to Ongoing, and closed again, which
     * sets it to Ready.
     */
    private void updateSyncFailedOrder(WorkOrderDto orderDto) {
        Realm realm = com.evtanor.ldsmobile.data.managers.customers.RealmTransactions.openTransaction();
        Long workOrderNo = Long.valueOf(orderDto.getWorkOrderNo());
        RealmQuery<WorkOrder> query = realm.where(WorkOrder.class);
        query.equalTo("workOrderNo", workOrderNo);
        WorkOrder failedOrder = query.findFirst();
        failedOrder.setStatus(EntityStatus.Sync_Error.name());
        realm.commitTransaction();
        realm.close();
        }
}
