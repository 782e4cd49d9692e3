/*
 * Loads the purchase order list from PurchaseOrderDataManager and hands it to the attached view.
 * It deletes an order only when its status matches the Ongoing enum name; otherwise it shows an
 * error. Either way it reloads the list afterwards. As an EventBus subscriber it reacts to
 * SyncDataSuccessEvent by posting the same reload to the main looper. Every path calls
 * checkViewAttached before touching the view.
 */
package com.evtanor.ldsmobile.ui.purchaseorder;

import android.os.Handler;

import com.evtanor.ldsmobile.App;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.enums.EntityStatus;
import com.evtanor.ldsmobile.data.event.sync.SyncDataSuccessEvent;
import com.evtanor.ldsmobile.data.managers.purchaseorder.PurchaseOrderDataManager;
import com.evtanor.ldsmobile.data.model.PurchaseOrder;
import com.evtanor.ldsmobile.ui.base.BasePresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PurchaseOrdersPresenter extends BasePresenter<PurchaseOrdersMvpView> {
    public PurchaseOrdersPresenter() {
	}

    public void deletePurchaseOrder(PurchaseOrder order) {
        checkViewAttached();
		// The status string is compared with the enum's name. The success message is built and
		// shown before the delete call, while the order still holds its number.
		if (EntityStatus.Ongoing.name().equals(order.getStatus())) {
    		String msg = App.get().getString(R.string.purchaseOrderDeleted, order.getPurchaseOrderNo());
    		getMvpView().showSuccessInfo(msg);
			PurchaseOrderDataManager.get().deletePurchaseOrder(order);
		} else {
			getMvpView().showError(App.get().getString(R.string.cannotDeleteReadyWO));
		}
		// The reload runs after both branches, so the view always shows the stored state after a
		// delete attempt.
		loadPurchaseOrders();
    }

    public void loadPurchaseOrders() {
        checkViewAttached();
        List<PurchaseOrder> purchaseOrders = PurchaseOrderDataManager.get().getPurchaseOrders();
        getMvpView().showPurchaseOrders(purchaseOrders);
    }

	@Subscribe
	public void onEvent(SyncDataSuccessEvent event) {
		// The subscriber has no thread mode, so the event can arrive on any thread. Posting to the
		// main looper keeps the view update on the UI thread.
		new Handler(App.get().context.getMainLooper()).post(() -> refreshPurchaseOrdersOnMainThread());
	}

	private void refreshPurchaseOrdersOnMainThread() {
		checkViewAttached();
        List<PurchaseOrder> purchaseOrders = PurchaseOrderDataManager.get().getPurchaseOrders();
		getMvpView().showPurchaseOrders(purchaseOrders);
	}
}
