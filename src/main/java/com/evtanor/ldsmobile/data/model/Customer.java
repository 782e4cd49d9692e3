/*
 * Holds one customer record as a Realm object: an id, a name, a data-action string, a sync flag
 * and the last sync date. Every public getter and setter except the data-action pair goes through
 * a realmGet$/realmSet$ accessor declared by the Realm proxy interface. Those accessors read and
 * write the backing fields. loadFrom copies another customer's values into this one but keeps an
 * id that is already set.
 */
package com.evtanor.ldsmobile.data.model;

import io.realm.com_evtanor_ldsmobile_data_model_CustomerRealmProxyInterface;
import io.realm.RealmObject;

import java.util.Date;

public class Customer extends RealmObject implements com_evtanor_ldsmobile_data_model_CustomerRealmProxyInterface
{
    private String customerId;

    private String customerName;

    /**
     * Unlike the other properties, it has no realmGet$/realmSet$ pair; getDataAction and
     * setDataAction use the field directly.
     */
    private String dataAction;

    public boolean sync;

    public Date lastSyncDate;

    public Customer()
    {
    }

    public String getCustomerId()
    {
        return realmGet$customerId();
    }

    public String getCustomerName()
    {
        return realmGet$customerName();
    }

    public String getDataAction()
    {
        return dataAction;
    }

    public Date getLastSyncDate()
    {
        return realmGet$lastSyncDate();
    }

    public boolean isSync()
    {
        return realmGet$sync();
    }

    /**
     * Merges in values from another customer. The name is always overwritten, even with null. The
     * id is taken only when this object has none yet, so an existing id survives the merge. The
     * argument must not be null.
     */
    public void loadFrom(Customer customer)
    {
        if (realmGet$customerId() == null) {
            this.setCustomerId(customer.getCustomerId());
        }
        this.setCustomerName(customer.getCustomerName());
    }

    public void setCustomerId(String customerId)
    {
        realmSet$customerId(customerId);
    }

    public void setCustomerName(String customerName)
    {
        realmSet$customerName(customerName);
    }

    public void setDataAction(String dataAction)
    {
        this.dataAction = dataAction;
    }

    public void setLastSyncDate(Date lastSyncDate)
    {
        realmSet$lastSyncDate(lastSyncDate);
    }

    public void setSync(boolean sync)
    {
        realmSet$sync(sync);
    }

    @Override
    public String realmGet$customerId()
    {
        return customerId;
    }

    @Override
    public String realmGet$customerName()
    {
        return customerName;
    }

    @Override
    public Date realmGet$lastSyncDate()
    {
        return this.lastSyncDate;
    }

    @Override
    public boolean realmGet$sync()
    {
        return this.sync;
    }

    @Override
    public void realmSet$customerId(String customerId)
    {
        this.customerId = customerId;
    }

    @Override
    public void realmSet$customerName(String customerName)
    {
        this.customerName = customerName;
    }

    @Override
    public void realmSet$lastSyncDate(Date lastSyncDate)
    {
        this.lastSyncDate = lastSyncDate;
    }

    @Override
    public void realmSet$sync(boolean sync)
    {
        this.sync = sync;
    }
}
