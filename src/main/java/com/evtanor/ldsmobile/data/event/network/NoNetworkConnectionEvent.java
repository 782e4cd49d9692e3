package com.evtanor.ldsmobile.data.event.network;

import com.evtanor.ldsmobile.data.event.Event;

/**
 * Published when no network connection is available.
 */
public class NoNetworkConnectionEvent extends Event {
}
