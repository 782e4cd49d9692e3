// Stand-in for Realm's generated proxy interface: the accessors of the Customer model.
package io.realm;

import java.util.Date;

public interface com_evtanor_ldsmobile_data_model_CustomerRealmProxyInterface {
    public String realmGet$customerId();
    public void realmSet$customerId(String value);
    public String realmGet$customerName();
    public void realmSet$customerName(String value);
    public Date realmGet$lastSyncDate();
    public void realmSet$lastSyncDate(Date value);
    public boolean realmGet$sync();
    public void realmSet$sync(boolean value);
}
