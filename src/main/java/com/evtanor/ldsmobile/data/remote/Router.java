/*
 * Holds the server addresses. The token paths are compile-time constant, host-relative strings, so
 * Retrofit annotations can use them. The data endpoints are absolute URLs built from
 * Config.apiHost() when the class is first loaded.
 */
package com.evtanor.ldsmobile.data.remote;

import com.evtanor.ldsmobile.data.Config;

/**
 * URLs and different configuration parameters used to communicate with the server.
 */

public class Router {
    private static final String apiUrlPrefix = "/VECV/v1";

    /**
     * The token URLs are host-relative paths (annotation values must be constants), resolved
     * against authUrl, so they go to the configured host.
     */
    private static final String authUrlPrefix = "/as";
    /**
     * Both PingFederate calls post to the same path, "/as/token.oauth2"; only their form fields
     * differ.
     */
    public static final String pingFederateAuth = authUrlPrefix + "/token.oauth2";
    public static final String pingFederateRefresh = authUrlPrefix + "/token.oauth2";
    /**
     * Not under the "/as" prefix, so it resolves to "/mga/sps/oauth/oauth20/token" on the same
     * host as authUrl.
     */
    public static final String iAMAuth = "/mga/sps/oauth/oauth20/token";
    public static final String authUrl = Config.apiHost() + authUrlPrefix + "/";

    /**
     * Ends in "/" as a Retrofit base URL must. The endpoint constants below append a name with no
     * trailing slash, giving for example host + "/VECV/v1/Parts".
     */
    public static final String apiUrl = Config.apiHost() + apiUrlPrefix + "/";
    public static final String validateUser = apiUrl + "ValidateUser";
    public static final String customers = apiUrl + "Customers";
    public static final String vehicles = apiUrl + "Vehicles";
    public static final String parts = apiUrl + "Parts";
    public static final String draftOrders = apiUrl + "DraftOrders";
    public static final String draftPOs = apiUrl + "DraftPOs";
    public static final String goodsReceipts = apiUrl + "GoodsReceipts";
    public static final String stockCountings = apiUrl + "StockCountings";
    public static final String markets = apiUrl + "Markets";
    public static final String dealers = apiUrl + "Dealers";
    public static final String orderClasses = apiUrl + "OrderClasses";
    public static final String discrepancies  = apiUrl + "Discrepancies";
    public static final String paymentCodes = apiUrl + "PaymentCodes";
    public static final String unitCodes = apiUrl + "UnitCodes";


}
