/*
 * Robolectric tests of process-wide wiring in App. One test checks that a severe log record opens
 * a chooser with an error report mail. The others check what happens when the app goes to the
 * background and comes back: the sync service is started and stopped, App is registered and
 * unregistered on the EventBus, idle times are stored on the user, and a stay away of more than an
 * hour logs the user out. Each test starts from TestSupport.reset and App.get, and tearDown
 * removes the state that would outlive one test.
 */
package com.evtanor.ldsmobile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.evtanor.ldsmobile.data.event.rest.LogoutEvent;
import com.evtanor.ldsmobile.data.local.Db;
import com.evtanor.ldsmobile.data.managers.customers.RealmTransactions;
import com.evtanor.ldsmobile.data.managers.security.SecurityManager;
import com.evtanor.ldsmobile.data.managers.security.User;
import com.evtanor.ldsmobile.data.service.SyncService;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.logging.Handler;
import java.util.logging.Logger;

import errorreport.EmailLogHandler;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Compared with the component class name of each started or stopped service intent.
     */
    private static final String SYNC_SERVICE = SyncService.class.getName();

    private App app;
    private ShadowApplication shadowApp;

    @Before
    public void setUp() {
        TestSupport.reset();
        app = App.get();
        shadowApp = shadowOf(app);
    }

    @After
    public void tearDown() {
        // The EventBus outlives this test's App.
        EventBus.getDefault().unregister(app);
        // The root logger is shared by the whole JVM, so this test's mail handler is removed to
        // keep it from firing in later tests.
        EmailLogHandler handler = mailHandler();
        if (handler != null) {
            Logger.getLogger("").removeHandler(handler);
        }
    }

    @Test
    public void aSevereLogRecordOffersAnErrorMail() {
        // The handler must be in place, and a record below severe must not start any activity.
        assertNotNull(mailHandler());
        Logger.getLogger("AppTest").warning("only a warning");
        assertNull(shadowApp.getNextStartedActivity());

        // A severe record should start a chooser that wraps an ACTION_SEND mail whose body
        // contains the logged message.
        Logger.getLogger("AppTest").severe("database gone");
        Intent chooser = shadowApp.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"support@mobile.example"},
                mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        String appName = app.getString(R.string.appName);
        assertEquals("There was an error with the " + appName, mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.startsWith("Please provide a description of an error: " + appName));
        assertTrue(body, body.contains("database gone"));
    }

    @Test
    public void backgroundAndForegroundLogIdleTimesAndSwitchTheSyncService() {
        // setup() runs create, start and resume, so Foreground reports foreground. The asserts
        // below expect App to be registered on the EventBus and the sync service to be stopped.
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(EventBus.getDefault().isRegistered(app));
        // no user yet: no session to time out
        assertNull(EventBus.getDefault().getStickyEvent(LogoutEvent.class));
        assertEquals(SYNC_SERVICE, shadowApp.getNextStoppedService().getComponent().getClassName());
        // An authenticated user is needed for idle times to be stored.
        TestSupport.signInOffline("anna", "secret");

        // Going to the background should start the sync service, unregister App and store a
        // positive idle start time.
        toBackground(activity);
        assertEquals(SYNC_SERVICE, shadowApp.getNextStartedService().getComponent().getClassName());
        assertFalse(EventBus.getDefault().isRegistered(app));
        long idleStart = currentUser().getLastIdleStartTime();
        assertTrue(idleStart > 0);

        // After a short absence, resuming should set the idle end at or after the idle start and
        // produce no LogoutEvent.
        activity.start().resume();
        assertEquals(SYNC_SERVICE, shadowApp.getNextStoppedService().getComponent().getClassName());
        assertTrue(EventBus.getDefault().isRegistered(app));
        assertTrue(currentUser().getLastIdleEndTime() >= idleStart);
        assertNull(EventBus.getDefault().getStickyEvent(LogoutEvent.class));
        assertTrue(SecurityManager.get().isUserAuthenticated());
    }

    @Test
    public void comingBackAfterMoreThanAnHourLogsTheUserOut() {
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        TestSupport.signInOffline("anna", "secret");
        toBackground(activity);
        Realm realm = RealmTransactions.openTransaction();
        User user = realm.where(User.class).equalTo("id", "anna").findFirst();
        // Moves the stored idle start back by 61 minutes, so the next resume sees an idle span of
        // more than an hour.
        user.setLastIdleStartTime(user.getLastIdleStartTime() - Duration.ofMinutes(61).toMillis());
        realm.commitTransaction();
        realm.close();

        // The resume should post a sticky LogoutEvent and sign the user out.
        activity.start().resume();
        LogoutEvent logout = EventBus.getDefault().getStickyEvent(LogoutEvent.class);
        assertEquals("Session timeout. Please login again", logout.getUserMsg());
        assertFalse(SecurityManager.get().isUserAuthenticated());
    }

    /** Foreground reports the background a moment after the last activity pauses. */
    private static void toBackground(ActivityController<Activity> activity) {
        // Pausing posts Foreground's background check 500 ms later; idling the main looper for 1 s
        // lets that check run.
        activity.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static User currentUser() {
        Realm realm = Db.get().realm();
        // copyFromRealm returns a detached copy, so its getters still work after realm.close.
        User user = realm.copyFromRealm(realm.where(User.class).equalTo("id", "anna").findFirst());
        realm.close();
        return user;
    }

    /** The handler this test's App put on the root logger: the last one added. */
    private static EmailLogHandler mailHandler() {
        // Each later match overwrites the earlier one, so the handler returned is the last
        // EmailLogHandler in the root logger's array, or null if there is none.
        EmailLogHandler last = null;
        for (Handler handler : Logger.getLogger("").getHandlers()) {
            if (handler instanceof EmailLogHandler) {
                last = (EmailLogHandler) handler;
            }
        }
        return last;
    }
}
