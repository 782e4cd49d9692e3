/*
 * Stores a stock counting session as a Realm record. It keeps the persisted counted lines
 * alongside visibleLines, a non-persisted list that callers fill through its setter.
 * getVisibleLineCountWithStock and the first half of toViewModel read visibleLines. getLineForPart
 * and the counted-lines set read the persisted lines. toViewModel turns both lists into view
 * models: visible lines go into an ordered list and all persisted lines into a set.
 */
package com.evtanor.ldsmobile.data.model;

import com.evtanor.ldsmobile.data.enums.EntityStatus;
import com.evtanor.ldsmobile.ui.stockcounting.edit.StockCountingLineViewModel;
import com.evtanor.ldsmobile.ui.stockcounting.edit.StockCountingViewModel;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

/**
 * Model that represent a stock counting.
 */
public class StockCounting extends RealmObject {
    @Getter
    @Setter
    private Long scNumber;
    @Getter
    @Setter
    private Date createdDate;
    @Getter
    @Setter
    private String createdBy;
    /**
     * Persisted lines; a setter may replace them with null, which the getters below allow for.
     */
    @Setter
    private RealmList<StockCountingLine> lines;
    @Getter
    @Setter
    private Date modifiedDate;
    @Getter
    @Setter
    private String modifiedBy;
    @Getter
    @Setter
    private String status;
    /**
     * Time of the last sync.
     */
    @Setter
    @Getter
    public Date lastSyncDate;
    // Not persisted in Realm
    @Ignore
    @Setter
    private List<StockCountingLine> visibleLines;

    public StockCounting() {
        // Starts both lists empty so the loops below can run before any setter is called.
        lines = new RealmList<>();
        visibleLines = new ArrayList<>();
    }

    /**
     * @return true if status of this {@link StockCounting} is {@code Ongoing}.
     */
    public boolean isOpened() {
        // Compares the stored status string with the enum constant's name.
        return this.getStatus().equals(EntityStatus.Ongoing.name());
    }

    /**
     * Retrieve {@link StockCountingLine} that represent passed part reference.
     *
     * @param productCode product code
     * @param partNumber  part number
     * @return {@link StockCountingLine}
     */
    public StockCountingLine getLineForPart(String productCode, String partNumber) {
        // Linear scan that returns the first line matching both fields, or null if none match or
        // lines is null.
        if (getLines() != null) {
            for (StockCountingLine line : getLines()) {
                if (line.getProductCode().equals(productCode) && line.getPartNumber().equals(partNumber)) {
                    return line;
                }
            }
        }
        return null;
    }

    public RealmList<StockCountingLine> getLines() {
        return lines;
    }

    /**
     * @return number of {@link StockCountingLine} as String.
     */
    public String getLineCountAsString() {
        // A null list is reported as "0" instead of failing.
        return lines != null ? String.valueOf(lines.size()) : "0";
    }

    /**
     * @return number of visible {@link StockCountingLine} with counted stock strictly greater than 0.
     */
    public long getVisibleLineCountWithStock() {
        long visibleLineCountWithStock = 0;
        for (StockCountingLine line : visibleLines) {
            // Only strictly positive counts are included, so a line counted at 0 is left out.
            if (line.getCountedStock() > 0) {
                visibleLineCountWithStock++;
            }
        }
        return visibleLineCountWithStock;
    }

    public StockCountingViewModel toViewModel() {
        StockCountingViewModel stockCountingViewModel = new StockCountingViewModel();
        stockCountingViewModel.setScNumber(getScNumber());
        stockCountingViewModel.setModifiedBy(getModifiedBy());
        stockCountingViewModel.setModifiedDate(getModifiedDate());
        stockCountingViewModel.setCreatedBy(getCreatedBy());
        stockCountingViewModel.setCreatedDate(getCreatedDate());

        ArrayList<StockCountingLineViewModel> lineViewModels = new ArrayList<>();
        // Keeps the order of visibleLines.
        for (StockCountingLine line : getVisibleLines()) {
            lineViewModels.add(line.toViewModel());
        }
        stockCountingViewModel.setLines(lineViewModels);

        // Lines whose view models are equal under their own equals end up as one entry in the set.
        HashSet<StockCountingLineViewModel> countedLines = new HashSet<>();
        // Iterates every persisted line, not only the visible ones.
        for (StockCountingLine line : getLines()) {
            countedLines.add(line.toViewModel());
        }
        stockCountingViewModel.setCountedLines(countedLines);
        stockCountingViewModel.setStatus(getStatus());
        return stockCountingViewModel;
    }

    public List<StockCountingLine> getVisibleLines() {
        return visibleLines;
    }
}
