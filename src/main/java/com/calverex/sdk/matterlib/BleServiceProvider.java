/*
 * Keeps one shared BLE connect service built from the SDK application context; the holder class
 * means it is created on first access to InstanceHolder, such as the first getBleService call.
 */
package com.calverex.sdk.matterlib;

import com.calverex.sdk.ble.service.connect.ConnectService;
import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.ble.connect.api.IThingBleService;

public class BleServiceProvider {

    public static IThingBleService getBleService() {
        return InstanceHolder.INSTANCE.connectService;
    }

    public static class InstanceHolder {
        public final static BleServiceProvider INSTANCE = new BleServiceProvider();
    }

    public ConnectService connectService;

    public BleServiceProvider() {
        // 获取蓝牙基础服务
        connectService = new ConnectService(ThingSmartSdk.getApplication());
    }
}
