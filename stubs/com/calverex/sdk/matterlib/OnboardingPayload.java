// Stand-in for the IoT SDK's OnboardingPayload: what a Matter setup code carries (version, vendor
// and product, commissioning flow, discovery capabilities, discriminator, which a manual code
// gives only as its short upper four bits, setup PIN code and the QR code's optional fields).
package com.calverex.sdk.matterlib;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import matter.onboardingpayload.DiscoveryCapability;

public class OnboardingPayload {
    int version;
    int vendorId;
    int productId;
    int commissioningFlow;
    final Set<DiscoveryCapability> discoveryCapabilities = EnumSet.noneOf(DiscoveryCapability.class);
    int discriminator;
    boolean hasShortDiscriminator;
    long setupPinCode;
    final Map<Integer, OptionalQrInfo> optionalQrInfoMap = new HashMap<>();

    public int getVersion() {
        return version;
    }

    public int getVendorId() {
        return vendorId;
    }

    public int getProductId() {
        return productId;
    }

    public int getCommissioningFlow() {
        return commissioningFlow;
    }

    public Set<DiscoveryCapability> getDiscoveryCapabilities() {
        return discoveryCapabilities;
    }

    public int getDiscriminator() {
        return discriminator;
    }

    public long getSetupPinCode() {
        return setupPinCode;
    }

    public Map<Integer, OptionalQrInfo> getOptionalQrInfoMap() {
        return optionalQrInfoMap;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setCommissioningFlow(int commissioningFlow) {
        this.commissioningFlow = commissioningFlow;
    }

    public void setDiscoveryCapabilities(Set<DiscoveryCapability> capabilities) {
        discoveryCapabilities.clear();
        discoveryCapabilities.addAll(capabilities);
    }

    public void setSetupPasscode(long setupPinCode) {
        this.setupPinCode = setupPinCode;
    }

    public void setDiscriminator(int discriminator) {
        this.discriminator = discriminator;
    }

    public void addOptionalQrInfo(OptionalQrInfo info) {
        optionalQrInfoMap.put(info.getTag(), info);
    }
}
