/*
 * Observable view model for one stock-counting document, bound into each line row by the adapter.
 * It holds the line view models, header fields such as number, status and creation and change
 * data, and a set of the lines currently counted. The counted-line total is recomputed from the
 * lines each time it is read. setLines, setStatus and refreshCountedLines call notifyChange so
 * bound views re-read their values. toModel rebuilds a StockCounting with its lines.
 */
package com.evtanor.ldsmobile.ui.stockcounting.edit;

import androidx.databinding.BaseObservable;

import com.evtanor.ldsmobile.App;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.enums.EntityStatus;
import com.evtanor.ldsmobile.data.model.StockCounting;
import com.evtanor.ldsmobile.data.model.StockCountingLine;
import com.evtanor.ldsmobile.utils.Utils;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StockCountingViewModel extends BaseObservable {

    private List<StockCountingLineViewModel> lines = new ArrayList<>();
    /**
     * Lines with a positive count; the set is updated only inside getCountedLinesNumeric, and its
     * members are matched by uuid through the line's equals.
     */
    private Set<StockCountingLineViewModel> countedLines = new HashSet<>();

    public Date lastSyncDate;
    private String modifiedBy;
    private Date createdDate;
    private String createdBy;
    private Long scNumber;
    private String status;
    private Date modifiedDate;

    /**
     * An open (Ongoing) document gets the primary color; any other status gets the tertiary text
     * color.
     */
    public int buttonTextColor() {
        return isOpened() ? Utils.getColor(R.color.primaryColor) : Utils.getColor(android.R.color.tertiary_text_light);
    }

    /**
     * Brings the set in line with the current lines. For example, counts of 5.0, null and 0.0 add
     * the first line, remove the other two if present, and return 1.
     */
    public long getCountedLinesNumeric() {
        for (StockCountingLineViewModel l : lines) {
            if (l.getCountedStock() != null && l.getCountedStock() > 0.0d) {
                countedLines.add(l);
            } else {
                if (countedLines.contains(l))
                    countedLines.remove(l);
            }
        }
        return countedLines.size();
    }

    /**
     * String form for text binding, so each read also refreshes the set.
     */
    public String getCountedLines() {
        return String.valueOf(getCountedLinesNumeric());
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    /**
     * Returns the same Date as getCreatedDate.
     */
    public Date getCreatedDateAsDate() {
        return createdDate;
    }

    public String getCreatedDateString() {
        return Utils.formatDate(createdDate);
    }

    public Date getLastSyncDate() {
        return lastSyncDate;
    }

    public List<StockCountingLineViewModel> getLines() {
        return lines;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public String getModifiedDate() {
        return Utils.formatDate(modifiedDate);
    }

    public Long getScNumber() {
        return scNumber;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusLabel() {
        // Only the Ready status gets the ready-to-send label; Ongoing and any other value show the
        // ongoing label, and the status must be non-null.
        return (getStatus().equals(EntityStatus.Ready.name())) ?
                App.get().getString(R.string.statusReadyToSend) : App.get().getString(R.string.statusOngoing);
    }

    /**
     * Open means exactly the Ongoing status name; the status must be non-null.
     */
    public boolean isOpened() {
        return getStatus().equals(EntityStatus.Ongoing.name());
    }

    /**
     * notifyChange marks all bound properties of this object as changed, so the counted-line total
     * is recomputed on its next read.
     */
    public void refreshCountedLines() {
        notifyChange();
    }

    /**
     * Replaces the set; getCountedLinesNumeric then adds to and removes from whatever set is held
     * here.
     */
    public void setCountedLines(Set<StockCountingLineViewModel> countedLines) {
        this.countedLines = countedLines;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public void setLastSyncDate(Date lastSyncDate) {
        this.lastSyncDate = lastSyncDate;
    }

    /**
     * Unlike the plain setters, this one and setStatus notify observers, since they change the
     * count, label and button color shown.
     */
    public void setLines(List<StockCountingLineViewModel> lines) {
        this.lines = lines;
        notifyChange();
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedDate(Date modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setScNumber(Long scNumber) {
        this.scNumber = scNumber;
    }

    public void setStatus(String status) {
        this.status = status;
        notifyChange();
    }

    /**
     * Copies the header fields and converts each line with its own toModel into a RealmList stored
     * as the visible lines; lastSyncDate and the counted-line set are not copied.
     */
    public StockCounting toModel() {
        StockCounting sc = new StockCounting();
        sc.setScNumber(getScNumber());
        sc.setStatus(getStatus());
        sc.setModifiedBy(getModifiedBy());
        sc.setModifiedDate(modifiedDate);
        sc.setCreatedDate(getCreatedDate());
        sc.setCreatedBy(getCreatedBy());

        RealmList<StockCountingLine> linesToModel = new RealmList<>();

        for (StockCountingLineViewModel l : this.getLines()) {
            linesToModel.add(l.toModel());
        }

        sc.setVisibleLines(linesToModel);
        return sc;
    }
}
