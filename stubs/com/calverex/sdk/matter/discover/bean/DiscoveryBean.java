// Stand-in for the IoT SDK's DiscoveryBean: a Matter device found by BLE or DNS-SD, as the
// discovery hands it to its search listeners (the scan record or DNS-SD record is the parse
// object).
package com.calverex.sdk.matter.discover.bean;

import com.calverex.smart.sdk.bean.DiscoveryResult;
import com.calverex.smart.sdk.bean.MatterFeatureInfo;
import com.calverex.smart.sdk.enums.MatterDeviceTypeEnum;

import java.io.Serializable;

public class DiscoveryBean implements Serializable {
    public boolean isBLEGateway;
    public MatterFeatureInfo featureInfo = new MatterFeatureInfo();
    private MatterDeviceTypeEnum deviceType;
    private boolean thingMatter;
    private DiscoveryResult.DiscoveryType discoveryType;
    private Object parseObject;
    private int msv;
    private int discoveryDiscriminator;

    public MatterDeviceTypeEnum getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(MatterDeviceTypeEnum deviceType) {
        this.deviceType = deviceType;
    }

    public boolean isThingMatter() {
        return thingMatter;
    }

    public void setThingMatter(boolean thingMatter) {
        this.thingMatter = thingMatter;
    }

    public DiscoveryResult.DiscoveryType getDiscoveryType() {
        return discoveryType;
    }

    public void setDiscoveryType(DiscoveryResult.DiscoveryType discoveryType) {
        this.discoveryType = discoveryType;
    }

    public Object getParseObject() {
        return parseObject;
    }

    public void setParseObject(Object parseObject) {
        this.parseObject = parseObject;
    }

    public void setMsv(int msv) {
        this.msv = msv;
    }

    public int getDiscoveryDiscriminator() {
        return discoveryDiscriminator;
    }

    public void setDiscoveryDiscriminator(int discoveryDiscriminator) {
        this.discoveryDiscriminator = discoveryDiscriminator;
    }

    public int getMsv() {
        return msv;
    }
}
