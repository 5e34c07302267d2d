// Stand-in for the IoT SDK's Matter SetupPayload: what a Matter setup code (QR or manual code)
// holds, as the parser fills it and the discovery and pairing read it.
package com.calverex.sdk.matter.activator;

import com.calverex.smart.sdk.bean.MatterQrCodeInfo;
import com.calverex.smart.sdk.enums.DiscoveryCapability;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class SetupPayload implements Serializable {
    public int version;
    public int vendorId;
    public int productId;
    public int commissioningFlow;
    public Set<DiscoveryCapability> discoveryCapabilities = new CopyOnWriteArraySet<>();
    public Discriminator discriminator;
    public long setupPinCode;
    public String manualCode;
    public Map<Integer, MatterQrCodeInfo> optionalQrCodeInfoMap;

    public static class Discriminator implements Serializable {
        public int value;
        public boolean shortDiscriminator;

        @Override
        public String toString() {
            return "Discriminator{value=" + value + ", shortDiscriminator=" + shortDiscriminator + '}';
        }
    }

    @Override
    public String toString() {
        return "SetupPayload{vendorId=" + vendorId + ", productId=" + productId
                + ", discriminator=" + discriminator + ", discoveryCapabilities=" + discoveryCapabilities + '}';
    }

    /** The gateway that the setup code names, if any. */
    public String gwId;
}
