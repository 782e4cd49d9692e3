package com.evtanor.ldsmobile.data;

/**
 * Environment settings of the app. The API host and the OAuth client credentials are read from
 * Java system properties, so they can point at whatever server runs beside the app; the defaults
 * target a server on this machine.
 */
public class Config {

    private static final String API_HOST_PROPERTY = "ldsmobile.apiHost";
    private static final String CLIENT_ID_PROPERTY = "ldsmobile.clientId";
    private static final String CLIENT_SECRET_PROPERTY = "ldsmobile.clientSecret";

    private static final String DEFAULT_API_HOST = "http://localhost:8080";
    private static final String DEFAULT_CLIENT_ID = "ldsmobile";
    private static final String DEFAULT_CLIENT_SECRET = "ldsmobile-secret";

    /**
     * Build variants the code compares against BuildConfig.BUILD_TYPE by constant name.
     */
    public enum BuildType {
        release,
        qa,
        fakeData,
        iAMqa
    }

    private Config() {
    }

    /**
     * Scheme, host and port of the API server without a trailing slash, e.g.
     * "http://localhost:8080". Router reads it once when it is loaded, so the property must be set
     * before that.
     */
    public static String apiHost() {
        return setting(API_HOST_PROPERTY, DEFAULT_API_HOST);
    }

    public static String pingFederateClientId() {
        return setting(CLIENT_ID_PROPERTY, DEFAULT_CLIENT_ID);
    }

    public static String pingFederateClientSecret() {
        return setting(CLIENT_SECRET_PROPERTY, DEFAULT_CLIENT_SECRET);
    }

    /**
     * A blank property counts as unset.
     */
    private static String setting(String property, String defaultValue) {
        String value = System.getProperty(property);
        if (value == null || value.trim().isEmpty()) {
            return defaultValue;
        }
        return value.trim();
    }
}
