// Stand-in for the activator kit's IThingActivatorBtConfig, which ThingActivatorBtConfig
// implements: the classic Bluetooth bond of a device.
package com.calverex.smart.activator.core.kit.inter;

import com.calverex.smart.activator.core.kit.callback.IbtConnectListener;
import com.calverex.smart.android.ble.api.BluetoothBondStateBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

public interface IThingActivatorBtConfig {
    void creatBtBond(String mac, IResultCallback pairResponse);

    void doBTConnect(DeviceBean deviceBean, IbtConnectListener listener);

    boolean isBTCapabilitySupport(DeviceBean deviceBean);

    void queryDeviceBtInfo(String devId, IThingResultCallback<BluetoothBondStateBean> bluetoothBondStateResponse);

    void removeBtBond(String mac, IResultCallback bluetoothRemoveBondResponse);
}
