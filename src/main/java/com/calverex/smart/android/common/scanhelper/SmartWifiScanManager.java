/*
 * Runs Wi-Fi scans through WifiScanManager and keeps every result in a cache keyed by BSSID. After
 * each result or refused scan, it sends the whole cached list to every registered listener. An
 * auto-scan request drives a state machine held in runStatus: a first scan, a second as soon as
 * the first result arrives, a third 5 s after the second result, a fourth timed 30 s before the
 * 120 s cycle ends, then a sleep state that only replays the cache. Result callbacks and handler
 * messages advance the state through updateStatus. A reset message at the end of the cycle, or a
 * call to stopScan or clearWifiCache, returns it to the initial state. It also answers whether a
 * target SSID is on 2.4 GHz or 5 GHz, from the connected network's frequency or from cached scan
 * types.
 */
package com.calverex.smart.android.common.scanhelper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.calverex.smart.android.common.scanhelper.bean.WifiScanBean;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.SafeHandler;
import com.calverex.smart.sdk.api.IThingDataCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmartWifiScanManager {

    /**
     * Single shared instance; the constructor is private, so all callers share one cache, listener
     * list and scan state.
     */
    public static final SmartWifiScanManager INSTANCE = new SmartWifiScanManager();

    private static final String TAG = "WifiScanManagement";

    /**
     * Wait in milliseconds between receiving the second scan result and starting the third scan.
     */
    private static final long DELAY_1 = 5 * 1000L;
    /**
     * Length of one auto-scan cycle in milliseconds: startAutoScan sets endTimeMillis this far
     * ahead and schedules the reset message after the same delay.
     */
    private static final int MAX_SCAN_CYCLE = 120000;

    /**
     * This message runs the next scan and advances DELAY_1 to THIRD or DELAY_2 to FORTH;
     * MSG_WHAT_END_RESET ends the cycle.
     */
    private static final int MSG_WHAT_DELAY_SCAN = 0;
    private static final int MSG_WHAT_END_RESET = 1;

    /**
     * wifi scan
     */
    private static final int STATUS_INIT = 0;
    /**
     * States advance one step at a time through updateStatus. FIRST, SECOND, THIRD and FORTH mean
     * a scan result is awaited, DELAY_1 and DELAY_2 mean a delayed scan message is pending, and
     * SLEEP holds until a reset.
     */
    private static final int STATUS_FIRST = 1;
    private static final int STATUS_SECOND = 2;
    private static final int STATUS_DELAY_1 = 3;
    private static final int STATUS_THIRD = 4;
    private static final int STATUS_DELAY_2 = 5;
    private static final int STATUS_FORTH = 6;
    private static final int STATUS_SLEEP = 7;


    /**
     * Application context saved by startScan after its permission checks; later scans started from
     * the handler or the result callback reuse it.
     */
    private Context mContext;
    /**
     * Listeners are notified by onResultCallback in registration order; null entries are skipped.
     */
    private final List<IThingDataCallback<List<WifiScanBean>>> mWifiScanListeners = new ArrayList<>();

    /**
     * Every result merged so far, one entry per BSSID, with the newest bean replacing an older
     * one; clearWifiCache empties it, resetStatus does not.
     */
    private final Map<String /*bssid*/, WifiScanBean> wifiScanBeanListCache = new HashMap<>();
    private final static List<WifiScanBean> EMPTY_WIFI_LIST = new ArrayList<>(0);

    private int runStatus = STATUS_INIT;
    private long startTimeMillis = 0L;
    private long endTimeMillis = 0L;

    /**
     * Reused list handed to listeners; it is cleared and refilled on each callback, so a listener
     * that keeps the reference sees its contents change.
     */
    private final List<WifiScanBean> resultWifiList = new ArrayList<>();

    /**
     * Every scan this class starts, manual or automatic, reports here, so any result arriving in a
     * scanning state moves the auto-scan state machine on.
     */
    private final IWifiScanResult<List<WifiScanBean>> mWifiScanResultCallback;

    private final SafeHandler handler = new SafeHandler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_WHAT_DELAY_SCAN: {
                    realScanWifi();
                    updateStatus();
                    break;
                }
                case MSG_WHAT_END_RESET: {
                    resetStatus();
                    break;
                }
            }
            super.handleMessage(msg);
        }
    };

    private SmartWifiScanManager() {
        // Each result is merged and broadcast first, then the current state picks the next step;
        // results arriving in INIT, a delay state or SLEEP are only merged and broadcast.
        mWifiScanResultCallback = wifiScanBean -> {
            mergeWifiList(wifiScanBean);

            onResultCallback();

            if (runStatus == STATUS_FIRST) { //第一次扫描后立即第二次扫描
                L.i(TAG, "receive 1st scan result and will scan second immediately");
                realScanWifi();
                updateStatus();
            } else if (runStatus == STATUS_SECOND) { //第二次扫描后5s再次扫描
                L.i(TAG, "receive 2nd scan result and will scan third in " + DELAY_1 + " milliseconds");
                handler.sendEmptyMessageDelayed(MSG_WHAT_DELAY_SCAN, DELAY_1);
                updateStatus();
            } else if (runStatus == STATUS_THIRD) {
                long now = System.currentTimeMillis();
                // Times the fourth scan for 30 s before the cycle ends: with end 120000 and the
                // third result at t=10000, the delay is 120000 - 10000 - 30000 = 80000 ms, so the
                // scan runs at about t=90000.
                long delay = endTimeMillis - now - 30 * 1000;
                L.i(TAG, "receive 3rd scan and will scan forth in " + delay + " milliseconds");
                handler.sendEmptyMessageDelayed(MSG_WHAT_DELAY_SCAN, delay);
                updateStatus();
            } else if (runStatus == STATUS_FORTH) {
                L.i(TAG, "receive 4th scan result");
                updateStatus();
            }
        };
    }

    /**
     * 添加Wi-Fi扫描回调,自动扫描，静止扫描
     */
    public void addWifiScanListener(IThingDataCallback<List<WifiScanBean>> wifiScanListener) {
        mWifiScanListeners.add(wifiScanListener);
    }

    /**
     * 删除指定的Wi-Fi扫描结果监听
     */
    public boolean removeWifiScanListener(IThingDataCallback<List<WifiScanBean>> wifiScanListener) {
        // Returns true only if the listener was registered; one matching entry is removed.
        return mWifiScanListeners.remove(wifiScanListener);
    }

    /**
     * 清楚wifi扫描本地缓存
     */
    public void clearWifiCache() {
        // Cancels pending messages and returns to STATUS_INIT, then empties both this BSSID cache
        // and WifiScanManager's cache.
        resetStatus();
        wifiScanBeanListCache.clear();

        WifiScanManager.getInstance().clearCache();
    }

    public void stopScan() {
        resetStatus();
        WifiScanManager.getInstance().stopScan();
    }

    /**
     * Moves runStatus one state forward and stops at STATUS_SLEEP: FORTH (6) becomes SLEEP (7),
     * and SLEEP stays 7.
     */
    private void updateStatus() {
        L.i(TAG, ">>> update status start<<<");
        L.i(TAG, "pre status : " + runStatus);
        if (runStatus < STATUS_SLEEP) {
            runStatus += 1;
        }
        L.i(TAG, "next status : " + runStatus);
        L.i(TAG, ">>> update status end<<<");
    }

    /**
     * Returns null without a context or WifiManager; otherwise it reads the connection info from
     * the Wi-Fi system service, taken through the application context.
     */
    private WifiInfo getConnectedWifiInfo(Context context) {
        if (context == null) return null;
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) return null;
        @SuppressLint("MissingPermission")
        WifiInfo currentWifiInfo = wifiManager.getConnectionInfo();
        return currentWifiInfo;
    }

    /**
     * Returns the connected network's frequency in MHz, or -1 when the context, WifiManager or
     * connection info is missing; -1 fails both is24GHz and is5G.
     */
    private int getWifiConnectedFrequency(Context context) {
        if (context == null) return -1;
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) return -1;

        WifiInfo wifiInfo = getConnectedWifiInfo(context);
        if (wifiInfo == null) return -1;

        return wifiInfo.getFrequency();
    }

    /**
     * wifiType 1 runs the 2.4 GHz check, 2 runs the 5 GHz check and 3 needs both to pass. Any
     * other value, a null context or an empty SSID gives false.
     */
    public boolean determineWifiType(Context context, String ssid5G, int wifiType) {
        if (context == null || TextUtils.isEmpty(ssid5G)) {
            return false;
        }
        if (wifiType == 2) {
            return determineWifi5GType(context, ssid5G);
        }else if (wifiType == 1) {
            return determineWifi24GType(context, ssid5G);
        }else if (wifiType == 3) {
            return determineWifi5GType(context, ssid5G) && determineWifi24GType(context, ssid5G);
        }
        return false;
    }

    /**
     * Checks the live connection first: if the phone is connected to ssid5G at a 5 GHz frequency,
     * the answer is true. Otherwise it searches the cache and returns true if any bean of type 2
     * has a matching SSID, so the answer depends on scans already merged.
     */
    private boolean determineWifi5GType(Context context, String ssid5G) {
        if (TextUtils.isEmpty(ssid5G)) return false;

        final WifiInfo currentWifiInfo = getConnectedWifiInfo(context);

        if (currentWifiInfo != null) {
            final String currentSsid = currentWifiInfo.getSSID();
            if (!isTwoSsidSame(ssid5G, currentSsid)) {
                //手机连接的不是需要配网的wifi 则需要检测扫描到的ssid的频率
            } else {
                //手机当前连接的WiFi就是需要配网的WiFi，则看手机连接WiFi的频率
                final int frequency = getWifiConnectedFrequency(context);

                if (is5G(frequency)) { //5G
                    return true;
                } else { //2.4G 或 -1取不到值
                }
            }
        }

        if (!wifiScanBeanListCache.isEmpty()) {
            Collection<WifiScanBean> values = wifiScanBeanListCache.values();
            for (WifiScanBean wifiScanBean : values) {
                if (wifiScanBean == null) {
                    continue;
                }

                if (wifiScanBean.isWifiType() != 2) {//2是5G wifi
                    continue;
                }

                if (isTwoSsidSame(ssid5G, wifiScanBean.getSsid())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Same steps as determineWifi5GType but for 2.4 GHz: a matching connected network in the 2.4
     * GHz range, or a cached bean of type 1 with a matching SSID, gives true.
     */
    private boolean determineWifi24GType(Context context, String ssid5G) {
        if (TextUtils.isEmpty(ssid5G)) return false;

        final WifiInfo currentWifiInfo = getConnectedWifiInfo(context);

        if (currentWifiInfo != null) {
            final String currentSsid = currentWifiInfo.getSSID();
            if (!isTwoSsidSame(ssid5G, currentSsid)) {
                //手机连接的不是需要配网的wifi 则需要检测扫描到的ssid的频率
            } else {
                //手机当前连接的WiFi就是需要配网的WiFi，则看手机连接WiFi的频率
                final int frequency = getWifiConnectedFrequency(context);

                if (is24GHz(frequency)) { //2.4G
                    return true;
                } else { //5G 或 -1取不到值
                }
            }
        }

        if (!wifiScanBeanListCache.isEmpty()) {
            Collection<WifiScanBean> values = wifiScanBeanListCache.values();
            for (WifiScanBean wifiScanBean : values) {
                if (wifiScanBean == null) {
                    continue;
                }

                if (wifiScanBean.isWifiType() != 1) {//1是2.4G wifi
                    continue;
                }

                if (isTwoSsidSame(ssid5G, wifiScanBean.getSsid())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 未知/未连接: -1
     *
     * @param frequency 获取到的帧频
     */
    public static boolean is24GHz(int frequency) {
        // Both bounds are exclusive: 2412 gives true, and the -1 used for an unknown frequency
        // gives false.
        return frequency > 2400 && frequency < 2900;
    }

    /**
     * 未知/未连接: false
     *
     * @param frequency 获取到的帧频
     */
    public static boolean is5G(int frequency) {
        // Both bounds are exclusive: 5180 gives true, while -1 and 2437 give false.
        return frequency > 4900 && frequency < 5900;
    }


    /**
     * Compares SSIDs after removing one pair of surrounding double quotes, since WifiInfo.getSSID
     * returns UTF-8 names in quotes. The quoted form "Home" therefore matches Home, and a null or
     * empty side never matches.
     */
    private boolean isTwoSsidSame(String ssid1, String ssid2) {
        if (TextUtils.isEmpty(ssid1) || TextUtils.isEmpty(ssid2)) return false;

        return TextUtils.equals(parseSSID(ssid1), parseSSID(ssid2));
    }

    private String parseSSID(String ssidStr) {
        return ssidStr.startsWith("\"") && ssidStr.endsWith("\"") ? ssidStr.substring(1, ssidStr.length() - 1) : ssidStr;
    }


    /**
     * Null or empty results leave the cache untouched, so a scan with no results never erases
     * earlier entries; null beans are skipped.
     */
    private void mergeWifiList(List<WifiScanBean> currentNewResults) {
        if (currentNewResults == null || currentNewResults.isEmpty()) {
            return;
        }

        for (WifiScanBean wifiScan : currentNewResults) {
            if (wifiScan == null) {
                continue;
            }

            wifiScanBeanListCache.put(wifiScan.getBssid(), wifiScan);
        }
    }


    /**
     * Copies every cached bean into resultWifiList, or uses the empty list when the cache is
     * empty, then calls onSuccess on each non-null listener. It runs after every result, when a
     * scan is refused, and when the state machine is asleep or in an unexpected state.
     */
    private void onResultCallback() {
        List<WifiScanBean> list;
        if (!wifiScanBeanListCache.isEmpty()) {
            resultWifiList.clear();
            resultWifiList.addAll(wifiScanBeanListCache.values());
            list = resultWifiList;
        } else {
            list = EMPTY_WIFI_LIST;
            list.clear();
        }

        L.i(TAG, "onResultCallback, result's size: " + list.size() + list);

        for (IThingDataCallback<List<WifiScanBean>> mWifiScanListener : mWifiScanListeners) {
            if (mWifiScanListener == null) {
                continue;
            }
            mWifiScanListener.onSuccess(list);
        }
    }

    /**
     * Removes both message types so no delayed scan or stale reset fires, restarts startTimeMillis
     * and returns to STATUS_INIT; cached results are kept.
     */
    private void resetStatus() {
        L.i(TAG, "resetStatus");
        handler.removeMessages(MSG_WHAT_DELAY_SCAN);
        handler.removeMessages(MSG_WHAT_END_RESET);
        this.startTimeMillis = System.currentTimeMillis();
        runStatus = STATUS_INIT;
    }

    /**
     * Runs a single scan outside the auto-scan cycle.
     */
    public int startScan(Context context){
        return startScan(context, false);
    }

    /**
     * Returns -1 for a null context and -5 when the permissions for the running Android version
     * are missing; otherwise it returns the code from startAutoScan or realScanWifi. Q and later
     * need CHANGE_WIFI_STATE and fine location, P needs CHANGE_WIFI_STATE plus either location
     * permission, O and O_MR1 accept any one of the three, and earlier versions are not checked.
     */
    public int startScan(Context context, boolean isAutoScan) {
        if (context == null) {
            return -1;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!hasPermissions(context,
                    Manifest.permission.CHANGE_WIFI_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                L.e(TAG, "has no scan permission");
                return -5;
            }
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            if (!(hasPermissions(context, Manifest.permission.CHANGE_WIFI_STATE)
                    && (hasPermissions(context, Manifest.permission.ACCESS_COARSE_LOCATION) || hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION)))) {
                L.e(TAG, "has no scan permission");
                return -5;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!(hasPermissions(context, Manifest.permission.CHANGE_WIFI_STATE)
                    || hasPermissions(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                    || hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION))) {
                L.e(TAG, "has no scan permission");
                return -5;
            }
        }

        // Stored only after the checks pass; the application context is kept so this long-lived
        // singleton does not hold the caller's own context.
        mContext = context.getApplicationContext();

        if (isAutoScan) {
            return startAutoScan();
        } else {
            return realScanWifi();
        }
    }


    private int realScanWifi() {
        L.i(TAG, "realScanWifi");

        // Returns 0 when WifiScanManager accepts the scan and -1 when it refuses it; on refusal,
        // listeners still receive the current cache at once.
        boolean startScan = WifiScanManager.getInstance().startScan(mContext, 5, mWifiScanResultCallback);
        if (!startScan) {
            L.e(TAG, "realScanWifi refused");
            onResultCallback();
        }
        return startScan ? 0 : -1;
    }

    /**
     * Returns 0 when a new cycle starts and 1 when a pending delayed scan is brought forward. It
     * returns -2 while a scan result is awaited, -3 when asleep (the cache is sent instead) and -4
     * for any other state.
     */
    private int startAutoScan() {
        L.i(TAG, "startScan runStatus:" + runStatus);
        if (runStatus == STATUS_FIRST || runStatus == STATUS_SECOND || runStatus == STATUS_THIRD || runStatus == STATUS_FORTH) {
            L.e(TAG, "WifiScanManagement is working, do nothing and wait for scan-result");
            return -2;
        } else if (runStatus == STATUS_SLEEP) {
            L.e(TAG, "WifiScanManagement is sleep, do nothing and return scan-result directly");
            //处于睡眠状态时，表示已经获取了4次，
            //此处直接从缓存map中取值并向上返回即可
            onResultCallback();
            return -3;
        } else if (runStatus == STATUS_INIT) {
            L.e(TAG, "WifiScanManagement is init, start scan wifi");
            // Starts a cycle: endTimeMillis is 120 s ahead and the reset message is due then,
            // after which the next call starts a new cycle.
            startTimeMillis = System.currentTimeMillis();
            endTimeMillis = startTimeMillis + MAX_SCAN_CYCLE;
            handler.sendEmptyMessageDelayed(MSG_WHAT_END_RESET, MAX_SCAN_CYCLE); //120s后复位清理

            realScanWifi();

            updateStatus();
            return 0;
        } else if (runStatus == STATUS_DELAY_1 || runStatus == STATUS_DELAY_2) {
            L.e(TAG, "WifiScanManagement Currently in delayed waiting, the next scan will be advanced");
            // Cancels the pending delayed scan and runs it now; updateStatus then advances as the
            // handler would have, DELAY_1 to THIRD or DELAY_2 to FORTH.
            handler.removeMessages(MSG_WHAT_DELAY_SCAN);

            realScanWifi();

            updateStatus();
            return 1;
        } else {
            //other special case，不应该访问到此处，如果遇到，则直接把缓存Map的内容返回
            onResultCallback();
            return -4;
        }
    }

    /**
     * Returns true when every listed permission is granted or none is given, and stops at the
     * first denied one.
     */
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
