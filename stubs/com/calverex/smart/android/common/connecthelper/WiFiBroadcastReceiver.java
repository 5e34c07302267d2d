// Stand-in for the IoT SDK's receiver of Wi-Fi state changes: reports the network once the phone
// is connected to the Wi-Fi named by the SSID it waits for.
package com.calverex.smart.android.common.connecthelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class WiFiBroadcastReceiver extends BroadcastReceiver {
    public interface Callback {
        void connectSuccess(Network network);
    }

    private final String ssid;
    private final Callback callback;

    public WiFiBroadcastReceiver(String ssid, Callback callback) {
        this.ssid = ssid;
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onReceive(Context context, Intent intent) {
        NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        if (info == null || !info.isConnected()) {
            return;
        }
        WifiManager wifiManager =
                (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager == null ? null : wifiManager.getConnectionInfo();
        String current = wifiInfo == null ? null : wifiInfo.getSSID();
        if (current != null && current.replace("\"", "").equals(ssid)) {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            callback.connectSuccess(cm == null ? null : cm.getActiveNetwork());
        }
    }
}
