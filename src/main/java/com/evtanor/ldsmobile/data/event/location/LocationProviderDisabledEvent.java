package com.evtanor.ldsmobile.data.event.location;

import com.evtanor.ldsmobile.data.event.Event;

/**
 * Published when the last enabled location provider is turned off.
 */
public class LocationProviderDisabledEvent extends Event {
}
