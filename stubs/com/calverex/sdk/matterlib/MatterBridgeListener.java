// Stand-in for the IoT SDK's MatterBridgeListener: hears the BLE bridge hand a device over for commissioning
// over the network, or fail.
package com.calverex.sdk.matterlib;

import com.calverex.sdk.matter.bean.CommissionInfo;

public interface MatterBridgeListener {
    void onRequestAppCommission(CommissionInfo info);

    void onFail(String code, String msg);
}
