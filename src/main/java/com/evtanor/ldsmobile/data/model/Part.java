/*
 * Stores one part as a Realm record that holds two stock figures: stockOnHand, taken from the
 * loaded data, and localStock, a working copy. Equality and hashing use only productCode and
 * partNumber, so two records with the same reference count as the same part. The initLoad flag
 * starts true in the constructor. init(), which loadFrom calls, copies stockOnHand into localStock
 * only while that flag is true and then clears it. The string getters format quantities through
 * PartDataManager using this part's unit of measure.
 */
package com.evtanor.ldsmobile.data.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.evtanor.ldsmobile.data.managers.parts.PartDataManager;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;

/**
 * Model that represent a part.
 */
public class Part extends RealmObject {

    /**
     * JSON key "uOM" is mapped onto this field.
     */
    @JsonProperty("uOM")
    private String uom;

    @Getter
    @Setter
    private String productCode;

    @Getter
    @Setter
    private String partNumber;

    @Getter
    @Setter
    private String description;

    @Getter
    @Setter
    private Double stockOnHand;

    @Getter
    @Setter
    private String bin;

    /**
     * True until init() has seeded localStock once; it is not copied by loadFrom.
     */
    @Getter
    @Setter
    private boolean initLoad;

    /**
     * Starts at 0.0 and stays there until init() or a setter changes it.
     */
    @Getter
    @Setter
    private Double localStock;

    @Getter
    @Setter
    private boolean lockedByStockCounting;

    @Getter
    @Setter
    private Long lockedByStockCountingId;

    // Not persisted in Realm
    @Ignore
    @Setter
    @Getter
    private String dataAction;

    @Getter
    @Setter
    public Date lastSyncDate;

    @Getter
    @Setter
    public boolean sync;

    public Part() {
        // Lets the first init() call seed localStock from stockOnHand.
        initLoad = true;
        localStock = 0.0;
        lockedByStockCounting = false;
    }

    /**
     * Load all properties from the {@link Part} object given.
     *
     * @param part {@link com.evtanor.ldsmobile.data.model.Part}
     */
    public void loadFrom(Part part) {
        productCode = part.getProductCode();
        partNumber = part.getPartNumber();
        description = part.getDescription();
        stockOnHand = part.getStockOnHand();
        bin = part.getBin();
        uom = part.getUom();

        // Must run after stockOnHand is assigned. Otherwise the seeding would copy the old value.
        init();
    }

    public void setUom(String unitOfMeasurement) {
        this.uom = unitOfMeasurement;
    }

    /**
     * @return unit of measurement.
     */
    public String getUom() {
        return uom;
    }

    /**
     * @return stock on hand as String.
     */
    public String getStockOnHandStr() {
        return PartDataManager.get().getQuantityFormattedWithPrecision(stockOnHand, uom);
    }

    /**
     * @return local stock as String.
     */
    public String getLocalStockStr() {
        return PartDataManager.get().getQuantityFormattedWithPrecision(localStock, uom);
    }

    /**
     * @return product code and part number separated by a space, or null if either is null.
     */
    public String getPartReference() {
        // For example, "ABC" and "123" give "ABC 123".
        if (productCode != null && partNumber != null) {
            return productCode + " " + partNumber;
        }
        return null;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, with a null field counting as 0.
        int res = productCode != null ? productCode.hashCode() : 0;
        res = 31 * res + (partNumber != null ? partNumber.hashCode() : 0);
        return res;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Part part = (Part) o;
        return (productCode != null ? productCode.equals(part.productCode) : part.productCode == null)
                && (partNumber != null ? partNumber.equals(part.partNumber) : part.partNumber == null);
    }

    public void init() {
        // Later calls do nothing, so a repeat loadFrom keeps any local stock edits.
        if (isInitLoad()) {
            setInitLoad(false);
            // With a null stockOnHand the flag is still cleared and localStock keeps its value.
            if (getStockOnHand() != null)
                setLocalStock(getStockOnHand());
        }
    }
}
