/*
 * Fixed catalogue of known markets, each pairing a string id with a display name;
 * ConfigDataManager builds its default list from it and maps a stored id back to a constant.
 */
package com.evtanor.ldsmobile.data.managers.config;

public enum MarketEnum {
	India("1","India"),
	Japan("40","Japan"),
	Peru_Private_Dealer("20","Peru Private Dealer"),
	Mexico("22","Mexico"),
	Peru_Own_Dealer("44","Peru Own Dealer"),
	China("2","China"),
	Bosnia("27","Bosnia"),
	HongKong("8","Hong Kong"),
	Columbia("46","Columbia"),
	Ghana("19","Ghana"),
	Korea("6","Korea"),
	Malaysia("3","Malaysia"),
	Malaysia_VCE("45","Malaysia VCE"),
	Morocco("5","Morocco"),
	Nigeria("36","Nigeria"),
	Singapore("28","Singapore"),
	Sweden("39","Sweden"),
	Thailand("4","Thailand");

	private String marketId;
	private String marketName;

	MarketEnum(String marketId, String marketName) {
		this.marketId = marketId;
		this.marketName = marketName;
	}

	/**
	 * Scans the constants in declaration order and returns the first match, or null if none
	 * matches. A null argument matches nothing because equals is called on each constant's id; for
	 * example, "28" gives Singapore.
	 */
	public static MarketEnum getByMarketId(String marketId) {
		for (MarketEnum marketEnum : MarketEnum.values()) {
			if (marketEnum.getMarketId().equals(marketId)) {
				return marketEnum;
			}
		}
		return null;
	}

	public String getMarketId() {
		return marketId;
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
