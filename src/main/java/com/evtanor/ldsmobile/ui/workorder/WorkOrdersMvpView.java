/*
 * Callbacks the work order presenter uses to hand the fragment a list to display or a message to
 * show.
 */
package com.evtanor.ldsmobile.ui.workorder;

import com.evtanor.ldsmobile.data.model.WorkOrder;
import com.evtanor.ldsmobile.ui.base.MvpView;

import java.util.List;

/**
 * Interface for Work Orders Fragment
 */
public interface WorkOrdersMvpView extends MvpView
{
    void showWorkOrders(List<WorkOrder> workOrders);

    void showError(String message);

    void showSuccessInfo(String message);
}
