/*
 * Drives sign-in from the app's launcher through market choice, login, dealer choice and the
 * hand-over to the main screen, against the back end that freshBackend returns for each test.
 * Every activity built is added to opened so tearDown ends them all. Network replies arrive off
 * the main thread, so tests record events, poll with waitFor until the expected one is seen and
 * then idle the main looper before reading views. launch sets login and the view binding that the
 * other helpers use, so it must run first.
 */
package com.evtanor.ldsmobile.ui.login;

import static com.evtanor.ldsmobile.TestSupport.snackbar;
import static com.evtanor.ldsmobile.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.evtanor.ldsmobile.App;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.TestSupport;
import com.evtanor.ldsmobile.TestSupport.Events;
import com.evtanor.ldsmobile.data.event.config.GetDealersResponseEvent;
import com.evtanor.ldsmobile.data.event.rest.UserAuthenticatedErrorEvent;
import com.evtanor.ldsmobile.data.event.sync.MasterDataSyncErrorEvent;
import com.evtanor.ldsmobile.data.event.sync.MasterDataSyncSuccessEvent;
import com.evtanor.ldsmobile.data.event.sync.SystemDataSyncErrorEvent;
import com.evtanor.ldsmobile.data.event.sync.SystemDataSyncSuccessEvent;
import com.evtanor.ldsmobile.data.managers.config.ConfigDataManager;
import com.evtanor.ldsmobile.data.managers.security.SecurityManager;
import com.evtanor.ldsmobile.databinding.ActivityLoginBinding;
import com.evtanor.ldsmobile.ui.LaunchActivity;
import com.evtanor.ldsmobile.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Holds each controller in the order built; tearDown ends them all, including any left open by
     * a failed assertion.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private BackendStub backend;
    private ActivityController<LoginActivity> login;
    private ActivityLoginBinding view;

    @Before
    public void setUp() throws IOException {
        TestSupport.reset();
        backend = TestSupport.freshBackend();
    }

    @After
    public void tearDown() {
        opened.forEach(TestSupport::end);
    }

    @Test
    public void aListedMarketOpensTheLoginViewAndEmptyFieldsSendNothing() {
        launch();
        // A market not in the list is refused with a snackbar, stays on the market box and stores
        // nothing.
        view.market.setText("99 Atlantis");
        view.btSubmitMarket.performClick();
        idle();
        assertEquals(App.get().getString(R.string.noMarketsError), snackbar(view.getRoot()));
        assertEquals(View.VISIBLE, view.marketBox.getVisibility());
        assertNull(ConfigDataManager.get().getCurrentMarket());

        // A listed market switches to the sign-in box and stores its id.
        view.market.setText("1 India");
        view.btSubmitMarket.performClick();
        idle();
        assertEquals(View.GONE, view.marketBox.getVisibility());
        assertEquals(View.VISIBLE, view.loginBox.getVisibility());
        assertEquals("1", ConfigDataManager.get().getMarketId());

        // Empty fields are refused locally and checked one at a time: the username first, then the
        // password once a username is set.
        view.btLogin.performClick();
        idle();
        assertEquals("Empty username", snackbar(view.getRoot()));
        view.userId.setText("asha");
        view.btLogin.performClick();
        idle();
        assertEquals("Empty password", snackbar(view.getRoot()));
        // nothing went to the sign-in server: no user was taken up, no spinner shows
        assertNull(SecurityManager.get().getUserId());
        assertEquals(View.GONE, view.progressBar.getVisibility());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndTheRightOneTheMarketsDealers() {
        launch();
        chooseMarket();
        Events events = new Events();
        // The recorder exists before the request, so the error event cannot arrive unseen.
        logIn("asha", "wrong-pass");
        waitFor(() -> events.last(UserAuthenticatedErrorEvent.class) != null);
        idle();
        // The snackbar shows the server's message; the sign-in box stays and the spinner is hidden
        // again.
        assertEquals("Authentication failure. Bad credentials", snackbar(view.getRoot()));
        assertEquals(View.VISIBLE, view.loginBox.getVisibility());
        assertEquals(View.GONE, view.progressBar.getVisibility());

        logIn("asha", "asha-pass");
        waitFor(() -> events.last(GetDealersResponseEvent.class) != null);
        events.stop();
        idle();
        assertEquals(View.GONE, view.loginBox.getVisibility());
        assertEquals(View.VISIBLE, view.pickerBox.getVisibility());
        // The default dealer comes first and is marked, and value 0 preselects it so Register is
        // enabled at once.
        assertArrayEquals(new String[]{"[default] Pune Truck Centre", "Chennai Commercial Vehicles",
                "Delhi Fleet Services"}, view.dealerPicker.getDisplayedValues());
        assertEquals(0, view.dealerPicker.getValue());
        assertTrue(view.registerBtn.isEnabled());
    }

    @Test
    public void registeringADealerOpensMainWhoseWaitDialogEndsWithTheFirstSync() {
        toDealerView();
        Events events = new Events();
        ProgressDialog wait;
        // The stand-in answers each request while holding its own lock: holding it here keeps the
        // first sync running until the main screen is up.
        synchronized (backend) {
            // The click stores the dealer and marks it registered and the user authorized before
            // it returns. It also starts the first sync and finishes login; the sync stays blocked
            // while this thread holds the back end's lock.
            view.registerBtn.performClick();
            assertEquals("10011", ConfigDataManager.get().getDealerId());
            assertTrue(ConfigDataManager.get().isDealerRegistered());
            assertTrue(SecurityManager.get().isUserAuthorized());
            toMain();
            // The newest dialog is the one the main screen raised for the sync that is still
            // running.
            wait = (ProgressDialog) ShadowDialog.getLatestDialog();
            assertTrue(wait.isShowing());
            assertEquals(App.get().getString(R.string.downloadMasterData), shadowOf(wait).getMessage().toString());
        }
        // Leaving the synchronized block lets the sync run; both the master and the system sync
        // must succeed.
        waitFor(() -> events.last(MasterDataSyncSuccessEvent.class) != null
                && events.last(SystemDataSyncSuccessEvent.class) != null);
        events.stop();
        idle();
        // Idling delivers the sync's end to the main screen, which then dismisses the dialog.
        assertFalse(wait.isShowing());
    }

    @Test
    public void aFirstSyncThatEndedBeforeTheMainScreenLeavesNoWaitDialog() {
        toDealerView();
        Events events = new Events();
        // Without the lock the sync can finish before the main screen exists, and the test waits
        // for exactly that.
        view.registerBtn.performClick();
        waitFor(() -> events.last(MasterDataSyncSuccessEvent.class) != null
                && events.last(SystemDataSyncSuccessEvent.class) != null);
        events.stop();

        toMain();
        assertNoDialogShows();
    }

    @Test
    public void aFirstSyncThatFailedBeforeTheMainScreenLeavesNoWaitDialogButItsError() {
        toDealerView();
        // Stopping the back end makes both syncs fail.
        backend.stop();
        Events events = new Events();
        view.registerBtn.performClick();
        waitFor(() -> events.last(MasterDataSyncErrorEvent.class) != null
                && events.last(SystemDataSyncErrorEvent.class) != null);
        events.stop();

        ActivityController<MainActivity> main = toMain();
        assertNoDialogShows();
        // Only the master-data error reaches the snackbar, with its message appended to the fixed
        // prefix.
        assertEquals("Oops, something gone wrong: Error while sync Master Data. Reason: "
                + events.last(MasterDataSyncErrorEvent.class).getErrorMsg(), snackbar(main.get().getWindow().getDecorView()));
    }

    @Test
    public void reLoginClearsTheSessionAndShowsTheLoginView() {
        toDealerView();
        // Re-login empties the password and drops the session and user id while keeping the chosen
        // market.
        view.reloginBtn.performClick();
        idle();
        assertEquals(View.GONE, view.pickerBox.getVisibility());
        assertEquals(View.VISIBLE, view.loginBox.getVisibility());
        assertEquals("", view.password.getText().toString());
        assertFalse(SecurityManager.get().isUserAuthenticated());
        assertNull(SecurityManager.get().getUserId());
    }

    /** Starts the app from its launcher, which routes a user without a session to this screen. */
    private void launch() {
        ShadowActivity launcher = shadowOf(Robolectric.buildActivity(LaunchActivity.class).setup().get());
        // The launcher picks its target off the main thread; peek waits for the intent without
        // taking it, and the get that follows takes it.
        waitFor(() -> launcher.peekNextStartedActivity() != null);
        Intent next = launcher.getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        login = Robolectric.buildActivity(LoginActivity.class, next).setup();
        opened.add(login);
        idle();
        ViewGroup content = login.get().findViewById(android.R.id.content);
        // Binding the content frame's first child gives typed access to the login layout's boxes
        // and fields.
        view = DataBindingUtil.bind(content.getChildAt(0));
    }

    private void chooseMarket() {
        view.market.setText("1 India");
        view.btSubmitMarket.performClick();
        idle();
    }

    private void logIn(String user, String password) {
        view.userId.setText(user);
        view.password.setText(password);
        view.btLogin.performClick();
    }

    /** asha signs in for market 1 and gets the dealer list. */
    private void toDealerView() {
        launch();
        chooseMarket();
        Events events = new Events();
        logIn("asha", "asha-pass");
        waitFor(() -> events.last(GetDealersResponseEvent.class) != null);
        events.stop();
        idle();
        assertEquals(View.VISIBLE, view.pickerBox.getVisibility());
    }

    /** Follows the login screen to the main screen it started, as the system does. */
    private ActivityController<MainActivity> toMain() {
        // Registering must already have finished login and queued the main screen's intent.
        assertTrue(login.get().isFinishing());
        Intent next = shadowOf(login.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Login is paused before main is built, then stopped and destroyed after, as the system
        // does when one screen replaces another.
        login.pause();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        opened.add(main);
        login.stop().destroy();
        idle();
        return main;
    }

    private static void assertNoDialogShows() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Passes when no dialog was ever created or when the latest one is no longer showing.
        assertTrue(dialog == null || !dialog.isShowing());
    }

    private static void idle() {
        // Runs every task queued on the main looper, which is where the screens apply results from
        // background work.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
