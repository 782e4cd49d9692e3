/*
 * Stores one stock-count entry in Realm: which part was counted, identified by product code plus
 * part number, how much was counted, and when. A random UUID set in the constructor is the
 * object's identity, and both equals and hashCode use it alone. The part reference serves a
 * different purpose: the list search matches on it, the quantity setter uses it to look up
 * precision, and toViewModel uses it to fetch part details. Set the product code and part number
 * before calling setCountedStock.
 */
package com.evtanor.ldsmobile.data.model;

import com.evtanor.ldsmobile.data.managers.parts.PartDataManager;
import com.evtanor.ldsmobile.ui.stockcounting.edit.StockCountingLineViewModel;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.List;
import java.util.UUID;

@SuppressWarnings("unused")
public class StockCountingLine extends RealmObject {

    @PrimaryKey
    private String uuid;

    private String productCode;
    private String partNumber;
    private Double countedStock;
    @Index
    private Date countedDate;

    public StockCountingLine() {
        // Each new instance starts with its own random UUID, which stays unless setUuid overwrites
        // it.
        uuid = UUID.randomUUID().toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof StockCountingLine)) return false;

        StockCountingLine other = (StockCountingLine) obj;
        // Two lines for the same part but with different UUIDs are unequal here; use
        // getLineWithSamePartReferenceFromList to match by part.
        return this.getUuid().equals(other.getUuid());
    }

    public Date getCountedDate() {
        return countedDate;
    }

    public Double getCountedStock() {
        return countedStock;
    }

    /**
     * Returns the first entry whose product code and part number both equal this line's, ignoring
     * UUID. It returns null for a null list or when nothing matches, and an entry with a null
     * product code or part number throws.
     */
    public StockCountingLine getLineWithSamePartReferenceFromList(List<StockCountingLine> list) {
        if (list == null) return null;

        for (StockCountingLine line : list) {
            if (line.getProductCode().equals(this.getProductCode()) &&
                    line.getPartNumber().equals(this.getPartNumber())) return line;
        }
        return null;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public int hashCode() {
        return this.getUuid().hashCode();
    }

    public void setCountedDate(Date countedDate) {
        this.countedDate = countedDate;
    }

    public void setCountedStock(Double countedStock) {
        // The stored value is whatever getQuantityWithPrecision returns for this line's part, so
        // the lookup sees nulls if the part fields are not yet set.
        this.countedStock = PartDataManager.get().getQuantityWithPrecision(countedStock, getProductCode(), getPartNumber());
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public StockCountingLineViewModel toViewModel() {
        StockCountingLineViewModel model = new StockCountingLineViewModel();

        model.setCountedStock(this.getCountedStock());
        model.setCountedDate(this.getCountedDate());
        model.setPartNumber(this.getPartNumber());
        model.setProductCode(this.getProductCode());
        model.setUuid(this.getUuid());

        // Part details are added only when the lookup finds a part; otherwise the view model
        // carries just the five copied fields.
        Part part = PartDataManager.get().getPart(this.getProductCode(), this.getPartNumber());
        if(part != null) {
            model.fillPartData(part);
        }

        return model;
    }

}
