package com.calverex.smart.sdk.bean;

import com.calverex.smart.sdk.enums.MatterDeviceTypeEnum;

import java.io.Serializable;

/**
 * Describes one discovered device through public fields that the caller fills in directly: which
 * discovery path found it, its node id, product id, activation and gateway flags, and the
 * Bluetooth or mDNS details. toString prints only the discovery type, the node id, both result
 * objects and the product id.
 */
public class DiscoveryResult implements Serializable {
    public boolean isThingMatter;
    public boolean isBLEGateway;
    /**
     * The last nodeID can be connected.
     */
    public long nodeId;

    public int msv = 0;

    public boolean containTCAS;

    public BleDiscoveryResult bleResult;

    public MatterDiscoveryInfo mdnsResult;

    public String thingProductId;

    public boolean thingActive;

    public MatterDeviceTypeEnum deviceType;
    /**
     * Created eagerly, so featureInfo is non-null unless it is replaced, and its bit checks can be
     * called without a null test.
     */
    public MatterFeatureInfo featureInfo = new MatterFeatureInfo();

    public DiscoveryType discoveryType;

    @Override
    public String toString() {
        return "DiscoveryResult{" +
                "discoveryType=" + discoveryType +
                ", nodeId=" + nodeId +
                ", bleResult=" + bleResult +
                ", mdnsResult=" + mdnsResult +
                ", thingProductId=" + thingProductId +
                '}';
    }

    /**
     * discovery type
     */
    public enum DiscoveryType {
        /**
         * bluetooth
         */
        BLE,

        /**
         * multicast Domain Name System
         */
        MDNS
    }

    public static class BleDiscoveryResult extends BaseDiscoveryInfo {

        /**
         * bluetooth connection ID
         */
        public int connectionId;
        public int discriminator;

        /**
         * Only the connection id is set here; discriminator stays 0 until it is assigned.
         */
        public BleDiscoveryResult(int connectionId) {
            this.connectionId = connectionId;
        }
    }
}
