/*
 * Header name and scheme word that NetworkInterceptor joins into the bearer Authorization value.
 */
package com.evtanor.ldsmobile.data.remote.interceptor;

public class OAuth2AccessToken {
    public final static String BEARER_TOKEN_HEADER = "Authorization";
    public final static String BEARER_TYPE = "Bearer";
}
