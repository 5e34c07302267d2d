/*
 * Process-wide singleton that joins a Wi-Fi network by SSID and optional password and reports the
 * outcome through an INetWorkCallback. startConnectWifi stores the target, picks a path and arms a
 * 15-second timeout on a main-looper handler. On API 29 and up it files a WifiNetworkSpecifier
 * NetworkRequest whose callback binds the process to the granted network; below that it adds a
 * WifiConfiguration through WifiManager and waits on a NETWORK_STATE_CHANGED broadcast receiver.
 * onSuccess and onFail end an attempt: each clears isConnecting, calls and then nulls the
 * callback, unregisters the receiver and drops pending handler tasks. All state lives in fields of
 * the one instance, so only one attempt runs at a time.
 */
package com.calverex.smart.android.common.connecthelper;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.MacAddress;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.common.scanhelper.WifiScanManager;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.SafeHandler;
import com.calverex.smart.android.common.utils.callback.INetWorkCallback;

import java.util.List;

/**
 * 连接wifi
 */
public class WifiConnectHelper {

    private static final String TAG = "WifiConnectHelper";

    /**
     * Holds only the connect timeout task; each end path clears it with
     * removeCallbacksAndMessages(null).
     */
    private final Handler handler = new SafeHandler(Looper.getMainLooper());
    /**
     * Set true when an attempt starts and cleared by onAvailable, onSuccess, onFail, releaseWifi
     * and cleanWifiConnect; while it is true, a new startConnectWifi is refused at once.
     */
    private boolean isConnecting = false;

    /**
     * 连接超时 15s
     */
    private static final int TIME_OUT = 15 * 1000;

    /**
     * Set by each startConnectWifi and needed to register and unregister the receiver;
     * cleanWifiConnect nulls it.
     */
    private Context mContext;
    /**
     * Target SSID as the caller gave it, possibly quoted; parseSSID strips the quotes before it
     * goes into a specifier.
     */
    private String ssid;
    private String pwd;
    private WifiManager mWifiManager;
    /**
     * Notified at most once per attempt, since onSuccess and onFail null it after calling it.
     */
    private INetWorkCallback callback;

    /**
     * Created lazily by getNetworkCallback and shared by every request; releaseWifi unregisters
     * and nulls it, so the next request gets a fresh callback.
     */
    private ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Reused across attempts; cleanWifiConnect nulls it, and releaseWifi or startConnectWifi
     * fetches it again when it is null.
     */
    private ConnectivityManager connectivityManager;
    /**
     * Non-null only while registered; every unregister site nulls it, so it is never unregistered
     * twice.
     */
    private WiFiBroadcastReceiver mWiFiBroadcastReceiver;

    /**
     * The instance is built once, when SingleHolder is first initialized by the JVM, which also
     * makes that creation thread-safe.
     */
    public static WifiConnectHelper getInstance() {
        return SingleHolder.getInstance4();
    }


    public static class SingleHolder {
        private static final WifiConnectHelper S_INSTANCE = new WifiConnectHelper();

        private SingleHolder() {
        }

        public static WifiConnectHelper getInstance4() {
            return SingleHolder.S_INSTANCE;
        }
    }

