/*
 * Callbacks the stock counting presenter uses to refresh the lines and show success or error
 * messages.
 */
package com.evtanor.ldsmobile.ui.stockcounting.edit;

import com.evtanor.ldsmobile.ui.base.MvpView;

public interface StockCountingEditMvpView extends MvpView {

    void refreshStockCountingLines();

    void showSuccessInfo(String text);

    void showError(String text);

}
