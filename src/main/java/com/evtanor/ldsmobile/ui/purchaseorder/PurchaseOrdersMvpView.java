/*
 * Callbacks through which the fragment receives the loaded order list and error or success
 * messages.
 */
package com.evtanor.ldsmobile.ui.purchaseorder;

import com.evtanor.ldsmobile.data.model.PurchaseOrder;
import com.evtanor.ldsmobile.ui.base.MvpView;

import java.util.List;

public interface PurchaseOrdersMvpView extends MvpView {

    void showPurchaseOrders(List<PurchaseOrder> purchaseOrders);

    void showError(String error);

    void showSuccessInfo(String info);
}
