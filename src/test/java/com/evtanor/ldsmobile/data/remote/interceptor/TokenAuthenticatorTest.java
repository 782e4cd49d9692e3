/*
 * Checks that a request made with an expired access token is retried after a token refresh, and
 * that a refused refresh logs the user out. Both halves call ConfigDataManager.getDealers and wait
 * for GetDealersResponseEvent. storedUser reads asha's stored User row so the tokens from before
 * and after can be compared.
 */
package com.evtanor.ldsmobile.data.remote.interceptor;

import static com.evtanor.ldsmobile.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.evtanor.ldsmobile.TestSupport;
import com.evtanor.ldsmobile.TestSupport.Events;
import com.evtanor.ldsmobile.data.event.config.GetDealersResponseEvent;
import com.evtanor.ldsmobile.data.event.rest.LogoutEvent;
import com.evtanor.ldsmobile.data.local.Db;
import com.evtanor.ldsmobile.data.managers.config.ConfigDataManager;
import com.evtanor.ldsmobile.data.managers.security.SecurityManager;
import com.evtanor.ldsmobile.data.managers.security.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import backend.BackendStub;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class TokenAuthenticatorTest {

    private Events events;

    @Before
    public void setUp() {
        TestSupport.reset();
        events = new Events();
    }

    @After
    public void tearDown() {
        events.stop();
    }

    @Test
    public void refreshesAStaleTokenAndRetriesThenLogsOutWhenTheRefreshFails() throws IOException {
        BackendStub backend = TestSupport.freshBackend();
        TestSupport.logIn("asha", "asha-pass");
        User before = storedUser();

        // After expireTokens, getDealers only returns data if a refresh took place.
        backend.expireTokens();
        ConfigDataManager.get().getDealers("1");
        waitFor(() -> events.last(GetDealersResponseEvent.class) != null);
        // Non-null data with three dealers shows that the retried request went through.
        assertNotNull("the request did not go through", events.last(GetDealersResponseEvent.class).getData());
        assertEquals(3, events.last(GetDealersResponseEvent.class).getData().size());
        User after = storedUser();
        // Both stored tokens changed, and SecurityManager now hands out the new access token.
        assertNotEquals(before.getAccessToken(), after.getAccessToken());
        assertNotEquals(before.getRefreshToken(), after.getRefreshToken());
        assertEquals(after.getAccessToken(), SecurityManager.get().getAccessToken());
        // A refresh that succeeds does not log the user out.
        assertNull(events.last(LogoutEvent.class));

        // A new back end knows neither token: the refresh is refused and the user logged out.
        TestSupport.freshBackend();
        // Cleared so the first half's response event cannot end this wait.
        events.clear();
        ConfigDataManager.get().getDealers("1");
        waitFor(() -> events.last(GetDealersResponseEvent.class) != null);
        // The response event still arrives, but with null data.
        assertNull(events.last(GetDealersResponseEvent.class).getData());
        assertNotNull(events.last(LogoutEvent.class));
        assertEquals("Refresh token failure", events.last(LogoutEvent.class).getUserMsg());
    }

    /**
     * Returns a detached copy of asha's row; the finally block closes the Realm even if the lookup
     * throws.
     */
    private static User storedUser() {
        Realm realm = Db.get().realm();
        try {
            return realm.copyFromRealm(realm.where(User.class).equalTo("id", "asha").findFirst());
        } finally {
            realm.close();
        }
    }
}
