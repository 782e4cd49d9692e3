// Stand-in for Realm's generated proxy interface: the accessors of the Discrepancy model.
package io.realm;

public interface com_evtanor_ldsmobile_data_model_DiscrepancyRealmProxyInterface {
    public String realmGet$description();
    public void realmSet$description(String value);
    public Integer realmGet$discrepancyId();
    public void realmSet$discrepancyId(Integer value);
    public String realmGet$sign();
    public void realmSet$sign(String value);
}
