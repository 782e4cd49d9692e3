/*
 * Wraps a customer list in a bus event; the list reference is set once in the constructor and
 * returned unchanged by getData.
 */
package com.evtanor.ldsmobile.data.event.uidata;

import com.evtanor.ldsmobile.data.event.Event;
import com.evtanor.ldsmobile.data.model.Customer;

import java.util.List;

/**
 * Carries customers loaded for the customers list.
 */
public class CustomersDataEvent extends Event {

    private final List<Customer> data;

    public CustomersDataEvent(List<Customer> data) {
        this.data = data;
    }

    public List<Customer> getData() {
        return data;
    }
}
