/*
 * Manages login state for one app user. authenticate either sends a remote password-grant request
 * when the network is up or checks the password against a stored salted hash when it is not. A
 * successful remote login stores the user row and its tokens in Realm and, for a registered
 * dealer, goes on to remote authorization. The current user is always found through the last user
 * id kept in preferences, so the DB helpers see only the user that id points to. Results go out as
 * event-bus events rather than return values, and the instance also listens for network events to
 * drop or re-check authorization. refreshToken is synchronized and compares timestamps, so several
 * callers holding the same stale token cause only one refresh request.
 */
package com.evtanor.ldsmobile.data.managers.security;

import android.text.format.DateUtils;
import android.util.Log;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.evtanor.ldsmobile.data.Config;
import com.evtanor.ldsmobile.data.event.network.InternetConnectionEnabledEvent;
import com.evtanor.ldsmobile.data.event.network.NoNetworkConnectionEvent;
import com.evtanor.ldsmobile.data.event.rest.LogoutEvent;
import com.evtanor.ldsmobile.data.event.rest.UserAuthenticatedErrorEvent;
import com.evtanor.ldsmobile.data.event.rest.UserAuthenticatedEvent;
import com.evtanor.ldsmobile.data.event.rest.UserAuthorizationErrorEvent;
import com.evtanor.ldsmobile.data.event.rest.UserAuthorizedEvent;
import com.evtanor.ldsmobile.data.local.Db;
import com.evtanor.ldsmobile.data.local.Prefs;
import com.evtanor.ldsmobile.data.managers.config.ConfigDataManager;
import com.evtanor.ldsmobile.data.managers.customers.RealmQueryFactory;
import com.evtanor.ldsmobile.data.managers.event.EventManager;
import com.evtanor.ldsmobile.data.managers.network.NetworkManager;
import com.evtanor.ldsmobile.data.remote.Rest;
import com.evtanor.ldsmobile.data.remote.Router;
import com.evtanor.ldsmobile.data.remote.dto.ValidateUserResponseDto;
import com.evtanor.ldsmobile.data.remote.dto.auth.AuthResponse;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;

import org.jose4j.jwt.MalformedClaimException;
import org.jose4j.jwt.consumer.InvalidJwtException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.jose4j.jwt.JwtClaims;

import org.jose4j.jwt.consumer.JwtConsumer;
import org.jose4j.jwt.consumer.JwtConsumerBuilder;
import org.greenrobot.eventbus.EventBus;

public class SecurityManager {

    /**
     * Preferences key for the username last passed to authenticate. getCurrentUser resolves the
     * Realm row through this key, and clearSecureData sets it to null, after which every
     * current-user lookup returns null.
     */
    private static final String LAST_USER_ID = "LAST_USER_ID";

    /**
     * In-memory copy of the access token. getAccessToken fills it from the stored user when it is
     * null, and clearSecureData and refreshToken reset it to null so the next read goes back to
     * Realm.
     */
    private String accessToken;
    /**
     * Set after a successful login in the IAM branch and cleared by clearSecureData.
     */
    private String userName;
    //Store timestamp when access token was refreshed last time. Needed to prevent multiple refresh requests
    private long lastRefreshTokenTimestamp = 0L;

    private static final Logger LOG = LoggerFactory.getLogger(SecurityManager.class.getSimpleName());
    /**
     * volatile so the unlocked null check in get sees a fully constructed instance published by
     * getSync.
     */
    private static volatile SecurityManager instance;

    private SecurityManager() {
        LOG.info("SecurityManager() - starting...");
        init();
    }

    /**
     * Lazy double-checked creation: the fast path takes no lock, and getSync checks again under
     * the class lock so only one instance is ever constructed.
     */
    public static SecurityManager get() {
        if (instance == null) {
            instance = getSync();
        }
        return instance;
    }

    private static synchronized SecurityManager getSync() {
        if (instance == null) {
            instance = new SecurityManager();
        }
        return instance;
    }

    /**
     * Registers the singleton on the default EventBus so the two onEvent handlers receive network
     * changes.
     */
    private void init() {
        LOG.getClass();
        // register this instance for the network events below
        EventBus.getDefault().register(this);
    }

