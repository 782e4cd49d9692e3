package com.evtanor.ldsmobile.data.managers.security;

import static com.evtanor.ldsmobile.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evtanor.ldsmobile.TestSupport;
import com.evtanor.ldsmobile.TestSupport.Events;
import com.evtanor.ldsmobile.data.event.network.InternetConnectionEnabledEvent;
import com.evtanor.ldsmobile.data.event.network.NoNetworkConnectionEvent;
import com.evtanor.ldsmobile.data.event.rest.LogoutEvent;
import com.evtanor.ldsmobile.data.event.rest.UserAuthenticatedErrorEvent;
import com.evtanor.ldsmobile.data.event.rest.UserAuthenticatedEvent;
import com.evtanor.ldsmobile.data.event.rest.UserAuthorizedEvent;
import com.evtanor.ldsmobile.data.local.Db;
import com.evtanor.ldsmobile.data.managers.customers.RealmTransactions;
import com.evtanor.ldsmobile.data.managers.event.EventManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class SecurityManagerTest {

    /**
     * Shared by each test and the logIn helper; cleared before each login so last() sees only that
     * login's outcome.
     */
    private Events events;

    @Before
    public void setUp() throws IOException {
        TestSupport.reset();
        TestSupport.freshBackend();
        events = new Events();
    }

    @After
    public void tearDown() {
        events.stop();
    }

    @Test
    public void logsInOnlineThenOfflineAgainstTheStoredHash() {
        // An online login stores the user with both tokens, checked below.
        assertNull(logIn("asha", "asha-pass"));
        User user = storedUser("asha");
        // Salted and slow, not the bare sha1 of the password.
        assertNotEquals(HashUtil.sha1("asha-pass"), user.getPassword());
        assertTrue(HashUtil.matches("asha-pass", user.getPassword()));
        assertNotNull(user.getAccessToken());
        assertNotNull(user.getRefreshToken());
        assertTrue(user.isAuthenticated());
        // A wrong password online gives the back end's message.
        assertEquals("Authentication failure. Bad credentials", logIn("asha", "wrong-pass"));

        SecurityManager.get().logout("bye");
        TestSupport.goOffline();
        // Offline, the password is checked against the hash stored by the online login, so the
        // right one still succeeds.
        assertNull(logIn("asha", "asha-pass"));
        assertTrue(SecurityManager.get().isUserAuthenticated());
        // Offline failure has its own text asking for the network.
        assertEquals("User not found or bad credentials. Please connect to the network and login again.",
                logIn("asha", "wrong-pass"));
    }

    @Test
    public void authorizesAListedUserAndLogsOutAnUnlistedOne() {
        TestSupport.logIn("asha", "asha-pass");
        TestSupport.register("1");

        // Losing the network withdraws the authorization; regaining it asks the back end again.
        EventManager.publishEvent("test", new NoNetworkConnectionEvent());
        assertFalse(SecurityManager.get().isUserAuthorized());
        EventManager.publishEvent("test", new InternetConnectionEnabledEvent());
        // Authorization comes back only after the back end answers with UserAuthorizedEvent.
        waitFor(() -> events.last(UserAuthorizedEvent.class) != null);
        assertTrue(SecurityManager.get().isUserAuthorized());

        // With a dealer registered, logging in validates the user: guest has no market.
        SecurityManager.get().authenticate("guest", "guest-pass");
        // The rejection arrives as a LogoutEvent carrying the reason, and the user is neither kept
        // nor authenticated.
        waitFor(() -> events.last(LogoutEvent.class) != null);
        assertEquals("User is not authorized. Reason: User guest has no access to market 1",
                events.last(LogoutEvent.class).getUserMsg());
        assertNull(storedUser("guest"));
        assertFalse(SecurityManager.get().isUserAuthenticated());
    }

    @Test
    public void idleTimeCountsAsTooLongWithoutAUserOrAfterMoreThanAnHour() {
        SecurityManager security = SecurityManager.get();
        // With no signed-in user the idle time counts as too long.
        assertTrue(security.checkIdleTimeMoreThanAllowed());

        TestSupport.signInOffline("anna", "secret");
        security.logUserIdleStartTime();
        // Ending right after starting leaves an idle time near zero.
        security.logUserIdleEndTime();
        assertFalse(security.checkIdleTimeMoreThanAllowed());

        Realm realm = RealmTransactions.openTransaction();
        User user = realm.where(User.class).equalTo("id", "anna").findFirst();
        assertTrue(user.getLastIdleStartTime() > 0);
        assertTrue(user.getLastIdleEndTime() >= user.getLastIdleStartTime());
        // Worked: 61 minutes between start and end is over the hour, so the check turns true.
        user.setLastIdleStartTime(user.getLastIdleEndTime() - Duration.ofMinutes(61).toMillis());
        realm.commitTransaction();
        realm.close();
        assertTrue(security.checkIdleTimeMoreThanAllowed());
    }

    /** Logs in and returns null when authenticated, else the error the login screen shows. */
    private String logIn(String user, String password) {
        // Events from an earlier login would otherwise answer this one's wait at once.
        events.clear();
        SecurityManager.get().authenticate(user, password);
        waitFor(() -> events.last(UserAuthenticatedEvent.class) != null
                || events.last(UserAuthenticatedErrorEvent.class) != null);
        UserAuthenticatedErrorEvent error = events.last(UserAuthenticatedErrorEvent.class);
        // No error event means the wait ended on UserAuthenticatedEvent.
        return error == null ? null : error.getError();
    }

    private static User storedUser(String id) {
        Realm realm = Db.get().realm();
        try {
            User user = realm.where(User.class).equalTo("id", id).findFirst();
            // copyFromRealm detaches the user so its fields stay readable after the Realm is
            // closed.
            return user == null ? null : realm.copyFromRealm(user);
        } finally {
            realm.close();
        }
    }
}
