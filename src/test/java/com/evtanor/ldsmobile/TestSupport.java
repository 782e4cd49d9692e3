package com.evtanor.ldsmobile;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.evtanor.ldsmobile.data.Config;
import com.evtanor.ldsmobile.data.event.config.GetDealersResponseEvent;
import com.evtanor.ldsmobile.data.event.rest.UserAuthenticatedErrorEvent;
import com.evtanor.ldsmobile.data.event.rest.UserAuthenticatedEvent;
import com.evtanor.ldsmobile.data.event.sync.MasterDataSyncErrorEvent;
import com.evtanor.ldsmobile.data.event.sync.MasterDataSyncSuccessEvent;
import com.evtanor.ldsmobile.data.event.sync.SyncDataErrorEvent;
import com.evtanor.ldsmobile.data.event.sync.SyncDataSuccessEvent;
import com.evtanor.ldsmobile.data.event.sync.SystemDataSyncErrorEvent;
import com.evtanor.ldsmobile.data.event.sync.SystemDataSyncSuccessEvent;
import com.evtanor.ldsmobile.data.local.Db;
import com.evtanor.ldsmobile.data.managers.config.ConfigDataManager;
import com.evtanor.ldsmobile.data.managers.config.Dealer;
import com.evtanor.ldsmobile.data.managers.config.Market;
import com.evtanor.ldsmobile.data.managers.security.HashUtil;
import com.evtanor.ldsmobile.data.managers.config.MarketEnum;
import com.evtanor.ldsmobile.data.managers.security.SecurityManager;
import com.evtanor.ldsmobile.data.managers.security.User;
import com.evtanor.ldsmobile.data.managers.sync.SyncDataManager;
import com.evtanor.ldsmobile.data.model.*;
import com.evtanor.ldsmobile.ui.main.MainActivity;

