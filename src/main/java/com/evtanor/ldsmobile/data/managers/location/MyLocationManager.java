package com.evtanor.ldsmobile.data.managers.location;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.provider.Settings;

import com.evtanor.ldsmobile.App;
import com.evtanor.ldsmobile.data.event.location.LocationProviderDisabledEvent;
import com.evtanor.ldsmobile.data.event.location.LocationProviderEnabledEvent;
import com.evtanor.ldsmobile.data.managers.event.EventManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Tracks whether location is on (GPS or network provider). From its creation it listens for
 * provider changes and publishes LocationProviderEnabledEvent or LocationProviderDisabledEvent
 * when the on/off state changes.
 */
public class MyLocationManager {

    private static final Logger LOG = LoggerFactory.getLogger("MyLocationManager");

    private static MyLocationManager instance;

    private final Context context;
    private boolean locationEnabled;

    private MyLocationManager(Context context) {
        LOG.info("MyLocationManager() - starting...");
        this.context = context;
        locationEnabled = isLocationEnabled();
        BroadcastReceiver providersReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onProvidersChanged();
            }
        };
        // A system broadcast, so no export flag is needed.
        context.registerReceiver(providersReceiver,
                new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
    }

    /**
     * One instance per application context; a new context (as in each Robolectric test) gets a
     * fresh instance with its own receiver.
     */
    public static synchronized MyLocationManager get() {
        Context context = App.get().context;
        if (instance == null || instance.context != context) {
            instance = new MyLocationManager(context);
        }
        return instance;
    }

    /**
     * Opens the location settings screen when location is off; does nothing when it is on.
     */
    public void enableGPS(Activity activity) {
        if (!isLocationEnabled()) {
            LOG.info("Location is off, opening location settings");
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }

    public boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Provider broadcasts also arrive for changes that keep the overall state, so an event is
     * published only when location as a whole goes on or off.
     */
    private synchronized void onProvidersChanged() {
        boolean enabled = isLocationEnabled();
        if (enabled == locationEnabled) {
            return;
        }
        locationEnabled = enabled;
        if (enabled) {
            EventManager.publishEvent(LOG.getName(), new LocationProviderEnabledEvent());
        } else {
            EventManager.publishEvent(LOG.getName(), new LocationProviderDisabledEvent());
        }
    }
}
