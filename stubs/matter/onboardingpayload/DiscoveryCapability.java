// Stand-in for the Matter onboarding payload library's DiscoveryCapability: the rendezvous bits of
// a setup code (bit 0 SoftAP, bit 1 BLE, bit 2 on the IP network), in bit order.
package matter.onboardingpayload;

public enum DiscoveryCapability {
    SOFT_AP,
    BLE,
    ON_NETWORK
}
