/*
 * Models a Realm-stored entry with a string id, a description and an hours value, and makes it
 * sortable by id. Public getters and setters go through realmGet$/realmSet$ accessors that read
 * and write the backing fields.
 */
package com.evtanor.ldsmobile.data.model;

import io.realm.com_evtanor_ldsmobile_data_model_DatNumberRealmProxyInterface;
import io.realm.RealmObject;

public class DatNumber extends RealmObject implements Comparable<DatNumber>, com_evtanor_ldsmobile_data_model_DatNumberRealmProxyInterface
{
    private String id;

    private String description;

    private Double hours;

    public DatNumber()
    {
    }

    public String getDescription()
    {
        return realmGet$description();
    }

    public Double getHours()
    {
        return realmGet$hours();
    }

    public String getId()
    {
        return realmGet$id();
    }

    public void setDescription(String description)
    {
        realmSet$description(description);
    }

    public void setHours(Double hours)
    {
        realmSet$hours(hours);
    }

    public void setId(String id)
    {
        realmSet$id(id);
    }

    /**
     * Gives the id and description joined by one space; id 12A with description Wash yields "12A
     * Wash", and a null part prints as the text null.
     */
    @Override
    public String toString()
    {
        return new StringBuilder(30).append(realmGet$id()).append(" ").append(realmGet$description()).toString();
    }

    /**
     * Orders by id with null ids first, and two null ids compare equal. Other ids use String
     * order, which goes character by character rather than by number, so "10" sorts before "9".
     */
    @Override
    public int compareTo(DatNumber dn)
    {
        if (this.getId() == null && dn.getId() == null) { // null == null
            return 0;
        }
        else if (this.getId() == null) { // null vs non-null
            return -1;
        }
        else if (dn.getId() == null) { // non-null vs null
            return 1;
        }
        else {
            return this.getId().compareTo(dn.getId());
        }
    }

    @Override
    public String realmGet$description()
    {
        return description;
    }

    @Override
    public Double realmGet$hours()
    {
        return hours;
    }

    @Override
    public String realmGet$id()
    {
        return id;
    }

    @Override
    public void realmSet$description(String description)
    {
        this.description = description;
    }

    @Override
    public void realmSet$hours(Double hours)
    {
        this.hours = hours;
    }

    @Override
    public void realmSet$id(String id)
    {
        this.id = id;
    }
}
