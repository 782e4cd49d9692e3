package com.evtanor.ldsmobile.data.event.rest;

import com.evtanor.ldsmobile.data.event.Event;

/**
 * Published (sticky) when the server has authorized the current user.
 */
public class UserAuthorizedEvent extends Event {
}
