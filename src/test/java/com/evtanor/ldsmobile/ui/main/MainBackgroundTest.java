/*
 * Checks how MainActivity, SyncService and the security state react to going to the background,
 * returning, losing and regaining the network, and to the periodic timer. setUp publishes a
 * connected network as a sticky broadcast before opening the main screen, then starts recording
 * bus events. Tests move the activity through its lifecycle with the controller, change
 * connectivity with networkChange, and wait for the four events of a full sync with waitForSync.
 * syncStartedAfterAuthorization checks the order of the recorded events. tearDown stops recording,
 * ends the activity and unregisters App from the default EventBus.
 */
package com.evtanor.ldsmobile.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MenuItem;

import com.evtanor.ldsmobile.App;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.TestSupport;
import com.evtanor.ldsmobile.TestSupport.Events;
import com.evtanor.ldsmobile.data.event.rest.UserAuthorizedEvent;
import com.evtanor.ldsmobile.data.event.sync.MasterDataSyncSuccessEvent;
import com.evtanor.ldsmobile.data.event.sync.SyncDataStartedEvent;
import com.evtanor.ldsmobile.data.event.sync.SyncDataSuccessEvent;
import com.evtanor.ldsmobile.data.event.sync.SystemDataSyncStartedEvent;
import com.evtanor.ldsmobile.data.event.sync.SystemDataSyncSuccessEvent;
import com.evtanor.ldsmobile.data.event.timer.TimerTickEvent;
import com.evtanor.ldsmobile.data.managers.customers.RealmTransactions;
import com.evtanor.ldsmobile.data.managers.security.SecurityManager;
import com.evtanor.ldsmobile.data.managers.security.User;
import com.evtanor.ldsmobile.data.service.SyncService;
import com.evtanor.ldsmobile.ui.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

import io.realm.Realm;

/** The rules the app keeps while it is in the background, comes back, and loses the network. */
@RunWith(RobolectricTestRunner.class)
public class MainBackgroundTest {

