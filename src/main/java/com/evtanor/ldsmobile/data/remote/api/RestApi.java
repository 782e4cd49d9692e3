/*
 * Declares the Retrofit service for the main server. GET calls download user validation, markets,
 * dealers, reference codes and incremental customer, vehicle, part and goods-receipt data. POST
 * calls upload draft orders, draft purchase orders, goods receipts and stock countings. Every
 * method takes its address through @Url, which is resolved against the base URL, so an absolute
 * address such as Router.parts replaces the base entirely. Creator builds the OkHttp client and
 * the Retrofit instance, and Rest calls newRestApi once and shares the result.
 */
package com.evtanor.ldsmobile.data.remote.api;

import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerCollector;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.evtanor.ldsmobile.App;
import com.evtanor.ldsmobile.BuildConfig;
import com.evtanor.ldsmobile.data.remote.Router;
import com.evtanor.ldsmobile.data.remote.dto.CustomersResponseDto;
import com.evtanor.ldsmobile.data.remote.dto.DealersResponseDto;
import com.evtanor.ldsmobile.data.remote.dto.DiscrepanciesResponseDto;
import com.evtanor.ldsmobile.data.remote.dto.GRResponseDto;
import com.evtanor.ldsmobile.data.remote.dto.MarketsResponseDto;
import com.evtanor.ldsmobile.data.remote.dto.OrderClassesResponseDto;
import com.evtanor.ldsmobile.data.remote.dto.PartsResponseDto;
import com.evtanor.ldsmobile.data.remote.dto.PaymentCodesResponseDto;
import com.evtanor.ldsmobile.data.remote.dto.SyncDraftOrdersDto;
import com.evtanor.ldsmobile.data.remote.dto.SyncGRDto;
import com.evtanor.ldsmobile.data.remote.dto.SyncPurchaseOrderDto;
import com.evtanor.ldsmobile.data.remote.dto.SyncSCDto;
import com.evtanor.ldsmobile.data.remote.dto.UnitCodesResponseDto;
import com.evtanor.ldsmobile.data.remote.dto.ValidateUserResponseDto;
import com.evtanor.ldsmobile.data.remote.dto.VehiclesResponseDto;
import com.evtanor.ldsmobile.data.remote.interceptor.NetworkInterceptor;
import com.evtanor.ldsmobile.data.remote.interceptor.TokenAuthenticator;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface RestApi {
    /**
     * Interface fields are implicitly static and final, so this one logger is shared by the
     * Creator's logging interceptor.
     */
    Logger LOG = LoggerFactory.getLogger("RestApi");

    /**
     * Validate User based on the parameters
     */
    @GET
    Call<ValidateUserResponseDto> validateUserRemotely(@Url String url,
                                                       @Query("userId") String userId,
                                                       @Query("marketId") String marketId,
                                                       @Query("licenseKey") String licenseKey);

    /**
     * Gets markets for user
     *
     * @param url     The request URL
     * @return Markets for user
     */
    @GET
    Call<MarketsResponseDto> getMarketsForUser(@Url String url);

    /**
     * Gets dealers for markets
     */
    @GET
    Call<DealersResponseDto> getDealersForMarkets(@Url String url,
                                                  @Query("marketId") String marketIds,
                                                  @Query("userId") String userId);

    /**
     * Observable results come from the RxJava adapter. The request is sent on subscription, and
     * non-2xx responses arrive through onError.
     */
    @GET
    Observable<OrderClassesResponseDto> getOrderClassesFromServer(@Url String url, @Query("marketId") String marketId);

    @GET
    Observable<DiscrepanciesResponseDto> getDiscrepanciesFromServer(@Url String url, @Query("marketId") String marketId);

    /**
     * Payment and unit codes also send licenseKey, unlike order classes and discrepancies.
     */
    @GET
    Observable<PaymentCodesResponseDto> getPaymentCodesFromServer(@Url String url, @Query("marketId") String marketId,
                                                           @Query("licenseKey") String licenseKey);

    @GET
    Observable<UnitCodesResponseDto> getUnitCodesFromServer(@Url String url, @Query("marketId") String marketId,
                                                           @Query("licenseKey") String licenseKey);

    // CUSTOMERS
    @GET
    Observable<CustomersResponseDto> getCustomersFromServer(@Url String url,
                                                     @Query("lastSyncDate") String lastSyncDate,
                                                     @Query("marketId") String marketId,
                                                     @Query("dealerId") String dealerId,
                                                     @Query("deviceId") String deviceId,
                                                     @Query("licenseKey") String licenseKey,
                                                     @Query("timestamp") String timestamp);

    // VEHICLES
    @GET
    Observable<VehiclesResponseDto> getVehiclesFromServer(@Url String url,
                                                   @Query("lastSyncDate") String lastSyncDate,
                                                   @Query("marketId") String marketId,
                                                   @Query("dealerId") String dealerId,
                                                   @Query("deviceId") String deviceId,
                                                   @Query("licenseKey") String licenseKey,
                                                   @Query("timestamp") String timestamp);

    // PARTS
    @GET
    Observable<PartsResponseDto> getPartsFromServer(@Url String url,
                                             @Query("lastSyncDate") String lastSyncDate,
                                             @Query("marketId") String marketId,
                                             @Query("deviceId") String deviceId,
                                             @Query("licenseKey") String licenseKey,
                                             @Query("timestamp") String timestamp);

    /**
     * Takes the same query as getPartsFromServer, but the body comes back unparsed as
     * ResponseBody, which Retrofit passes through without Jackson. The caller must read and close
     * it.
     */
    @GET
    Observable<ResponseBody> getPartsJSONFromServer(@Url String url,
                                             @Query("lastSyncDate") String lastSyncDate,
                                             @Query("marketId") String marketId,
                                             @Query("deviceId") String deviceId,
                                             @Query("licenseKey") String licenseKey,
                                             @Query("timestamp") String timestamp);

    // GOODS RECEIPTS
    @GET
    Observable<GRResponseDto> getGRFromServer(@Url String url,
                                       @Query("lastSyncDate") String lastSyncDate,
                                       @Query("marketId") String marketId,
                                       @Query("dealerId") String dealerId,
                                       @Query("deviceId") String deviceId,
                                       @Query("licenseKey") String licenseKey,
                                       @Query("timestamp") String timestamp);

    // DRAFT ORDERS
    @POST
    Observable<Response<Void>> syncDraftOrders(@Url String url, @Body SyncDraftOrdersDto body);

    /**
     * Call variant of syncDraftOrders that returns the raw body, unlike the Response<Void>
     * variants, which expose only status and headers. It suits callers that execute or enqueue the
     * request themselves.
     */
    @POST
    Call<ResponseBody> syncDraftOrdersCall(@Url String url, @Body SyncDraftOrdersDto body);

    // Draft Purchase Orders
    @POST
    Observable<Response<Void>> syncDraftPOs(@Url String url, @Body SyncPurchaseOrderDto body);

    // GOODS RECEIPTS
    @POST
    Observable<Response<Void>> syncGR(@Url String url, @Body SyncGRDto body);

    // STOCK COUNTINGS
    @POST
    Observable<Response<Void>> syncSC(@Url String url, @Body SyncSCDto body);

    /**
     * Retrofit builder
     */
    class Creator {
        /**
         * Creates configured http client that is used by Retrofit
         *
         * @return Configured http client
         */
        private static OkHttpClient buildHttpClient() {
            // NetworkInterceptor is added before the logging and Chucker interceptors, so it runs
            // first and they see whatever request it passes on. OkHttp consults TokenAuthenticator
            // when a response comes back 401, either to get a retried request or to give up.
            // Timeouts here are 180 seconds, against 120 for the auth client.
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
                    .addInterceptor(new NetworkInterceptor())
                    .connectTimeout(180L, TimeUnit.SECONDS)
                    .readTimeout(180L, TimeUnit.SECONDS)
                    .writeTimeout(180L, TimeUnit.SECONDS)
                    .authenticator(new TokenAuthenticator());

            // The logging and Chucker interceptors are attached only when BuildConfig.showLog is
            // set.
            if (BuildConfig.showLog) {
                //Logging
                HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> LOG.info(message));
                // BASIC logs only the request and response lines with status, time and body size,
                // not headers or bodies.
                logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
                // enable for network logging
                httpClientBuilder.addInterceptor(logging);
                // enable for network logging
                httpClientBuilder.addInterceptor(createChuckerInterceptor(App.get().context));
            }

            return httpClientBuilder.build();
        }

        /**
         * Chucker Interceptor
         *
         * @return Network Interceptor from Chucker library
         */
        public static ChuckerInterceptor createChuckerInterceptor(Context context) {
            // Public so that AuthApi's client can reuse it. The collector keeps captured traffic
            // for Chucker's in-app viewer.
            ChuckerCollector collector = new ChuckerCollector(context);
            // Captured bodies above 250000 bytes are cut off, and the Auth-Token and Bearer header
            // values are redacted. Response bodies are read for capture even when the app does not
            // consume them.
            return new ChuckerInterceptor.Builder(context)
                    .collector(collector)
                    .maxContentLength(250000L)
                    .redactHeaders("Auth-Token", "Bearer")
                    .alwaysReadResponseBody(true)
                    .build();
        }

        /**
         * Creates API using Retrofit.
         *
         * @return LDS Mobile Server REST API.
         */
        public static RestApi newRestApi() {
            // Router.apiUrl ends in "/" as Retrofit requires. Jackson converts DTO bodies both
            // ways, and without the RxJava adapter the Observable methods could not be created.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(Router.apiUrl)
                    .addConverterFactory(JacksonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(buildHttpClient())
                    .build();
            // Returns a dynamic proxy whose methods build requests from the annotations above;
            // Rest creates it once and shares it.
            return retrofit.create(RestApi.class);
        }
    }
}
