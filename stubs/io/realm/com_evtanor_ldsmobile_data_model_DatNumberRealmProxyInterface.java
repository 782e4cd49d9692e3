// Stand-in for Realm's generated proxy interface: the accessors of the DatNumber model.
package io.realm;

public interface com_evtanor_ldsmobile_data_model_DatNumberRealmProxyInterface {
    public String realmGet$description();
    public void realmSet$description(String value);
    public Double realmGet$hours();
    public void realmSet$hours(Double value);
    public String realmGet$id();
    public void realmSet$id(String value);
}
