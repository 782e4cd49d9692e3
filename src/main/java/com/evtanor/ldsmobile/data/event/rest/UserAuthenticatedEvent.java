package com.evtanor.ldsmobile.data.event.rest;

import com.evtanor.ldsmobile.data.event.Event;
import com.evtanor.ldsmobile.data.managers.security.User;

/**
 * Published after a successful login, with a detached copy of the logged-in user.
 */
public class UserAuthenticatedEvent extends Event {

    private User user;

    public void setUser(User user) {
        this.user = user;
    }
}
