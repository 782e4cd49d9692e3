/*
 * Runs app-wide setup and switches the app between foreground and background modes. A static
 * instance is set in onCreate, which also starts crash and analytics reporting for release and qa
 * builds, subscribes to foreground changes and adds an email log handler. Going to the background
 * records idle start, leaves the event bus, closes the database, stops the refresh timer and
 * starts SyncService. Coming back reverses those steps, may log out after too long idle, then
 * syncs or publishes a no-network event and restarts the timer. While subscribed, each
 * TimerTickEvent runs a full sync; authentication starts the timer and logout stops it.
 */
package com.evtanor.ldsmobile;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.multidex.MultiDex;

import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;
import com.evtanor.ldsmobile.data.Config;
import com.evtanor.ldsmobile.data.event.network.NoNetworkConnectionEvent;
import com.evtanor.ldsmobile.data.event.rest.LogoutEvent;
import com.evtanor.ldsmobile.data.event.rest.UserAuthenticatedEvent;
import com.evtanor.ldsmobile.data.event.timer.TimerTickEvent;
import com.evtanor.ldsmobile.data.local.Db;
import com.evtanor.ldsmobile.data.managers.event.EventManager;
import com.evtanor.ldsmobile.data.managers.location.MyLocationManager;
import com.evtanor.ldsmobile.data.managers.network.NetworkManager;
import com.evtanor.ldsmobile.data.managers.security.SecurityManager;
import com.evtanor.ldsmobile.data.managers.sync.SyncDataManager;
import com.evtanor.ldsmobile.data.managers.timer.TimerManager;
import com.evtanor.ldsmobile.data.service.SyncService;
import com.evtanor.ldsmobile.utils.Foreground;

import errorreport.EmailLogHandler;
import errorreport.ErrorReporter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class App extends Application implements Foreground.Listener {

    private static final Logger LOG = LoggerFactory.getLogger("App");
    private static App instance;
    public Context context;
    private TimerManager timerManager;
    public boolean callChainBroken = false;

    /**
     * Returns false only when idle time is over the limit and a user is authenticated, after
     * logging that user out; an unauthenticated user always gets true.
     */
    private boolean checkIfIdleTimeInBackgroundIsNotTooLong() {
        if (SecurityManager.get().checkIdleTimeMoreThanAllowed() && SecurityManager.get().isUserAuthenticated()) {
            // session timeouts here
            SecurityManager.get().logout("Session timeout. Please login again");
            return false;
        }
        return true;
    }

    private void fireUpAppCenter() {
        // Any build type other than release or qa starts no reporting.
        if (BuildConfig.BUILD_TYPE.equals(Config.BuildType.release.name()) || BuildConfig.BUILD_TYPE.equals(Config.BuildType.qa.name())) {
            AppCenter.start(get(), "YOUR_APP_CENTER_SECRET", Analytics.class, Crashes.class);
        }
    }

    /**
     * Returns null until onCreate has run.
     */
    public static App get() {
        return instance;
    }


    private void initLogging() {
        ErrorReporter.init();
        EmailLogHandler handler = ErrorReporter.instance.createEmailHandler(this, "support@mobile.example");
        handler.setDefaults();
        handler.setEnabled(true);
        handler.setBodyText("Please provide a description of an error: " + this.getString(R.string.appName));
        handler.setSubjectFormat("There was an error with the %1$s");
        // Adding to the root logger lets records from java.util.logging loggers that pass them up
        // to their parents reach this handler.
        java.util.logging.Logger.getLogger("").addHandler(handler);
    }

    private void registerEvents() {
        // The guard matters because greenrobot EventBus throws when the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void startRefreshScheduler() {
        if (timerManager == null) {
            // Created once and reused; 180000 ms is 3 minutes between TimerTickEvent posts.
            timerManager = new TimerManager(new TimerTickEvent(), 180000);
        }
        timerManager.startTimer(180000);
    }

    private void stopRefreshScheduler() {
        if (timerManager != null) {
            timerManager.stopTimer();
        }
    }

    private void unregisterEvents() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Runs after super so the base context is attached first.
        MultiDex.install(this);
    }

    /**
     * Sets the shared flag that callChainBroken() reads and glueCallChain() clears.
     */
    public void breakCallChain() {
        callChainBroken = true;
    }

    public boolean callChainBroken() {
        return callChainBroken;
    }

    public void enableGPS(Activity activity) {
        MyLocationManager.get().enableGPS(activity);
    }

    public void glueCallChain() {
        callChainBroken = false;
    }

    public boolean isLocationEnabled() {
        return MyLocationManager.get().isLocationEnabled();
    }

    public boolean isNetworkAvailable() {
        return NetworkManager.get().isNetworkAvailable();
    }


    @Override
    public void onBecameBackground() {
        // Idle start is logged here so onBecameForeground can measure how long the app stayed in
        // the background.
        SecurityManager.get().logUserIdleStartTime();
        // Leaving the bus first means timer and auth events are not handled while in the
        // background.
        unregisterEvents();
        Db.get().close();
        stopRefreshScheduler();
        context.startService(new Intent(context, SyncService.class));
    }

    @Override
    public void onBecameForeground() {
        // Stops the service started in onBecameBackground before foreground syncing resumes.
        context.stopService(new Intent(context, SyncService.class));
        SecurityManager.get().logUserIdleEndTime();
        registerEvents();
        // After a timeout logout, no sync runs and the timer is not restarted.
        if (!checkIfIdleTimeInBackgroundIsNotTooLong()) {
            return;
        }

        if (NetworkManager.get().isNetworkAvailable()) {
            // Clears pending sync state before starting a new full sync.
            SyncDataManager.get().clearPendingSync();
            SyncDataManager.get().syncAllData();
        } else {
            NoNetworkConnectionEvent event = new NoNetworkConnectionEvent();
            EventManager.publishEvent(LOG.getName(), event);
        }
        startRefreshScheduler();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before fireUpAppCenter, which passes get() as its context; otherwise that
        // would be null.
        instance = this;
        fireUpAppCenter();
        // Set before the listener is added, since both foreground callbacks start or stop the
        // service through context.
        context = getApplicationContext();
        Foreground.init(this);
        Foreground.get().addListener(this);
        initLogging();
    }

    @Subscribe
    public void onEvent(TimerTickEvent event) {
        SyncDataManager.get().syncAllData();
    }

    @Subscribe
    public void onEvent(UserAuthenticatedEvent event) {
        LOG.info("Received event " + event.getName());
        startRefreshScheduler();
    }

    @Subscribe
    public void onEvent(LogoutEvent event) {
        LOG.info("Received event " + event.getName());
        stopRefreshScheduler();
    }
}
