/*
 * Presenter that fetches up to 500 customers from CustomerDataManager for the attached view. It
 * pushes new lists to the view when customer-data or sync-success events arrive.
 */
package com.evtanor.ldsmobile.ui.customer;

import android.os.Handler;

import com.evtanor.ldsmobile.App;
import com.evtanor.ldsmobile.data.event.sync.SyncDataSuccessEvent;
import com.evtanor.ldsmobile.data.event.uidata.CustomersDataEvent;
import com.evtanor.ldsmobile.data.managers.customers.CustomerDataManager;
import com.evtanor.ldsmobile.data.model.Customer;
import com.evtanor.ldsmobile.ui.base.BasePresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CustomersPresenter extends BasePresenter<CustomersMvpView> {

    private static final int MAX_RESULTS = 500;

    public void loadCustomers() {
        checkViewAttached();
        List<Customer> customers = CustomerDataManager.get().getCustomers(MAX_RESULTS);
        getMvpView().showCustomers(customers);
    }

    /**
     * Passes the event's list straight through, without applying MAX_RESULTS.
     */
    @Subscribe
    public void onEvent(CustomersDataEvent event) {
        getMvpView().showCustomers(event.getData());
    }

    /**
     * EventBus's default mode delivers on the posting thread, so the reload is posted to the main
     * looper before it touches the view.
     */
    @Subscribe
    public void onEvent(SyncDataSuccessEvent event) {
        new Handler(App.get().context.getMainLooper())
                .post(() -> reloadCustomersFromSync());
    }

    private void reloadCustomersFromSync() {
        loadCustomers();
    }
}
