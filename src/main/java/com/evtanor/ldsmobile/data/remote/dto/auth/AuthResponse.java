package com.evtanor.ldsmobile.data.remote.dto.auth;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Token endpoint response. Only the two tokens are kept; the other fields of the response
 * (token_type, expires_in, scope, ...) are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AuthResponse {

    private String access_token;
    private String refresh_token;

    public AuthResponse() {
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }
}
