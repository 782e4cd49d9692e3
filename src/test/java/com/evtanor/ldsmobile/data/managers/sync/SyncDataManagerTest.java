/*
 * Drives SyncDataManager.syncAllData against a BackendStub and checks the outcome only through
 * collected events and the rows left in Realm. Each test logs in and registers market "1" in
 * setUp. It then runs sync or refusal: both clear the event log, call syncAllData, and block in
 * waitFor until the expected success or error events arrive. The main test shows the order of
 * runs: the first loads master and system tables, and later runs upload closed work orders,
 * purchase orders, stock countings and goods receipts, which then leave local storage. The ids,
 * find and syncInfo helpers copy rows out with copyFromRealm so they can be read after the Realm
 * is closed; count only takes a size.
 */
package com.evtanor.ldsmobile.data.managers.sync;

import static com.evtanor.ldsmobile.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evtanor.ldsmobile.TestSupport;
import com.evtanor.ldsmobile.TestSupport.Events;
import com.evtanor.ldsmobile.data.enums.EntityStatus;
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
import com.evtanor.ldsmobile.data.managers.gr.GRDataManager;
import com.evtanor.ldsmobile.data.managers.purchaseorder.PurchaseOrderDataManager;
import com.evtanor.ldsmobile.data.managers.security.SecurityManager;
import com.evtanor.ldsmobile.data.managers.stockcounting.SCDataManager;
import com.evtanor.ldsmobile.data.managers.workorder.WorkOrderDataManager;
import com.evtanor.ldsmobile.data.model.Customer;
import com.evtanor.ldsmobile.data.model.Discrepancy;
import com.evtanor.ldsmobile.data.model.GoodsReceiving;
import com.evtanor.ldsmobile.data.model.GoodsReceivingLine;
import com.evtanor.ldsmobile.data.model.OrderClass;
import com.evtanor.ldsmobile.data.model.Part;
import com.evtanor.ldsmobile.data.model.PaymentCode;
import com.evtanor.ldsmobile.data.model.PurchaseOrder;
import com.evtanor.ldsmobile.data.model.PurchaseOrderLine;
import com.evtanor.ldsmobile.data.model.StockCounting;
import com.evtanor.ldsmobile.data.model.StockCountingLine;
import com.evtanor.ldsmobile.data.model.SyncInfo;
import com.evtanor.ldsmobile.data.model.UnitCode;
import com.evtanor.ldsmobile.data.model.Vehicle;
import com.evtanor.ldsmobile.data.model.WorkOrder;
import com.evtanor.ldsmobile.data.model.WorkOrderLine;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.Function;

import backend.BackendStub;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;

@RunWith(RobolectricTestRunner.class)
public class SyncDataManagerTest {

    /**
     * The back end the tests act on between syncs: they edit its data, read the bodies that were
     * uploaded to it, or stop it so that requests fail.
     */
    private BackendStub backend;
    /**
     * Collects posted events for one test. It is cleared before every run so that last() only sees
     * that run's events, and it is stopped in tearDown.
     */
    private Events events;

    @Before
    public void setUp() throws IOException {
        // Order matters: the back end must exist before logIn and register use it. The "1" given
        // to register is the marketId the first test later expects in the uploaded work order.
        TestSupport.reset();
        backend = TestSupport.freshBackend();
        TestSupport.logIn("asha", "asha-pass");
        TestSupport.register("1");
        events = new Events();
    }

    @After
    public void tearDown() {
        // Ends the collector that setUp created, so each test uses its own.
        events.stop();
    }

