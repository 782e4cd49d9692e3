package com.evtanor.ldsmobile.data.model;

import com.evtanor.ldsmobile.data.managers.parts.PartDataManager;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

import java.util.UUID;

/**
 * Model that represent a purchase order line.
 */
public class PurchaseOrderLine extends RealmObject {

    @Getter
    @Setter
    private String productCode;

    @Getter
    @Setter
    private String partNumber;

    @Getter
    @Setter
    private Double quantity;

    @Getter
    @Setter
    @PrimaryKey
    private String uuid;

    public PurchaseOrderLine() {
        // A fresh random UUID per instance is the Realm primary key, so two new lines for the same
        // part never collide.
        uuid = UUID.randomUUID().toString();
    }

    @Override
    public boolean equals(Object o) {
        // Identity is the uuid alone; lines with the same part and quantity are still unequal.
        if (this == o) return true;
        if (!(o instanceof PurchaseOrderLine)) return false;
        PurchaseOrderLine that = (PurchaseOrderLine) o;
        return uuid.equals(that.uuid);
    }

    @Override
    public int hashCode() {
        return uuid.hashCode();
    }

    /**
     * @return part description for the part of this {@link PurchaseOrderLine}.
     */
    public String getPartDescription() {
        return PartDataManager.get().getPartDescription(this.getPartReference());
    }

    /**
     * @return number of the quantity compute with the precision
     * of the stored UOM on the part of this {@link PurchaseOrderLine}.
     */
    public String getQuantityAsString() {
        return PartDataManager.get().getQuantityFormattedWithPrecision(getQuantity(), getProductCode(), getPartNumber());
    }

    public void setQuantity(Double quantity) {
        // Rounds to the precision of the part's UOM, looked up by productCode and partNumber, so
        // set those before the quantity.
        this.quantity = PartDataManager.get().getQuantityWithPrecision(quantity, getProductCode(), getPartNumber());
    }

    public String getPartReference() {
        return PartDataManager.get().getPartReference(productCode, partNumber);
    }
}
