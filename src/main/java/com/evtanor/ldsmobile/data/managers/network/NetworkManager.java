package com.evtanor.ldsmobile.data.managers.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evtanor.ldsmobile.App;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Answers whether the device has a connected network. The connectivity service is looked up from
 * the application context on each call.
 */
public class NetworkManager {

    private static final Logger LOG = LoggerFactory.getLogger("NetworkManager");

    private static NetworkManager instance;

    private NetworkManager() {
        LOG.info("NetworkManager() - starting...");
    }

    public static synchronized NetworkManager get() {
        if (instance == null) {
            instance = new NetworkManager();
        }
        return instance;
    }

    /**
     * @return true when the active network is connected; false without an active network.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) App.get().context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
