package com.evtanor.ldsmobile.data.event.location;

import com.evtanor.ldsmobile.data.event.Event;

/**
 * Published when a location provider (GPS or network) becomes enabled.
 */
public class LocationProviderEnabledEvent extends Event {
}
