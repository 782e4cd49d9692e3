/*
 * Adapts a PaymentCode entity to a read-only system-table line with an Integer id and a
 * description. The id is parsed from text in setId and rendered as "" when unset, and validate
 * accepts every field.
 */
package com.evtanor.ldsmobile.ui.systemtable;

import com.evtanor.ldsmobile.App;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.model.PaymentCode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PaymentCodeID extends SystemTableLine<PaymentCode> {

    private static final Logger LOG = LoggerFactory.getLogger("PaymentCodeID");

    public Integer id;

    /**
     * Only the base fields are cleared; the id field declared here is left as it is.
     */
    @Override public void clearFields() {
        super.clearFields();
    }

    @Override
    public String getId() {
        return id == null ? "" : id.toString();
    }

    @Override
    public Class getIdType() {
        return Integer.class;
    }

    @Override
    public String getLabel() {
        return App.get().getString(R.string.paymentCode);
    }

    @Override public boolean isEditable() {
        return false;
    }

    @Override
    public void setId(String id) {
        try {
            // Any text that does not parse as an int, null included, sets id to null and logs the
            // error.
            this.id = Integer.valueOf(id);
        } catch (NumberFormatException nfe) {
            this.id = null;
            LOG.error(nfe.getMessage());
        }
    }

    @Override
    public String validate(String fieldName) {

        // Null means valid, so no field of this line can block saving.
        return null;

    }

    @Override
    public PaymentCodeID fromEntity(PaymentCode paymentCode) {
        // A null payment code id reaches setId as null, which leaves id null.
        setId(paymentCode.getPaymentCodeId() != null ? paymentCode.getPaymentCodeId().toString() : null);
        setDescription(paymentCode.getDescription());
        return this;
    }

    @Override
    public PaymentCode toEntity() {
        PaymentCode paymentCode = new PaymentCode();
        // Integer.valueOf("") throws NumberFormatException when no id is set.
        paymentCode.setPaymentCodeId(Integer.valueOf(getId()));
        paymentCode.setDescription(getDescription());
        return paymentCode;
    }

}
