/*
 * Callbacks the work order edit presenter uses to update the screen: redraw the lines, show an
 * error, or offer undo for a deleted line.
 */
package com.evtanor.ldsmobile.ui.workorder.edit;

import com.evtanor.ldsmobile.data.model.WorkOrderLine;
import com.evtanor.ldsmobile.ui.base.MvpView;

import java.util.List;

public interface WorkOrderEditMvpView extends MvpView {
    void refreshOrderLines(List<WorkOrderLine> orderLines);
    void showError(String error);
    void undoDelete(WorkOrderLine line);
}
