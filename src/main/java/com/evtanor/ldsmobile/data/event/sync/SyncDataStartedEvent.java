package com.evtanor.ldsmobile.data.event.sync;

import com.evtanor.ldsmobile.data.event.Event;

/**
 * Published when a user data sync starts.
 */
public class SyncDataStartedEvent extends Event {
}
