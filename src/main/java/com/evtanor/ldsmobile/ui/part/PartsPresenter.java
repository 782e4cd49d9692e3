/*
 * Holds the current list of parts for a PartsMvpView and reloads it from PartDataManager, capped
 * at MAX_RESULTS, on request or when a sync event arrives; a parts-data event supplies the list
 * directly. After each load it calls refreshParts on the view, which reads the list back through
 * getParts. It also validates a counted-stock entry and appends it as a new line to the ongoing
 * stock counting through SCDataManager. detachView clears the stored list, so getParts returns
 * null until the next load.
 */
package com.evtanor.ldsmobile.ui.part;

import android.os.Handler;

import com.evtanor.ldsmobile.App;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.event.sync.SyncDataSuccessEvent;
import com.evtanor.ldsmobile.data.event.uidata.PartsDataEvent;
import com.evtanor.ldsmobile.data.managers.parts.PartDataManager;
import com.evtanor.ldsmobile.data.managers.stockcounting.SCDataManager;
import com.evtanor.ldsmobile.data.model.Part;
import com.evtanor.ldsmobile.data.model.StockCounting;
import com.evtanor.ldsmobile.data.model.StockCountingLine;
import com.evtanor.ldsmobile.ui.base.BasePresenter;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PartsPresenter extends BasePresenter<PartsMvpView> {

    private static final int MAX_RESULTS = 500;
    private List<Part> parts;

    @Subscribe
    public void onEvent(SyncDataSuccessEvent event) {

        // Posting to the main looper makes the reload, and the view callback that follows it, run
        // on the UI thread regardless of which thread delivered the event.
        Handler handler = new Handler(App.get().context.getMainLooper());
        handler.post(this::loadPartsFromEvent);
    }

    @Subscribe
    public void onEvent(PartsDataEvent event) {
        // Uses the event's data as the list instead of querying PartDataManager.
        parts = event.getData();
        getMvpView().refreshParts();
    }

    public void addToStockCounting(Part part, String countedStock) {

        StockCountingLine line = new StockCountingLine();
        line.setProductCode(part.getProductCode());
        line.setPartNumber(part.getPartNumber());
        line.setCountedDate(Calendar.getInstance().getTime());
        // The input should already have passed validateCountedStock; non-numeric text throws
        // NumberFormatException here.
        line.setCountedStock(Double.parseDouble(countedStock));

        StockCounting repo = SCDataManager.get().getOngoingStockCounting();
        repo.getVisibleLines().add(line);
        StockCounting updated = SCDataManager.get().updateSCLines(repo);
        loadParts();
        // Success is reported only when updateSCLines returns a different object from the one it
        // was given; getting the same instance back shows no message.
        if (repo != updated) {
            getMvpView().showSuccessInfo(App.get().getString(R.string.partAddedToStockCounting, part.getPartReference()));
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        parts = null;
    }

    public List<Part> getParts() {
        return parts;
    }

    public String getQuantityFormattedWithPrecision(Double quantity, String precision) {
        return PartDataManager.get().getQuantityFormattedWithPrecision(quantity, precision);
    }

    public void loadParts() {
        checkViewAttached();
        parts = PartDataManager.get().getParts(MAX_RESULTS);
        getMvpView().refreshParts();
    }

    public StockCounting loadStockCounting(Long stockCountingId) {
        return SCDataManager.get().getStockCounting(stockCountingId);
    }

    public void refreshParts() {
        checkViewAttached();
        getMvpView().refreshParts();
    }

    public void setParts(List<Part> parts) {
        this.parts = parts;
    }

    /**
     * Validates that the counted stock is a double and it is higher than 0.
     *
     * @param countedStock The counted stock
     * @return An error message if fails or null if everything is fine
     */
    public String validateCountedStock(String countedStock) {

        double value;
        try {
            // Any parse failure, including null or "1,5", returns the must-be-numeric message; "0"
            // and "-2" parse but fail the greater-than-zero check, while "3.5" returns null.
            value = Double.valueOf(countedStock);
        } catch (Exception e) {
            return App.get().getString(R.string.fieldMustBeNumeric,
                    App.get().getString(R.string.countedStock));
        }

        if (value <= 0) {
            return App.get().getString(R.string.fieldMustBeGreaterThanZero,
                    App.get().getString(R.string.countedStock));
        }

        return null;
    }

    private void loadPartsFromEvent() {
        loadParts();
    }
}