    // Authentication
    public void authenticate(String username, String password) {
        // Stored before either path runs. In the non-IAM path the saved row's id comes from the
        // token's username claim, so later current-user lookups find that row only when the claim
        // equals this username.
        setLastUserId(username);
        if (NetworkManager.get().isNetworkAvailable()) {
            authPingFederate(username, password);
        } else {
            authOffline(username, password);
        }
    }

    /**
     * Offline login succeeds only if a row with this id already exists from an earlier online
     * login and HashUtil.matches accepts the password against the stored hash.
     * authenticateUserInDB and the event sender each open their own Realm while this one stays
     * open until the end.
     */
    private void authOffline(String username, String password) {
        Realm realm = Db.get().realm();
        User user = getUserFromDB(username, realm);

        if (user != null && HashUtil.matches(password, user.getPassword())) {
            authenticateUserInDB();
            sendUserAuthenticatedEvent();
        } else {
            sendUserAuthenticatedErrorEvent("User not found or bad credentials. Please connect to the network and login again.");
        }
        realm.close();
    }

    /**
     * Marks the current user authenticated and zeroes both idle stamps, so
     * checkIdleTimeMoreThanAllowed computes 0 - 0 = 0 and does not report an expired session right
     * after login.
     */
    private void authenticateUserInDB() {
        Realm realm = Db.get().realm();
        try {
            realm.beginTransaction();
            User user = getCurrentUser(realm);
            if(user != null){
                user.setAuthenticated(true);
                user.setLastIdleStartTime(0L);
                user.setLastIdleEndTime(0L);
            }
            realm.commitTransaction();
        } finally {
            realm.close();
        }
    }

    /**
     * Writes the authorized flag on the current user: true after remote validation succeeds, false
     * when the network is lost. With no current user, the transaction commits without changes.
     */
    public void authorizeUserInDB(boolean isAuthorized) {
        Realm realm = Db.get().realm();
        try {
            realm.beginTransaction();
            User user = getCurrentUser(realm);
            if(user != null){
                user.setAuthorized(isAuthorized);
            }
            realm.commitTransaction();
        } finally {
            realm.close();
        }
    }

    /**
     * Clears both flags and both idle stamps on the current row, so isUserAuthenticated and
     * isUserAuthorized then read false for it.
     */
    private void logoutUserInDB() {
        Realm realm = Db.get().realm();
        try {
            realm.beginTransaction();
            User user = getCurrentUser(realm);
            if(user != null){
                user.setAuthorized(false);
                user.setAuthenticated(false);
                user.setLastIdleStartTime(0L);
                user.setLastIdleEndTime(0L);
            }
            realm.commitTransaction();
        } finally {
            realm.close();
        }
    }

    /**
     * Stamps the current time in milliseconds as the idle end. Paired with logIdleStartTimeInDB,
     * the difference between the two stamps is what checkIdleTimeMoreThanAllowedFor compares with
     * one hour.
     */
    private void logIdleEndTimeInDB() {
        Realm realm = Db.get().realm();
        User user = getCurrentUser(realm);
        try {
            realm.beginTransaction();
            if(user != null){
                user.setLastIdleEndTime(new Date().getTime());
            }
            realm.commitTransaction();
        } finally {
            realm.close();
        }
    }

    private void logIdleStartTimeInDB() {
        Realm realm = Db.get().realm();
        User user = getCurrentUser(realm);
        try {
            realm.beginTransaction();
            if(user != null){
                user.setLastIdleStartTime(new Date().getTime());
            }
            realm.commitTransaction();
        } finally {
            realm.close();
        }
    }

