/*
 * Declares the calls the goods receiving presenter makes on its view: show an error message, show
 * a success message, or show a loaded list of records.
 */
package com.evtanor.ldsmobile.ui.goodsreceiving;

import com.evtanor.ldsmobile.data.model.GoodsReceiving;
import com.evtanor.ldsmobile.ui.base.MvpView;

import java.util.List;

public interface GoodsReceivingMvpView extends MvpView {

    void showError(String error);

    void showSuccessInfo(String test);

    void showGoodsReceiving(List<GoodsReceiving> goodsReceivings);

}
