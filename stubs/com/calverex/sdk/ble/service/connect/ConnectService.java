// Stand-in for the IoT SDK's BLE ConnectService: the BLE base service over the phone's Bluetooth
// radio (a device); built from the application, it serves nothing in this build.
package com.calverex.sdk.ble.service.connect;

import android.content.Context;

import com.calverex.smart.android.ble.connect.api.IThingBleService;

public class ConnectService implements IThingBleService {
    private final Context context;

    public ConnectService(Context context) {
        this.context = context;
    }
}