    /**
     * Asks the server whether the current user id is valid for the configured market and license
     * key. A result of 1 marks the user authorized and posts an authorized event. Any other result
     * deletes the row and logs out with the server's reason. An unsuccessful HTTP response or an
     * empty body posts no event at all.
     */
    public void authorizeUserRemotely() {
        Rest.get().api().validateUserRemotely(
                Router.validateUser, getUserId(), ConfigDataManager.get().getMarketId(), ConfigDataManager.get().getLicenseKey())
                .enqueue(new Callback<ValidateUserResponseDto>() {
                    @Override
                    public void onFailure(Call<ValidateUserResponseDto> call, Throwable t) {
                        LOG.warn(t.getMessage());
                        sendUserAuthorizationErrorEvent(t.getMessage());
                    }

                    @Override
                    public void onResponse(Call<ValidateUserResponseDto> call, Response<ValidateUserResponseDto> response) {
                        if(response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                            if(1 == response.body().getData().getResult()) {
                                authorizeUserInDB(true);
                                sendUserAuthorizedEvent();
                            } else {
                                // Must come before logout, because logout clears the last user id
                                // that deleteCurrentUser queries by.
                                deleteCurrentUser();
                                logout("User is not authorized. Reason: " + response.body().getData().getReason());
                            }
                        }
                    }
                });
    }

    /**
     * Deletes all rows whose id equals the last user id. If the query or the commit throws,
     * finally cancels the still-open transaction before the Realm is closed.
     */
    private void deleteCurrentUser() {
        String currentUserId = getLastUserId();
        Realm realm = Db.get().realm();
        try {
            realm.beginTransaction();
            RealmQuery<User> query = realm.where(User.class);
            query.equalTo("id", currentUserId);
            query.findAll().deleteAllFromRealm();
            realm.commitTransaction();
        } finally {
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.close();
        }
    }

