/*
 * Keeps the stock countings loaded from SCDataManager and tells the attached view to redraw after
 * each load. A SyncDataSuccessEvent triggers a reload posted to the main looper, so the view is
 * always updated on the UI thread. Deletion is allowed only for Ongoing entries and is followed by
 * a reload.
 */
package com.evtanor.ldsmobile.ui.stockcounting;

import android.os.Handler;

import com.evtanor.ldsmobile.App;
import com.evtanor.ldsmobile.data.enums.EntityStatus;
import com.evtanor.ldsmobile.data.event.sync.SyncDataSuccessEvent;
import com.evtanor.ldsmobile.data.managers.stockcounting.SCDataManager;
import com.evtanor.ldsmobile.data.model.StockCounting;
import com.evtanor.ldsmobile.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class StockCountingPresenter extends BasePresenter<StockCountingMvpView> {

    private final String TAG = getClass().getSimpleName();

    /**
     * Cleared and refilled in place, so a list obtained from getStockCountings stays current;
     * setStockCountings swaps in a new list instead.
     */
    private List<StockCounting> stockCountings = new ArrayList<>();

    @Subscribe
    public void onEvent(SyncDataSuccessEvent event) {
        // Reload on the main thread
        new Handler(App.get().context.getMainLooper()).post(this::reloadFromManager);
    }

    private void reloadFromManager() {
        // Requires an attached view, because the reload ends in refreshStockCountings.
        checkViewAttached();
        stockCountings.clear();
        stockCountings.addAll(SCDataManager.get().getStockCountings());
        getMvpView().refreshStockCountings();
    }

    public boolean scCanBeDeleted(StockCounting stockCounting) {
        // A null status returns false, since the constant's name is the receiver of equals.
        return EntityStatus.Ongoing.name().equals(stockCounting.getStatus());
    }

    public void deleteStockCounting(StockCounting items) {
        if (scCanBeDeleted(items)){
            SCDataManager.get().deleteAndReleaseParts(items);
        }
        // Reloads even when nothing was deleted, so the view always redraws.
        loadStockCountings();
    }

    public void setStockCountings(List<StockCounting> loc) {
        stockCountings = loc;
    }

    public List<StockCounting> getStockCountings() {
        return stockCountings;
    }

    public void loadStockCountings() {
        checkViewAttached();
        List<StockCounting> scs = SCDataManager.get().getStockCountings();
        stockCountings.clear();
        stockCountings.addAll(scs);
        getMvpView().refreshStockCountings();
    }
}
