/*
 * Models one receiving line stored in Realm: ordered and confirmed quantities, a discrepancy code,
 * quantity and sign, a received date, purchase-order numbers, and the product code and part number
 * that identify the part. Raw values come from realmGet$/realmSet$ accessors, and the derived
 * getters combine them. The sign turns the stored discrepancy quantity negative, the received
 * quantity adds that signed amount to the confirmed quantity, and the string getters format
 * quantities through PartDataManager using the line's product code and part number. Equality and
 * hashing use the id alone.
 */
package com.evtanor.ldsmobile.data.model;

import com.evtanor.ldsmobile.data.managers.parts.PartDataManager;
import com.evtanor.ldsmobile.utils.Utils;

import io.realm.com_evtanor_ldsmobile_data_model_GoodsReceivingLineRealmProxyInterface;
import io.realm.RealmObject;

import java.util.Date;

public class GoodsReceivingLine extends RealmObject implements com_evtanor_ldsmobile_data_model_GoodsReceivingLineRealmProxyInterface
{
    private Long id;

    private Double confirmedQuantity;

    private Integer discrepancyCode;

    private Double discrepancyQuantity;

    private String discrepancySign;

    private Date receivedDate;

    private Double orderedQuantity;

    private String originalPONumber;

    private String pONumber;

    private String productCode;

    private String partNumber;

    public GoodsReceivingLine()
    {
    }

