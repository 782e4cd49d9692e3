// Stand-in for Realm's generated proxy interface: the accessors of the GoodsReceiving model.
package io.realm;

import java.util.Date;

public interface com_evtanor_ldsmobile_data_model_GoodsReceivingRealmProxyInterface {
    public Date realmGet$createdDate();
    public void realmSet$createdDate(Date value);
    public String realmGet$grNumber();
    public void realmSet$grNumber(String value);
    public Date realmGet$invoiceDate();
    public void realmSet$invoiceDate(Date value);
    public String realmGet$invoiceNumber();
    public void realmSet$invoiceNumber(String value);
    public Date realmGet$lastSyncDate();
    public void realmSet$lastSyncDate(Date value);
    /**
     * Raw RealmList here; Realm's generated interface types the list by its element model.
     */
    public RealmList realmGet$lines();
    public void realmSet$lines(RealmList value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$supplierId();
    public void realmSet$supplierId(String value);
    public String realmGet$supplierName();
    public void realmSet$supplierName(String value);
}
