/*
 * Connects bus events about network state, authorization, logout and data sync to the main
 * screen's view. Each @Subscribe handler logs the event name, and most of them post a runnable to
 * a Handler on the app's main looper so that the view is changed on the UI thread. A successful
 * authorization starts a full sync through SyncDataManager. The sync's started, success and error
 * events then drive the refresh button, the sync indicator and the in-sync or error state.
 * Master-data and logout events are sticky, so their handlers also clear the sticky copies they
 * have read.
 */
package com.evtanor.ldsmobile.ui.main;

import android.os.Handler;

import com.evtanor.ldsmobile.App;
import com.evtanor.ldsmobile.data.event.network.InternetConnectionEnabledEvent;
import com.evtanor.ldsmobile.data.event.network.NoNetworkConnectionEvent;
import com.evtanor.ldsmobile.data.event.rest.LogoutEvent;
import com.evtanor.ldsmobile.data.event.rest.UserAuthorizationErrorEvent;
import com.evtanor.ldsmobile.data.event.rest.UserAuthorizedEvent;
import com.evtanor.ldsmobile.data.event.sync.MasterDataSyncErrorEvent;
import com.evtanor.ldsmobile.data.event.sync.MasterDataSyncStartedEvent;
import com.evtanor.ldsmobile.data.event.sync.MasterDataSyncSuccessEvent;
import com.evtanor.ldsmobile.data.event.sync.SyncDataErrorEvent;
import com.evtanor.ldsmobile.data.event.sync.SyncDataStartedEvent;
import com.evtanor.ldsmobile.data.event.sync.SyncDataSuccessEvent;
import com.evtanor.ldsmobile.data.event.sync.SystemDataSyncErrorEvent;
import com.evtanor.ldsmobile.data.managers.event.EventManager;
import com.evtanor.ldsmobile.data.managers.security.SecurityManager;
import com.evtanor.ldsmobile.data.managers.sync.SyncDataManager;
import com.evtanor.ldsmobile.ui.base.BasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MainPresenter extends BasePresenter<MainMvpView> {

    /**
     * getSimpleName yields "MainPresenter", and that name is also passed as the caller name to
     * EventManager.removeStickyEvent.
     */
    private static final Logger LOG = LoggerFactory.getLogger(MainPresenter.class.getSimpleName());

    /**
     * Passes an empty message, unlike handleLogout, which forwards the logout event's user
     * message.
     */
    private void redirectToLogin() {
        getMvpView().showLoginScreen("");
    }

    /**
     * The refresh button stays disabled until finishSync, handleSyncError or
     * handleAuthorizationError enables it again.
     */
    private void startSyncIndicators() {
        checkViewAttached();
        getMvpView().disableRefreshButton();
        getMvpView().showSyncIndicator();
    }

    private void finishSync() {
        //the view may already be detached when this runs
        if(getMvpView() != null) {
            getMvpView().enableRefreshButton();
            getMvpView().hideSyncIndicator();
            getMvpView().setDataInSync();
        }
    }

    /**
     * Ends the sync UI the same way finishSync does, but marks the data as in error and shows the
     * event's message instead of marking it in sync.
     */
    private void handleSyncError(SyncDataErrorEvent event) {
        checkViewAttached();
        getMvpView().enableRefreshButton();
        getMvpView().hideSyncIndicator();
        getMvpView().showErrorMessage(event.getErrorMsg());
        getMvpView().setDataSyncError();
    }

    private void displayMasterDataLoader() {
        checkViewAttached();
        getMvpView().showMasterDataLoader();
    }

    private void hideMasterDataLoaderView() {
        checkViewAttached();
        getMvpView().hideMasterDataLoader();
    }

    /**
     * Hides the loader that displayMasterDataLoader shows for an initial sync, and leaves the
     * refresh button and sync indicator as they are.
     */
    private void handleMasterDataSyncError(MasterDataSyncErrorEvent event) {
        checkViewAttached();
        getMvpView().showErrorMessage("Error while sync Master Data. Reason: " + event.getErrorMsg());
        getMvpView().hideMasterDataLoader();
    }

    private void handleSystemDataSyncError(SystemDataSyncErrorEvent event) {
        checkViewAttached();
        getMvpView().showErrorMessage("Error while sync System Tables Data. Reason: " + event.getErrorMsg());
    }

    /**
     * A failed authorization ends the sync attempt, so the same UI reset as a sync error runs,
     * with the event's reason as the message.
     */
    private void handleAuthorizationError(UserAuthorizationErrorEvent event) {
        checkViewAttached();
        getMvpView().enableRefreshButton();
        getMvpView().hideSyncIndicator();
        getMvpView().showErrorMessage(event.getReason());
        getMvpView().setDataSyncError();
    }

    private void handleLogout(LogoutEvent event) {
        checkViewAttached();
        getMvpView().showLoginScreen(event.getUserMsg());
    }

    /**
     * Only ever sets the not-in-sync state; the in-sync state is set by finishSync when a sync
     * succeeds.
     */
    public void checkDataInSync() {
        checkViewAttached();
        if (SyncDataManager.get().isDataNotSync()) {
            getMvpView().setDataNotSync();
        }
    }

    public void checkSecurity() {
        // The redirect is posted to the main looper, so this can be called from any thread.
        if (!SecurityManager.get().isUserAuthenticated()) {
            new Handler(App.get().context.getMainLooper()).post(() -> {
                redirectToLogin();
            });
        }
    }

    /**
     * Does not touch the view; the login screen is shown by the LogoutEvent handler when that
     * event arrives.
     */
    public void logout() {
        SecurityManager.get().logout("");
    }

    /**
     * Default delivery runs on the thread that posted the event; the handler only starts a sync
     * and does not touch the view, so it needs no Handler.
     */
    @Subscribe
    public void onEvent(UserAuthorizedEvent event) {
        LOG.debug(event.getName());
        SyncDataManager.get().syncAllData();
    }

    /**
     * Starts the same sync as after authorization; progress comes back only through the sync
     * events handled below.
     */
    public void syncAllData() {
        SyncDataManager.get().syncAllData();
    }

    /**
     * Changes the view directly on the posting thread, without going through the main-looper
     * Handler.
     */
    @Subscribe
    public void onEvent(NoNetworkConnectionEvent event) {
        LOG.debug(event.getName());
        checkViewAttached();
        getMvpView().disableRefreshButton();
        getMvpView().hideSyncIndicator();
        getMvpView().setDataNotSync();
    }

    /**
     * Only re-enables refresh; it starts no sync and leaves the sync state unchanged.
     */
    @Subscribe
    public void onEvent(InternetConnectionEnabledEvent event) {
        LOG.debug(event.getName());
        checkViewAttached();
        getMvpView().enableRefreshButton();
    }

    /**
     * Sync events can arrive on whatever thread posted them, so the view work is moved onto the
     * main looper.
     */
    @Subscribe
    public void onEvent(SyncDataStartedEvent event) {
        LOG.debug(event.getName());
        new Handler(App.get().context.getMainLooper()).post(() -> {
            startSyncIndicators();
        });
    }

    @Subscribe
    public void onEvent(SyncDataSuccessEvent event) {
        LOG.debug(event.getName());
        new Handler(App.get().context.getMainLooper()).post(() -> {
            finishSync();
        });
    }

    @Subscribe
    public void onEvent(SyncDataErrorEvent event) {
        LOG.debug(event.getName());
        new Handler(App.get().context.getMainLooper()).post(() -> {
            handleSyncError(event);
        });
    }

    /**
     * Being sticky, an event posted before this presenter subscribed is still delivered when it
     * registers; only an initial sync shows the full-screen loader.
     */
    @Subscribe(sticky = true)
    public void onEvent(MasterDataSyncStartedEvent event) {
        LOG.debug(event.getName());
        if (event.isInitSync()) {
            new Handler(App.get().context.getMainLooper()).post(() -> {
                displayMasterDataLoader();
            });
        }
        EventManager.removeStickyEvent(LOG.getName(), event);
    }

    @Subscribe(sticky = true)
    public void onEvent(MasterDataSyncSuccessEvent event) {
        LOG.debug(event.getName());
        if (event.isInitSync()) {
            new Handler(App.get().context.getMainLooper()).post(() -> {
                hideMasterDataLoaderView();
            });
        }
        EventManager.removeStickyEvent(LOG.getName(), event);
        // A started event not handed over yet belongs to the ended sync, so its loader never shows.
        EventBus.getDefault().removeStickyEvent(MasterDataSyncStartedEvent.class);
    }

    /**
     * Unlike success, the error message is shown and the loader hidden whether or not the sync was
     * an initial one.
     */
    @Subscribe(sticky = true)
    public void onEvent(MasterDataSyncErrorEvent event) {
        LOG.debug(event.getName());
        new Handler(App.get().context.getMainLooper()).post(() -> {
            handleMasterDataSyncError(event);
        });
        EventManager.removeStickyEvent(LOG.getName(), event);
        // Clears a pending started event for the same reason as in the success handler.
        EventBus.getDefault().removeStickyEvent(MasterDataSyncStartedEvent.class);
    }

    /**
     * Non-sticky, and it only shows a message; refresh button and indicators are left unchanged.
     */
    @Subscribe
    public void onEvent(SystemDataSyncErrorEvent event) {
        LOG.debug(event.getName());
        new Handler(App.get().context.getMainLooper()).post(() -> {
            handleSystemDataSyncError(event);
        });
    }

    @Subscribe
    public void onEvent(UserAuthorizationErrorEvent event) {
        LOG.debug(event.getName());
        new Handler(App.get().context.getMainLooper()).post(() -> {
            handleAuthorizationError(event);
        });
    }

    /**
     * Sticky, so a logout posted while this presenter was not subscribed is still delivered later;
     * the sticky copy is removed before the redirect is posted.
     */
    @Subscribe(sticky = true)
    public void onEvent(LogoutEvent event) {
        LOG.debug(event.getName());
        EventManager.removeStickyEvent(LOG.getName(), event);
        new Handler(App.get().context.getMainLooper()).post(() -> {
            handleLogout(event);
        });
    }

}
