/*
 * Keeps purchase orders in the local Realm database and pushes finished ones to the server.
 * create() starts an order as Ongoing, close() turns it Ready and flags the app's data as not
 * synced, and syncWithServer() collects Ready orders whose sync flag is false, wraps them with
 * dealer, market, license and device data, and posts them. A successful response deletes exactly
 * those orders and their lines locally. Readers return detached copies, except getPurchaseOrders,
 * which returns live results. A single shared instance comes from the double-checked
 * get()/getSync() pair.
 */
package com.evtanor.ldsmobile.data.managers.purchaseorder;

import com.evtanor.ldsmobile.data.enums.EntityStatus;
import com.evtanor.ldsmobile.data.local.Db;
import com.evtanor.ldsmobile.data.managers.config.ConfigDataManager;
import com.evtanor.ldsmobile.data.managers.config.ConfigRealmProvider;
import com.evtanor.ldsmobile.data.managers.customers.RealmQueryFactory;
import com.evtanor.ldsmobile.data.managers.customers.RealmTransactions;
import com.evtanor.ldsmobile.data.managers.security.SecurityManager;
import com.evtanor.ldsmobile.data.managers.sync.SyncDataManager;
import com.evtanor.ldsmobile.data.model.PurchaseOrder;
import com.evtanor.ldsmobile.data.model.PurchaseOrderLine;
import com.evtanor.ldsmobile.data.remote.Rest;
import com.evtanor.ldsmobile.data.remote.Router;
import com.evtanor.ldsmobile.data.remote.dto.PurchaseOrderDto;
import com.evtanor.ldsmobile.data.remote.dto.PurchaseOrderLineDto;
import com.evtanor.ldsmobile.data.remote.dto.SyncPurchaseOrderDto;
import com.evtanor.ldsmobile.utils.Device;
import com.evtanor.ldsmobile.utils.Utils;

import rx.Observable;

import rx.functions.Func1;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;


import org.slf4j.Logger;
import org.slf4j.LoggerFactory;


import retrofit2.Response;

public class PurchaseOrderDataManager {

    /**
     * Volatile so that a thread reading instance in get() without the lock sees the fully built
     * object published inside getSync().
     */
    private static volatile PurchaseOrderDataManager instance;
    /**
     * Set once in init(); syncWithServer reaches the server only through rest.api().
     */
    private Rest rest;

    private static final Logger LOG = LoggerFactory.getLogger("PurchaseOrderDataManager");

    private PurchaseOrderDataManager(){
        LOG.info("PurchaseOrderDataManager() - starting...");

        init();
    }

    /**
     * Changes the given object in place and returns it; closePurchaseOrder calls it between
     * beginTransaction and commitTransaction.
     */
    private PurchaseOrder close(PurchaseOrder order){
        Date now = new Date();
        order.setStatus(EntityStatus.Ready.name());
        order.setClosedDate(now);

        return order;
    }

    /**
     * Fills the request's data with one DTO per order, kept in list order.
     */
    private void convert(SyncPurchaseOrderDto request, List<PurchaseOrder> list){
        List<PurchaseOrderDto> requestList = new ArrayList<>();

        for (PurchaseOrder order: list) {
            requestList.add(getPurchaseOrderDto(order));
        }

        request.setData(requestList);
    }

    /**
     * Must run inside an open transaction on realm because it writes to the managed target. The
     * order number is copied only when the target lacks one, so the key it was found by stays put.
     * Old lines are deleted from the database, not just unlinked, so they don't linger as orphans.
     */
    private void copyProperties(PurchaseOrder from, PurchaseOrder to, Realm realm){
        if (to.getPurchaseOrderNo() == null) {
           to.setPurchaseOrderNo(from.getPurchaseOrderNo());
        }
        to.setStatus(from.getStatus());
        to.setClosedDate(from.getClosedDate());
        to.setCreatedDate(from.getCreatedDate());
        to.setNotes(from.getNotes());
        to.setOrderClass(from.getOrderClass());
        to.setStatus(to.getStatus());

        if(to.getLines() == null){
            to.setLines(new RealmList<PurchaseOrderLine>());
        }
        else if (!to.getLines().isEmpty()){
            to.getLines().deleteAllFromRealm();
        }
        // copyToRealm turns the detached lines of from into new managed objects before they are
        // linked.
        to.getLines().addAll(realm.copyToRealm(from.getLines()));
    }

    /**
     * The number is the creation time in epoch milliseconds, e.g. an order created at
     * 1700000000000 ms gets that number, so sorting by number sorts by age.
     */
    private PurchaseOrder create(){
        Date now = new Date();
        PurchaseOrder order = new PurchaseOrder();
        order.setPurchaseOrderNo(now.getTime());
        order.setCreatedDate(now);
        order.setCreatedBy(SecurityManager.get().getUserId());
        order.setStatus(EntityStatus.Ongoing.name());

        return order;
    }

