// Stand-in for the IoT SDK's IDynamicDiscoveryListener: told of each Matter device that an
// automatic discovery finds (with its product name and icon), or of an error.
package com.calverex.sdk.matter.activator;

import com.calverex.smart.sdk.bean.ThingMatterDiscovery;

public interface IDynamicDiscoveryListener {
    void onFound(ThingMatterDiscovery discovery);

    void onError(String errorCode, String errorMessage);
}
