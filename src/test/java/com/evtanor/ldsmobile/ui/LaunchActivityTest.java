/*
 * Checks where LaunchActivity sends the user: to LoginActivity when there is no session, and to
 * MainActivity once a user is signed in and registered. routeFromLaunch starts the launch screen,
 * waits until it has started the next activity, and returns that intent. The login test then opens
 * the target screen and checks its first state, and the main test waits for the syncs that the
 * launch set off.
 */
package com.evtanor.ldsmobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.evtanor.ldsmobile.TestSupport;
import com.evtanor.ldsmobile.data.event.sync.MasterDataSyncErrorEvent;
import com.evtanor.ldsmobile.data.event.sync.MasterDataSyncSuccessEvent;
import com.evtanor.ldsmobile.data.event.sync.SystemDataSyncErrorEvent;
import com.evtanor.ldsmobile.data.event.sync.SystemDataSyncSuccessEvent;
import com.evtanor.ldsmobile.data.managers.security.SecurityManager;
import com.evtanor.ldsmobile.databinding.ActivityLoginBinding;
import com.evtanor.ldsmobile.ui.login.LoginActivity;
import com.evtanor.ldsmobile.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    // The Play update check fails here (no Play Store, install error -9); its failure handler
    // routes on, and the launch screen leaves the back stack.
    private static Intent routeFromLaunch() {
        // setup takes the activity through its lifecycle up to resumed.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The next activity is started asynchronously, so the test polls until one has been
        // started.
        TestSupport.waitFor(() -> shadowOf(launch).peekNextStartedActivity() != null);
        assertTrue(launch.isFinishing());
        // getNextStartedActivity takes the intent that peekNextStartedActivity only looked at.
        return shadowOf(launch).getNextStartedActivity();
    }

    @Test
    public void aUserWithoutSessionGetsTheLoginScreenWithTheMarkets() {
        Intent next = routeFromLaunch();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // The login screen is started with the routed intent, then the main looper runs so its
        // pending work finishes.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = login.get().findViewById(android.R.id.content);
        // The binding is recovered from the first child of the content view.
        ActivityLoginBinding binding = DataBindingUtil.bind(content.getChildAt(0));
        // Without a session the market picker shows and the login form is hidden. The first market
        // offered is "1 India".
        assertEquals(View.VISIBLE, binding.marketBox.getVisibility());
        assertEquals(View.GONE, binding.loginBox.getVisibility());
        assertEquals("1 India", binding.market.getAdapter().getItem(0));
        // its presenter leaves the EventBus
        login.pause().stop().destroy();
    }

    @Test
    public void aSignedInUserOfARegisteredDealerGoesStraightToMain() throws Exception {
        // signed in and registered as the login screen does it, then sent to the background
        TestSupport.freshBackend();
        TestSupport.logIn("asha", "asha-pass");
        TestSupport.register("1");
        SecurityManager.get().logUserIdleStartTime();
        // Created before routing, so that the sync events set off by the launch are caught.
        TestSupport.Events events = new TestSupport.Events();

        assertEquals(MainActivity.class.getName(), routeFromLaunch().getComponent().getClassName());

        // coming back to the foreground started the first sync; it ends before the next test
        TestSupport.waitFor(() -> events.last(SystemDataSyncSuccessEvent.class) != null
                || events.last(SystemDataSyncErrorEvent.class) != null);
        TestSupport.waitFor(() -> events.last(MasterDataSyncSuccessEvent.class) != null
                || events.last(MasterDataSyncErrorEvent.class) != null);
        // Stopped only after both parts have ended.
        events.stop();
    }
}
