// Stand-in for the IoT SDK's ConnectResult: a Matter device found and connected for commissioning (how it
// was found, its address, network type, gateway, node and cloud identity).
package com.calverex.smart.sdk.bean;

import com.calverex.smart.sdk.enums.MatterDeviceTypeEnum;

import java.io.Serializable;
import java.util.List;

public class ConnectResult implements Serializable {
    public enum DiscoveryType {
        BLE,
        MDNS
    }

    public DiscoveryType discoveryType;
    public MatterDeviceTypeEnum typeEnum;
    public String gwId;
    public String uuid;
    public String ipAddress;
    public int port;
    public boolean isThingMatter;
    public boolean thingActive;
    public boolean containTCAS;
    public long nodeId;
    public String thingProductId;
    public MatterFeatureInfo featureInfo = new MatterFeatureInfo();
    public List<Object> wiFiScanResultList;
}
