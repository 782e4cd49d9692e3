package com.evtanor.ldsmobile.data.event.sync;

import com.evtanor.ldsmobile.data.event.Event;

/**
 * Published when a system tables sync starts.
 */
public class SystemDataSyncStartedEvent extends Event {
}