import com.google.android.material.navigation.NavigationView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.StringJoiner;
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

    private static final List<View> SNACKBARS_SEEN = new ArrayList<>();

    private static BackendStub backend;

    private TestSupport() {
    }

    /**
     * Starts each test on an empty database (but for the one SyncInfo row the app keeps from its
     * start), an EventBus without sticky events, and no signed-in user, market or dealer held by
     * the managers.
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
        SecurityManager.get().clearSecureData();
        ConfigDataManager.get().clearMarketData();
        EventBus.getDefault().removeAllStickyEvents();
        // Material's SnackbarManager outlives the test: a bar it still holds would hold back this test's first bar.
        forgetSnackbars();
        SNACKBARS_SEEN.clear();
    }

    /** A back-end stand-in with the shipped data, on the port Config.apiHost() names. */
    public static synchronized BackendStub freshBackend() throws IOException {
        if (backend != null) {
            backend.stop();
        }
        backend = BackendStub.start(URI.create(Config.apiHost()).getPort());
        return backend;
    }

    /** The stand-in the last freshBackend() (or openMain()) started. */
    public static synchronized BackendStub backend() {
        return backend;
    }

    /**
     * Stores a user with the password's hash and signs them in the way the app does without a
     * network, which makes them the current user.
     */
    public static void signInOffline(String userId, String password) {
        Realm realm = Db.get().realm();
        realm.beginTransaction();
        User user = new User();
        user.setId(userId);
        user.setPassword(HashUtil.sha1(password));
        realm.copyToRealm(user);
        realm.commitTransaction();
        realm.close();

        ConnectivityManager connectivity =
                (ConnectivityManager) App.get().context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        goOffline();
        SecurityManager.get().authenticate(userId, password);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        assertTrue(SecurityManager.get().isUserAuthenticated());
    }

    /** Logs in online as LoginPresenter.login does and waits until the user is authenticated. */
    public static void logIn(String user, String password) {
        Events events = new Events();
        SecurityManager.get().authenticate(user, password);
        waitFor(() -> events.last(UserAuthenticatedEvent.class) != null
                || events.last(UserAuthenticatedErrorEvent.class) != null);
        events.stop();
        assertNotNull("login of " + user + " failed", events.last(UserAuthenticatedEvent.class));
    }

    /**
     * Registers the market and its default dealer from the back end's list, the dealer also
     * authorizing the user locally, as LoginPresenter does.
     */
    public static void register(String marketId) {
        ConfigDataManager.get().registerMarket(new Market(marketId, MarketEnum.getByMarketId(marketId).getMarketName()));
        Events events = new Events();
        ConfigDataManager.get().getDealers(marketId);
        waitFor(() -> events.last(GetDealersResponseEvent.class) != null);
        events.stop();
        List<Dealer> dealers = events.last(GetDealersResponseEvent.class).getData();
        Collections.sort(dealers);
        ConfigDataManager.get().registerDealer(dealers.get(0));
        SecurityManager.get().authorizeUserInDB(true);
    }

    /**
     * The user's way in: asha signs in for market 1 and registers its default dealer against a
     * fresh back-end stand-in, the first sync loads master data and system tables, and the main
     * screen opens; coming to the foreground runs the next sync (user data: goods receipts), which
     * has ended on return.
     */
    public static ActivityController<MainActivity> openMain() throws IOException {
        freshBackend();
        logIn("asha", "asha-pass");
        register("1");
        syncAndWait(false);
        SecurityManager.get().logUserIdleStartTime();
        Events events = new Events();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> syncEnded(events, true));
        events.stop();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Runs the app's full sync and waits for its parts to end; user data runs from the second. */
    public static void syncAndWait(boolean withUserData) {
        Events events = new Events();
        SyncDataManager.get().syncAllData();
        waitFor(() -> syncEnded(events, withUserData));
        events.stop();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean syncEnded(Events events, boolean withUserData) {
        return (events.last(MasterDataSyncSuccessEvent.class) != null || events.last(MasterDataSyncErrorEvent.class) != null)
                && (events.last(SystemDataSyncSuccessEvent.class) != null || events.last(SystemDataSyncErrorEvent.class) != null)
                && (!withUserData || events.last(SyncDataSuccessEvent.class) != null
                || events.last(SyncDataErrorEvent.class) != null);
    }

    /**
     * Taps a drawer item as the user does. Robolectric draws no frames, so the drawer's closing
     * slide (after which MainActivity acts on the item) is ended at once.
     */
    public static void pickDrawerItem(MainActivity main, int itemId) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        MenuItem item = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(itemId);
        main.onNavigationItemSelected(item);
        drawer.closeDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Measures and lays a view out on a phone-sized screen, as a frame would. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Lays the list out until its rows are bound and nothing more is posted. */
    public static void settle(View list) {
        for (int i = 0; i < 5 && (i == 0 || !shadowOf(Looper.getMainLooper()).isIdle()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            layOut(list);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each row of the list (by adapter position) as the texts of the given views, joined by spaces. */
    public static List<String> rows(RecyclerView list, int... viewIds) {
        settle(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            StringJoiner texts = new StringJoiner(" ");
            for (int viewId : viewIds) {
                texts.add(text(row, viewId));
            }
            rows.add(texts.toString());
        }
        return rows;
    }

    /** Swipes the list's row to the left through the list's own ItemTouchHelper callback, as a finger would. */
    public static void swipe(RecyclerView list, int position) {
        settle(list);
        forgetSnackbars();
        try {
            Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
            callback.setAccessible(true);
            for (int i = 0; i < list.getItemDecorationCount(); i++) {
                if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                    ((ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i)))
                            .onSwiped(list.findViewHolderForAdapterPosition(position), ItemTouchHelper.LEFT);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The options menu the activity's toolbar holds, once the activity has (re)built it. */
    public static Menu menu(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    /** Presses the dialog's button (DialogInterface.BUTTON_POSITIVE, ...) and runs what it posts. */
    public static void press(AlertDialog dialog, int which) {
        press(dialog.getButton(which));
    }

    /** Presses the button of a platform dialog, such as DatePickerDialog, and runs what it posts. */
    public static void press(android.app.AlertDialog dialog, int which) {
        press(dialog.getButton(which));
    }

    private static void press(View button) {
        forgetSnackbars();
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the TextView with the id under parent. */
    public static String text(View parent, int viewId) {
        return ((TextView) parent.findViewById(viewId)).getText().toString();
    }

    /** The text of the activity's TextView with the id. */
    public static String text(Activity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    /** The text of the dialog's TextView with the id. */
    public static String text(Dialog dialog, int viewId) {
        return ((TextView) dialog.findViewById(viewId)).getText().toString();
    }

    /** The newest snackbar's text in the view's window not returned before, the clock run in 100 ms steps (3 s at most). */
    public static String snackbar(View view) {
        for (int step = 0; step < 30; step++) {
            forgetSnackbars();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step == 0 ? 0 : 100));
            List<TextView> shown = new ArrayList<>();
            collectSnackbars(view.getRootView(), shown);
            shown.removeAll(SNACKBARS_SEEN);
            if (!shown.isEmpty()) {
                SNACKBARS_SEEN.addAll(shown);
                forgetSnackbars();
                return shown.get(shown.size() - 1).getText().toString();
            }
        }
        return null;
    }

    private static void collectSnackbars(View view, List<TextView> found) {
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectSnackbars(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /**
     * Drops Material's process-wide SnackbarManager so the app's next bar shows at once, first showing
     * a bar that waits in it behind another: the manager holds a waiting bar only weakly, and a GC loses it.
     */
    private static void forgetSnackbars() {
        try {
            Class<?> managerClass = Class.forName("com.google.android.material.snackbar.SnackbarManager");
            Field instance = managerClass.getDeclaredField("snackbarManager");
            instance.setAccessible(true);
            Method showWaitingBar = managerClass.getDeclaredMethod("showNextSnackbarLocked");
            showWaitingBar.setAccessible(true);
            if (instance.get(null) != null) {
                showWaitingBar.invoke(instance.get(null));
                instance.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Back from the screen to the main screen: the screen pauses (where it saves), main returns, the screen ends. */
    public static void leave(ActivityController<?> screen, ActivityController<?> main) {
        screen.pause();
        main.restart().resume();
        screen.stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pauses, stops and destroys each activity not yet destroyed: their presenters would stay on the EventBus. */
    public static void end(ActivityController<?>... activities) {
        for (ActivityController<?> activity : activities) {
            if (activity != null && !activity.get().isDestroyed()) {
                activity.pause().stop().destroy();
            }
        }
    }

    /** Makes NetworkManager see a disconnected network for the rest of the test. */
    public static void goOffline() {
        ConnectivityManager connectivity =
                (ConnectivityManager) App.get().context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.DISCONNECTED));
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

        public synchronized void clear() {
            posted.clear();
        }

        public void stop() {
            EventBus.getDefault().unregister(this);
        }
    }
}