    /**
     * A controller rather than the activity, since tests drive start, pause, stop, resume and
     * destroy themselves.
     */
    private ActivityController<MainActivity> main;
    /**
     * Created after openMain, so it holds only events posted from then on.
     */
    private Events events;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        // Android keeps the last connectivity broadcast sticky: the main screen's receiver and the
        // sync service each get it when they register.
        networkChange(true);
        main = TestSupport.openMain();
        events = new Events();
    }

    @After
    public void tearDown() {
        events.stop();
        TestSupport.end(main);
        // The EventBus outlives this test's App.
        EventBus.getDefault().unregister(App.get());
    }

    @Test
    public void inTheBackgroundTheSyncServiceSyncsOnANetworkChange() {
        toBackground();
        // the system reclaims the stopped screen: only the service hears the network now
        main.destroy();
        // After destroy, only the service started on going to the background is left to react.
        ServiceController<SyncService> service = startedSyncService();
        // the sticky broadcast only arms it
        assertNull(events.last(SystemDataSyncStartedEvent.class));

        // A fresh broadcast, not the sticky one replayed at registration, is what starts a sync.
        networkChange(true);
        waitForSync();
        // Ended here because the service is not part of tearDown.
        service.destroy();
    }

    @Test
    public void inTheBackgroundANetworkChangeSyncsOnlyOnceTheStandInHasAuthorizedTheUserAgain() {
        toBackground();
        ServiceController<SyncService> service = startedSyncService();

        // Losing the network clears the user's authorization, which the next line checks.
        networkChange(false);
        assertFalse(SecurityManager.get().isUserAuthorized());
        networkChange(true);
        // no sync until the stand-in has authorized the user again
        waitForSync();
        assertTrue(SecurityManager.get().isUserAuthorized());
        assertTrue(syncStartedAfterAuthorization());
        service.destroy();
    }

    @Test
    public void backOnTheMainScreenWithinTheHourTheServiceStopsAndASyncRuns() {
        toBackground();
        assertNull(events.last(SystemDataSyncStartedEvent.class));

        // Coming back within the hour stops the background service and syncs; not finishing shows
        // there was no redirect to login.
        main.start().resume();
        assertEquals(SyncService.class.getName(),
                shadowOf(App.get()).getNextStoppedService().getComponent().getClassName());
        waitForSync();
        assertFalse(main.get().isFinishing());
        assertTrue(refresh().isEnabled());
    }

    @Test
    public void backAfterMoreThanAnHourTheLoginScreenTellsOfTheTimeout() {
        toBackground();
        // Moves the stored idle start back 61 minutes, one past the hour, and commits before the
        // activity resumes.
        Realm realm = RealmTransactions.openTransaction();
        User user = realm.where(User.class).equalTo("id", SecurityManager.get().getUserId()).findFirst();
        user.setLastIdleStartTime(user.getLastIdleStartTime() - Duration.ofMinutes(61).toMillis());
        realm.commitTransaction();
        realm.close();

        main.start().resume();
        // Runs the resume work, so the finish and the login intent are in place.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(events.last(SystemDataSyncStartedEvent.class));
        assertTrue(main.get().isFinishing());
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Session timeout. Please login again", TestSupport.snackbar(login.get().getWindow().getDecorView()));
        // Ended here because tearDown does not know this controller.
        login.pause().stop().destroy();
    }

    @Test
    public void theThreeMinuteTickSyncsWhileSignedInAndNoLongerAfterLogout() {
        // Advancing the main looper's clock three minutes fires the timer, which posts a
        // TimerTickEvent and starts a sync.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertNotNull(events.last(TimerTickEvent.class));
        waitForSync();

        TestSupport.pickDrawerItem(main.get(), R.id.navLogout);
        assertFalse(SecurityManager.get().isUserAuthenticated());
        events.clear();
        // Seven minutes would cover two more periods, yet after logout neither a tick nor a sync
        // start is recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(7));
        assertNull(events.last(TimerTickEvent.class));
        assertNull(events.last(SystemDataSyncStartedEvent.class));
    }

    @Test
    public void networkLostOnTheMainScreenDisablesRefreshUntilTheStandInAuthorizesAgain() {
        assertTrue(refresh().isEnabled());
        networkChange(false);
        assertFalse(SecurityManager.get().isUserAuthorized());
        assertFalse(refresh().isEnabled());

        networkChange(true);
        waitForSync();
        assertTrue(SecurityManager.get().isUserAuthorized());
        assertTrue(syncStartedAfterAuthorization());
        // The sync's end reaches the screen through the main looper, maybe after the event is seen.
        TestSupport.waitFor(() -> refresh().isEnabled());
    }

    /** Runs the service the app started on going to the background, as Android would. */
    private static ServiceController<SyncService> startedSyncService() {
        // getNextStartedService removes the intent the app queued when it went to the background.
        Intent started = shadowOf(App.get()).getNextStartedService();
        assertEquals(SyncService.class.getName(), started.getComponent().getClassName());
        // create, then startCommand with flags 0 and start id 1, as for a first start.
        return Robolectric.buildService(SyncService.class, started).create().startCommand(0, 1);
    }

    /** Foreground reports the background a moment after the last activity pauses. */
    private void toBackground() {
        main.pause().stop();
        // One second covers the delay between the last pause and the background report.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Waits for a full sync (master data, user data, system tables) to start and succeed. */
    private void waitForSync() {
        // Every one of the four event types must be present, then idle lets the main-looper
        // consequences run.
        TestSupport.waitFor(() -> events.last(SyncDataStartedEvent.class) != null
                && events.last(MasterDataSyncSuccessEvent.class) != null
                && events.last(SystemDataSyncSuccessEvent.class) != null
                && events.last(SyncDataSuccessEvent.class) != null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the stand-in had authorized the user before the first sync started. */
    private boolean syncStartedAfterAuthorization() {
        // Index of the last UserAuthorizedEvent, or -1 if none. Only the first
        // SystemDataSyncStartedEvent is compared: [authorized, started] gives 0 < 1, true;
        // [started, authorized] gives false, as does no sync start.
        int authorized = events.posted.indexOf(events.last(UserAuthorizedEvent.class));
        for (int i = 0; i < events.posted.size(); i++) {
            if (events.posted.get(i) instanceof SystemDataSyncStartedEvent) {
                return authorized >= 0 && authorized < i;
            }
        }
        return false;
    }

    private MenuItem refresh() {
        return TestSupport.menu(main.get()).findItem(R.id.refresh);
    }

    /** Sets the active network and sends the sticky connectivity broadcast, as Android does. */
    private static void networkChange(boolean connected) {
        Context context = App.get().context;
        if (connected) {
            ConnectivityManager connectivity =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A connected, available Wi-Fi network (subtype 0) becomes the active one.
            shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                    NetworkInfo.State.CONNECTED));
        } else {
            TestSupport.goOffline();
        }
        context.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Delivers the broadcast to the receivers before the caller checks their effects.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
