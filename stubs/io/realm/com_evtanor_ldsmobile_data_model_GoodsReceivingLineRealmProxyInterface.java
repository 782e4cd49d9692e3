// Stand-in for Realm's generated proxy interface: the accessors of the GoodsReceivingLine model.
package io.realm;

import java.util.Date;

/**
 * Eleven accessor pairs, all of boxed or reference types, so every value, id included, may be
 * null.
 */
public interface com_evtanor_ldsmobile_data_model_GoodsReceivingLineRealmProxyInterface {
    public Double realmGet$confirmedQuantity();
    public void realmSet$confirmedQuantity(Double value);
    public Integer realmGet$discrepancyCode();
    public void realmSet$discrepancyCode(Integer value);
    public Double realmGet$discrepancyQuantity();
    public void realmSet$discrepancyQuantity(Double value);
    public String realmGet$discrepancySign();
    public void realmSet$discrepancySign(String value);
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public Double realmGet$orderedQuantity();
    public void realmSet$orderedQuantity(Double value);
    public String realmGet$originalPONumber();
    public void realmSet$originalPONumber(String value);
    public String realmGet$pONumber();
    public void realmSet$pONumber(String value);
    public String realmGet$partNumber();
    public void realmSet$partNumber(String value);
    public String realmGet$productCode();
    public void realmSet$productCode(String value);
    public Date realmGet$receivedDate();
    public void realmSet$receivedDate(Date value);
}
