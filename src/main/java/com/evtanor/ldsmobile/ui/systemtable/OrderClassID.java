/*
 * Adapts an OrderClass entity to a system-table line with an Integer id and a default flag. The id
 * is parsed from text in setId and rendered back in getId, with "" for no id. The default flag is
 * copied to and from the entity and exposed as the text "true" or "false".
 */
package com.evtanor.ldsmobile.ui.systemtable;

import com.evtanor.ldsmobile.App;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.model.OrderClass;

import java.lang.reflect.Field;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrderClassID extends SystemTableLine<OrderClass> {

    private static final Logger LOG = LoggerFactory.getLogger("OrderClassID");

    /**
     * Copied from the entity in fromEntity and written back unchanged in toEntity.
     */
    public boolean defaultValue = false;
    public Integer id;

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
        return App.get().getString(R.string.orderClass);
    }

    @Override
    public boolean hasDefaultValue() {
        return true;
    }

    @Override public boolean isEditable() {
        return false;
    }

    @Override
    public String isDefaultValue() {
        return defaultValue ? "true" : "false";
    }

    @Override
    public void setId(String id) {
        try {
            // Null, empty, non-numeric or out-of-range text leaves id null and logs the parse
            // error.
            this.id = Integer.valueOf(id);
        } catch (NumberFormatException nfe) {
            this.id = null;
            LOG.error(nfe.getMessage());
        }
    }

    @Override
    public String validate(String fieldName) {

        try {

            // look up the named field declared in this class (the checked field is public)
            Field f = getClass().getDeclaredField(fieldName);

            if (fieldName.equals("id")) {
                // Only a null id fails; other field names pass with a null result.
                if ((Integer) f.get(this) == null)
                    return App.get().getString(R.string.fieldIsEmpty, App.get().getString(R.string.orderClass));
            }

        } catch (NoSuchFieldException nsfe) {
            nsfe.printStackTrace();
        } catch (IllegalAccessException iae) {
            iae.printStackTrace();
        }

        return null;

    }

    @Override
    public OrderClassID fromEntity(OrderClass orderClass) {
        // The entity's order class id must be non-null, since toString is called on it directly.
        setId(orderClass.getOrderClassId().toString());
        setDescription(orderClass.getDescription());
        defaultValue = orderClass.isOrderClassDefault();
        return this;
    }

    @Override
    public OrderClass toEntity() {

        OrderClass orderClass = new OrderClass();
        // Integer.valueOf("") throws NumberFormatException, so the id must be set before
        // conversion.
        orderClass.setOrderClassId(Integer.valueOf(getId()));
        orderClass.setDescription(getDescription());
        orderClass.setOrderClassDefault(defaultValue);
        return orderClass;

    }

}
