// Stand-in for the IoT SDK's MatterSupportListener: hears the end of the BLE support step of a pairing.
package com.calverex.sdk.matterlib;

public interface MatterSupportListener {
    void onMatterSupportFinish();

    void onMatterSupportFail(String code, String msg);
}