    /**
     * 检测当前是否已经连接上
     */
    private void checkAlreadyConnected() {
        WifiManager wifiManager =
                (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        ConnectivityManager connManager =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        final Network currentNetwork;
        if (connManager != null) {
            currentNetwork = connManager.getActiveNetwork();
        } else {
            L.e(TAG, "[checkAlreadyConnected] connManager is null!");
            currentNetwork = null;
        }
        if (wifiInfo != null && currentNetwork != null) {
            String currentSSID = wifiInfo.getSSID();
            L.i(TAG, "checkAlreadyConnected: wifi connected: " + currentSSID + ", targetSSID: " + this.ssid);
            currentSSID = removeQuotationMarks(currentSSID);
            if (TextUtils.equals(currentSSID, this.ssid)) {
                onSuccess(currentNetwork);
            } else {
                L.e(TAG, "checkAlreadyConnected: wifi connected: " + currentSSID + " not match targetSSID: " + this.ssid);
                onFail();
            }
        } else {
            onFail();
        }
    }

    /**
     * WEP加密
     */
    private void connectWIFIWithWEPPassword(ScanResult wifiResult) {

        final WifiConfiguration wifiConfiguration = new WifiConfiguration();
        wifiConfiguration.SSID = "\"" + wifiResult.SSID + "\"";
        wifiConfiguration.wepKeys[0] = "\"" + pwd + "\"";
        wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        wifiConfiguration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
        wifiConfiguration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
        int tempNetworkId = mWifiManager.addNetwork(wifiConfiguration);
        mWifiManager.enableNetwork(tempNetworkId, true);
    }

    /**
     * WPA加密
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void connectWIFIWithWPAPassword(ScanResult wifiResult) {
        final WifiNetworkSpecifier.Builder wifiNetworkSpecifierBuilder = WifiNetworkSpecifierHelper.newBuilder()
                .setSsid(parseSSID(ssid))
                .setBssid(MacAddress.fromString(wifiResult.BSSID));
        if (wifiResult.capabilities.toLowerCase().contains("wpa3")) {
            wifiNetworkSpecifierBuilder.setWpa3Passphrase(pwd);
        } else {
            wifiNetworkSpecifierBuilder.setWpa2Passphrase(pwd);
        }

        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .setNetworkSpecifier(wifiNetworkSpecifierBuilder.build()).build();
        if (request != null) {
            connectivityManager.requestNetwork(request, getNetworkCallback());
        }
    }

    /**
     * 无密码
     */
    private void connectWIFIWithoutPassword(String ssid) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WifiNetworkSpecifier.Builder wifiNetworkSpecifierBuilder = WifiNetworkSpecifierHelper.newBuilder()
                    .setSsid(parseSSID(ssid));
            NetworkRequest request = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .setNetworkSpecifier(wifiNetworkSpecifierBuilder.build()).build();
            if (request != null) {
                connectivityManager.requestNetwork(request, getNetworkCallback());
            }
        } else {
            // Registered before addNetwork and enableNetwork so that a quick state-change
            // broadcast is not missed.
            registerWifiBroadcastReceiver(ssid);
            WifiConfiguration wifiConfiguration = new WifiConfiguration();
            wifiConfiguration.SSID = "\"" + parseSSID(ssid) + "\"";
            wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            int tempNetworkId = mWifiManager.addNetwork(wifiConfiguration);
            mWifiManager.enableNetwork(tempNetworkId, true);
        }
    }

    /**
     * 无密码，使用扫描结果中的 BSSID
     */
    private void connectWIFIWithoutPassword(ScanResult scanResult) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WifiNetworkSpecifier.Builder wifiNetworkSpecifierBuilder = WifiNetworkSpecifierHelper.newBuilder()
                    .setSsid(parseSSID(ssid))
                    .setBssid(MacAddress.fromString(scanResult.BSSID));
            NetworkRequest request = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .setNetworkSpecifier(wifiNetworkSpecifierBuilder.build()).build();
            if (request != null) {
                connectivityManager.requestNetwork(request, getNetworkCallback());
            }
        } else {
            WifiConfiguration wifiConfiguration = new WifiConfiguration();
            wifiConfiguration.SSID = "\"" + scanResult.SSID + "\"";
            wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            int tempNetworkId = mWifiManager.addNetwork(wifiConfiguration);
            mWifiManager.enableNetwork(tempNetworkId, true);
        }
    }

    /**
     * One lazily built callback serves every request. onAvailable clears the flag and binds the
     * process to the granted network, unless it is already bound to it, so the app's sockets use
     * that network; then it reports success. onLost only releases the request and binding and does
     * not notify the INetWorkCallback. onUnavailable ends the attempt through onFail.
     */
    private ConnectivityManager.NetworkCallback getNetworkCallback() {

        if (networkCallback == null) {
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(@NonNull Network network) {
                    super.onAvailable(network);
                    isConnecting = false;
                    if (connectivityManager != null) {
                        if (connectivityManager.getBoundNetworkForProcess() != network) {
                            connectivityManager.bindProcessToNetwork(network);
                        }
                        onSuccess(network);
                        L.d(TAG, "is connect success");
                    }
                }

                @Override
                public void onLost(@NonNull Network network) {
                    super.onLost(network);
                    L.e(TAG, "[onLost] wifi Specifier connect Lost");
                    releaseWifi();
                }

                @Override
                public void onUnavailable() {
                    super.onUnavailable();
                    L.e(TAG, "[onUnavailable] ");
                    onFail();
                }
            };
        }
        return networkCallback;
    }

    /**
     * 取出正确的 ScanResult
     */
    private ScanResult getScanResultByCache(String ssid) {
        WifiScanManager wifiScanManager = WifiScanManager.getInstance();
        List<ScanResult> results = wifiScanManager.getScanCache();
        ScanResult scanResult = null;
        for (ScanResult temp : results) {
            if (ssid.equals(temp.SSID)) {
                scanResult = temp;
                break;
            }
        }
        return scanResult;
    }

    /**
     * 是不是需要密码
     */
    private boolean isWifiPasswordRequired(String capabilities) {
        return capabilities.contains("WEP") || capabilities.contains("WPA") || capabilities.contains("PSK") || capabilities.contains("EAP") || capabilities.contains("SAE") || capabilities.contains("WAPI");
    }

    /**
     * Cleanup order: clear the flag, notify once, release the request and binding, unregister the
     * receiver, then cancel the pending timeout so it cannot end the attempt a second time.
     */
    private void onFail() {
        L.d(TAG, "[onFail] ");
        isConnecting = false;
        if (callback != null) {
            callback.onUnavailable();
            callback = null;
        }
        releaseWifi();

        if (mWiFiBroadcastReceiver != null) {
            mContext.unregisterReceiver(mWiFiBroadcastReceiver);
            mWiFiBroadcastReceiver = null;
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Same ending as onFail except that releaseWifi is not called, so the network request and the
     * process binding stay in place after a success.
     */
    private void onSuccess(Network network) {
        L.d(TAG, "[onSuccess] ");
        isConnecting = false;
        if (callback != null) {
            callback.onAvailable(network);
            callback = null;
        }

        if (mWiFiBroadcastReceiver != null) {
            mContext.unregisterReceiver(mWiFiBroadcastReceiver);
            mWiFiBroadcastReceiver = null;
        }

        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Strips one pair of surrounding quotes: "\"Cam\"" becomes "Cam", and an unquoted value is
     * returned as is.
     */
    private String parseSSID(String ssid) {
        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * Registers only when none is registered, so a call made while one is active keeps the first
     * receiver and its ssid. The receiver's connectSuccess leads to onSuccess.
     */
    private void registerWifiBroadcastReceiver(final String ssid) {
        if (mWiFiBroadcastReceiver == null) {
            mWiFiBroadcastReceiver = new WiFiBroadcastReceiver(ssid, new WiFiBroadcastReceiver.Callback() {
                @Override
                public void connectSuccess(Network network) {
                    onSuccess(network);
                }
            });
            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            mContext.registerReceiver(mWiFiBroadcastReceiver, intentFilter);
        }
    }

    /**
     * Null or empty input gives "". Quotes are stripped only when the string is longer than 2, so
     * "\"\"" is returned unchanged.
     */
    private String removeQuotationMarks(String raw) {
        if (TextUtils.isEmpty(raw)) {
            return "";
        }
        if (raw.startsWith("\"") && raw.endsWith("\"") && raw.length() > 2) {
            return raw.substring(1, raw.length() - 1);
        }
        return raw;
    }

    /**
     * Pre-API-29 path; the receiver is registered before connecting. Every secured type, WEP and
     * EAP included, goes through this WPA_PSK config with the WPA and RSN protocols and the quoted
     * ssid and password. Open networks go to the ScanResult overload.
     */
    private void startConnectByConnector(ScanResult scanResult) {
        registerWifiBroadcastReceiver(scanResult.SSID);
        if (isWifiPasswordRequired(scanResult.capabilities)) {
            L.i(TAG, "[startConnectByConnector] start connect WifiConfiguration");
            final WifiConfiguration wifiConfiguration = new WifiConfiguration();
            wifiConfiguration.SSID = "\"" + ssid + "\"";
            wifiConfiguration.preSharedKey = "\"" + pwd + "\"";
            wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            wifiConfiguration.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            wifiConfiguration.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            int tempNetworkId = mWifiManager.addNetwork(wifiConfiguration);
            mWifiManager.enableNetwork(tempNetworkId, true);
        } else {
            L.i(TAG, "[startConnectByConnector] connectWIFIWithoutPassword");
            connectWIFIWithoutPassword(scanResult);
        }
    }

    /**
     * 开始配网
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void startConnectBySpecial(ScanResult scanResult) {
        if (scanResult == null) {
            L.e(TAG, "[startConnectBySpecial] scanResult is NULL");
            onFail();
        } else {
            if (isWifiPasswordRequired(scanResult.capabilities)) {
                if (scanResult.capabilities.toLowerCase().contains("wpa")) {
                    L.i(TAG, "[startConnectBySpecial] connectWIFIWithWPAPassword");
                    connectWIFIWithWPAPassword(scanResult);
                } else if (scanResult.capabilities.toLowerCase().contains("wep")) {
                    L.i(TAG, "[startConnectBySpecial] connectWIFIWithWEPPassword");
                    connectWIFIWithWEPPassword(scanResult);
                } else {
                    L.e(TAG, "[startConnectBySpecial] no support Wi-Fi type: " + scanResult.capabilities);
                    onFail();
                }
            } else {
                L.i(TAG, "[startConnectBySpecial] type:" + scanResult.capabilities + ", connectWIFIWithoutPassword");
                connectWIFIWithoutPassword(scanResult);
            }
        }
    }

    /**
     * Full teardown: releases the request, drops the callback without notifying it, unregisters
     * the receiver and cancels the timeout. The receiver is unregistered before mContext is nulled
     * because unregistering needs the context. The managers are nulled as well, so the next
     * attempt fetches them again.
     */
    public void cleanWifiConnect() {
        releaseWifi();
        isConnecting = false;
        callback = null;
        if (mWiFiBroadcastReceiver != null) {
            mContext.unregisterReceiver(mWiFiBroadcastReceiver);
            mWiFiBroadcastReceiver = null;
        }
        handler.removeCallbacksAndMessages(null);
        mContext = null;
        ssid = null;
        pwd = null;
        mWifiManager = null;
        connectivityManager = null;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void releaseWifi() {
        isConnecting = false;
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) ThingSmartSdk.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        if (connectivityManager != null) {
            L.i(TAG, "release wifi connect");
            if (networkCallback != null) {
                connectivityManager.unregisterNetworkCallback(networkCallback);
                networkCallback = null;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                L.i(TAG, "release to bind null");
                connectivityManager.bindProcessToNetwork(null);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void startConnectWifi(Context mContext, String ssid, String pwd, INetWorkCallback callback) {
        startConnectWifi(mContext, ssid, pwd, true, callback);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void startConnectWifi(Context mContext, String ssid, String pwd, boolean
            needPassword, INetWorkCallback callback) {
        if (isConnecting) {
            L.e(TAG, "[startConnectWifi] isConnecting = true");
            if (callback != null) {
                callback.onUnavailable();
            }
        } else {
            // Drops any request or binding left from an earlier attempt, and any stale timeout,
            // before the new one starts.
            releaseWifi();
            handler.removeCallbacksAndMessages(null);
            isConnecting = true;
            this.mContext = mContext;
            this.ssid = ssid;
            this.pwd = pwd;
            this.callback = callback;
            if (this.connectivityManager == null) {
                // Fetched from the application context and kept in the field for later attempts.
                this.connectivityManager = (ConnectivityManager) this.mContext.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                if (this.connectivityManager == null) {
                    L.e(TAG, "[startConnectWifi] connectivityManager cannot init");
                    onFail();
                }
            }

            if (mWifiManager == null) {
                mWifiManager = (WifiManager) this.mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (mWifiManager == null) {
                    L.e(TAG, "[startConnectWifi] mWifiManager cannot init");
                    onFail();
                }
            }

            // needPassword false skips the scan-cache lookup entirely.
            if (!needPassword) {
                connectWIFIWithoutPassword(ssid);
            } else {
                // A password connect needs the target in the scan cache; without it the attempt
                // fails at once.
                final ScanResult scanResult = getScanResultByCache(ssid);
                if (scanResult == null) {
                    L.e(TAG, "[startConnectBySpecial] scanResult is NULL after check");
                    onFail();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        startConnectBySpecial(scanResult);
                    } else {
                        startConnectByConnector(scanResult);
                    }
                }
            }
            // Posted after every branch, including ones that already ended through onFail; the
            // callback is null by then, so the later end only repeats cleanup. A success cancels
            // it.
            handler.postDelayed(() -> {
                L.e(TAG, "[run] connect wifi timeout");
                // On API 29 and up a success would already have cancelled this task, so reaching
                // it means failure. Below that, the task checks whether the device ended up on the
                // target SSID anyway.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    onFail();
                } else {
                    checkAlreadyConnected();
                }
            }, TIME_OUT);
        }
    }
}
