/*
 * Wraps a part list in a bus event; the final field holds whatever list the constructor got, null
 * included.
 */
package com.evtanor.ldsmobile.data.event.uidata;

import com.evtanor.ldsmobile.data.event.Event;
import com.evtanor.ldsmobile.data.model.Part;

import java.util.List;

/**
 * Carries parts loaded for the parts list.
 */
public class PartsDataEvent extends Event {

    private final List<Part> data;

    public PartsDataEvent(List<Part> data) {
        this.data = data;
    }

    public List<Part> getData() {
        return data;
    }
}
