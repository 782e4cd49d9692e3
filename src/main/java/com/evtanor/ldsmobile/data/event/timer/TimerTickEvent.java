package com.evtanor.ldsmobile.data.event.timer;

import com.evtanor.ldsmobile.data.event.Event;

/**
 * Published on every tick of the refresh timer.
 */
public class TimerTickEvent extends Event {
}
