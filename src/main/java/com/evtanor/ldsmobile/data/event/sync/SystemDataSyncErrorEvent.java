package com.evtanor.ldsmobile.data.event.sync;

import com.evtanor.ldsmobile.data.event.Event;

/**
 * Published when a system tables sync fails, with the error message.
 */
public class SystemDataSyncErrorEvent extends Event {

    private final String errorMsg;

    public SystemDataSyncErrorEvent(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
