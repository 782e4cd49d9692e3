/*
 * Realm-persisted work order line whose integer lineType makes it a part line, a DAT or VST line,
 * or a straight line. The key, name and unit-value getters all branch on that type. A part line is
 * keyed by product code and part number, a DAT or VST line by its operation id, and a straight
 * line by its description. Quantity is rounded on the way in through PartDataManager's per-part
 * precision, and hours to two decimals. Identity rests only on a random UUID primary key.
 */
package com.evtanor.ldsmobile.data.model;

import com.evtanor.ldsmobile.data.managers.parts.PartDataManager;
import com.evtanor.ldsmobile.utils.Utils;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class WorkOrderLine extends RealmObject implements Comparable<WorkOrderLine> {
    /**
     * Stored codes for lineType. The set* shortcuts write these and the is* checks compare against
     * them, so a stored value outside 1 to 4 matches no kind.
     */
    public static final Integer partLineNumber = 1;
    public static final Integer datLineNumber = 2;
    public static final Integer vstLineNumber = 3;
    public static final Integer straightLineNumber = 4;
    @PrimaryKey
    private String uuid;
    private Long jobId;
    private String jobDescription;
    private String productCode;
    private String partNumber;
    private String operationId;
    private Double quantity;
    private Double hours;
    private Integer lineType;
    private String lineDescription;
    private Integer paymentCode;
    // Not stored in Realm
    @Ignore
    private boolean headerLine;


    public WorkOrderLine() {
        // Each new instance gets a fresh random UUID as its primary key, and equals and hashCode
        // rely on it, so two lines with identical fields are still different.
        uuid = UUID.randomUUID().toString();
    }

    public String getUuid() {
        return uuid;
    }

    public Double getHours() {
        return this.hours;
    }

    public String getHoursAsString() {
        return Utils.getScaledDecimalAsString(getHours(), 2);
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public Long getJobId() {
        return jobId;
    }

    public String getLineDescription() {
        return lineDescription;
    }

    /**
     * An unknown or null line type gives null here, while getLineTypeValue falls back to the
     * operation id. For a part line with product code "A" and part number "12", both return "A
     * 12".
     */
    public String getLineKey() {
        String key;

        if (isPartLine()) {
            key = getProductCode() + " " + getPartNumber();
        }
        else if (isVSTLine() || isDATLine()) {
            key = getOperationId();
        }
        else if (isStraightLine()) {
            key = getLineDescription();
        }
        else {
            key = null;
        }
        return key;
    }

    public Integer getLineType() {
        return this.lineType;
    }

    public String getLineTypeName() {
        String value;
        // The header flag is checked first, so a header line reports "HeaderLine" whatever its
        // stored type.
        if (this.isHeaderLine()) {
            value = "HeaderLine";
        }
        else if (this.isPartLine()) {
            value = "Part";
        }
        else if (this.isVSTLine()) {
            value = "VST";
        }
        else if (this.isDATLine()) {
            value = "DAT";
        }
        else if (this.isStraightLine()) {
            value = "Straight";
        }
        else {
            value = null;
        }
        return value;
    }

    public String getLineTypeValue() {
        if (this.isPartLine()) {
            return getProductCode() + " " + getPartNumber();
        }
        else if (this.isStraightLine()) {
            return getLineDescription();
        }
        else {
            return getOperationId();
        }
    }

    public String getOperationId() {
        return operationId;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public Integer getPaymentCode() {
        return paymentCode;
    }

    public String getProductCode() {
        return this.productCode;
    }

    public Double getQuantity() {
        return quantity;
    }

    public String getQuantityAsString() {
        return PartDataManager.get().getQuantityFormattedWithPrecision(getQuantity(), getProductCode(), getPartNumber());
    }

    public String getUnitValue() {
        String quantityFormatted = PartDataManager.get().getQuantityFormattedWithPrecision(getQuantity(),
                getProductCode(), getPartNumber());
        // Hours come out through Double.toString without the two-decimal formatting of
        // getHoursAsString. The quantity is formatted even when the result is not used.
        String hoursFormatted = getHours() != null ? getHours().toString() : "";
        return isPartLine() ? quantityFormatted : hoursFormatted;
    }

    public boolean isDATLine() {
        // The null check comes first, so a line with no type set is simply no kind.
        return this.getLineType() != null && this.getLineType() == datLineNumber;
    }

    public boolean isHeaderLine() {
        return headerLine;
    }

    public boolean isPartLine() {
        return this.getLineType() != null && this.getLineType() == partLineNumber;
    }

    public boolean isStraightLine() {
        return this.getLineType() != null && this.getLineType() == straightLineNumber;
    }

    public boolean isVSTLine() {
        return this.getLineType() != null && this.getLineType() == vstLineNumber;
    }

    public void setDATLine() {
        this.setLineType(datLineNumber);
    }

    public void setHeaderLine(boolean headerLine) {
        this.headerLine = headerLine;
    }

    public void setHours(Double hours) {
        // Scaled to two decimals by Utils before storing, so the stored hours already carry the
        // precision that getHoursAsString prints.
        this.hours = Utils.getScaledDecimal(hours, 2);
    }

    public void setJobDescription(String jobDescription) {
        this.jobDescription = jobDescription;
    }

    public void setJobId(Long jobId) {
        this.jobId = jobId;
    }

    public void setLineDescription(String description) {
        this.lineDescription = description;
    }

    public void setLineType(Integer lineType) {
        this.lineType = lineType;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setPartLine() {
        setLineType(partLineNumber);
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public void setPaymentCode(Integer paymentCode) {
        this.paymentCode = paymentCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setQuantity(Double quantity) {
        // Precision is looked up with the product code and part number set at the time of this
        // call, so set those first; setting them afterwards does not rescale the stored quantity.
        Double qty = PartDataManager.get().getQuantityWithPrecision(quantity, this.getProductCode(), this.getPartNumber());
        this.quantity = qty;

    }

    public void setStraightLine() {
        this.setLineType(straightLineNumber);
    }

    public void setVSTLine() {
        this.setLineType(vstLineNumber);
    }

    public int compareTo(WorkOrderLine another) {
        // Orders by job id only, so two lines of one job compare as 0 while equals still tells
        // them apart by UUID. A null job id on either side throws NullPointerException.
        return this.getJobId().compareTo(another.getJobId());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof WorkOrderLine)) return false;

        WorkOrderLine that = (WorkOrderLine) obj;
        // Identity is the UUID alone, matching hashCode below.
        return this.getUuid().equals(that.getUuid());
    }

    @Override
    public int hashCode() {
        return this.getUuid().hashCode();
    }
}
