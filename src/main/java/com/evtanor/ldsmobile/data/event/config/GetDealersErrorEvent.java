package com.evtanor.ldsmobile.data.event.config;

import com.evtanor.ldsmobile.data.event.Event;

/**
 * Published when the dealers request fails in transport.
 */
public class GetDealersErrorEvent extends Event {
}
