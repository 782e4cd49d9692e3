/*
 * OkHttp interceptor that rebuilds each request when SecurityManager holds an access token, adding
 * an Authorization header of the form "Bearer <token>" and a JSON Accept header; otherwise the
 * request passes through untouched.
 */
package com.evtanor.ldsmobile.data.remote.interceptor;

import com.evtanor.ldsmobile.data.managers.security.SecurityManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();

        // Without a token neither header is added, so the Accept header is missing as well.
        if (SecurityManager.get().getAccessToken() == null) {
            return chain.proceed(originalRequest);
        }

        String authorization = OAuth2AccessToken.BEARER_TYPE + " " + SecurityManager.get().getAccessToken();
        Request request = originalRequest.newBuilder()
                .header(OAuth2AccessToken.BEARER_TOKEN_HEADER, authorization)
                .header("Accept", "application/json")
                .build();

        return chain.proceed(request);
    }
}
