/*
 * Wraps a stock counting's draft lines in a bus event; the final field keeps the list reference
 * passed at construction, and getData returns that same reference.
 */
package com.evtanor.ldsmobile.data.event.uidata;

import com.evtanor.ldsmobile.data.event.Event;
import com.evtanor.ldsmobile.data.model.StockCountingLine;

import java.util.List;

/**
 * Carries the draft lines of a stock counting.
 */
public class StockCountingLinesDataEvent extends Event {

    private final List<StockCountingLine> data;

    public StockCountingLinesDataEvent(List<StockCountingLine> data) {
        this.data = data;
    }

    public List<StockCountingLine> getData() {
        return data;
    }
}
