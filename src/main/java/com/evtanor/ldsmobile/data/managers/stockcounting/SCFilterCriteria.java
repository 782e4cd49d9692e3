/*
 * Holds the filter and sort settings for a stock-count part list as a data-binding observable, so
 * bound views learn of changes through notifyChange. The location range and the part-reference
 * range each have an on/off flag. Their From and To setters recompute that flag from both ends of
 * the range. The counted-type flag is driven by setCountedType or set directly. comparator() turns
 * the chosen SortBy into a Comparator over Part, and uses location order unless part number is
 * chosen.
 */
package com.evtanor.ldsmobile.data.managers.stockcounting;

import androidx.databinding.BaseObservable;

import com.evtanor.ldsmobile.data.model.Part;

import java.util.Comparator;

public class SCFilterCriteria extends BaseObservable
{
    public enum SortBy
    {
        Location, Part_No
    }

    public enum CountedType
    {
        All, Counted, Not_Counted
    }

    private Long scNumber;
    private String locationFrom;
    private boolean locationFilterOn;
    private String locationTo;
    private String partReferenceFrom;
    private boolean partReferenceFilterOn;
    private String partReferenceTo;
    private String productCodeFrom;
    private String productCodeTo;
    private String partNumberFrom;
    private String partNumberTo;
    private SortBy sortBy;
    private CountedType countedType;
    private boolean countedTypeFilterOn;

    /**
     * True only when both values are null or empty. For example, (null, "") gives true and ("",
     * "B2") gives false. switchFilter uses this to keep a range filter off while both ends are
     * blank.
     */
    private boolean noComboFieldActive(String otherValue, String newValue) {
        return (otherValue == null || otherValue.length() == 0) && (newValue == null || newValue.length() == 0);
    }

    /**
     * @param newValue - value of field that changed
     * @param otherValue - value of other field
     * @return boolean - compare currentValue and new value but only if newValue or otherValue contain some value, because otherwise if both values are empty the filter should stay off.
     */
    private boolean switchFilter(String currentValue, String newValue, String otherValue) {
        // The flag comes on only if at least one end of the range has text and the new value
        // differs from the stored one. For example, with locationFrom "A1" and locationTo empty,
        // setting "A2" gives true, setting "A1" again gives false, and setting "" gives false.
        boolean isOn = !noComboFieldActive(otherValue, newValue) && (currentValue == null || !currentValue.equals(newValue));
        notifyChange();
        return isOn;
    }

    public void setCountedType(CountedType type) {
        // A null type turns the counted filter off, and a type different from the stored one turns
        // it on. The same type leaves the flag as it was and sends no notification. The type is
        // stored in every case.
        if (type == null) {
            countedTypeFilterOn = false;
            notifyChange();
        } else if (countedType == null || !countedType.equals(type)) {
            countedTypeFilterOn = true;
            notifyChange();
        }
        countedType = type;
    }

    public void setLocationFrom(String value) {
        // The value is trimmed before the comparison, so " A1 " and "A1" count as the same value.
        // A null argument throws NullPointerException here, so callers must pass a non-null
        // string.
        value = value.trim();
        locationFilterOn = switchFilter(locationFrom, value, locationTo);
        locationFrom = value;
    }

    public void setLocationTo(String value) {
        value = value.trim();
        locationFilterOn = switchFilter(locationTo, value, locationFrom);
        locationTo = value;
    }

    public void setPartReferenceFrom(String value) {
        value = value.trim();
        partReferenceFilterOn = switchFilter(partReferenceFrom, value, partReferenceTo);
        partReferenceFrom = value;
    }

    public void setPartReferenceTo(String value) {
        value = value.trim();
        partReferenceFilterOn = switchFilter(partReferenceTo, value, partReferenceFrom);
        partReferenceTo = value;
    }

    /**
     * Stored without notifyChange; comparator() reads it on each call.
     */
    public void setSortBy(SortBy sortBy) {
        this.sortBy = sortBy;
    }

    public String getLocationFrom() {
        return locationFrom;
    }

    public String getLocationTo() {
        return locationTo;
    }
    public String getProductCodeFrom() {
        return productCodeFrom;
    }

    public String getProductCodeTo() {
        return productCodeTo;
    }
    public String getPartNumberFrom() {
        return partNumberFrom;
    }

    public String getPartNumberTo() {
        return partNumberTo;
    }

    public SortBy getSortBy() {
        return sortBy;
    }

    /**
     * Sets the flag directly, bypassing the empty-range and changed-value rules of switchFilter,
     * and then notifies observers.
     */
    public void setLocationFilterOn(boolean slotFilterOn) {
        this.locationFilterOn = slotFilterOn;
        notifyChange();
    }

    public void setPartReferenceFilterOn(boolean slotFilterOn) {
        this.partReferenceFilterOn = slotFilterOn;
        notifyChange();
    }

    public void setCountedTypeFilterOn(boolean countedTypeFilterOn) {
        this.countedTypeFilterOn = countedTypeFilterOn;
        notifyChange();
    }

    public CountedType getCountedType() {
        return countedType;
    }

    public boolean getLocationFilterOn() {
        return locationFilterOn;
    }

    public String getPartReferenceFrom() {
        return partReferenceFrom;
    }

    public boolean isPartReferenceFilterOn() {
        return partReferenceFilterOn;
    }

    public String getPartReferenceTo() {
        return partReferenceTo;
    }

    /**
     * By location comparator
     * This sort method is based on the part's bin (Part.getBin()), parts without a bin first
     *
     * @return comparator
     */
    public Comparator<Part> comparatorByLocation() {
        // Parts with a null bin sort before all others and tie with each other. Two non-null bins
        // are ordered by the bin's own compareTo.
        return (o1, o2) -> {
            if (o1.getBin() == null) {
                return o2.getBin() == null ? 0 : -1;
            }
            if (o2.getBin() == null) {
                return 1;
            }
            return o1.getBin().compareTo(o2.getBin());
        };
    }

    /**
     * By part number comparator
     * This sort method is based on the part reference (Part.getPartReference())
     *
     * @return comparator
     */
    public Comparator<Part> comparatorByPartNumber() {
        // Unlike the location comparator, this has no null case: a null part reference on the
        // first part throws NullPointerException.
        return (o1, o2) -> o1.getPartReference().compareTo(o2.getPartReference());
    }

    public Long getScNumber() {
        return scNumber;
    }

    public boolean isCountedTypeFilterOn() {
        return countedTypeFilterOn;
    }

    public Comparator<Part> comparator() {
        // Only Part_No selects part-number order; Location and a null sortBy both give location
        // order.
        if (SortBy.Part_No.equals(getSortBy())) {
            return comparatorByPartNumber();
        } else {
            return comparatorByLocation();
        }
    }

    /**
     * The product-code and part-number ranges have no on/off flag, and their values are stored
     * untrimmed and without notification.
     */
    public void setProductCodeFrom(String productCodeFrom) {
        this.productCodeFrom = productCodeFrom;
    }

    public void setProductCodeTo(String productCodeTo) {
        this.productCodeTo = productCodeTo;
    }

    public void setPartNumberFrom(String partNumberFrom) {
        this.partNumberFrom = partNumberFrom;
    }

    public void setPartNumberTo(String partNumberTo) {
        this.partNumberTo = partNumberTo;
    }

    public void setScNumber(Long scNumber) {
        this.scNumber = scNumber;
    }

}
