/*
 * Models a Realm-stored entry with a string id, a description, an hours value and a
 * fakePropertyToTestMigration string, and makes it sortable by id. Public getters and setters
 * route through realmGet$/realmSet$ accessors that read and write the backing fields. Its shape,
 * toString and ordering match DatNumber except for that extra string property.
 */
package com.evtanor.ldsmobile.data.model;

import io.realm.com_evtanor_ldsmobile_data_model_OperationRealmProxyInterface;
import io.realm.RealmObject;

public class Operation extends RealmObject implements Comparable<Operation>, com_evtanor_ldsmobile_data_model_OperationRealmProxyInterface
{
    private String id;

    private String description;

    private Double hours;

    /**
     * Stored and exposed like the other properties; nothing in this class reads it except its own
     * getter.
     */
    private String fakePropertyToTestMigration;

    public Operation()
    {
    }

    public String getDescription()
    {
        return realmGet$description();
    }

    public String getFakePropertyToTestMigration()
    {
        return realmGet$fakePropertyToTestMigration();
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

    public void setFakePropertyToTestMigration(String fakePropertyToTestMigration)
    {
        realmSet$fakePropertyToTestMigration(fakePropertyToTestMigration);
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
     * Joins id and description with one space, and a null part appears as the text null; a null
     * description with id OP1 gives "OP1 null".
     */
    @Override
    public String toString()
    {
        return new StringBuilder(30).append(realmGet$id()).append(" ").append(realmGet$description()).toString();
    }

    /**
     * Sorts null ids before any non-null id and treats two null ids as equal. Non-null ids use
     * String order, so "A10" comes before "A2".
     */
    @Override
    public int compareTo(Operation operation)
    {
        if (this.getId() == null && operation.getId() == null) { // null == null
            return 0;
        }
        else if (this.getId() == null) { // null vs non-null
            return -1;
        }
        else if (operation.getId() == null) { // non-null vs null
            return 1;
        }
        else {
            return this.getId().compareTo(operation.getId());
        }
    }

    @Override
    public String realmGet$description()
    {
        return description;
    }

    @Override
    public String realmGet$fakePropertyToTestMigration()
    {
        return fakePropertyToTestMigration;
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
    public void realmSet$fakePropertyToTestMigration(String fakePropertyToTestMigration)
    {
        this.fakePropertyToTestMigration = fakePropertyToTestMigration;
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
