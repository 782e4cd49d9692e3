/*
 * Holds one stock-counting line for display and editing: the product code and part number that
 * identify it, the counted quantity and date, a uuid, and part details copied in from a Part.
 * fillPartData only accepts the Part with the same part number and product code. toModel turns the
 * line back into a StockCountingLine. Equality and hashing rest on the uuid alone, which lets the
 * document view model keep counted lines in a hash set.
 */
package com.evtanor.ldsmobile.ui.stockcounting.edit;

import com.evtanor.ldsmobile.data.model.Part;
import com.evtanor.ldsmobile.data.model.StockCountingLine;
import com.evtanor.ldsmobile.utils.Utils;

import java.util.Date;

public class StockCountingLineViewModel {

    private String productCode;
    private String partNumber;
    private Double countedStock;
    private Date countedDate;
    private String uuid;

    private String uom;
    private String partReference;
    private String bin;
    private String description;

    /**
     * Copies bin, description, unit of measure and part reference only from the matching Part; any
     * other Part raises IllegalStateException, so part number and product code must be set on this
     * line first.
     */
    public void fillPartData(Part part) {
        if (part.getPartNumber().equals(getPartNumber())
                && part.getProductCode().equals(getProductCode())) {
            setBin(part.getBin());
            setDescription(part.getDescription());
            setUom(part.getUom());
            setPartReference(part.getPartReference());
        } else {
            throw new IllegalStateException("Wrong Part is used to fill view model");
        }
    }

    public String getBin() {
        return bin;
    }

    public Date getCountedDate() {
        return countedDate;
    }

    public String getCountedDateAsString() {
        return Utils.formatDate(countedDate);
    }

    public Double getCountedStock() {
        return countedStock;
    }

    public String getDescription() {
        return description;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public String getPartReference() {
        return partReference;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getUom() {
        return uom;
    }

    public String getUuid() {
        return uuid;
    }

    public void setBin(String bin) {
        this.bin = bin;
    }

    public void setCountedDate(Date countedDate) {
        this.countedDate = countedDate;
    }

    public void setCountedStock(Double countedStock) {
        this.countedStock = countedStock;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public void setPartReference(String partReference) {
        this.partReference = partReference;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Copies only the identity and count fields; bin, description, unit and part reference are not
     * carried into the model.
     */
    public StockCountingLine toModel() {
        StockCountingLine l = new StockCountingLine();
        l.setProductCode(getProductCode());
        l.setPartNumber(getPartNumber());
        l.setCountedDate(getCountedDate());
        l.setCountedStock(getCountedStock());
        l.setUuid(getUuid());
        return l;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StockCountingLineViewModel that = (StockCountingLineViewModel) o;
        // Two lines with the same uuid are equal whatever their counts; two lines that both lack a
        // uuid also compare equal, so in a hash set they take a single slot.
        return uuid != null ? uuid.equals(that.uuid) : that.uuid == null;
    }

    @Override
    public int hashCode() {
        // Matches equals: a null uuid hashes to 0.
        return uuid != null ? uuid.hashCode() : 0;
    }
}