    /**
     * Returns without posting any event when the username or password is null or empty, so a
     * screen waiting for a result hears nothing. The password is hashed up front so the callbacks
     * can store that hash with the tokens for later offline login.
     */
    private void authPingFederate(String username, String password) {
        if(username == null || username.isEmpty() || password == null || password.isEmpty()) {
            LOG.warn("Empty username or password");
            return;
        }

        String hash = HashUtil.saltedHash(password);
        // Picks the endpoint by comparing the iAMqa build type's name with "release".
        // saveAccessTokenData repeats the same test, so both places must choose the same branch
        // for the token to be handled consistently.
        if ("release".equals(Config.BuildType.iAMqa.name())) {

            Rest.get().authApi().authIAMLogin(
                    Config.pingFederateClientId(),
                    "password",
                    Config.pingFederateClientSecret(),
                    "VolvoAuthNG",
                    username,
                    password
            ).enqueue(new Callback<AuthResponse>() {
                @Override
                public void onFailure(Call<AuthResponse> call, Throwable t) {
                    Log.e(LOG.getName(), "Authentication failure. Error: " + t.getMessage());
                    sendUserAuthenticatedErrorEvent("Authentication failure. Error: " + t.getMessage());
                    // A transport failure both posts the error and logs out, clearing tokens and
                    // the last user id. An HTTP error response only posts the error.
                    logout("Authentication failure");
                }

                @Override
                public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        response.body().getAccess_token();
                        LOG.getClass();
                        // Stores the row keyed by the typed username. The authenticated event and
                        // any authorization call are issued from saveAccessTokenData.
                        saveAccessTokenData(username, response.body(), hash);
                        userName = username;
                    }
                    else {
                        Log.e(LOG.getName(), "Authentication failure. Error code: " + response.code());
                        sendUserAuthenticatedErrorEvent("Authentication failure. Bad credentials");
                    }
                }
            });

        } else {

            // Same request parameters as the IAM branch but a different endpoint. Here the stored
            // row id is taken from the token's username claim.
            Rest.get().authApi().authPingFederate(
                    Config.pingFederateClientId(),
                    "password",
                    Config.pingFederateClientSecret(),
                    "VolvoAuthNG",
                    username,
                    password
            ).enqueue(new Callback<AuthResponse>() {
                @Override
                public void onFailure(Call<AuthResponse> call, Throwable t) {
                    Log.e(LOG.getName(), "Authentication failure. Error: " + t.getMessage());
                    sendUserAuthenticatedErrorEvent("Authentication failure. Error: " + t.getMessage());
                    logout("Authentication failure");
                }

                @Override
                public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        response.body().getAccess_token();
                        LOG.getClass();
                        saveAccessTokenData(username, response.body(), hash);
                    }
                    else {
                        Log.e(LOG.getName(), "Authentication failure. Error code: " + response.code());
                        sendUserAuthenticatedErrorEvent("Authentication failure. Bad credentials");
                    }
                }
            });

        }
    }

    /**
     * Returns true, meaning the session is treated as expired, when no current user row exists.
     */
    public  boolean checkIdleTimeMoreThanAllowed(){
        Realm realm = Db.get().realm();
        User currentUser = getCurrentUser(realm);
        if(currentUser ==null){
            realm.close();
            return true;
        }
        boolean result = checkIdleTimeMoreThanAllowedFor(currentUser);
        realm.close();
        return result;
    }

    /**
     * True when the idle end minus the idle start exceeds one hour. For example, start 1000 ms and
     * end 3601001 ms gives 3600001 > 3600000, so true. If a new start was logged while the end is
     * older, the difference is negative and the result is false. Both Longs are unboxed here.
     */
    private boolean checkIdleTimeMoreThanAllowedFor(User user){
        return (user.getLastIdleEndTime()-user.getLastIdleStartTime())> DateUtils.HOUR_IN_MILLIS;
    }

    /**
     * Clears tokens and DB state first, then publishes a LogoutEvent carrying msg through
     * publishStickyEvent.
     */
    public void logout(String msg) {
        clearSecureData();
        sendLogoutEvent(msg);
    }

    private void sendLogoutEvent(String msg) {
        LOG.getClass();
        LogoutEvent event = new LogoutEvent();
        event.setUserMsg(msg);
        EventManager.publishStickyEvent(LOG.getName(), event);
    }

    public void clearSecureData() {
        accessToken = null;
        userName = null;
        logoutUserInDB();
        // Must run after logoutUserInDB, which locates the row through this id. Once it is null,
        // getCurrentUser finds nothing.
        setLastUserId(null);
    }

    /**
     * Both branches yield the last user id, because a row is found only when its id equals that
     * value. The result is null after logout.
     */
    public String getUserId() {
        Realm realm = Db.get().realm();
        User user = getCurrentUser(realm);
        String result;
        if (user == null) {
            result = getLastUserId();
            realm.close();
        } else {
            result = user.getId();
            realm.close();
        }
        return result;
    }

    /**
     * Returns the cached token, loading it from the current row when the cache is empty. The
     * result is null when there is no row or no stored token.
     */
    public String getAccessToken() {
        Realm realm = Db.get().realm();
        if (accessToken == null) {
            User user = getCurrentUser(realm);
            accessToken = user != null ? user.getAccessToken() : null;
        }
        realm.close();
        return accessToken;
    }

    public void logUserIdleEndTime(){
        logIdleEndTimeInDB();
    }

    public void logUserIdleStartTime(){
        logIdleStartTimeInDB();
    }


    /**
     * Any exception thrown while storing, such as a token without a username claim, becomes an
     * authenticated-error event instead of escaping into the callback. The authenticated event
     * goes out before remote authorization, which runs only for a registered dealer.
     */
    private void saveAccessTokenData(String userName, AuthResponse body, String hash) {
        try {
            if ("release".equals(Config.BuildType.iAMqa.name())) {
                saveUserDataFromIAMToken(userName, body, hash);
            } else {
                saveUserDataFromToken(body, hash);
            }
            sendUserAuthenticatedEvent();

            if(ConfigDataManager.get().isDealerRegistered()) {
                authorizeUserRemotely();
            }
        } catch (Exception e) {
            sendUserAuthenticatedErrorEvent(e.getMessage());
        }
    }

    /**
     * The IAM path stores the tokens without reading their claims, keyed by the typed username.
     */
    private void saveUserDataFromIAMToken(String userName, AuthResponse body, String hash) {
        createOrUpdateUserInDB(userName, hash, body.getAccess_token(), body.getRefresh_token());
    }

    /**
     * Reads only the "username" claim from the access token. A missing claim, or one that is not a
     * string, raises InvalidJwtException, which is rethrown unchecked as RuntimeExecutionException
     * for the caller's catch. A null hash, as on refresh, keeps the stored password.
     */
    private void saveUserDataFromToken(AuthResponse body, String hash) {
        LOG.getClass();
        // JWT consumer that reads the claims without checking signature or claims
        JwtConsumer consumer = new JwtConsumerBuilder()
                .setSkipAllValidators()
                .setDisableRequireSignature()
                .setSkipSignatureVerification()
                .build();

        try {
            JwtClaims jwtClaims = consumer.processToClaims(body.getAccess_token());
            jwtClaims.getClass();
            boolean hasUserName = false;
            try {
                if (jwtClaims.getClaimValue("username", String.class) != null) {
                    hasUserName = true;
                }
            } catch (MalformedClaimException e) {
                // a username that is not a string counts as missing
            }
            if (!hasUserName) {
                throw new InvalidJwtException("No valid claims in the token", Collections.emptyList(), null);
            }
            // The claim becomes the row id, so a refreshed token updates the same row only if it
            // carries the same username.
            createOrUpdateUserInDB((String) jwtClaims.getClaimValue("username"), hash, body.getAccess_token(),
                    body.getRefresh_token());
        } catch (InvalidJwtException e) {
            throw new RuntimeExecutionException(e);
        }
    }

    /**
     * synchronized on the singleton so a login callback and a token refresh cannot both insert the
     * same id. A new row is filled before copyToRealm, which stores the values as they are at that
     * moment. Exceptions are logged and not rethrown, so callers continue as if the save
     * succeeded.
     */
    private synchronized void createOrUpdateUserInDB(String userId, String hashedPassword, String accessToken, String refreshToken) {
        Realm realm = Db.get().realm();
        try {
            realm.beginTransaction();
            RealmQuery<User> userQuery = realm.where(User.class);
            userQuery.equalTo("id", userId);
            User user = userQuery.findFirst();
            if(user == null) {
                user = new User();
                user.setId(userId);
                updateUserData(hashedPassword, accessToken, refreshToken, user);
                realm.copyToRealm(user);
            } else {
                updateUserData(hashedPassword, accessToken, refreshToken, user);
            }
            realm.commitTransaction();
        } catch (Exception e) {
            LOG.error(e.getMessage());
        } finally {
            realm.close();
        }
    }

    /**
     * A null hash leaves the stored password unchanged, which is how a refresh keeps offline login
     * working. Both tokens are always overwritten, and the authenticated flag is set to true.
     */
    private void updateUserData(String hashedPassword, String accessToken, String refreshToken, User user) {
        if(hashedPassword != null) {
            user.setPassword(hashedPassword);
        }
        user.setAccessToken(accessToken);
        user.setRefreshToken(refreshToken);
        user.setAuthenticated(true);
    }

    /**
     * Sends an unmanaged copy of the current row so subscribers can still read it after this Realm
     * is closed.
     */
    private void sendUserAuthenticatedEvent() {
        LOG.getClass();
        Realm realm = Db.get().realm();
        UserAuthenticatedEvent userEvent = new UserAuthenticatedEvent();
        userEvent.setUser(realm.copyFromRealm(getCurrentUser(realm)));
        EventManager.publishEvent(LOG.getName(), userEvent);
        realm.close();
    }

    private void sendUserAuthenticatedErrorEvent(String msg) {
        LOG.getClass();
        UserAuthenticatedErrorEvent userEvent = new UserAuthenticatedErrorEvent();
        userEvent.setError(msg);
        EventManager.publishEvent(LOG.getName(), userEvent);
    }

    private void sendUserAuthorizedEvent() {
        EventManager.publishStickyEvent(LOG.getName(), new UserAuthorizedEvent());
    }

    private void sendUserAuthorizationErrorEvent(String msg) {
        LOG.getClass();
        UserAuthorizationErrorEvent userEvent = new UserAuthorizationErrorEvent();
        userEvent.setReason(msg);
        EventManager.publishStickyEvent(LOG.getName(), userEvent);
    }

    private String getLastUserId() {
        String result = Prefs.getString(LAST_USER_ID);
        LOG.info("Last user " + result);
        return result;
    }

    private void setLastUserId(String lastUserId) {
        Prefs.getEdit().putString(LAST_USER_ID, lastUserId).commit();
    }

    /**
     * Returns false when there is no current row, for example after logout has cleared the last
     * user id.
     */
    public boolean isUserAuthenticated() {
        Realm realm = Db.get().realm();
        User user = getCurrentUser(realm);
        if(user == null) {
            realm.close();
            return false;
        }
        LOG.getClass();
        boolean isAuthenticated = user.isAuthenticated();
        realm.close();
        return isAuthenticated;
    }

    public boolean isUserAuthorized() {
        Realm realm = Db.get().realm();
        User user = getCurrentUser(realm);
        if(user == null) {
            realm.close();
            return false;
        }
        boolean isAuthenticated = user.isAuthorized();
        realm.close();
        return isAuthenticated;
    }

    private User getCurrentUser(Realm realm) {
        return getUserFromDB(getLastUserId(), realm);
    }


    /**
     * A null id returns null without querying. This is the normal state after logout.
     */
    private User getUserFromDB(String userId, Realm realm) {
        if(userId == null) {
            return null;
        }
        RealmQuery<User> query = RealmQueryFactory.queryFor(realm, realm, User.class);
        query.equalTo("id", userId);
        return query.findFirst();
    }

    /**
     * Losing the network clears the authorized flag. Regaining it reruns remote validation, which
     * sets the flag again on success.
     */
    @Subscribe
    public void onEvent(NoNetworkConnectionEvent event) {
        LOG.getClass();
        authorizeUserInDB(false);
    }
    @Subscribe
    public void onEvent(InternetConnectionEnabledEvent event) {
        LOG.getClass();
        authorizeUserRemotely();
    }

    /**
     * Callers pass the time their failing request was made. If a refresh finished after that time,
     * the existing token is returned without a new call. For example, a request at 1000 and a
     * refresh at 1500 gives 1500 > 1000, so the stored token is reused. Otherwise the cache is
     * cleared and a blocking refresh runs. On failure this returns null, and logout has already
     * been called.
     */
    public synchronized String refreshToken(long lastRequestTimestamp) {
        LOG.info("Refreshing token...");
        if(lastRefreshTokenTimestamp > lastRequestTimestamp) {
            return getAccessToken();
        }
        accessToken = null;
        AuthResponse authResponse = refreshAuthPingFederate();
        if(authResponse == null) {
            return null;
        }
        saveRefreshTokenData(authResponse);
        lastRefreshTokenTimestamp = new Date().getTime();
        return authResponse.getAccess_token();
    }

    /**
     * Runs the refresh request synchronously on the calling thread. A missing refresh token, a
     * non-success response or any exception leads to logout and a null return.
     */
    private AuthResponse refreshAuthPingFederate() {
        String refreshToken = null;
        Realm realm = Db.get().realm();
        User user = getCurrentUser(realm);
        if(user != null) {
            refreshToken = user.getRefreshToken();
        }
        realm.close();
        if(refreshToken == null || refreshToken.isEmpty()) {
            LOG.warn("Empty refresh token. Not possible to call refresh action");
            logout("Refresh token failure");
        } else {
            try {
                Response<AuthResponse> execute = Rest.get().authApi()
                        .refreshPingFederate(
                                Config.pingFederateClientId(),
                                "refresh_token",
                                Config.pingFederateClientSecret(),
                                refreshToken)
                        .execute();

                if (execute.isSuccessful() && execute.body() != null) {
                    return execute.body();
                } else {
                    LOG.warn("Empty response while refreshing token. Code: " + execute.code());
                    logout("Refresh token failure");
                }
            } catch (Exception e) {
                LOG.warn("Refresh token failure. Error: " + e.getMessage());
                logout("Refresh token failure");
            }
        }
        return null;
    }

    /**
     * Passes a null hash so the stored password is kept. Storage errors become an
     * authenticated-error event, and refreshToken still returns the new token and records the
     * refresh time.
     */
    private void saveRefreshTokenData(AuthResponse body) {
        try {
            saveUserDataFromToken(body, null);
        } catch (Exception e) {
            sendUserAuthenticatedErrorEvent(e.getMessage());
        }
    }
}
