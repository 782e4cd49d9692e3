/*
 * Keeps the stock counting being edited and links the edit screen to SCDataManager and
 * PartDataManager. Loading, saving, filtering and closing each replace currentStockCounting with
 * the manager's result, converted to view models. Changed lines reach the screen by posting
 * refreshStockCountingLines to the main looper, so a caller on another thread can start a refresh.
 * Lines are also replaced when an event bus StockCountingLinesDataEvent is delivered. Error and
 * success messages go through getMvpView, so they need the view attached.
 */
package com.evtanor.ldsmobile.ui.stockcounting.edit;

import android.os.Handler;

import com.evtanor.ldsmobile.App;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.enums.EntityStatus;
import com.evtanor.ldsmobile.data.event.uidata.StockCountingLinesDataEvent;
import com.evtanor.ldsmobile.data.managers.parts.PartDataManager;
import com.evtanor.ldsmobile.data.managers.stockcounting.SCDataManager;
import com.evtanor.ldsmobile.data.managers.stockcounting.SCFilterCriteria;
import com.evtanor.ldsmobile.data.model.Part;
import com.evtanor.ldsmobile.data.model.StockCountingLine;
import com.evtanor.ldsmobile.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class StockCountingEditPresenter extends BasePresenter<StockCountingEditMvpView> {

    private final String TAG = getClass().getSimpleName();

    private StockCountingViewModel currentStockCounting;

    private void updateViewLines() {
        getMvpView().refreshStockCountingLines();
    }

    /**
     * Posting to the main looper means the view refresh runs later on the UI thread, whatever
     * thread called this.
     */
    private void refreshLines() {
        Handler mainHandler = new Handler(App.get().context.getMainLooper());
        mainHandler.post(this::updateViewLines);
    }

    @Subscribe
    public void onEvent(final StockCountingLinesDataEvent scLinesDataEvent) {
        // Each incoming model line is converted to a view model, and that list replaces the
        // current counting's lines.
        List<StockCountingLineViewModel> lines = new ArrayList<>();
        for (StockCountingLine scLine : scLinesDataEvent.getData()) {
            lines.add(scLine.toViewModel());
        }

        currentStockCounting.getLines().clear();
        currentStockCounting.setLines(lines);

        refreshLines();
    }

    /**
     * A new draft is created, and its lines are requested separately instead of being returned
     * here.
     */
    public StockCountingViewModel createDraftStockCounting() {

        checkViewAttached();

        currentStockCounting = SCDataManager.get().createDraftStockCounting().toViewModel();

        //Requests the lines of the draft SC
        SCDataManager.get().getStockCountingLinesForDraft();

        return currentStockCounting;
    }

    public StockCountingViewModel getStockCounting(Long scNumber) {

        checkViewAttached();

        // The number is passed to getStockCountingDraft, and the result becomes the current
        // counting.
        currentStockCounting = SCDataManager.get().getStockCountingDraft(scNumber).toViewModel();

        return currentStockCounting;

    }

    public StockCountingViewModel getCurrentStockCounting() {
        return currentStockCounting;
    }

    public void setCurrentStockCounting(StockCountingViewModel scvm) {
        this.currentStockCounting = scvm;
    }

    /**
     * Same save as updateStockCountingNoUIUpdate, followed by a posted line refresh.
     */
    public StockCountingViewModel updateStockCounting(StockCountingViewModel scvm) {
        scvm = updateStockCountingNoUIUpdate(scvm);
        refreshLines();
        return scvm;
    }

    /**
     * Only a counting with status Ongoing is written. For any other status nothing is saved and
     * the existing currentStockCounting is returned, not the argument.
     */
    public StockCountingViewModel updateStockCountingNoUIUpdate(StockCountingViewModel scvm) {
        checkViewAttached();
        if (scvm.getStatus().equals(EntityStatus.Ongoing.name())) {
            currentStockCounting = SCDataManager.get().updateSCLines(scvm.toModel()).toViewModel();
        }
        return currentStockCounting;
    }

    /**
     * On success the argument's status is set to Ready before conversion, the manager's result
     * becomes current and is returned, and a success message is shown. On failure the argument is
     * returned unchanged after validateStockCounting has shown its error.
     */
    public StockCountingViewModel closeStockCounting(StockCountingViewModel scvm) {
        if (validateStockCounting(scvm)) {
            scvm.setStatus(EntityStatus.Ready.name());
            currentStockCounting = SCDataManager.get().closeSC(scvm.toModel()).toViewModel();
            String info = App.get().getString(R.string.stockCountingReady);
            getMvpView().showSuccessInfo(info);
            refreshLines();
            scvm = currentStockCounting;
        }
        return scvm;
    }

    /**
     * Valid only when at least one line is counted, so a counting with 0 counted lines shows
     * noCountedStock and returns false.
     */
    public boolean validateStockCounting(StockCountingViewModel scvm) {

        if (scvm.getCountedLinesNumeric() <= 0) {
            getMvpView().showError(App.get().getString(R.string.noCountedStock));
            return false;
        }

        return true;
    }

    public StockCountingViewModel updateAndFilterSCLines(StockCountingViewModel scvm, SCFilterCriteria filterCriteria) {

        // The save runs first so that edits are not lost when the filtered lines replace the
        // current ones; its return value is unused because currentStockCounting already holds it.
        updateStockCountingNoUIUpdate(scvm);

        filterSCLines(filterCriteria);

        return currentStockCounting;

    }

    public void filterSCLines(SCFilterCriteria filterCriteria) {

        // The criteria carry the counting's number, and the manager returns the matching lines as
        // models.
        List<StockCountingLine> modelsLines = SCDataManager.get().filterPartsForStockCounting(filterCriteria);

        List<StockCountingLineViewModel> vmLines = new ArrayList<>();
        for (StockCountingLine scLine : modelsLines) {
            vmLines.add(scLine.toViewModel());
        }

        currentStockCounting.getLines().clear();
        currentStockCounting.setLines(vmLines);
        refreshLines();

    }

    public void unlockPartByStockCounting (StockCountingLineViewModel vmLine, Long scNumber) {
        PartDataManager.get().unlockPartByStockCounting(vmLine.toModel(), scNumber);
    }

    public List<Part> getPartsSorted() {

        checkViewAttached();

        return PartDataManager.get().getParts();
    }

    public String getQuantityFormattedWithPrecision(Double qty, String quantityLabelPrecision, String numberPattern) {
        return PartDataManager.get().getQuantityFormattedWithPrecision(qty, quantityLabelPrecision, numberPattern);
    }

}
