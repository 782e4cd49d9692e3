/*
 * Adapts an Operation entity to a system-table line with an id, a description and an hours value.
 * Hours are stored as text passed through Utils.getScaledDecimalAsString with scale 2 and parsed
 * back to a Double in toEntity. Only the id is validated, through a reflective read of the
 * superclass field.
 */
package com.evtanor.ldsmobile.ui.systemtable;

import com.evtanor.ldsmobile.App;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.model.Operation;
import com.evtanor.ldsmobile.utils.Utils;

import java.lang.reflect.Field;

public class OperationID extends SystemTableLine<Operation> {

    private String hours;

    @Override
    public String getHours() {
        try {
            // A null or non-numeric hours value throws inside Double.valueOf; the catch turns it
            // into "".
            return Utils.getScaledDecimalAsString(Double.valueOf(hours), 2);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public String getLabel() {
        return App.get().getString(R.string.operationID);
    }

    @Override
    public boolean hasHours() {
        return true;
    }

    @Override
    public void setHours(String val) {
        // Null or empty input keeps the existing hours.
        if (val != null && val.length() > 0) {
            hours = Utils.getScaledDecimalAsString(Double.valueOf(val), 2);
        }
    }

    @Override
    public String validate(String fieldName) {

        try {

            // look up the named field declared in SystemTableLine
            Field f = getClass().getSuperclass().getDeclaredField(fieldName);

            // the field is private, so it has to be made accessible before reading it
            f.setAccessible(true);

            if (fieldName.equals("id")) {
                String id = (String) f.get(this);
                // Whitespace-only ids fail; the message names the line type through lineTypeVST.
                if (id == null || id.trim().length() <= 0)
                    return App.get().getString(R.string.fieldIsEmpty, App.get().getString(R.string.lineTypeVST));
            }

        } catch (NoSuchFieldException nsfe) {
            nsfe.printStackTrace();
        } catch (IllegalAccessException iae) {
            iae.printStackTrace();
        }

        return null;
    }

    @Override
    public OperationID fromEntity(Operation operation) {
        setId(operation.getId());
        setDescription(operation.getDescription());
        // Null hours become "", which setHours ignores, so any earlier hours stay.
        setHours(operation.getHours() != null ? operation.getHours().toString() : "");
        return this;
    }

    @Override
    public Operation toEntity() {
        Operation operation = new Operation();
        operation.setId(getId());
        operation.setDescription(getDescription());
        // Empty hours text becomes a null Double on the entity.
        operation.setHours(getHours() != null && !getHours().isEmpty() ? Double.valueOf(getHours()) : null);
        return operation;
    }

}
