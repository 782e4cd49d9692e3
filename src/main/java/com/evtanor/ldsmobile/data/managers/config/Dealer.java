/*
 * Realm-persisted dealer record with an id, display name and license key, plus a default marker
 * that Jackson maps from the JSON field "default" and that compareTo uses to order dealers.
 */
package com.evtanor.ldsmobile.data.managers.config;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmObject;

public class Dealer extends RealmObject implements Comparable<Dealer>{
	@SuppressWarnings("unused")
    private String dealerId;
	@SuppressWarnings("unused")
    private String dealerName;
	@SuppressWarnings("unused")
	private String licenseKey;
	/**
	 * The JSON key "default" is a Java keyword, so the field uses a different name and this
	 * annotation maps it.
	 */
	@JsonProperty("default")
	@SuppressWarnings("unused")
	private boolean dealerDefault;

	/**
	 * Realm and Jackson instantiate objects through this no-argument constructor.
	 */
	public Dealer() {
		super();
	}

	public Dealer(String dealerId, String dealerName, String licenseKey) {
		super();
		this.dealerId = dealerId;
		this.dealerName = dealerName;
		this.licenseKey = licenseKey;
	}

    public String getDealerId() {
        return dealerId;
    }

    public String getDealerName() {
        return dealerName;
    }

    public String getLicenseKey() {
        return licenseKey;
    }

	public boolean isDealerDefault() {
		return dealerDefault;
	}

	public void setDealerDefault(boolean dealerDefault) {
		this.dealerDefault = dealerDefault;
	}

	/**
	 * Puts default dealers first: default against non-default returns -1, the reverse returns 1,
	 * and two of the same kind compare equal, so a stable sort keeps their original relative
	 * order.
	 */
	@Override public int compareTo(Dealer another) {
		if(this.isDealerDefault() && !another.isDealerDefault()) {
			return -1;
		} else if(!this.isDealerDefault() && another.isDealerDefault()) {
			return 1;
		}
		return 0;
	}

	public void setDealerId(String dealerId) {
		this.dealerId = dealerId;
	}

	public void setDealerName(String dealerName) {
		this.dealerName = dealerName;
	}

	public void setLicenseKey(String licenseKey) {
		this.licenseKey = licenseKey;
	}
}
