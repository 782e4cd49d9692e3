/*
 * Realm model for one stored login: the id, salted password hash, access and refresh tokens,
 * authenticated and authorized flags, and idle timestamps. The public getters and setters delegate
 * to realmGet$ and realmSet$ accessors that read the fields directly here. For a managed object,
 * Realm's proxy subclass overrides those accessors, so other code must go through them rather than
 * the fields.
 */
package com.evtanor.ldsmobile.data.managers.security;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_evtanor_ldsmobile_data_managers_security_UserRealmProxyInterface;

public class User extends RealmObject implements com_evtanor_ldsmobile_data_managers_security_UserRealmProxyInterface {

    /**
     * Lookup key: SecurityManager queries "id" equal to the last user id. createOrUpdateUserInDB
     * checks for an existing row before inserting, so each id gets one row.
     */
    private String id;
    /**
     * Holds the value from HashUtil.saltedHash, which HashUtil.matches checks during offline
     * login.
     */
    private String password;
    private String accessToken;
    private String refreshToken;
    private boolean authenticated;
    private boolean authorized;
    /**
     * Epoch milliseconds, with 0 meaning not recorded. Boxed, so a null would fail when
     * checkIdleTimeMoreThanAllowedFor unboxes it.
     */
    private Long lastIdleStartTime;
    private Long lastIdleEndTime;

    /**
     * When constructed as a Realm proxy, injects the object context before any accessor runs. It
     * then sets both idle stamps to 0 through the accessors, so new rows never hold null idle
     * times.
     */
    public User() {
        if(this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$lastIdleStartTime(0L);
        realmSet$lastIdleEndTime(0L);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getPassword() {
        return realmGet$password();
    }

    public void setPassword(String password) {
        realmSet$password(password);
    }

    public boolean isAuthenticated() {
        return realmGet$authenticated();
    }

    public void setAuthenticated(boolean authenticated) {
        realmSet$authenticated(authenticated);
    }

    public boolean isAuthorized() {
        return realmGet$authorized();
    }

    public void setAuthorized(boolean authorized) {
        realmSet$authorized(authorized);
    }

    @Override
    public String toString() {
        // Builds the text through the realmGet$ accessors so a managed proxy reports its stored
        // values.
        return "User{" +
                "id='" + realmGet$id() + '\'' +
                ", password='" + realmGet$password() + '\'' +
                ", accessToken='" + realmGet$accessToken() + '\'' +
                ", refreshToken='" + realmGet$refreshToken() + '\'' +
                ", authenticated=" + realmGet$authenticated() +
                ", authorized=" + realmGet$authorized() +
                ", lastIdleStartTime=" + realmGet$lastIdleStartTime() +
                ", lastIdleEndTime=" + realmGet$lastIdleEndTime() +
                '}';
    }

    public String getAccessToken() {
        return realmGet$accessToken();
    }

    public void setAccessToken(String accessToken) {
        realmSet$accessToken(accessToken);
    }

    public String getRefreshToken() {
        return realmGet$refreshToken();
    }

    public void setRefreshToken(String refreshToken) {
        realmSet$refreshToken(refreshToken);
    }

    public Long getLastIdleStartTime() {
        return realmGet$lastIdleStartTime();
    }

    public void setLastIdleStartTime(Long lastIdleStartTime) {
        realmSet$lastIdleStartTime(lastIdleStartTime);
    }

    public Long getLastIdleEndTime() {
        return realmGet$lastIdleEndTime();
    }

    public void setLastIdleEndTime(Long lastIdleEndTime) {
        realmSet$lastIdleEndTime(lastIdleEndTime);
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$password() {
        return password;
    }

    @Override
    public void realmSet$password(String password) {
        this.password = password;
    }

    @Override
    public String realmGet$accessToken() {
        return accessToken;
    }

    @Override
    public void realmSet$accessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public String realmGet$refreshToken() {
        return refreshToken;
    }

    @Override
    public void realmSet$refreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    @Override
    public boolean realmGet$authenticated() {
        return authenticated;
    }

    @Override
    public void realmSet$authenticated(boolean authenticated) {
        this.authenticated = authenticated;
    }

    @Override
    public boolean realmGet$authorized() {
        return authorized;
    }

    @Override
    public void realmSet$authorized(boolean authorized) {
        this.authorized = authorized;
    }

    @Override
    public Long realmGet$lastIdleStartTime() {
        return lastIdleStartTime;
    }

    @Override
    public void realmSet$lastIdleStartTime(Long lastIdleStartTime) {
        this.lastIdleStartTime = lastIdleStartTime;
    }

    @Override
    public Long realmGet$lastIdleEndTime() {
        return lastIdleEndTime;
    }

    @Override
    public void realmSet$lastIdleEndTime(Long lastIdleEndTime) {
        this.lastIdleEndTime = lastIdleEndTime;
    }
}
