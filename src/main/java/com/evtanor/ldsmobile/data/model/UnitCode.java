/*
 * Stores a unit code and its precision in Realm, keyed by id. Equality, hash code and ordering all
 * depend on id alone, so two records with the same id but different codes or precisions count as
 * equal and sort together.
 */
package com.evtanor.ldsmobile.data.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class UnitCode extends RealmObject implements Comparable{

    @PrimaryKey
    private Long id;

    private String unitCode;
    private Integer precision;

    public UnitCode(){
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(o == null || this.getClass() != o.getClass()) return false;

        UnitCode op = (UnitCode) o;
        // Two records with null ids are equal, which matches hashCode returning 0 for both.
        return this.getId() != null ? this.getId().equals(op.getId()) : op.getId() == null;
    }

    public Long getId() {
        return id;
    }

    public Integer getPrecision() {
        return precision;
    }

    public String getUnitCode() {
        return unitCode;
    }

    @Override
    public int hashCode() {
        return this.getId() != null ? this.getId().hashCode() : 0;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPrecision(Integer precision) {
        this.precision = precision;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    @Override
    public int compareTo(Object o) {
        // The raw Comparable signature casts its argument, so passing anything other than a
        // UnitCode throws ClassCastException.
        return this.compareTo((UnitCode)o);
    }

    /**
     * Ordering by id: a null argument sorts before this object, a null own id returns -1 even if
     * the other id is also null, and otherwise the Long values are compared, so id 3 against 7
     * gives a negative result.
     */
    public int compareTo(UnitCode otherUnitCode){

        if(otherUnitCode == null)
            return 1;

        if(this.getId() == null)
            return -1;

        if(otherUnitCode.getId() == null)
            return 1;

        return this.getId().compareTo(otherUnitCode.getId());
    }
}
