package com.evtanor.ldsmobile.data.remote.interceptor;

import com.evtanor.ldsmobile.data.managers.security.SecurityManager;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Answers a 401 from the API by refreshing the access token and retrying the request once with the
 * new token. Returning null makes OkHttp give up and hand the 401 to the caller.
 */
public class TokenAuthenticator implements Authenticator {

    private static final Logger LOG = LoggerFactory.getLogger("TokenAuthenticator");

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        // The time the failed request was sent lets SecurityManager reuse a token refreshed since.
        String token = SecurityManager.get().refreshToken(response.sentRequestAtMillis());
        if (token == null) {
            LOG.warn("No token after refresh, giving up on " + response.request().url());
            return null;
        }

        String authorization = OAuth2AccessToken.BEARER_TYPE + " " + token;
        // The request already failed with this token, so sending it again would fail the same way.
        if (authorization.equals(response.request().header(OAuth2AccessToken.BEARER_TOKEN_HEADER))) {
            LOG.warn("Token was rejected again, giving up on " + response.request().url());
            return null;
        }

        return response.request().newBuilder()
                .header(OAuth2AccessToken.BEARER_TOKEN_HEADER, authorization)
                .build();
    }
}
