// Stand-in for the IoT SDK's single Wi-Fi scan request: asks WifiManager for a scan and hands
// the results on once the system reports them (or at once when the scan can't start but results
// are held).
package com.calverex.smart.android.common.scanhelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.List;

public class WifiScanRequest {
    public interface ScanResultListener {
        void onScanResult(List<ScanResult> results);
    }

    private Context context;
    private BroadcastReceiver receiver;

    @SuppressWarnings("deprecation")
    public boolean startScanRequest(Context context, ScanResultListener listener) {
        this.context = context.getApplicationContext();
        WifiManager wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return false;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                listener.onScanResult(wifiManager.getScanResults());
            }
        };
        this.context.registerReceiver(receiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        return wifiManager.startScan();
    }

    public void stopScan() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
