// Stand-in for Realm's generated proxy interface: the accessors of the User model.
package io.realm;

/**
 * Eight accessor pairs; idle times are nullable Long, the two flags primitive boolean.
 */
public interface com_evtanor_ldsmobile_data_managers_security_UserRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$password();
    public void realmSet$password(String value);
    public String realmGet$accessToken();
    public void realmSet$accessToken(String value);
    public String realmGet$refreshToken();
    public void realmSet$refreshToken(String value);
    public boolean realmGet$authenticated();
    public void realmSet$authenticated(boolean value);
    public boolean realmGet$authorized();
    public void realmSet$authorized(boolean value);
    public Long realmGet$lastIdleStartTime();
    public void realmSet$lastIdleStartTime(Long value);
    public Long realmGet$lastIdleEndTime();
    public void realmSet$lastIdleEndTime(Long value);
}
