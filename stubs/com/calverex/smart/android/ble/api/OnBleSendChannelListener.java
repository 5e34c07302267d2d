// Stand-in for the IoT SDK's OnBleSendChannelListener: the answer to data sent to a Bluetooth device
// over its transparent channel.
package com.calverex.smart.android.ble.api;

public interface OnBleSendChannelListener {
    void onSuccess();

    void onFailure(int dataId, String title);
}
