/*
 * Base for the app's activities. Each one is registered on the default EventBus from onStart to
 * onStop, re-initialises its language through LanguageManager on every resume, and can use a
 * toolbar helper and a fine-location permission check.
 */
package com.evtanor.ldsmobile.ui.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evtanor.ldsmobile.App;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.event.location.LocationProviderDisabledEvent;
import com.evtanor.ldsmobile.data.event.location.LocationProviderEnabledEvent;
import com.evtanor.ldsmobile.data.event.network.InternetConnectionEnabledEvent;
import com.evtanor.ldsmobile.data.event.network.NoNetworkConnectionEvent;
import com.evtanor.ldsmobile.data.language.LanguageManager;
import com.evtanor.ldsmobile.utils.Typefaces;
import com.evtanor.ldsmobile.utils.Utils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BaseActivity extends AppCompatActivity {

    /**
     * Request codes; the permission one is passed to requestPermissions so that the result can be
     * matched to this request.
     */
    public static final int MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 100;
    public static final int SETTINGS_ENABLE_GPS = 101;

    private final Logger LOG = LoggerFactory.getLogger(getClass().getSimpleName());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * When fine location is not granted, it starts the system request and returns false, and the
     * user's answer arrives later; when granted, it asks App to enable GPS for this activity and
     * returns true.
     */
    private boolean checkAccessFineLocationPermissions() {
        LOG.info("checkAccessFineLocationPermissions");

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
            return false;
        } else {
            App.get().enableGPS(this);
            return true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LOG.info("onPause()");
    }

    @Override
    public void onResume() {
        super.onResume();
        LOG.info("onResume()");
        // Done on each resume, not only on create, so it also runs when the user returns to an
        // existing activity.
        LanguageManager.get().initLanguage();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits delivery to the started period
        // and avoids a second register, which EventBus rejects.
        registerEvents();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterEvents();
    }

    private void registerEvents() {
        LOG.info("--> registerEvents <--");
        EventBus.getDefault().register(this);
    }

    private void unregisterEvents() {
        LOG.info("--> unregisterEvents <--");
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(NoNetworkConnectionEvent event) {
    }

    @Subscribe
    public void onEvent(InternetConnectionEnabledEvent event) {
    }

    @Subscribe
    public void onEvent(LocationProviderEnabledEvent event) {
    }

    @Subscribe
    public void onEvent(LocationProviderDisabledEvent event) {
    }

    /**
     * Sets toolbar as the action bar, titles it in a custom typeface span, shows Up navigation and
     * colours the collapsing layout's scrim with the light primary colour.
     */
    public void setupToolbar(Toolbar toolbar, CollapsingToolbarLayout collapsingToolbarLayout, String title) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(Typefaces.setCustomTypefaceSpan(title, Typefaces.VOLVO_BROAD_PRO));
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        collapsingToolbarLayout.setContentScrimColor(Utils.getColor(R.color.primaryColorLight));
    }
}
