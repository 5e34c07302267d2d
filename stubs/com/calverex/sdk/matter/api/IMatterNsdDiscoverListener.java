// Stand-in for the IoT SDK's IMatterNsdDiscoverListener: told of each Matter record that a DNS-SD
// search finds, or of its error (such as the time-out "3004").
package com.calverex.sdk.matter.api;

import com.calverex.smart.sdk.bean.MatterDiscoveryInfo;

public interface IMatterNsdDiscoverListener {
    void matterDnsDiscover(MatterDiscoveryInfo matterDiscoveryInfo);

    void onError(String errorCode, String errorMessage);
}
