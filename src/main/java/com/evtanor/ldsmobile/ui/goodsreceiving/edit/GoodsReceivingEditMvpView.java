/*
 * Callbacks the goods receiving presenter uses to replace the shown lines and to report an error
 * message.
 */
package com.evtanor.ldsmobile.ui.goodsreceiving.edit;

import com.evtanor.ldsmobile.data.model.GoodsReceivingLine;
import com.evtanor.ldsmobile.ui.base.MvpView;

import java.util.List;

public interface GoodsReceivingEditMvpView extends MvpView {

    void refreshGoodsRecevings(List<GoodsReceivingLine> goodsReceivings);
    void showError(final String msg);
}
