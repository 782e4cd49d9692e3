package com.evtanor.ldsmobile.data.event;

/**
 * Base of every event published on the event bus.
 */
public abstract class Event {

    /**
     * @return the simple class name of the event, used in log lines.
     */
    public String getName() {
        return getClass().getSimpleName();
    }
}