    @Test
    public void fullSyncDownloadsThenUploadsReadyRecordsAndAppliesTheBackEndsChanges() {
        // The first sync loads master data and system tables; user data waits for the next one.
        sync(false);
        // The master-data start event marks this first run as the initial sync.
        assertTrue(events.last(MasterDataSyncStartedEvent.class).isInitSync());
        assertNull(events.last(SyncDataStartedEvent.class));
        // ids sorts its result, so these fixed lists match whatever order Realm returns the rows
        // in.
        assertEquals(Arrays.asList("C1001", "C1002", "C1003"), ids(Customer.class, Customer::getCustomerId));
        assertEquals(Arrays.asList("5001", "5002", "5003"), ids(Vehicle.class, v -> v.getId().toString()));
        // Parts are keyed by product code plus part number, such as "V1 85131711". The same
        // combined string is the key that backend.update uses for Parts further down.
        assertEquals(Arrays.asList("V1 20430751", "V1 21707134", "V1 85131711", "V2 3985015"),
                ids(Part.class, p -> p.getProductCode() + " " + p.getPartNumber()));
        assertEquals(Arrays.asList("1", "2", "3"), ids(OrderClass.class, c -> c.getOrderClassId().toString()));
        assertEquals(Arrays.asList("11", "12", "13"), ids(Discrepancy.class, d -> d.getDiscrepancyId().toString()));
        assertEquals(Arrays.asList("101", "102", "103"), ids(PaymentCode.class, c -> c.getPaymentCodeId().toString()));
        assertEquals(Arrays.asList("1001", "1002", "1003"), ids(UnitCode.class, u -> u.getId().toString()));
        // Kept to show later that a customer the back end did not change keeps this first sync
        // date.
        Date firstSync = find(Customer.class, "customerId", "C1001").getLastSyncDate();

        // Ready records made as the screens make them, and changes on the back end.
        WorkOrder wo = closedWorkOrder();

        // The result of closePurchaseOrder is handed to updatePurchaseOrder, so the closed order
        // with its one line and order class 2 is what gets stored and later uploaded.
        PurchaseOrder po = PurchaseOrderDataManager.get().createNewPurchaseOrder();
        PurchaseOrderLine poLine = new PurchaseOrderLine();
        poLine.setProductCode("V2");
        poLine.setPartNumber("3985015");
        poLine.setQuantity(4.0);
        po.setLines(new RealmList<PurchaseOrderLine>());
        po.getLines().add(poLine);
        po.setOrderClass(2);
        PurchaseOrderDataManager.get().updatePurchaseOrder(PurchaseOrderDataManager.get().closePurchaseOrder(po));

        // updateSCLines runs before closeSC, so the counted line is on the counting that gets
        // closed. The upload check below finds countedStock 11.0 in lines[0].
        StockCounting sc = SCDataManager.get().createDraftStockCounting();
        StockCountingLine scLine = new StockCountingLine();
        scLine.setProductCode("V1");
        scLine.setPartNumber("21707134");
        scLine.setCountedStock(11.0);
        sc.getVisibleLines().add(scLine);
        SCDataManager.get().closeSC(SCDataManager.get().updateSCLines(sc));

        // Back-end edits made between runs: one rename, two removals and one description change.
        // Each is checked after the next sync.
        backend.update("Customers", "C1002", Collections.singletonMap("customerName", "Deccan Haulage Ltd"));
        backend.remove("Customers", "C1003");
        backend.remove("Vehicles", "5003");
        backend.update("Parts", "V1 85131711", Collections.singletonMap("description", "Engine oil 10W-40"));

        // This second run includes user data, so it uploads the three closed records and also
        // pulls the edits above.
        sync(true);
        // C1003 was removed on the back end, so it is gone locally too.
        assertEquals(Arrays.asList("C1001", "C1002"), ids(Customer.class, Customer::getCustomerId));
        assertEquals("Deccan Haulage Ltd", find(Customer.class, "customerId", "C1002").getCustomerName());
        // C1001 was not touched, so its lastSyncDate still equals the first run's value.
        assertEquals(firstSync, find(Customer.class, "customerId", "C1001").getLastSyncDate());
        assertEquals(Arrays.asList("5001", "5002"), ids(Vehicle.class, v -> v.getId().toString()));
        assertEquals("Engine oil 10W-40", find(Part.class, "partNumber", "85131711").getDescription());
        // An unchanged part keeps the description it got on the first sync.
        assertEquals("Oil filter", find(Part.class, "partNumber", "20430751").getDescription());

        // uploads(name) gives the bodies sent under that name in order. Each body carries marketId
        // and dealerId next to a data array of records.
        JsonNode sentWo = backend.uploads("DraftOrders").get(0);
        assertEquals("1", sentWo.path("marketId").asText());
        assertEquals("10011", sentWo.path("dealerId").asText());
        assertEquals(wo.getWorkOrderNo().toString(), sentWo.path("data").get(0).path("workOrderNo").asText());
        assertEquals("20430751", sentWo.path("data").get(0).path("lines").get(0).path("partNumber").asText());
        assertEquals(po.getPurchaseOrderNo().toString(),
                backend.uploads("DraftPOs").get(0).path("data").get(0).path("draftProcurementOrderNo").asText());
        JsonNode sentSc = backend.uploads("StockCountings").get(0).path("data").get(0);
        assertEquals(sc.getScNumber().toString(), sentSc.path("stockCountingId").asText());
        assertEquals(11.0, sentSc.path("lines").get(0).path("countedStock").asDouble(), 0);
        // None of the three uploaded records remains locally; adding the three counts checks all
        // of them in one assertion.
        assertEquals(0, count(WorkOrder.class) + count(PurchaseOrder.class) + count(StockCounting.class));

        // The downloaded goods receipt is closed with a discrepancy and goes up on the next sync.
        GoodsReceiving gr = GRDataManager.get().getGoodsReceiving("880001");
        // The receipt came down on the first sync still Ongoing and with two lines.
        assertEquals(EntityStatus.Ongoing.name(), gr.getStatus());
        assertEquals(2, gr.getLines().size());
        // Code 11 is one of the Discrepancy ids downloaded on the first sync.
        GoodsReceivingLine grLine = gr.getLines().get(1);
        grLine.setDiscrepancyCode(11);
        grLine.setDiscrepancySign("-");
        grLine.setDiscrepancyQuantity(1.0);
        // updateGRLines stores the edited line before closeGR closes the receipt.
        GRDataManager.get().closeGR(GRDataManager.get().updateGRLines(gr));

        sync(true);
        JsonNode sentGr = backend.uploads("GoodsReceipts").get(0).path("data").get(0);
        assertEquals("880001", sentGr.path("grNumber").asText());
        // The sign is applied to the sent quantity: sign "-" with quantity 1.0 goes up as -1.0.
        assertEquals(-1.0, sentGr.path("lines").get(1).path("discrepancyQuantity").asDouble(), 0);
        // Like the other records, the uploaded receipt is removed locally.
        assertEquals(0, count(GoodsReceiving.class));
    }

