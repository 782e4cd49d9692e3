/*
 * Realm-persisted market record holding an id and a name; ConfigDataManager stores at most one as
 * the current market.
 */
package com.evtanor.ldsmobile.data.managers.config;

import io.realm.RealmObject;

public class Market extends RealmObject {
	@SuppressWarnings("unused")
    private String marketId;
	@SuppressWarnings("unused")
    private String marketName;

	public Market() {
		super();
	}

	public Market(String marketId, String marketName) {
		super();
		this.marketId = marketId;
		this.marketName = marketName;
	}

	public String getMarketId() {
		return marketId;
	}

	/**
	 * For example, id "40" and name "Japan" give "40 Japan"; a null part prints as "null".
	 */
	public String getMarketLabel() {
		return marketId + " " + marketName;
	}

	public String getMarketName() {
		return marketName;
	}

	public void setMarketId(String marketId) {
		this.marketId = marketId;
	}

	public void setMarketName(String name) {
		this.marketName = name;
	}
}
