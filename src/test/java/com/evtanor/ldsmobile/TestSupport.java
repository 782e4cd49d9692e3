package com.evtanor.ldsmobile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evtanor.ldsmobile.data.Config;
import com.evtanor.ldsmobile.data.local.Db;
import com.evtanor.ldsmobile.data.managers.config.Dealer;
import com.evtanor.ldsmobile.data.managers.config.Market;
import com.evtanor.ldsmobile.data.managers.security.User;
import com.evtanor.ldsmobile.data.model.*;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendStub;
import io.realm.Realm;
import io.realm.RealmModel;

/**
 * What the tests share: the app's database and EventBus outlive a test in the Robolectric
 * sandbox, and the back-end stand-in runs once on the port the build reserved.
 */
public final class TestSupport {

    private static final List<Class<? extends RealmModel>> MODELS = Arrays.asList(User.class, Dealer.class,
            Market.class, Customer.class, Vehicle.class, Part.class, UnitCode.class, OrderClass.class,
            Discrepancy.class, PaymentCode.class, Operation.class, DatNumber.class, SyncInfo.class,
            WorkOrder.class, WorkOrderLine.class, PurchaseOrder.class, PurchaseOrderLine.class,
            GoodsReceiving.class, GoodsReceivingLine.class, StockCounting.class, StockCountingLine.class);

    private static BackendStub backend;

    private TestSupport() {
    }

    /**
     * Starts each test on an empty database (but for a fresh SyncInfo row) and an EventBus without
     * sticky events.
     */
    public static void reset() {
        Realm realm = Db.get().realm();
        realm.beginTransaction();
        for (Class<? extends RealmModel> model : MODELS) {
            realm.where(model).findAll().deleteAllFromRealm();
        }
        // SyncDataManager creates its one SyncInfo row once per process and relies on it after.
        realm.copyToRealm(new SyncInfo());
        realm.commitTransaction();
        realm.close();
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** A back-end stand-in with the shipped data, on the port Config.apiHost() names. */
    public static synchronized BackendStub freshBackend() throws IOException {
        if (backend != null) {
            backend.stop();
        }
        backend = BackendStub.start(URI.create(Config.apiHost()).getPort());
        return backend;
    }

    /** Runs the main looper (where network callbacks arrive) until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Records the events posted on the app's EventBus while registered. */
    public static class Events {
        public final List<Object> posted = new ArrayList<>();

        public Events() {
            EventBus.getDefault().register(this);
        }

        @Subscribe
        public synchronized void onEvent(Object event) {
            posted.add(event);
        }

        public synchronized <T> T last(Class<T> type) {
            for (int i = posted.size() - 1; i >= 0; i--) {
                if (type.isInstance(posted.get(i))) {
                    return type.cast(posted.get(i));
                }
            }
            return null;
        }

        public void stop() {
            EventBus.getDefault().unregister(this);
        }
    }
}
