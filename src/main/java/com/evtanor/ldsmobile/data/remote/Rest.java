/*
 * Lazily creates one shared holder for the main REST API and the authentication API. Both are
 * built once in the private constructor and handed out through api() and authApi().
 */
package com.evtanor.ldsmobile.data.remote;

import com.evtanor.ldsmobile.data.remote.api.AuthApi;
import com.evtanor.ldsmobile.data.remote.api.RestApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Server communication entry point.
 */
public class Rest {
    private static final Logger LOG = LoggerFactory.getLogger("Rest");

    private static volatile Rest sInstance;

    private RestApi mApi;
    private AuthApi mAuthApi;

    private Rest() {
        LOG.info("Rest() - starting...");
        mApi = RestApi.Creator.newRestApi();
        mAuthApi = AuthApi.Creator.newAuthApi();
    }

    /**
     * The unsynchronized check skips locking once the instance exists. getSync rechecks under the
     * lock, so concurrent first calls still create only one instance, and volatile publishes it to
     * other threads.
     */
    public static Rest get() {
        if (sInstance == null) {
            sInstance = getSync();
        }
        return sInstance;
    }

    private static synchronized Rest getSync() {
        if (sInstance == null) {
            sInstance = new Rest();
        }
        return sInstance;
    }

    public RestApi api() {
        return mApi;
    }

    public AuthApi authApi() {
        return mAuthApi;
    }

}
