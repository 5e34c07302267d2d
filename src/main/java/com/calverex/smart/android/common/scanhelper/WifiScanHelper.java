/*
 * Gives a single shared entry point for one-off Wi-Fi scans through WifiScanManager. It checks the
 * permissions each Android version needs and reports failures through the callback's onError. On
 * Android P and later, a repeated request for the same scan type within 30 s of the last scan
 * start is answered from the last result list instead of a new scan. Each result received replaces
 * that list before going to the caller, and a refused scan falls back to it.
 */
package com.calverex.smart.android.common.scanhelper;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.calverex.smart.android.common.scanhelper.bean.WifiScanBean;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.api.IThingDataCallback;

import java.util.List;

public class WifiScanHelper {

    private static final String TAG = "WifiScanHelper";

    private static final String CHANGE_WIFI_STATE = Manifest.permission.CHANGE_WIFI_STATE;
    private static final String ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
    private static final String ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;

    /**
     * Cache window in milliseconds, measured from the start of the previous scan, not from its
     * result.
     */
    private static long TIME_HOLD = 30 * 1000; //30s

    public static final String ERROR_CODE_NO_PERMISSION = "-1";
    public static final String ERROR_CODE_SCAN_FAILURE = "-2";

    /**
     * Last list delivered by WifiScanManager for any scan type; it stays null until a first result
     * arrives.
     */
    private List<WifiScanBean> mCacheScanBean;

    private long preStartScanTime = 0L;

    /**
     * Scan type of the last started scan; a cached answer is given only when the new request asks
     * for the same type.
     */
    private int preScanType;

    public long getPreStartScanTime() {
        return preStartScanTime;
    }

    private WifiScanHelper() {

    }

    public static WifiScanHelper getInstance() {
        return SingleHolder.getSingleton();
    }

    /**
     * The static field builds the single instance when this holder class is initialized, which
     * happens on the first getInstance call.
     */
    public static class SingleHolder {
        private final static WifiScanHelper S_INSTANCE = new WifiScanHelper();

        private SingleHolder() {
        }

        public static WifiScanHelper getSingleton() {
            return S_INSTANCE;
        }
    }

    /**
     * Uses scan type 1 with the cache enabled.
     */
    public void startScan(Context context, IThingDataCallback<List<WifiScanBean>> resultCallback) {
        startScanWithType(context, 1, resultCallback);
    }

    public void startScanWithType(Context context, int wifiTypes, IThingDataCallback<List<WifiScanBean>> resultCallback) {
        startScanWithType(context, wifiTypes, true, resultCallback);
    }

    /**
     * 需要定位全选
     */
    public void startScanWithType(Context context, int wifiTypes, boolean useCache, IThingDataCallback<List<WifiScanBean>> resultCallback) {
        // Stays false unless the permission rule for the running Android version passes; below O
        // no permission is checked.
        boolean hasPermission = false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (hasPermissions(context, CHANGE_WIFI_STATE, ACCESS_FINE_LOCATION)) {
                hasPermission = true;
            }
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            if (hasPermissions(context, CHANGE_WIFI_STATE) && (hasPermissions(context, ACCESS_COARSE_LOCATION) || hasPermissions(context, ACCESS_FINE_LOCATION))) {
                hasPermission = true;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (hasPermissions(context, CHANGE_WIFI_STATE)
                    || hasPermissions(context, ACCESS_COARSE_LOCATION)
                    || hasPermissions(context, ACCESS_FINE_LOCATION)) {
                hasPermission = true;
            }
        } else {
            hasPermission = true;
        }

        if (!hasPermission) {
            L.i(TAG, "has no scan permission");
            resultCallback.onError(ERROR_CODE_NO_PERMISSION, "has no scan permission");
            return;
        }

        // Every condition must hold. For example, type 1 scanned at t=0 and requested again at
        // t=20 s on Android P returns the cached list. A request at t=31 s, for type 2, with
        // useCache false, or before any result starts a new scan.
        if (useCache
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                && preScanType == wifiTypes
                && preStartScanTime != 0L
                && (System.currentTimeMillis() - preStartScanTime) <= TIME_HOLD
                && mCacheScanBean != null) {
            L.i(TAG, "wifi scan use cache");
            if (resultCallback != null) {
                resultCallback.onSuccess(mCacheScanBean);
            }
            return;
        }

        L.i(TAG, "startWifiScan");
        // Recorded before the scan starts, so a refused scan also begins a new cache window.
        preStartScanTime = System.currentTimeMillis();
        preScanType = wifiTypes;
        boolean startScan = WifiScanManager.getInstance().startScan(context, wifiTypes, new IWifiScanResult<List<WifiScanBean>>() {
            @Override
            public void onResult(List<WifiScanBean> scanResult) {
                // Stored before the caller is notified, so later cached answers reuse this list.
                mCacheScanBean = scanResult;
                if (resultCallback != null) {
                    resultCallback.onSuccess(scanResult);
                }
            }
        });

        // When the scan is refused, the last cached list is returned. If no scan has
        // completed yet, an error is reported instead.
        if (resultCallback != null && !startScan) {
            L.e(TAG, "[startScanWithType] startScan called NOT success，use cache");
            if (mCacheScanBean != null) {
                resultCallback.onSuccess(mCacheScanBean);
            } else {
                resultCallback.onError(ERROR_CODE_SCAN_FAILURE, "wifi scan failure");
            }
        }

    }

    public void stopScan() {
        WifiScanManager.getInstance().stopScan();
    }

    private boolean hasPermissions(Context context, String... permissions) {
        if (permissions != null && permissions.length > 0) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    L.i(TAG, "no Permission :" + permission);
                    return false;
                }
            }
        }
        return true;
    }
}
