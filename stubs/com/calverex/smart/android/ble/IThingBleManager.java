// Stand-in for the IoT SDK's IThingBleManager (ThingHomeSdk.getBleManager()): the phone's
// Bluetooth link to the BLE devices of the stand-in cloud (StandInBle answers it), and the pairing
// of a BLE device found near the phone into a home (answered by StandInDevices).
package com.calverex.smart.android.ble;

import com.calverex.smart.android.ble.api.IBleConnectStatusListener;
import com.calverex.smart.android.ble.api.IThingBleConfigListener;
import com.calverex.smart.android.ble.api.OnBleSendChannelListener;
import com.calverex.smart.android.ble.api.OnBleToDeviceListener;
import com.calverex.smart.android.ble.builder.BleConnectBuilder;

import java.util.List;
import java.util.Map;

public interface IThingBleManager {
    /** Connects to each device that a builder names; the outcome goes to its status listener. */
    void connectBleDevice(List<BleConnectBuilder> builders);

    void disconnectBleDevice(List<BleConnectBuilder> builders);

    /** Whether the phone holds a Bluetooth connection to the device now. */
    boolean isBleLocalOnline(String devId);

    void registerDevcieConnectStatus(String devId, IBleConnectStatusListener listener);

    void unregisterDevcieConnectStatus(String devId);

    void startBleConfig(long homeId, String uuid, Map<String, Object> extInfo,
                        IThingBleConfigListener listener);

    /** The stand-in devices send nothing over a transparent channel: nothing to hear. */
    default void registerBleRespListener(OnBleToDeviceListener listener) {
    }

    default void unRegisterBleRespListener(OnBleToDeviceListener listener) {
    }

    default void publishTransparentData(String devId, byte[] data, OnBleSendChannelListener listener) {
        listener.onFailure(0, "the stand-in devices have no transparent channel");
    }

    /** The phone holds no classic Bluetooth bond with the stand-in devices: nothing to report. */
    default void getBluetoothState(String devId,
            com.calverex.smart.home.sdk.callback.IThingResultCallback<com.calverex.smart.android.ble.api.BluetoothBondStateBean> callback) {
        callback.onError("BT_NOT_SERVED", "the stand-in devices have no classic Bluetooth");
    }

    /** Stops a BLE pairing: the stand-in devices' pairing answers at once, so there is none left to stop. */
    default void stopBleConfig(String uuid) {
    }

    default void queryWifiListForDeviceScan(com.calverex.smart.android.ble.bean.QueryWifiSetting setting,
            com.calverex.smart.home.sdk.callback.IThingResultCallback<List<? extends com.calverex.smart.android.ble.api.WiFiInfo>> callback) {
        callback.onError("BT_NOT_SERVED", "the stand-in devices report no Wi-Fi networks over BLE");
    }
}
