package com.evtanor.ldsmobile.data.event.sync;

import com.evtanor.ldsmobile.data.event.Event;

/**
 * Published when a user data sync finishes successfully.
 */
public class SyncDataSuccessEvent extends Event {
}
