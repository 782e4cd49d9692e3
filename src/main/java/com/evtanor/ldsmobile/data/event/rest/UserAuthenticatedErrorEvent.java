package com.evtanor.ldsmobile.data.event.rest;

import com.evtanor.ldsmobile.data.event.Event;

/**
 * Published when login fails, with the error to show.
 */
public class UserAuthenticatedErrorEvent extends Event {

    private String error;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
