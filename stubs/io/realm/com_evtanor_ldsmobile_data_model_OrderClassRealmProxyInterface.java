// Stand-in for Realm's generated proxy interface: the accessors of the OrderClass model.
package io.realm;

public interface com_evtanor_ldsmobile_data_model_OrderClassRealmProxyInterface {
    public String realmGet$description();
    public void realmSet$description(String value);
    public boolean realmGet$orderClassDefault();
    public void realmSet$orderClassDefault(boolean value);
    public Integer realmGet$orderClassId();
    public void realmSet$orderClassId(Integer value);
}
