/*
 * Bundles a list of WorkOrderDto records with shared header values (market id, dealer id, license
 * key, timestamp, device id) for one sync request. splitData turns one batch into one request per
 * work order, each repeating the header. toString prints the header and the data list.
 */
package com.evtanor.ldsmobile.data.remote.dto;

import java.util.ArrayList;
import java.util.List;

public class SyncDraftOrdersDto {

    private String marketId;
    private String dealerId;
    private Long licenseKey;
    private String timestamp;
    private String deviceId;
    private List<WorkOrderDto> data;

    public SyncDraftOrdersDto() {
    }

    public List<WorkOrderDto> getData() {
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

    public void setData(List<WorkOrderDto> data) {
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

    /**
     * Builds one new instance for each element of data, copying the five header values and
     * wrapping that element in a fresh one-element list. For example, data holding three work
     * orders yields three objects, each with a list of size 1. The WorkOrderDto objects themselves
     * are shared, not copied, and this object is left unchanged.
     */
    public List<SyncDraftOrdersDto> splitData() {
        List<SyncDraftOrdersDto> dtoList = new ArrayList<>();
        // A null data list gives an empty result, the same as an empty list, so this method never
        // returns null.
        if (data != null) {
            for (WorkOrderDto dto : data) {
                SyncDraftOrdersDto syncDto = new SyncDraftOrdersDto();
                syncDto.setDealerId(getDealerId());
                syncDto.setDeviceId(getDeviceId());
                syncDto.setLicenseKey(getLicenseKey());
                syncDto.setMarketId(getMarketId());
                syncDto.setTimestamp(getTimestamp());
                List<WorkOrderDto> newData = new ArrayList<>();
                newData.add(dto);
                syncDto.setData(newData);
                dtoList.add(syncDto);
            }
        }
        return dtoList;
    }

    @Override
    public String toString() {
        return "SyncDraftOrdersDto{" +
                "marketId='" + marketId + '\'' +
                ", dealerId='" + dealerId + '\'' +
                ", licenseKey=" + licenseKey +
                ", timestamp='" + timestamp + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", data=" + data +
                '}';
    }
}
