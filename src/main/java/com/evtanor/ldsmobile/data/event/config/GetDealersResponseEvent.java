package com.evtanor.ldsmobile.data.event.config;

import com.evtanor.ldsmobile.data.event.Event;
import com.evtanor.ldsmobile.data.managers.config.Dealer;

import java.util.List;

/**
 * Carries the dealers of a market. data stays null when the server gave no list.
 */
public class GetDealersResponseEvent extends Event {

    private List<Dealer> data;
    private String marketId;

    public List<Dealer> getData() {
        return data;
    }

    public String getMarketId() {
        return marketId;
    }

    public void setData(List<Dealer> data) {
        this.data = data;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }
}
