/*
 * Models a Realm-stored order class with an integer id, a description and a default flag, and
 * makes it sortable by id. Jackson binds the flag to the JSON name default, because default is a
 * Java keyword and cannot name a field. Public getters and setters go through realmGet$/realmSet$
 * accessors that read and write the backing fields.
 */
package com.evtanor.ldsmobile.data.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.com_evtanor_ldsmobile_data_model_OrderClassRealmProxyInterface;
import io.realm.RealmObject;

public class OrderClass extends RealmObject implements Comparable<OrderClass>, com_evtanor_ldsmobile_data_model_OrderClassRealmProxyInterface
{
    private Integer orderClassId;

    private String description;

    /**
     * Jackson reads and writes this field under the key "default"; when that key is missing during
     * deserialization, the primitive stays false.
     */
    @JsonProperty("default")
    private boolean orderClassDefault;

    public OrderClass()
    {
    }

    public String getDescription()
    {
        return realmGet$description();
    }

    public Integer getOrderClassId()
    {
        return realmGet$orderClassId();
    }

    public boolean isOrderClassDefault()
    {
        return realmGet$orderClassDefault();
    }

    public void setDescription(String description)
    {
        realmSet$description(description);
    }

    public void setOrderClassDefault(boolean orderClassDefault)
    {
        realmSet$orderClassDefault(orderClassDefault);
    }

    public void setOrderClassId(Integer orderClassId)
    {
        realmSet$orderClassId(orderClassId);
    }

    @Override
    public String toString()
    {
        return new StringBuilder(30).append(realmGet$orderClassId()).append(" ").append(realmGet$description()).toString();
    }

    /**
     * Follows the same null-first rule as the other model types: null ids sort first and two nulls
     * are equal. Non-null ids compare as integers, so 2 comes before 15.
     */
    @Override
    public int compareTo(OrderClass orderType)
    {
        if (this.getOrderClassId() == null && orderType.getOrderClassId() == null) { // null == null
            return 0;
        }
        else if (this.getOrderClassId() == null) { // null vs non-null
            return -1;
        }
        else if (orderType.getOrderClassId() == null) { // non-null vs null
            return 1;
        }
        else {
            return this.getOrderClassId().compareTo(orderType.getOrderClassId());
        }
    }

    @Override
    public String realmGet$description()
    {
        return description;
    }

    @Override
    public boolean realmGet$orderClassDefault()
    {
        return orderClassDefault;
    }

    @Override
    public Integer realmGet$orderClassId()
    {
        return orderClassId;
    }

    @Override
    public void realmSet$description(String description)
    {
        this.description = description;
    }

    @Override
    public void realmSet$orderClassDefault(boolean orderClassDefault)
    {
        this.orderClassDefault = orderClassDefault;
    }

    @Override
    public void realmSet$orderClassId(Integer orderClassId)
    {
        this.orderClassId = orderClassId;
    }
}