    /**
     * Both equalTo conditions must hold. The copies stay usable after realm.close(), which is why
     * the sync code can keep them across the network call.
     */
    private List<PurchaseOrder> findOrderForSync(){
        Realm realm = ConfigRealmProvider.getRealm();

        RealmQuery<PurchaseOrder> query = realm.where(PurchaseOrder.class);
        query.equalTo("status", EntityStatus.Ready.name());
        query.equalTo("sync", false);

        List<PurchaseOrder> list = realm.copyFromRealm(query.findAll());
        realm.close();
        return list;
    }

    /**
     * The unsynchronized check avoids locking once the instance exists; getSync rechecks under the
     * class lock so only one instance is built.
     */
    public static PurchaseOrderDataManager get(){
        if (instance == null){
            instance = getSync();
        }
        return instance;
    }

    /**
     * createdDate is sent as a UTC string with milliseconds. createdBy falls back to the current
     * user when it is null or empty. The order number is sent as its decimal string, e.g. 1700
     * becomes "1700", so it must not be null.
     */
    private PurchaseOrderDto getPurchaseOrderDto(PurchaseOrder order) {
        PurchaseOrderDto dto = new PurchaseOrderDto();
        dto.setCreatedDate(Utils.convertToUTCString(order.getCreatedDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS"));
        if (order.getCreatedBy() != null && !order.getCreatedBy().isEmpty()){
            dto.setCreatedBy(order.getCreatedBy());
        } else {
            dto.setCreatedBy(SecurityManager.get().getUserId());
        }
        dto.setDraftProcurementOrderNo(order.getPurchaseOrderNo().toString());
        dto.setOrderClass(order.getOrderClass());
        dto.setNotes(order.getNotes());

        dto.setLines(getPurchaseOrderLineDtos(order));

        return dto;
    }

    /**
     * Only product code, part number and quantity of each line reach the server.
     */
    private List<PurchaseOrderLineDto> getPurchaseOrderLineDtos(PurchaseOrder order) {
        List<PurchaseOrderLineDto> dtos = new ArrayList<>();

        for (PurchaseOrderLine line: order.getLines()) {
            PurchaseOrderLineDto dto = new PurchaseOrderLineDto();
            dto.setProductCode(line.getProductCode());
            dto.setPartNumber(line.getPartNumber());
            dto.setQuantity(line.getQuantity());

            dtos.add(dto);
        }

        return dtos;
    }

    private static synchronized PurchaseOrderDataManager getSync(){
        if (instance == null){
            instance = new PurchaseOrderDataManager();
        }
        return instance;
    }

    private void init(){
        LOG.info("init()");
        rest = Rest.get();
    }

    /**
     * The license key is parsed with Long.valueOf, so a non-numeric key throws
     * NumberFormatException before any request is built. The timestamp uses the same format as
     * createdDate.
     */
    private SyncPurchaseOrderDto prepareSyncRequest(Date now, List<PurchaseOrder> list){
        SyncPurchaseOrderDto request = new SyncPurchaseOrderDto();
        request.setDealerId(ConfigDataManager.get().getDealerId());
        request.setMarketId(ConfigDataManager.get().getMarketId());
        request.setTimestamp(Utils.convertToUTCString(now, "yyyy-MM-dd'T'HH:mm:ss.SSS"));
        request.setLicenseKey(Long.valueOf(ConfigDataManager.get().getLicenseKey()));
        request.setDeviceId(Device.id());

        convert(request, list);

        return request;
    }

    private Observable<Response<Void>> syncWithServer(Date now){

        // The list is a snapshot. On success only these orders are deleted, so orders closed while
        // the request runs wait for the next sync.
        final List<PurchaseOrder> orders = findOrderForSync();

        if(orders == null || orders.isEmpty()){
            LOG.info("Nothing to sync");

            // An empty Observable completes without emitting, so callers see no response and no
            // error.
            return Observable.empty();
        }

        SyncPurchaseOrderDto request = prepareSyncRequest(now, orders);

        return rest.api().syncDraftPOs(Router.draftPOs, request)
                .flatMap(
                        new Func1<Response<Void>, Observable<Response<Void>>>() {
                            @Override
                            public Observable<Response<Void>> call(Response<Void> response) {
                                // Throwing inside the flatMap function reaches subscribers as
                                // onError; the local orders are kept, so the next sync sends them
                                // again.
                                if(response.isSuccessful()){
                                    updateSyncedOrders(orders);
                                    return Observable.just(response);
                                }
                                throw new RuntimeException("There is a problem with syncing Purchase Order. Error code: " + response.code());
                            }
                        }
                );
    }

    /**
     * The list holds detached copies, so each order is found again by purchaseOrderNo. Lines are
     * deleted before their order, because deleting the order alone would leave its line objects in
     * the database. Everything commits in one transaction.
     */
    private void updateSyncedOrders(List<PurchaseOrder> list){
        Realm realm = RealmTransactions.openTransaction();

        for (PurchaseOrder order: list) {
            RealmQuery<PurchaseOrder> query = RealmQueryFactory.queryFor(realm, realm, PurchaseOrder.class);
            query.equalTo("purchaseOrderNo", order.getPurchaseOrderNo());

            RealmResults<PurchaseOrder> results = query.findAll();
            for (PurchaseOrder dbOrder : results) {
                dbOrder.getLines().deleteAllFromRealm();
            }
            results.deleteAllFromRealm();
        }
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Returns the same object it was given, now Ready. Marking the data as not synced lets the
     * sync flow know there is work.
     */
    public PurchaseOrder closePurchaseOrder(PurchaseOrder order){
        LOG.info("Closing Purchase Order " + order.getPurchaseOrderNo());
        Realm realm = Db.get().realm();

        realm.beginTransaction();

        final PurchaseOrder po = close(order);

        realm.commitTransaction();
        realm.close();
        SyncDataManager.get().setDataNotSync();

        return  po;
    }

    /**
     * The order is stored, committed and then copied out, so the caller gets a detached object
     * that stays usable after close.
     */
    public PurchaseOrder createNewPurchaseOrder() {
        Realm realm = RealmTransactions.openTransaction();
        final PurchaseOrder po = realm.copyToRealm(create());
        realm.commitTransaction();
        PurchaseOrder result = realm.copyFromRealm(po);
        realm.close();
        LOG.info("Created new Purchase Order " + result.getPurchaseOrderNo());

        return result;
    }

    public void deletePurchaseOrder(PurchaseOrder order) {
        LOG.info("Deleting Purchase Order " + order.getPurchaseOrderNo());
        // Ready orders are waiting for sync and are refused here with only a warning.
        if (EntityStatus.Ready.name().equals(order.getStatus())){
            LOG.warn("Not possible to delete purchase order " + order.getPurchaseOrderNo() + " with status Ready");
            return;
        }

        Realm realm = RealmTransactions.openTransaction();

        order.getLines().deleteAllFromRealm();

        RealmQuery <PurchaseOrder> query = realm.where(PurchaseOrder.class);
        query.equalTo("purchaseOrderNo", order.getPurchaseOrderNo());

        query.findAll().deleteAllFromRealm();

        realm.commitTransaction();
        realm.close();
    }

    /**
     * Returns a detached copy of the first order with that number.
     */
    public PurchaseOrder getPurchaseOrder(Long purchaseOrderNo) {
        Realm realm = ConfigRealmProvider.getRealm();

        RealmQuery <PurchaseOrder> query = realm.where(PurchaseOrder.class);
        query.equalTo("purchaseOrderNo", purchaseOrderNo);

        PurchaseOrder result = realm.copyFromRealm(query.findFirst());
        realm.close();
        return result;
    }

    /**
     * Returns live, managed results, newest first, because numbers grow with creation time.
     */
    public List<PurchaseOrder> getPurchaseOrders(){
        Realm realm = ConfigRealmProvider.getRealm();

        RealmQuery<PurchaseOrder> query = realm.where(PurchaseOrder.class);

        return query.findAll().sort("purchaseOrderNo", Sort.DESCENDING);
    }

    /**
     * Public entry point; the Observable comes straight from syncWithServer.
     */
    public Observable<Response<Void>> sync(Date now) {

        return syncWithServer(now);
    }

    /**
     * Copies the caller's detached order onto the stored one with the same number and returns a
     * fresh detached copy. A null number throws IllegalStateException before the database is
     * opened. When no stored order matches, it returns null and nothing is committed.
     */
    public PurchaseOrder updatePurchaseOrder(PurchaseOrder order){
        LOG.info("Updating Purchase Order " + order.getPurchaseOrderNo());

        if (order.getPurchaseOrderNo() == null)
            throw new IllegalStateException("order number cannot be null");


        Realm realm = Db.get().realm();

        realm.beginTransaction();

        RealmQuery<PurchaseOrder> query = realm.where(PurchaseOrder.class);
        query.equalTo("purchaseOrderNo", order.getPurchaseOrderNo());

        PurchaseOrder result = query.findFirst();
        if (result != null){
             copyProperties(order, result, realm);
        } else {
            LOG.warn("There is no such PurchaseOrder in DB: " + order.getPurchaseOrderNo());
            realm.close();
            return result;
        }

        realm.commitTransaction();

        result = realm.copyFromRealm(result);
        realm.close();

        return result;
    }
}
