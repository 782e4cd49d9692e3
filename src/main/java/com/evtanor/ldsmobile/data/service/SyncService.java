/*
 * Background service that runs SyncDataManager.syncAllData when the user becomes authorized,
 * signalled through an EventBus event, or when network connectivity returns. onStartCommand
 * registers both listeners, and each registration is guarded against doing it twice; onDestroy
 * removes them and resets the sync gate. sync() proceeds only when the user is authenticated and
 * authorized and startSync is set. Its first call only sets the flag, so the first trigger after
 * the service starts never syncs.
 */
package com.evtanor.ldsmobile.data.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;

import com.evtanor.ldsmobile.data.event.rest.UserAuthorizedEvent;
import com.evtanor.ldsmobile.data.managers.network.NetworkManager;
import com.evtanor.ldsmobile.data.managers.security.SecurityManager;
import com.evtanor.ldsmobile.data.managers.sync.SyncDataManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SyncService extends Service {

    private static final Logger LOG = LoggerFactory.getLogger(SyncService.class.getSimpleName());

    /**
     * Gate that the first sync() call arms and onDestroy clears.
     */
    private boolean startSync = false;
    private BroadcastReceiver syncReceiver;

    private void initSyncOnConnectionAvailableReceiver() {
        // onStartCommand can run many times for one instance; this check keeps a single receiver
        // registered.
        if (syncReceiver != null) {
            return;
        }

        syncReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    if (NetworkManager.get().isNetworkAvailable()) {
                        LOG.info("Connection is now available, triggering sync...");
                        sync();
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(syncReceiver, filter);
    }

    private void registerEvents() {
        // register event bus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void sync() {
        // Example: after a fresh start, a connectivity broadcast calls sync() with startSync
        // false, so nothing syncs and the flag turns true. A later UserAuthorizedEvent then syncs
        // if both security checks pass.
        if (SecurityManager.get().isUserAuthenticated() && SecurityManager.get().isUserAuthorized() && startSync) {
            SyncDataManager.get().syncAllData();
        }
        startSync = true;
    }

    private void unregisterEvents() {
        // unregister event bus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        LOG.info("Stopping sync service...");
        unregisterEvents();
        // Null when onStartCommand never ran, in which case there is no receiver to unregister.
        if (syncReceiver != null) {
            unregisterReceiver(syncReceiver);
        }
        startSync = false;

        super.onDestroy();
    }

    @Subscribe
    public void onEvent(UserAuthorizedEvent event) {
        event.getName();
        sync();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LOG.info("Starting sync service...");
        registerEvents();
        initSyncOnConnectionAvailableReceiver();
        // Asks the system to recreate the service after it is killed; the onStartCommand call that
        // follows registers the listeners again.
        return START_STICKY;
    }
}
