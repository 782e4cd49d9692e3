/*
 * Screen callbacks the purchase order presenter calls: new-part text, line list refresh, error
 * display and restoring a deleted line.
 */
package com.evtanor.ldsmobile.ui.purchaseorder.edit;

import com.evtanor.ldsmobile.data.model.PurchaseOrderLine;
import com.evtanor.ldsmobile.ui.base.MvpView;

import java.util.List;

public interface PurchaseOrderEditMvpView extends MvpView {

	String getNewPartMessage();

	void refreshOrderLines(List<PurchaseOrderLine> purchaseOrderLines);

	void showError(String stringResource);

	void undoDelete(PurchaseOrderLine line);


}
