// Stand-in for the IoT SDK's MatterDiscoveryInfo: a Matter commissionable record found by DNS-SD
// (address, port, discriminator, vendor and product, rotating identifiers, commissioning mode).
package com.calverex.smart.sdk.bean;

public class MatterDiscoveryInfo extends BaseDiscoveryInfo {
    public String ipAddress;
    public int port;
    public int discriminator;
    public int vendorId;
    public int productId;
    public int msv;
    public String rotatingDeviceIdentifier;
    public String thingRotatingDeviceIdentifier;
    /** The record's commissioning mode (CM): 2 is the enhanced commissioning method. */
    public int commissioningMode;

    public boolean isEnhanceCommissioningMethod() {
        return commissioningMode == 2;
    }

    @Override
    public String toString() {
        return "MatterDiscoveryInfo{ipAddress=" + ipAddress + ", port=" + port + ", discriminator="
                + discriminator + ", vendorId=" + vendorId + ", productId=" + productId + '}';
    }

    public boolean thingActive;
    public boolean containTCAS;
}
