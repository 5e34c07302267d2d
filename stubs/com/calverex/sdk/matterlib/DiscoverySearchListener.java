// Stand-in for the IoT SDK's DiscoverySearchListener: told of each Matter device that a search
// finds, or of its error. Its implementer takes a device as onFound; the discovery hands it on as
// onDiscovered or onDeviceDiscovered, which lead there.
package com.calverex.sdk.matterlib;

import com.calverex.sdk.matter.discover.bean.DiscoveryBean;

public interface DiscoverySearchListener {
    void onFound(DiscoveryBean discoveryBean);

    void onError(String errorCode, String errorMsg);

    default void onDiscovered(DiscoveryBean discoveryBean) {
        onFound(discoveryBean);
    }

    default void onDeviceDiscovered(DiscoveryBean discoveryBean) {
        onFound(discoveryBean);
    }
}
