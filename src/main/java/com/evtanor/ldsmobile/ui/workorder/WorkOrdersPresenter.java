/*
 * Loads work orders from WorkOrderDataManager and pushes them to the attached view, deletes only
 * orders still Ongoing, and reloads after a sync success event. Each path calls checkViewAttached
 * before using getMvpView, fetches the list synchronously and ends with showWorkOrders.
 */
package com.evtanor.ldsmobile.ui.workorder;

import android.os.Handler;

import com.evtanor.ldsmobile.App;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.enums.EntityStatus;
import com.evtanor.ldsmobile.data.event.sync.SyncDataSuccessEvent;
import com.evtanor.ldsmobile.data.managers.workorder.WorkOrderDataManager;
import com.evtanor.ldsmobile.data.model.WorkOrder;
import com.evtanor.ldsmobile.ui.base.BasePresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class WorkOrdersPresenter extends BasePresenter<WorkOrdersMvpView>
{
    public void loadWorkOrders()
    {
        checkViewAttached();

        List<WorkOrder> workOrders = WorkOrderDataManager
                .get()
                .getWorkOrders();
        getMvpView().showWorkOrders(workOrders);
    }

    public void deleteWorkOrder(WorkOrder workOrder)
    {
        checkViewAttached();
        // Orders in any other status, such as Ready or Sync_Error, are refused with an error
        // message.
        if(EntityStatus.Ongoing.name().equals(workOrder.getStatus()))
        {
            getMvpView().showSuccessInfo(App.get().getString(R.string.workOrderDeleted, workOrder.getWorkOrderNo()));
            WorkOrderDataManager.get().deleteWorkOrder(workOrder);
        }
        else
        {
            getMvpView().showError(App.get().getString(R.string.cannotDeleteReadyWO));
        }
        // The reload runs in both branches, so the fragment redraws the swiped row either way.
        loadWorkOrders();
    }

    //region Event-bus behavior

    // Sync done: Reload the work orders.
    @Subscribe
    public void onEvent(SyncDataSuccessEvent event)
    {
        // Update the UI on the main thread
        Handler uiHandler = new Handler(App.get().context.getMainLooper());
        // A plain @Subscribe method is delivered on the posting thread, so the reload is posted to
        // the main looper before it touches the view.
        uiHandler.post(() -> {
            reloadWorkOrdersFromEvent();
        });
    }

    private void reloadWorkOrdersFromEvent()
    {
        checkViewAttached();
        List<WorkOrder> workOrders = WorkOrderDataManager
                .get()
                .getWorkOrders();
        getMvpView().showWorkOrders(workOrders);
    }
    //endregion
}
