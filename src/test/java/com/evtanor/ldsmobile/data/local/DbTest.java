/*
 * Checks the app's Realm store from two sides. First, the customer and part managers must read
 * back rows written in a RealmTransactions transaction. Second, a store built at older schema
 * versions must open through Db with its data carried into the current model. The migration test
 * swaps Realm's default configuration for a throwaway file and restores Db's own configuration in
 * a finally block, so later tests in the same sandbox open the app's usual store again.
 */
package com.evtanor.ldsmobile.data.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evtanor.ldsmobile.TestSupport;
import com.evtanor.ldsmobile.data.managers.customers.CustomerDataManager;
import com.evtanor.ldsmobile.data.managers.customers.RealmTransactions;
import com.evtanor.ldsmobile.data.managers.parts.PartDataManager;
import com.evtanor.ldsmobile.data.model.Customer;
import com.evtanor.ldsmobile.data.model.GoodsReceivingLine;
import com.evtanor.ldsmobile.data.model.Part;
import com.evtanor.ldsmobile.data.model.StockCountingLine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import io.realm.Realm;
import io.realm.RealmConfiguration;

@RunWith(RobolectricTestRunner.class)
public class DbTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void managersReadWhatTheirTransactionsStored() {
        // openTransaction hands back a Realm already inside a transaction, so the test only
        // commits and closes it.
        Realm realm = RealmTransactions.openTransaction();
        realm.copyToRealm(customer("C-100", "Anna Berg"));
        realm.copyToRealm(customer("C-200", "Bo Ek"));
        Part part = new Part();
        part.setProductCode("V1");
        part.setPartNumber("100");
        part.setStockOnHand(10.0);
        part.init();
        realm.copyToRealm(part);
        realm.commitTransaction();
        realm.close();

        CustomerDataManager customers = CustomerDataManager.get();
        // Lookup is by customer id; an id with no row gives null rather than an error.
        assertEquals("Bo Ek", customers.getCustomerNameFor("C-200"));
        assertNull(customers.getCustomerNameFor("C-300"));
        // by name or by id, in any case, at most count of them
        assertEquals("[C-100]", ids(customers.filterCustomers("anna", 10)));
        // "c-" matches both ids although they are upper case, and they come back in id order.
        assertEquals("[C-100, C-200]", ids(customers.filterCustomers("c-", 10)));
        // The count caps the result: two rows match, but only one is returned.
        assertEquals(1, customers.filterCustomers("c-", 1).size());

        PartDataManager parts = PartDataManager.get();
        realm = RealmTransactions.openTransaction();
        // Worked: the part's 10.0 on hand plus 3 minus 1 gives the 12.0 checked below, so the
        // local stock starts from the stock on hand.
        parts.increaseLocalStock("V1", "100", 3.0, realm);
        parts.decreaseLocalStock("V1", "100", 1.0, realm);
        // No part V9/999 exists; increasing its stock must not create one, as the assertNull below
        // shows.
        parts.increaseLocalStock("V9", "999", 1.0, realm);
        realm.commitTransaction();
        realm.close();
        assertEquals(12.0, parts.getPart("V1", "100").getLocalStock(), 0);
        assertNull(parts.getPart("V9", "999"));
    }

    @Test
    public void aStoreAtSchemaVersion3IsMigratedWhenOpenedThroughDb() throws Exception {
        // Db's configuration is read before the default is replaced, so the finally block can put
        // it back.
        RealmConfiguration dbConfiguration = configurationOf(Db.get());
        // A random file name gives each run a new store, with nothing left from an earlier run.
        String name = "v3-" + UUID.randomUUID() + ".realm";
        try {
            // Step one writes rows in the current model's shape, labelled schema version 2.
            Realm.setDefaultConfiguration(
                    new RealmConfiguration.Builder().name(name).schemaVersion(2).build());
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            StockCountingLine counted = new StockCountingLine();
            counted.setCountedStock(7.0);
            // The uuid is kept so the same counting line can be found after the migration.
            String countedId = realm.copyToRealm(counted).getUuid();
            GoodsReceivingLine received = new GoodsReceivingLine();
            received.setId(5L);
            received.setConfirmedQuantity(10.0);
            received.setOrderedQuantity(12.0);
            received.setDiscrepancyQuantity(2.0);
            realm.copyToRealm(received);
            realm.commitTransaction();
            realm.close();
            // version 3 kept the received quantity under its old name
            Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(name).schemaVersion(3)
                    .migration((dynamic, from, to) -> dynamic.getSchema().get("GoodsReceivingLine")
                            .renameField("confirmedQuantity", "receivedQantity"))
                    .build());
            // Opening once at version 3 runs the rename and leaves the file in the version-3 shape
            // that DbMigration must start from.
            Realm.getDefaultInstance().close();

            // what Db opens: schema version 4 through DbMigration
            Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(name).schemaVersion(4)
                    .migration(new DbMigration()).build());
            realm = Db.get().realm();
            assertEquals(7.0, realm.where(StockCountingLine.class).equalTo("uuid", countedId).findFirst()
                    .getCountedStock(), 0);
            GoodsReceivingLine line = realm.where(GoodsReceivingLine.class).equalTo("id", 5L).findFirst();
            // 10.0 under confirmedQuantity shows the value came back from the version-3 field
            // name.
            assertEquals(10.0, line.getConfirmedQuantity(), 0);
            assertEquals(12.0, line.getOrderedQuantity(), 0);
            assertEquals(2.0, line.getDiscrepancyQuantity(), 0);
            realm.close();
        } finally {
            // Without this, every later test would keep opening the throwaway file.
            Realm.setDefaultConfiguration(dbConfiguration);
        }
    }

    private static RealmConfiguration configurationOf(Db db) throws ReflectiveOperationException {
        // realmConfig is private in Db, hence the reflection.
        Field field = Db.class.getDeclaredField("realmConfig");
        field.setAccessible(true);
        return (RealmConfiguration) field.get(db);
    }

    private static Customer customer(String id, String name) {
        Customer customer = new Customer();
        customer.setCustomerId(id);
        customer.setCustomerName(name);
        return customer;
    }

    /**
     * Gives the ids in iteration order as a list string, e.g. "[C-100, C-200]".
     */
    private static String ids(Iterable<? extends Customer> customers) {
        List<String> ids = new ArrayList<>();
        for (Customer customer : customers) {
            ids.add(customer.getCustomerId());
        }
        return ids.toString();
    }
}
