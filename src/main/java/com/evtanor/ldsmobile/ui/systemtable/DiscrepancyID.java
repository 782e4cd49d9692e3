/*
 * Adapts a Discrepancy entity to a system-table line whose id is an Integer held in this class,
 * plus a sign value instead of hours. setId parses text into the Integer and getId renders it
 * back, with "" standing for no id. validate checks the id and sign fields by reflection on this
 * class, and isEditable returns false.
 */
package com.evtanor.ldsmobile.ui.systemtable;

import com.evtanor.ldsmobile.App;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.model.Discrepancy;

import java.lang.reflect.Field;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DiscrepancyID extends SystemTableLine<Discrepancy> {

    private static final Logger LOG = LoggerFactory.getLogger("DiscrepancyID");

    private String sign;
    /**
     * Null means no id was set or the last text given to setId could not be parsed.
     */
    public Integer id;

    @Override public void clearFields() {
        super.clearFields();
        // The sign is reset to "" after the base fields are cleared.
        setSign("");
    }

    @Override
    public String getId() {
        // Returning "" rather than null lets the dialog treat the line as new through its isEmpty
        // check.
        return id == null ? "" : id.toString();
    }

    @Override
    public Class getIdType() {
        // Integer.class makes the edit dialog switch the id field to signed numeric input limited
        // to nine characters.
        return Integer.class;
    }

    @Override
    public String getLabel() {
        return App.get().getString(R.string.discrepancyID);
    }

    @Override
    public String getSign() {
        return sign;
    }

    @Override
    public boolean hasSign() {
        return true;
    }

    @Override public boolean isEditable() {
        return false;
    }

    @Override
    public void setId(String id) {
        try {
            // Integer.valueOf throws NumberFormatException for null, "", non-numeric text or
            // values outside int range; each case leaves id null and logs the message.
            this.id = Integer.valueOf(id);
        } catch (NumberFormatException nfe) {
            this.id = null;
            LOG.error(nfe.getMessage());
        }
    }

    @Override
    public void setSign(String s) {
        sign = s;
    }

    @Override
    public String validate(String fieldName) {

        try {

            // look up the named field declared in this class
            Field f = getClass().getDeclaredField(fieldName);

            // private fields have to be made accessible before reading them
            f.setAccessible(true);

            if (fieldName.equals("id")) {
                if ((Integer) f.get(this) == null)
                    return App.get().getString(R.string.fieldIsEmpty, App.get().getString(R.string.discrepancyID));
            } else if (fieldName.equals("sign")) {
                String value = (String) f.get(this);
                // A whitespace-only sign counts as empty.
                if (value == null || value.trim().length() <= 0)
                    return App.get().getString(R.string.fieldIsEmpty, App.get().getString(R.string.sign));
            }

        } catch (NoSuchFieldException nsfe) {
            nsfe.printStackTrace();
        } catch (IllegalAccessException iae) {
            iae.printStackTrace();
        }

        return null;

    }

    @Override
    public DiscrepancyID fromEntity(Discrepancy discrepancy) {
        // A null discrepancy id reaches setId as null, which leaves this line's id null.
        setId(discrepancy.getDiscrepancyId() != null ? discrepancy.getDiscrepancyId().toString() : null);
        setDescription(discrepancy.getDescription());
        setSign(discrepancy.getSign() != null ? discrepancy.getSign().trim() : null);
        return this;
    }

    @Override
    public Discrepancy toEntity() {
        Discrepancy discrepancy = new Discrepancy();
        // Integer.parseInt("") throws NumberFormatException, so the id must be set before
        // conversion, as validate("id") checks.
        discrepancy.setDiscrepancyId(Integer.parseInt(getId()));
        discrepancy.setDescription(getDescription());
        discrepancy.setSign(getSign());
        return discrepancy;
    }

}