    @Test
    public void aFailedSyncKeepsReadyRecordsAndSyncDatesAndClearsTheRunningFlag() {
        // A first run that succeeds gives a stored customers sync date to compare with after the
        // failed run.
        sync(false);
        Date firstSync = syncInfo().getCustomersLastSyncDate();
        closedWorkOrder();

        // With the back end stopped every request fails. Events are cleared so that only this
        // run's errors are seen.
        backend.stop();
        events.clear();
        // syncAllData is called directly rather than through sync(), because sync() asserts that
        // there were no errors.
        SyncDataManager.get().syncAllData();
        // The wait covers all three parts, so the state checks below run only after the whole run
        // has ended.
        waitFor(() -> events.last(MasterDataSyncErrorEvent.class) != null
                && events.last(SyncDataErrorEvent.class) != null
                && events.last(SystemDataSyncErrorEvent.class) != null);
        // The closed work order was not uploaded and is still stored.
        assertEquals(1, count(WorkOrder.class));
        assertEquals(firstSync, syncInfo().getCustomersLastSyncDate());
        // The flag must be reset after a failure; the next test shows that a set flag with a
        // recent start makes syncAllData refuse.
        assertFalse(syncInfo().isSyncInProgress());
    }

    @Test
    public void syncDoesNotStartWhenUnauthorizedAlreadyRunningOrOfflineButAHungRunDoesNotBlockIt() {
        // With the user marked unauthorized in the database, syncAllData refuses with this message
        // and starts no part.
        SecurityManager.get().authorizeUserInDB(false);
        assertEquals("User is not authorized. Please login again", refusal());
        SecurityManager.get().authorizeUserInDB(true);

        // Fakes a run in progress by setting the flag and a start time of now on the first
        // SyncInfo row.
        Realm realm = Db.get().realm();
        realm.beginTransaction();
        SyncInfo running = realm.where(SyncInfo.class).findFirst();
        running.setSyncInProgress(true);
        running.setLastSyncStartDate(new Date());
        realm.commitTransaction();
        realm.close();
        assertEquals("Data synchronization is already in progress", refusal());

        // A run that started more than 180 s ago and never ended holds the next sync back no more.
        realm = Db.get().realm();
        realm.beginTransaction();
        // A start 240 s before now is past the 180 s limit. sync(false) therefore succeeds
        // although syncInProgress was never cleared.
        realm.where(SyncInfo.class).findFirst().setLastSyncStartDate(new Date(System.currentTimeMillis() - 240_000));
        realm.commitTransaction();
        realm.close();
        sync(false);

        // Going offline is checked after a successful run, so this refusal comes from the network
        // check alone.
        TestSupport.goOffline();
        assertEquals("Network not available", refusal());
    }

