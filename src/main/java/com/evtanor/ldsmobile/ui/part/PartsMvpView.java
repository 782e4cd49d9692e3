/*
 * Callbacks through which PartsPresenter makes its view redraw the list or show messages.
 */
package com.evtanor.ldsmobile.ui.part;

import com.evtanor.ldsmobile.ui.base.MvpView;

public interface PartsMvpView extends MvpView {

    void refreshParts();

    void showError(String error);

    void showSuccessInfo(String info);

}
