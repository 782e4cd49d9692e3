/*
 * Loads the locally stored goods receiving records from the data manager and hands them to the
 * attached view, both when asked and after a sync success event. The event handler posts the
 * reload to the main looper, so the view is updated on the UI thread whichever thread delivered
 * the event.
 */
package com.evtanor.ldsmobile.ui.goodsreceiving;

import android.os.Handler;

import com.evtanor.ldsmobile.App;
import com.evtanor.ldsmobile.data.event.sync.SyncDataSuccessEvent;
import com.evtanor.ldsmobile.data.managers.gr.GRDataManager;
import com.evtanor.ldsmobile.data.model.GoodsReceiving;
import com.evtanor.ldsmobile.ui.base.BasePresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class GoodsReceivingPresenter extends BasePresenter<GoodsReceivingMvpView> {

    private final String TAG = getClass().getSimpleName();

    public void loadGoodsReceiving() {
        checkViewAttached();

        // Get local list of goods receiving
        List<GoodsReceiving> goodsReceiving = GRDataManager.get().getGoodsReceivingList();
        getMvpView().showGoodsReceiving(goodsReceiving);

    }

    private void refreshGoodsReceivingList() {
        checkViewAttached();

        // Get local list of goods receiving
        List<GoodsReceiving> goodsReceiving = GRDataManager.get().getGoodsReceivingList();
        getMvpView().showGoodsReceiving(goodsReceiving);
    }

    @Subscribe
    public void onEvent(SyncDataSuccessEvent event) {
        // EventBus runs a plain @Subscribe handler on the posting thread, hence the hop to the
        // main looper before touching the view.
        new Handler(App.get().context.getMainLooper())
                .post(this::refreshGoodsReceivingList);
    }

}