    /** A work order with a part line, closed as the work-order screen closes it. */
    private static WorkOrder closedWorkOrder() {
        // Each manager call returns the order to use next. Reassigning wo makes the line go onto
        // the saved order and makes close act on the order that has the line.
        WorkOrder wo = WorkOrderDataManager.get().createDraftWorkOrder();
        wo.setCustomerID("C1001");
        wo = WorkOrderDataManager.get().saveOrUpdateWorkOrder(wo);
        WorkOrderLine line = new WorkOrderLine();
        // A part line, so the order's line is identified by product code and part number.
        line.setPartLine();
        line.setProductCode("V1");
        line.setPartNumber("20430751");
        line.setQuantity(2.0);
        // 101 is one of the PaymentCode ids from the first sync.
        line.setPaymentCode(101);
        wo = WorkOrderDataManager.get().addOrUpdateWorkOrderLine(wo, line);
        return WorkOrderDataManager.get().closeWorkOrder(wo);
    }

    /**
     * Returns a detached copy of the first SyncInfo row, so its fields stay readable after the
     * Realm is closed.
     */
    private static SyncInfo syncInfo() {
        Realm realm = Db.get().realm();
        SyncInfo info = realm.copyFromRealm(realm.where(SyncInfo.class).findFirst());
        realm.close();
        return info;
    }

    /** Runs syncAllData and waits for its parts to end; the user-data part runs after the first. */
    private void sync(boolean withUserData) {
        // Clearing first stops events from an earlier run from ending this wait.
        events.clear();
        SyncDataManager.get().syncAllData();
        // A part counts as finished on either its success or its error event. The user-data part
        // is only waited for when withUserData is set, since a first run never starts it.
        waitFor(() -> (events.last(MasterDataSyncSuccessEvent.class) != null || events.last(MasterDataSyncErrorEvent.class) != null)
                && (events.last(SystemDataSyncSuccessEvent.class) != null || events.last(SystemDataSyncErrorEvent.class) != null)
                && (!withUserData || events.last(SyncDataSuccessEvent.class) != null || events.last(SyncDataErrorEvent.class) != null));
        // Once the wait ends, any error event from any part fails the test.
        assertNull(events.last(MasterDataSyncErrorEvent.class));
        assertNull(events.last(SystemDataSyncErrorEvent.class));
        assertNull(events.last(SyncDataErrorEvent.class));
        assertTrue(events.last(SystemDataSyncStartedEvent.class) != null);
        if (withUserData) {
            assertTrue(events.last(SyncDataStartedEvent.class) != null);
        }
    }

    /** Runs syncAllData expecting it to refuse; returns the reason and checks nothing started. */
    private String refusal() {
        // The wait is only for SyncDataErrorEvent, which carries the refusal message. Both start
        // events must be absent, showing that no part began.
        events.clear();
        SyncDataManager.get().syncAllData();
        waitFor(() -> events.last(SyncDataErrorEvent.class) != null);
        assertNull(events.last(MasterDataSyncStartedEvent.class));
        assertNull(events.last(SyncDataStartedEvent.class));
        return events.last(SyncDataErrorEvent.class).getErrorMsg();
    }

    /**
     * Turns every row of the model into a string id and sorts the ids, so tests compare against
     * fixed lists. The rows are copied out before the Realm is closed.
     */
    private static <T extends RealmModel> List<String> ids(Class<T> model, Function<T, String> id) {
        Realm realm = Db.get().realm();
        List<String> ids = new ArrayList<>();
        for (T row : realm.copyFromRealm(realm.where(model).findAll())) {
            ids.add(id.apply(row));
        }
        realm.close();
        // The sort compares strings, so "V1 …" comes before "V2 …" and "1001" before "1002".
        Collections.sort(ids);
        return ids;
    }

    /**
     * Returns a detached copy of the first row whose field equals the given value.
     */
    private static <T extends RealmModel> T find(Class<T> model, String field, String value) {
        Realm realm = Db.get().realm();
        T row = realm.copyFromRealm(realm.where(model).equalTo(field, value).findFirst());
        realm.close();
        return row;
    }

    /**
     * Only the size is read, so nothing is copied before the Realm is closed.
     */
    private static int count(Class<? extends RealmModel> model) {
        Realm realm = Db.get().realm();
        int n = realm.where(model).findAll().size();
        realm.close();
        return n;
    }
}
