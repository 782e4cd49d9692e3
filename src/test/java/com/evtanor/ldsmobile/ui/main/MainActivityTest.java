/*
 * Drives MainActivity under Robolectric through its drawer, sync refresh, logout and back button,
 * and checks what the screen shows after each step. Each test gets its activities through open or
 * follow. Both record every controller in opened, so tearDown can end all of them, including
 * screens the test only navigated to. Intents the activity starts are read back with nextStarted.
 * follow then builds the target activity from that intent and ends the source in the system's
 * order. Main-looper work is flushed with idle, while work on other threads is awaited with
 * waitFor on posted events.
 */
package com.evtanor.ldsmobile.ui.main;

import static com.evtanor.ldsmobile.TestSupport.menu;
import static com.evtanor.ldsmobile.TestSupport.pickDrawerItem;
import static com.evtanor.ldsmobile.TestSupport.snackbar;
import static com.evtanor.ldsmobile.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import com.evtanor.ldsmobile.App;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.TestSupport;
import com.evtanor.ldsmobile.TestSupport.Events;
import com.evtanor.ldsmobile.data.event.rest.LogoutEvent;
import com.evtanor.ldsmobile.data.event.sync.SyncDataErrorEvent;
import com.evtanor.ldsmobile.data.event.sync.SyncDataSuccessEvent;
import com.evtanor.ldsmobile.data.local.Db;
import com.evtanor.ldsmobile.data.managers.security.SecurityManager;
import com.evtanor.ldsmobile.data.model.SyncInfo;
import com.evtanor.ldsmobile.databinding.ActivityLoginBinding;
import com.evtanor.ldsmobile.ui.config.SystemInfoActivity;
import com.evtanor.ldsmobile.ui.customer.CustomersFragment;
import com.evtanor.ldsmobile.ui.goodsreceiving.GoodsReceivingFragment;
import com.evtanor.ldsmobile.ui.login.LoginActivity;
import com.evtanor.ldsmobile.ui.part.PartsFragment;
import com.evtanor.ldsmobile.ui.purchaseorder.PurchaseOrdersFragment;
import com.evtanor.ldsmobile.ui.stockcounting.StockCountingFragment;
import com.evtanor.ldsmobile.ui.systemtable.SystemTablesActivity;
import com.evtanor.ldsmobile.ui.vehicle.VehiclesFragment;
import com.evtanor.ldsmobile.ui.workorder.WorkOrdersFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendStub;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Every controller a test created, in creation order, so tearDown can end each one, including
     * those reached through follow.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * The activity from the latest open call; assertScreen, refresh and the drawer picks all act
     * on it.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @After
    public void tearDown() {
        // Runs even after a failed assertion, so each activity a test opened is ended before the
        // next test.
        opened.forEach(TestSupport::end);
    }

    @Test
    public void drawerItemsSwitchTheScreenTitleSearchHintAndOrdersSwitch() throws IOException {
        // Opening lands on the work orders list, which the first assertScreen confirms.
        open(TestSupport.openMain());
        assertScreen(WorkOrdersFragment.class, R.string.workOrders, R.string.workorderSearchHint, true);
        // Columns are drawer item id, expected fragment class, title string id, search hint string
        // id and whether the closed-orders switch shows; the loop's casts rely on this order. The
        // rows visit each list once and end back on work orders.
        Object[][] items = {
                {R.id.navParts, PartsFragment.class, R.string.parts, R.string.partSearchHint, false},
                {R.id.navCustomers, CustomersFragment.class, R.string.customers, R.string.customerSearchHint, false},
                {R.id.navVehicles, VehiclesFragment.class, R.string.vehicles, R.string.vehicleSearchHint, false},
                {R.id.navPurchaseOrders, PurchaseOrdersFragment.class, R.string.purchaseOrders,
                        R.string.purchaseOrdersSearchHint, true},
                {R.id.navGoodsReceiving, GoodsReceivingFragment.class, R.string.goodsReceiving,
                        R.string.goodsReceivingSearchHint, true},
                {R.id.navStockCounting, StockCountingFragment.class, R.string.stockCounting,
                        R.string.stockCountingSearchHint, true},
                {R.id.navWorkOrders, WorkOrdersFragment.class, R.string.workOrders, R.string.workorderSearchHint, true},
        };
        for (Object[] item : items) {
            pickDrawerItem(main, (Integer) item[0]);
            assertScreen((Class<?>) item[1], (Integer) item[2], (Integer) item[3], (Boolean) item[4]);
        }

        // Favourites and settings start separate activities instead of swapping the fragment;
        // nextStarted removes each intent, so the second check sees only the settings one.
        pickDrawerItem(main, R.id.navFavourites);
        assertEquals(SystemTablesActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        pickDrawerItem(main, R.id.navSettings);
        assertEquals(SystemInfoActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // neither changes the screen behind
        assertScreen(WorkOrdersFragment.class, R.string.workOrders, R.string.workorderSearchHint, true);
    }

    @Test
    public void refreshRunsTheSyncWithItsStateAndShowsItsErrorWhenTheBackEndIsDown() throws IOException {
        // as TestSupport.openMain, keeping the stand-in to stop it later
        BackendStub backend = TestSupport.freshBackend();
        TestSupport.logIn("asha", "asha-pass");
        TestSupport.register("1");
        TestSupport.syncAndWait(false);
        // Sets the user's idle start to now; MainBackgroundTest shows an idle start more than an
        // hour old sends the app to the login screen instead.
        SecurityManager.get().logUserIdleStartTime();
        Events events = new Events();
        // setup runs create through resume, and opening starts a sync whose success the next wait
        // consumes before the refresh checks begin.
        open(Robolectric.buildActivity(MainActivity.class).setup());
        // Both conditions are needed, or the refresh below could start while the startup sync
        // still counts as running.
        waitFor(() -> events.last(SyncDataSuccessEvent.class) != null && !syncRunning());
        View progress = main.findViewById(R.id.progress);
        ImageView status = main.findViewById(R.id.syncStatusIcon);
        MenuItem refresh = refresh();
        assertTrue(refresh.isEnabled());

        // Cleared so the later wait matches only this refresh's success, not the startup one.
        events.clear();
        // The stand-in answers each request while holding its own lock: holding it here keeps the
        // sync running.
        synchronized (backend) {
            // Called directly, as a toolbar tap would; idle runs the UI updates posted so far
            // while the backend is blocked, so the in-progress state can be seen.
            main.onOptionsItemSelected(refresh);
            idle();
            assertEquals(View.VISIBLE, progress.getVisibility());
            assertEquals(View.GONE, status.getVisibility());
            assertFalse(refresh.isEnabled());
        }
        // Leaving the synchronized block lets the backend answer, so the sync can finish.
        waitFor(() -> events.last(SyncDataSuccessEvent.class) != null && !syncRunning());
        idle();
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, status.getVisibility());
        assertTrue(refresh.isEnabled());
        assertTint(R.color.dataInSync, status);

        // With the backend stopped the next sync fails and posts a SyncDataErrorEvent; the
        // snackbar is the fixed prefix plus that event's message.
        backend.stop();
        events.clear();
        main.onOptionsItemSelected(refresh);
        waitFor(() -> events.last(SyncDataErrorEvent.class) != null);
        idle();
        assertEquals("Oops, something gone wrong: " + events.last(SyncDataErrorEvent.class).getErrorMsg(),
                snackbar(main.getWindow().getDecorView()));
        assertEquals(View.GONE, progress.getVisibility());
        assertTrue(refresh.isEnabled());
        assertTint(R.color.dataSyncError, status);
        // Stopped only here because the error message above is still read from events.
        events.stop();
    }

    @Test
    public void logoutOpensTheLoginScreenWhereAUserWithoutTheMarketIsTurnedAwayWithTheReason() throws IOException {
        // Kept because follow needs this controller to pause, stop and destroy it.
        ActivityController<MainActivity> first = TestSupport.openMain();
        open(first);
        // One drawer pick starts LoginActivity, finishes MainActivity and drops authentication, so
        // all three hold right after it.
        pickDrawerItem(main, R.id.navLogout);
        Intent toLogin = nextStarted(main);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertFalse(SecurityManager.get().isUserAuthenticated());

        ActivityController<LoginActivity> login = follow(first, LoginActivity.class, toLogin);
        // Binds the content view's first child to reach the login fields through
        // ActivityLoginBinding.
        ActivityLoginBinding view = DataBindingUtil.bind(
                ((ViewGroup) login.get().findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(View.VISIBLE, view.loginBox.getVisibility());

        // guest signs in; the back end then refuses guest for the registered market
        Events events = new Events();
        view.userId.setText("guest");
        view.password.setText("guest-pass");
        view.btLogin.performClick();
        // The refusal arrives off the main thread as a LogoutEvent, so it is awaited rather than
        // idled for.
        waitFor(() -> events.last(LogoutEvent.class) != null);
        events.stop();
        idle();
        // The login screen first starts MainActivity, which on the refusal starts LoginActivity
        // again, carrying the reason in the extras_user_message extra.
        ActivityController<MainActivity> second = follow(login, MainActivity.class, nextStarted(login.get()));
        Intent back = nextStarted(second.get());
        String reason = "User is not authorized. Reason: User guest has no access to market 1";
        assertEquals(reason, back.getStringExtra("extras_user_message"));
        ActivityController<LoginActivity> again = follow(second, LoginActivity.class, back);
        // The new login screen shows that extra as a snackbar.
        assertEquals(reason, snackbar(again.get().getWindow().getDecorView()));
        assertFalse(SecurityManager.get().isUserAuthenticated());
    }

    @Test
    public void backOnceWarnsAndTwiceWithinTwoSecondsLeaves() throws IOException {
        open(TestSupport.openMain());
        // the first start shows the drawer; the user closes it
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START, false);
        // The first press only shows the toast, with the app name formatted in.
        main.onBackPressed();
        assertEquals(App.get().getString(R.string.pressTwiceToSignout, App.get().getString(R.string.appName)),
                ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // 1900 ms is just under the two-second window, so the second press counts as a double
        // press and finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backClosesAnOpenDrawerFirstAndWarnsAgainAfterTwoSeconds() throws IOException {
        open(TestSupport.openMain());
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // The close is animated: the loop advances the looper 16 ms at a time and calls
        // computeScroll to move the drawer, for at most 100 steps (1.6 s).
        main.onBackPressed();
        for (int i = 0; i < 100 && drawer.isDrawerOpen(GravityCompat.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // No toast shows that this press only closed the drawer.
        assertEquals(0, ShadowToast.shownToastCount());

        main.onBackPressed();
        // A full 2000 ms puts the next press outside the window, so it warns again (two toasts)
        // instead of finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        main.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
    }

    private void open(ActivityController<MainActivity> controller) {
        // Recorded before use, so tearDown ends it even if the test fails right after.
        opened.add(controller);
        main = controller.get();
    }

    /** Ends the activity the way the system does once it has started the next one. */
    private <T extends Activity> ActivityController<T> follow(ActivityController<?> from, Class<T> type, Intent intent) {
        // Fails early if the intent targets another activity than the one about to be built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Pause the source, set up the next, then stop and destroy the source: the order the
        // system uses. The next is recorded before the source goes away.
        from.pause();
        ActivityController<T> next = Robolectric.buildActivity(type, intent).setup();
        opened.add(next);
        from.stop().destroy();
        // Runs work posted during the transitions before the caller inspects the new screen.
        idle();
        return next;
    }

    /**
     * The int arguments are string resource ids, compared as resolved text.
     */
    private void assertScreen(Class<?> fragment, int title, int hint, boolean ordersSwitch) {
        assertEquals(fragment, main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass());
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertEquals(main.getString(title), toolbar.getTitle().toString());
        Menu menu = menu(main);
        assertEquals(main.getString(hint), ((SearchView) menu.findItem(R.id.search).getActionView()).getQueryHint());
        assertEquals(ordersSwitch, menu.findItem(R.id.closed_orders_switch).isVisible());
    }

    /** The user-data sync keeps this flag a moment after its success event. */
    private static boolean syncRunning() {
        // A Realm is opened and closed per call because waitFor may poll this many times; it needs
        // a SyncInfo row, as findFirst would otherwise give null.
        Realm realm = Db.get().realm();
        boolean running = realm.where(SyncInfo.class).findFirst().isSyncInProgress();
        realm.close();
        return running;
    }

    private MenuItem refresh() {
        return menu(main).findItem(R.id.refresh);
    }

    private void assertTint(int color, ImageView icon) {
        // PorterDuffColorFilter equality compares color and mode, so the icon must be tinted
        // SRC_ATOP with exactly the resolved color.
        assertEquals(new PorterDuffColorFilter(main.getColor(color), PorterDuff.Mode.SRC_ATOP),
                icon.getDrawable().getColorFilter());
    }

    private static Intent nextStarted(Activity activity) {
        // getNextStartedActivity removes the intent it returns and gives null when none was
        // started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void idle() {
        // Runs only tasks already due on the main looper; the clock does not advance.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
