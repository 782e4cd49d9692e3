/*
 * Bundles a target, an argument and an action code into a Runnable, and casts both to the types
 * that code selects when it runs. Code 0 passes a name list to LoginActivity.setupDealerPicker.
 * Codes 1 and 2 pass master-data sync and authorization error events to MainPresenter.onEvent.
 */
package com.evtanor.ldsmobile.ui.login;

import com.evtanor.ldsmobile.data.event.rest.UserAuthorizationErrorEvent;
import com.evtanor.ldsmobile.data.event.sync.MasterDataSyncErrorEvent;
import com.evtanor.ldsmobile.data.event.sync.SystemDataSyncErrorEvent;
import com.evtanor.ldsmobile.ui.main.MainPresenter;

import java.util.List;

public final class DispatchRunner implements Runnable {
    public final Object argument;
    public final int action;
    public final Object target;

    public DispatchRunner(Object target, Object argument, int action) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                ((LoginActivity) this.target).setupDealerPicker((List<String>) this.argument);
                return;
            case 1:
                ((MainPresenter) this.target).onEvent((MasterDataSyncErrorEvent) this.argument);
                return;
            case 2:
                ((MainPresenter) this.target).onEvent((UserAuthorizationErrorEvent) this.argument);
                return;
            // Any code other than 0, 1 or 2 is treated as a system data sync error, and a target
            // or argument of the wrong type fails here with ClassCastException.
            default:
                ((MainPresenter) this.target).onEvent((SystemDataSyncErrorEvent) this.argument);
        }
    }
}
