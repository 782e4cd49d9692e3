/*
 * Bundles a list of GRUpdateDto updates with the header values the other sync requests here also
 * carry: market id, dealer id, license key, timestamp and device id.
 */
package com.evtanor.ldsmobile.data.remote.dto;

import java.util.List;

public class SyncGRDto {

    private String marketId;
    private String dealerId;
    /**
     * Boxed Long, so the license key can be null until it is set. The timestamp beside it is a
     * plain String with no format enforced here.
     */
    private Long licenseKey;
    private String timestamp;
    private String deviceId;
    private List<GRUpdateDto> data;

    public SyncGRDto() {
    }

    public List<GRUpdateDto> getData() {
        return data;
    }

    public String getDealerId() {
        return dealerId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Long getLicenseKey() {
        return licenseKey;
    }

    public String getMarketId() {
        return marketId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setData(List<GRUpdateDto> data) {
        this.data = data;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setLicenseKey(Long licenseKey) {
        this.licenseKey = licenseKey;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
