package com.evtanor.ldsmobile.data.event.network;

import com.evtanor.ldsmobile.data.event.Event;

/**
 * Published when the network connection comes back.
 */
public class InternetConnectionEnabledEvent extends Event {
}
