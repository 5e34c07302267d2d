// Stand-in for the IoT SDK's IDiscoverBonjourService: the DNS-SD discovery service that
// DiscoverServiceImp implements.
package com.calverex.sdk.matter.api;

import com.calverex.smart.sdk.api.IDiscoveryServiceListener;

public interface IDiscoverBonjourService {
    void startDiscoveryServicesByNsd(long timeout, IMatterNsdDiscoverListener readyListener);

    void connectDeviceByBle(int discriminator, boolean shortDiscriminator, long timeout, IDiscoveryServiceListener callback);
}
