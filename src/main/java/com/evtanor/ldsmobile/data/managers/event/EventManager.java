package com.evtanor.ldsmobile.data.managers.event;

import com.evtanor.ldsmobile.data.event.Event;

import org.greenrobot.eventbus.EventBus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Publishes events on the default EventBus and logs each one with the tag of the caller.
 */
public class EventManager {

    private static final Logger LOG = LoggerFactory.getLogger("EventManager");

    private EventManager() {
    }

    public static void publishEvent(String tag, Object event) {
        LOG.info(tag + ": publishing " + nameOf(event));
        EventBus.getDefault().post(event);
    }

    /**
     * The bus keeps the event, and later subscribers to its type still receive it until it is
     * removed.
     */
    public static void publishStickyEvent(String tag, Object event) {
        LOG.info(tag + ": publishing sticky " + nameOf(event));
        EventBus.getDefault().postSticky(event);
    }

    public static void removeStickyEvent(String tag, Object event) {
        LOG.info(tag + ": removing sticky " + nameOf(event));
        EventBus.getDefault().removeStickyEvent(event);
    }

    private static String nameOf(Object event) {
        if (event instanceof Event) {
            return ((Event) event).getName();
        }
        return event != null ? event.getClass().getSimpleName() : "null";
    }
}
