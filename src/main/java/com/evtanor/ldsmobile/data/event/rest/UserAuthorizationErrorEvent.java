package com.evtanor.ldsmobile.data.event.rest;

import com.evtanor.ldsmobile.data.event.Event;

/**
 * Published (sticky) when the user could not be authorized, with the reason.
 */
public class UserAuthorizationErrorEvent extends Event {

    private String reason;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
