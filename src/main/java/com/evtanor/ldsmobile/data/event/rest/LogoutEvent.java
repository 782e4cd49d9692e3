package com.evtanor.ldsmobile.data.event.rest;

import com.evtanor.ldsmobile.data.event.Event;

/**
 * Published (sticky) after logout, with the message to show on the login screen.
 */
public class LogoutEvent extends Event {

    private String userMsg;

    public String getUserMsg() {
        return userMsg;
    }

    public void setUserMsg(String userMsg) {
        this.userMsg = userMsg;
    }
}
