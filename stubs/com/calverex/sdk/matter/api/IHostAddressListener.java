// Stand-in for the IoT SDK's IHostAddressListener: told of each record that the DNS-SD resolver
// resolves, or of a failure.
package com.calverex.sdk.matter.api;

import com.calverex.smart.sdk.bean.MatterDiscoveryInfo;

public interface IHostAddressListener {
    void hostAddress(MatterDiscoveryInfo mdnsRecord);

    void onFailure(String code, String message);
}
