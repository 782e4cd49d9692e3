package com.evtanor.ldsmobile.data.event.sync;

import com.evtanor.ldsmobile.data.event.Event;

/**
 * Published when a system tables sync finishes successfully.
 */
public class SystemDataSyncSuccessEvent extends Event {
}