    /**
     * Two lines are equal when their ids are equal, whatever the other fields hold. The id on this
     * object must be set, since it is dereferenced before the comparison.
     */
    @Override
    public boolean equals(Object object)
    {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GoodsReceivingLine)) {
            return false;
        }
        GoodsReceivingLine grl = (GoodsReceivingLine) object;
        return (this.realmGet$id().equals(grl.realmGet$id()));
    }

    /**
     * Hashes the id alone so the result agrees with equals; this requires a non-null id.
     */
    @Override
    public int hashCode()
    {
        return realmGet$id().hashCode();
    }

    public Double getConfirmedQuantity()
    {
        return realmGet$confirmedQuantity();
    }

    /**
     * Formats the confirmed quantity with the precision that PartDataManager gives for this
     * product code and part number.
     */
    public String getConfirmedQuantityString()
    {
        return PartDataManager.get().getQuantityFormattedWithPrecision(getConfirmedQuantity(), getProductCode(), getPartNumber());
    }

    /**
     * Joins the code and the signed quantity with a slash. For example, code 3, quantity 2 and
     * sign - give 3/ followed by -2 formatted to the part's precision.
     */
    public String getDiscrepancy()
    {
        StringBuilder sb = new StringBuilder(10).append(realmGet$discrepancyCode()).append("/").append(getDiscrepancyQuantityAsString());
        return sb.toString();
    }

    public Integer getDiscrepancyCode()
    {
        return realmGet$discrepancyCode();
    }

    /**
     * An absent code gives an empty string instead of the text null.
     */
    public String getDiscrepancyCodeAsString()
    {
        if (realmGet$discrepancyCode() == null) {
            return "";
        }
        else {
            return String.valueOf(realmGet$discrepancyCode());
        }
    }

    /**
     * Applies the stored sign to the stored magnitude, and only an exact "-" negates it. Stored
     * 2.0 with sign - returns -2.0, while sign +, null, empty or any other text returns 2.0
     * unchanged. A null quantity returns null.
     */
    public Double getDiscrepancyQuantity()
    {
        if (realmGet$discrepancyQuantity() != null
                && getDiscrepancySign() != null && !getDiscrepancySign().isEmpty()
                && Discrepancy.Sign.MINUS.getValue().equals(getDiscrepancySign())) {
            return -realmGet$discrepancyQuantity();
        }
        return realmGet$discrepancyQuantity();
    }

    public String getDiscrepancyQuantityAsString()
    {
        return PartDataManager.get().getQuantityFormattedWithPrecision(getDiscrepancyQuantity(), getProductCode(), getPartNumber());
    }

    public String getDiscrepancySign()
    {
        return realmGet$discrepancySign();
    }

    public Long getId()
    {
        return realmGet$id();
    }

    public Double getOrderedQuantity()
    {
        return realmGet$orderedQuantity();
    }

    public String getOrderedQuantityString()
    {
        return PartDataManager.get().getQuantityFormattedWithPrecision(getOrderedQuantity(), getProductCode(), getPartNumber());
    }

    public String getOriginalPONumber()
    {
        return realmGet$originalPONumber();
    }

    /**
     * Looks up the description in PartDataManager by product code and part number rather than
     * storing it on the line.
     */
    public String getPartDescription()
    {
        return PartDataManager.get().getPartDescription(realmGet$productCode(), realmGet$partNumber());
    }

    public String getPartNumber()
    {
        return realmGet$partNumber();
    }

    public String getPartReference()
    {
        return PartDataManager.get().getPartReference(realmGet$productCode(), realmGet$partNumber());
    }

    public String getProductCode()
    {
        return realmGet$productCode();
    }

    public Date getReceivedDate()
    {
        return realmGet$receivedDate();
    }

    public String getReceivedDateAsString()
    {
        return Utils.formatDate(this.realmGet$receivedDate());
    }

    /**
     * Starts from the confirmed quantity, or 0 when it is null, and adds the signed discrepancy
     * only when a discrepancy code is present. For example, confirmed 10, code 3, quantity 2 and
     * sign - give 10 + (-2) = 8. With no code the discrepancy is ignored and the result is 10.
     */
    public Double getReceivedQuantity()
    {
        Double receivedQuantity = 0D;
        if (realmGet$confirmedQuantity() != null) {
            receivedQuantity = realmGet$confirmedQuantity();
        }
        if (realmGet$discrepancyCode() != null && this.getDiscrepancyQuantity() != null) {
            receivedQuantity = receivedQuantity + getDiscrepancyQuantity();
        }
        return receivedQuantity;
    }

    public String getReceivedQuantityAsString()
    {
        return PartDataManager.get().getQuantityFormattedWithPrecision(getReceivedQuantity(), getProductCode(), getPartNumber());
    }

    public String getpONumber()
    {
        return realmGet$pONumber();
    }

    /**
     * True when the confirmed and ordered quantities differ under Double.equals, so 5.0 against
     * 5.0 is no discrepancy. confirmedQuantity must not be null. A null ordered quantity against a
     * set confirmed one counts as a discrepancy.
     */
    public boolean isDiscrepancy()
    {
        return !realmGet$confirmedQuantity().equals(realmGet$orderedQuantity());
    }

    public void setConfirmedQuantity(Double confirmedQuantity)
    {
        realmSet$confirmedQuantity(confirmedQuantity);
    }

    public void setDiscrepancyCode(Integer discrepancyCode)
    {
        realmSet$discrepancyCode(discrepancyCode);
    }

    /**
     * Rounds the value to the part's precision through PartDataManager before storing it. The
     * precision lookup reads this line's product code and part number, so set those before calling
     * this.
     */
    public void setDiscrepancyQuantity(Double discrepancyQuantity)
    {
        realmSet$discrepancyQuantity(PartDataManager.get().getQuantityWithPrecision(discrepancyQuantity, getProductCode(), getPartNumber()));
    }

    public void setDiscrepancySign(String discrepancySign)
    {
        realmSet$discrepancySign(discrepancySign);
    }

    public void setId(Long id)
    {
        realmSet$id(id);
    }

    public void setOrderedQuantity(Double orderedQuantity)
    {
        realmSet$orderedQuantity(orderedQuantity);
    }

    public void setOriginalPONumber(String originalPONumber)
    {
        realmSet$originalPONumber(originalPONumber);
    }

    public void setPartNumber(String partNumber)
    {
        realmSet$partNumber(partNumber);
    }

    /**
     * Writes the pONumber field; the getter for the same field is named getpONumber.
     */
    public void setPoNumber(String poNumber)
    {
        realmSet$pONumber(poNumber);
    }

    public void setProductCode(String productCode)
    {
        realmSet$productCode(productCode);
    }

    public void setReceivedDate(Date receivedDate)
    {
        realmSet$receivedDate(receivedDate);
    }

    @Override
    public Double realmGet$confirmedQuantity()
    {
        return confirmedQuantity;
    }

    @Override
    public Integer realmGet$discrepancyCode()
    {
        return discrepancyCode;
    }

    @Override
    public Double realmGet$discrepancyQuantity()
    {
        return discrepancyQuantity;
    }

    @Override
    public String realmGet$discrepancySign()
    {
        return discrepancySign;
    }

    @Override
    public Long realmGet$id()
    {
        return id;
    }

    @Override
    public Double realmGet$orderedQuantity()
    {
        return orderedQuantity;
    }

    @Override
    public String realmGet$originalPONumber()
    {
        return originalPONumber;
    }

    @Override
    public String realmGet$pONumber()
    {
        return pONumber;
    }

    @Override
    public String realmGet$partNumber()
    {
        return partNumber;
    }

    @Override
    public String realmGet$productCode()
    {
        return productCode;
    }

    @Override
    public Date realmGet$receivedDate()
    {
        return receivedDate;
    }

    @Override
    public void realmSet$confirmedQuantity(Double confirmedQuantity)
    {
        this.confirmedQuantity = confirmedQuantity;
    }

    @Override
    public void realmSet$discrepancyCode(Integer discrepancyCode)
    {
        this.discrepancyCode = discrepancyCode;
    }

    @Override
    public void realmSet$discrepancyQuantity(Double discrepancyQuantity)
    {
        this.discrepancyQuantity = discrepancyQuantity;
    }

    @Override
    public void realmSet$discrepancySign(String discrepancySign)
    {
        this.discrepancySign = discrepancySign;
    }

    @Override
    public void realmSet$id(Long id)
    {
        this.id = id;
    }

    @Override
    public void realmSet$orderedQuantity(Double orderedQuantity)
    {
        this.orderedQuantity = orderedQuantity;
    }

    @Override
    public void realmSet$originalPONumber(String originalPONumber)
    {
        this.originalPONumber = originalPONumber;
    }

    @Override
    public void realmSet$pONumber(String pONumber)
    {
        this.pONumber = pONumber;
    }

    @Override
    public void realmSet$partNumber(String partNumber)
    {
        this.partNumber = partNumber;
    }

    @Override
    public void realmSet$productCode(String productCode)
    {
        this.productCode = productCode;
    }

    @Override
    public void realmSet$receivedDate(Date receivedDate)
    {
        this.receivedDate = receivedDate;
    }
}
