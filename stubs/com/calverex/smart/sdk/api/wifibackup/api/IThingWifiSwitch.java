// Stand-in for the IoT SDK's IThingWifiSwitch: moves a device to another Wi-Fi network.
package com.calverex.smart.sdk.api.wifibackup.api;

import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.wifibackup.api.bean.SwitchWifiResultBean;

public interface IThingWifiSwitch {
    void switchToNewWifi(String ssid, String pwd, IThingDataCallback<SwitchWifiResultBean> callback);

    void switchToBackupWifi(String hash, IThingDataCallback<SwitchWifiResultBean> callback);

    void onDestroy();
}
