package com.evtanor.ldsmobile.data.event.sync;

import com.evtanor.ldsmobile.data.event.Event;

/**
 * Published (sticky) when a user data sync fails, with the error message.
 */
public class SyncDataErrorEvent extends Event {

    private String errorMsg;

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
