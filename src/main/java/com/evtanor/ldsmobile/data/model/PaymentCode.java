/*
 * Stores one payment code as a Realm record. Identity, hashing and sort order depend only on
 * paymentCodeId.
 */
package com.evtanor.ldsmobile.data.model;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

public class PaymentCode extends RealmObject implements Comparable {

    @Getter
    @Setter
    private Integer paymentCodeId;
    @Getter
    @Setter
    private String description;

    public PaymentCode() {
    }

    public PaymentCode(Integer paymentCodeId) {
        this.paymentCodeId = paymentCodeId;
    }

    @Override
    public int compareTo(Object o) {
        // The cast throws ClassCastException for anything that is not a PaymentCode.
        return compareTo((PaymentCode) o);
    }

    public int compareTo(PaymentCode code) {
        // A null argument sorts before this code, and a null id on this code sorts first.
        if (code == null) {
            return 1;
        }
        if (paymentCodeId == null) {
            return -1;
        }
        if (code.getPaymentCodeId() == null) {
            return 1;
        }
        return paymentCodeId.compareTo(code.getPaymentCodeId());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PaymentCode that = (PaymentCode) o;
        return paymentCodeId != null ? paymentCodeId.equals(that.paymentCodeId) : that.paymentCodeId == null;
    }

    @Override
    public int hashCode() {
        return paymentCodeId != null ? paymentCodeId.hashCode() : 0;
    }

    @Override
    public String toString() {
        // For example, id 5 with description "Cash" gives "5 Cash", and a null description appends
        // "null".
        return new StringBuilder(30).append(paymentCodeId).append(" ").append(description).toString();
    }
}
