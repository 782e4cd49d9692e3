/*
 * Wraps a market list in a bus event whose one mutable field is filled through setData and read
 * through getData.
 */
package com.evtanor.ldsmobile.data.event.config;

import com.evtanor.ldsmobile.data.event.Event;
import com.evtanor.ldsmobile.data.managers.config.Market;

import java.util.List;

/**
 * Carries the markets the user can register with.
 */
public class GetMarketsResponseEvent extends Event {

    private List<Market> data;

    /**
     * Null until setData runs.
     */
    public List<Market> getData() {
        return data;
    }

    public void setData(List<Market> data) {
        this.data = data;
    }
}
