package com.evtanor.ldsmobile.data.event.sync;

import com.evtanor.ldsmobile.data.event.Event;

/**
 * Published when a master data sync fails, with the error message.
 */
public class MasterDataSyncErrorEvent extends Event {

    private final String errorMsg;

    public MasterDataSyncErrorEvent(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
