/*
 * Calls the stock counting presenter makes on its view for messages and list refreshes.
 */
package com.evtanor.ldsmobile.ui.stockcounting;

import com.evtanor.ldsmobile.ui.base.MvpView;

public interface StockCountingMvpView extends MvpView {

    void showError(String message);

    void showSuccessInfo(String message);

    void refreshStockCountings();
}
