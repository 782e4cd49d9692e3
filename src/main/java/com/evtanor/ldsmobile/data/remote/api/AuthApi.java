package com.evtanor.ldsmobile.data.remote.api;

import com.evtanor.ldsmobile.App;
import com.evtanor.ldsmobile.BuildConfig;
import com.evtanor.ldsmobile.data.remote.Router;
import com.evtanor.ldsmobile.data.remote.dto.auth.AuthResponse;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * REST API for Server Authentication.
 */
public interface AuthApi {

    /**
     * PingFederate Authentication.
     *
     * @param clientId Client Id for PingFederate.
     * @param grantType Grant Type for PingFederate.
     * @param clientSecret Client Secret for PingFederate.
     * @param validatorId Validator Id for PingFederate.
     * @param username Username for PingFederate.
     * @param password Password for PingFederate.
     * @return OAuth Response for Authentication.
     */
    @FormUrlEncoded
    @POST(Router.pingFederateAuth)
    Call<AuthResponse> authPingFederate(@Field("client_id") String clientId,
                                        @Field("grant_type") String grantType,
                                        @Field("client_secret") String clientSecret,
                                        @Field("validator_id") String validatorId,
                                        @Field("username") String username,
                                        @Field("password") String password);

    /**
     * PingFederate refresh Authentication.
     *
     * @param clientId Client Id for PingFederate.
     * @param grantType Grant Type for PingFederate.
     * @param clientSecret Client Secret for PingFederate.
     * @param refreshToken Refresh Token for PingFederate.
     * @return OAuth Response for Authentication.
     */
    @FormUrlEncoded
    @POST(Router.pingFederateRefresh)
    Call<AuthResponse> refreshPingFederate(@Field("client_id") String clientId,
                                     @Field("grant_type") String grantType,
                                     @Field("client_secret") String clientSecret,
                                     @Field("refresh_token") String refreshToken);

    /**
     * IAM Authentication.
     *
     * @param clientId Client Id for IAM.
     * @param grantType Grant Type for IAM.
     * @param clientSecret Client Secret for IAM.
     * @param validatorId Validator Id for IAM.
     * @param username Username for IAM.
     * @param password Password for IAM.
     * @return OAuth Response for Authentication.
     */
    @FormUrlEncoded
    @POST(Router.iAMAuth)
    Call<AuthResponse> authIAMLogin(
            @Field("client_id") String clientId,
            @Field("grant_type") String grantType,
            @Field("client_secret") String clientSecret,
            @Field("validator_id") String validatorId,
            @Field("username") String username,
            @Field("password") String password);

    /**
     * Retrofit builder
     */
    class Creator {

        /**
         * Creates configured http client that is used by Retrofit
         *
         * @return Configured http client
         */
        private static OkHttpClient buildHttpClientForAuth() {

            // 120 s timeouts. There is no authenticator, so a 401 from a token request is returned
            // to the caller and does not start a token refresh.
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
                    .connectTimeout(120L, TimeUnit.SECONDS)
                    .readTimeout(120L, TimeUnit.SECONDS)
                    .writeTimeout(120L, TimeUnit.SECONDS);

            // Logging and Chucker are added only when showLog is set in the build config.
            if (BuildConfig.showLog) {
                // Logging; query strings are left out of the log
                HttpLoggingInterceptor logging = new HttpLoggingInterceptor(
                        message -> HttpLoggingInterceptor.Logger.DEFAULT.log(message.replaceAll("\\?\\S*", "")));
                // BASIC writes only the request line and response status, with no headers or form
                // bodies. The wrapper also cuts everything from "?" up to the next space, e.g.
                // "POST /as/token.oauth2?x=1 http/1.1" becomes "POST /as/token.oauth2 http/1.1".
                logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
                // Added before Chucker, so it runs first in the interceptor chain.
                httpClientBuilder.addInterceptor(logging);
                // Network Response for Chucker
                httpClientBuilder.addInterceptor(RestApi.Creator.createChuckerInterceptor(App.get().context));
            }

            return httpClientBuilder.build();
        }

        /**
         * Creates API using Retrofit.
         *
         * @return Auth Server API {@link AuthApi}
         */
        public static AuthApi newAuthApi() {

            // Retrofit requires a base URL ending in "/". Every call here has a host-relative path
            // in its @POST, which replaces the base URL's path. Jackson maps token responses into
            // AuthResponse.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(Router.authUrl)
                    .addConverterFactory(JacksonConverterFactory.create())
                    .client(buildHttpClientForAuth())
                    .build();

            return retrofit.create(AuthApi.class);
        }
    }
}
