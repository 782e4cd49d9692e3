package com.evtanor.ldsmobile.data.event.sync;

import com.evtanor.ldsmobile.data.event.Event;

/**
 * Published (sticky) when a master data sync finishes successfully. initSync is true for the first master data
 * sync, when nothing has been synced before.
 */
public class MasterDataSyncSuccessEvent extends Event {

    private boolean initSync;

    public boolean isInitSync() {
        return initSync;
    }

    public void setInitSync(boolean initSync) {
        this.initSync = initSync;
    }
}
