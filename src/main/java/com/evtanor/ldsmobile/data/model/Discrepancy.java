/*
 * Models a Realm-stored discrepancy type with an integer id, a description and a sign string, and
 * makes it sortable by id. The nested Sign enum ties each constant to its one-character text,
 * which is the text that sign fields and GoodsReceivingLine compare against. Public getters and
 * setters go through realmGet$/realmSet$ accessors that read and write the backing fields.
 */
package com.evtanor.ldsmobile.data.model;

import io.realm.com_evtanor_ldsmobile_data_model_DiscrepancyRealmProxyInterface;
import io.realm.RealmObject;

public class Discrepancy extends RealmObject implements Comparable<Discrepancy>, com_evtanor_ldsmobile_data_model_DiscrepancyRealmProxyInterface
{
    /**
     * getValue gives the text that is stored in sign fields; GoodsReceivingLine negates a
     * discrepancy quantity when its sign equals MINUS's value.
     */
    public enum Sign
    {
        PLUS("+"),
        MINUS("-");

        private String value;

        Sign(String value)
        {
            this.value = value;
        }

        public String getValue()
        {
            return value;
        }
    }

    private Integer discrepancyId;

    private String description;

    /**
     * Kept as plain text rather than as a Sign constant, so any string can be stored here, not
     * only "+" or "-".
     */
    private String sign;

    public Discrepancy()
    {
    }

    public String getDescription()
    {
        return realmGet$description();
    }

    public Integer getDiscrepancyId()
    {
        return realmGet$discrepancyId();
    }

    public String getSign()
    {
        return realmGet$sign();
    }

    public void setDescription(String description)
    {
        realmSet$description(description);
    }

    public void setDiscrepancyId(Integer discrepancyId)
    {
        realmSet$discrepancyId(discrepancyId);
    }

    public void setSign(String sign)
    {
        realmSet$sign(sign);
    }

    @Override
    public String toString()
    {
        return new StringBuilder(30).append(realmGet$discrepancyId()).append(" ").append(realmGet$description()).toString();
    }

    /**
     * Orders by id with null ids first, and two null ids are equal. Non-null ids compare
     * numerically as Integers, so 9 sorts before 10.
     */
    @Override
    public int compareTo(Discrepancy dn)
    {
        if (this.getDiscrepancyId() == null && dn.getDiscrepancyId() == null) { // null == null
            return 0;
        }
        else if (this.getDiscrepancyId() == null) { // null vs non-null
            return -1;
        }
        else if (dn.getDiscrepancyId() == null) { // non-null vs null
            return 1;
        }
        else {
            return this.getDiscrepancyId().compareTo(dn.getDiscrepancyId());
        }
    }

    @Override
    public String realmGet$description()
    {
        return description;
    }

    @Override
    public Integer realmGet$discrepancyId()
    {
        return discrepancyId;
    }

    @Override
    public String realmGet$sign()
    {
        return sign;
    }

    @Override
    public void realmSet$description(String description)
    {
        this.description = description;
    }

    @Override
    public void realmSet$discrepancyId(Integer discrepancyId)
    {
        this.discrepancyId = discrepancyId;
    }

    @Override
    public void realmSet$sign(String sign)
    {
        this.sign = sign;
    }
}
