/*
 * Runs a Wi-Fi scan through WifiScanRequest and turns the raw results into lists grouped by band.
 * startScan arms a 15-second timeout and records the callback, scan type and context. When results
 * arrive, it strips SSID quotes and hands them to dealWithResult, which cancels the timeout and
 * the request, filters on an executor thread and posts the list back to the main looper. Filtering
 * sorts results into 2.4 GHz and 5 GHz maps keyed by SSID and pairs 5 GHz networks with 2.4 GHz
 * ones remembered across scans in a persisted cache. It then returns the groups mScanType asks
 * for, and each outcome is reported as a log event.
 */
package com.calverex.smart.android.common.scanhelper;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.base.mmkv.manager.MMKVManager;
import com.calverex.smart.android.common.scanhelper.bean.WifiScanBean;
import com.calverex.smart.android.common.task.ThingExecutor;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.SafeHandler;
import com.calverex.smart.interior.log.IThingLogPlugin;
import com.calverex.smart.sdk.ThingBaseSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 描述 :
 * wifi扫描管理类
 */
public class WifiScanManager {

    private static final String TAG = "####ScanManager";
    private static final String MMKV_WIFI_LIST_KEY = "mmkv_wifi_list_key";
    /**
     * Event id passed to the log plugin for every scan report, whether the scan started or not.
     */
    private static final String THING_LOG_EVENT_WIFI_SCAN_INFO = "thing_zr7g5575444u073vkidxae4qg6r8s1bi";

    /**
     * Persists the 2.4 GHz cache as JSON under MMKV_WIFI_LIST_KEY so pairing survives restarts;
     * bound to the application context when the singleton is built.
     */
    private final MMKVManager mmkvManager = new MMKVManager(ThingBaseSdk.getApplication(), "preferences_global_key");
    private IThingLogPlugin mIThingLogPlugin;
    private IWifiScanResult<List<WifiScanBean>> mResultCallback;
    /**
     * Selects which groups filterResult returns: 1 is 2.4 GHz only, 2 is 5 GHz only, 3 is
     * dual-band, 4 is 2.4 GHz plus dual-band, 5 is all three.
     */
    private int mScanType = 1;
    private WifiScanRequest mScanRequest;
    /**
     * 2.4 GHz beans keyed by SSID, loaded lazily from storage and extended by each scan; a
     * concurrent map because the save runnable serializes it from the executor.
     */
    private Map<String, WifiScanBean> wifi24GCache;
    /**
     * Last raw result list after quote stripping, returned as is by getScanCache.
     */
    private List<ScanResult> scanCache;
    private Context context;
    /**
     * Main-looper handler for the timeout and result callbacks; stopScan clears everything queued
     * on it.
     */
    private final SafeHandler mHandler = new SafeHandler(Looper.getMainLooper());
    /**
     * Eager singleton, so all callers share the scan state and callback held in these fields.
     */
    private static final WifiScanManager S_INSTANCE = new WifiScanManager();

    private WifiScanManager() {
    }

    public static WifiScanManager getInstance() {
        return  S_INSTANCE;
    }

    /**
     * Maps RSSI to a bar count: on Android R and above the system's own level range is used (0 if
     * WifiManager is unavailable), otherwise five levels 0 to 4; relies on context set by
     * startScan.
     */
    @SuppressWarnings("deprecation")
    private int calculateSignalLevel(int rssi) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifi != null) {
                return wifi.calculateSignalLevel(rssi);
            }
            return 0;
        }
        return WifiManager.calculateSignalLevel(rssi, 5);
    }

    /**
     * Reports whether the scan holds two BSSIDs sharing their first eight characters where at
     * least one SSID is blank. For each i only the first later match is checked; if both SSIDs are
     * named it moves on. Example: aa:bb:cc:01:02:03 and AA:BB:CC:09:08:07 match, so a blank SSID
     * on either returns true.
     */
    private boolean checkWifiMixHide(List<ScanResult> allListResult) {
        if (allListResult == null || allListResult.isEmpty()) {
            return false;
        }
        int size = allListResult.size();
        for (int i = 0; i < size - 1; i++) {
            ScanResult scanResult = allListResult.get(i);
            String bssid = scanResult.BSSID;
            for (int j = i + 1; j < size; j++) {
                // BSSID 前 8 个字符（忽略大小写）相同，且其中一个 SSID 被隐藏
                if (isBSSIDPrefixSimilar(bssid, allListResult.get(j).BSSID)) {
                    if (TextUtils.isEmpty(allListResult.get(i).SSID) ||
                            TextUtils.isEmpty(allListResult.get(j).SSID)) {
                        return true;
                    }
                    break;
                }
            }
        }
        return false;
    }

    /**
     * 过滤扫描结果，比对缓存列表
     *
     * @param results 扫描结果
     * @return 筛选过滤后的结果列表
     */
    private List<WifiScanBean> filterResult(List<ScanResult> results) {
        // Keyed by SSID, so a later result with the same SSID on the same band replaces the
        // earlier one; frequency types 1, 2 and 3 mark 2.4 GHz, 5 GHz and dual-band.
        Map<String, WifiScanBean> wifi24GMap = new HashMap<>();
        Map<String, WifiScanBean> wifi5GMap = new HashMap<>();
        Map<String, WifiScanBean> wifi24G5GMixedMap = new HashMap<>();
        // 判断扫描结果列表中是否含有仅支持 WPA3 的 Wi-Fi
        boolean haveWpa3Only = false;
        for (ScanResult result : results) {
            // Set when any one network lists WPA3 without WPA2 or WEP; the flag only feeds the log
            // report.
            if (isWpa3Supported(result)) {
                haveWpa3Only = true;
            }
            String bssid = result.BSSID;
            String ssid = result.SSID;

            // Results in neither band, such as 6 GHz channels, are dropped here.
            if (is24GHz(result)) {
                wifi24GMap.put(ssid, scanResultToWifiScanBean(1,
                        1, result));
                L.d(TAG, "add wifi24G, ssid:" + ssid + ",bssid:" + bssid);
            } else if (is5G(result)) {
                // 5G Wi-Fi
                wifi5GMap.put(ssid, scanResultToWifiScanBean(2,
                        2, result));
                L.d(TAG, "add wifi5G, ssid:" + ssid + ", bssid:" + bssid);
            }
        }
        // 保存 2.4G 缓存
        wifi24GCache.putAll(wifi24GMap);
        // 5G Wi-Fi 列表
        if (!wifi5GMap.isEmpty()) {
            // This scan's 2.4 GHz entries were merged into wifi24GCache just above, so each 5 GHz
            // SSID is matched against earlier scans and the current one alike.
            Iterator<Map.Entry<String, WifiScanBean>> iterator = wifi5GMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, WifiScanBean> entry = iterator.next();
                WifiScanBean scanBean = get24GCache(entry.getValue());
                if (scanBean != null) {
                    L.d(TAG, "iterator wifi24GCache 24G: bssid:" + scanBean.getBssid() + ", 24G ssid:" + scanBean.getSsid() +
                            ", 5G bssid:" + entry.getValue().getBssid() + ", 5G ssid:" + entry.getValue().getSsid());
                    // 找到 2.4G 缓存
                    L.i(TAG, "find 2.4G Wi-Fi cache");
                    // The cached bean itself is retagged as dual-band, so the new type is also
                    // written out when the cache is saved below.
                    scanBean.setWifiFrequencyType(3);
                    wifi24G5GMixedMap.put(scanBean.getSsid(), scanBean);
                } else {
                    // 缓存中找不到 2.4G，从已扫描到的 2.4G 中查找
                    WifiScanBean wifiScanBean = wifi24GMap.get(entry.getKey());
                    // 找到 2.4G Wi-Fi
                    if (wifiScanBean != null) {
                        wifiScanBean.setWifiFrequencyType(3);
                        wifi24G5GMixedMap.put(wifiScanBean.getSsid(), wifiScanBean);
                    }
                }
            }
        }

        // Persists the updated 2.4 GHz cache through ThingExecutor after pairing has retagged its
        // beans.
        ThingExecutor.getInstance().excutorCallerRunsPolicy(saveWifiDataCacheRunnable);

        // log report
        logReport(wifi24G5GMixedMap.size(), checkWifiMixHide(results), true, results.size(), haveWpa3Only);

        // 把 24G&5G 混合的 Wi-Fi 列表分别从 2.4G 和 5G 的列表中删除
        wifi24GMap.keySet().removeAll(wifi24G5GMixedMap.keySet());
        wifi5GMap.keySet().removeAll(wifi24G5GMixedMap.keySet());
        // Both band maps now hold only single-band networks. Example: SSID Home seen on 2412 and
        // 5180 MHz ends up only in the dual-band map, which is returned for scan types 3, 4 and 5.
        if (mScanType == 1) {
            return generateResultList(wifi24GMap);
        } else if (mScanType == 2) {
            return generateResultList(wifi5GMap);
        } else if (mScanType == 3) {
            return generateResultList(wifi24G5GMixedMap);
        } else if (mScanType == 4) {
            List<WifiScanBean> resultList = new ArrayList<>();
            resultList.addAll(generateResultList(wifi24GMap));
            resultList.addAll(generateResultList(wifi24G5GMixedMap));
            return resultList;
        } else if (mScanType == 5) {
            List<WifiScanBean> resultList = new ArrayList<>();
            resultList.addAll(generateResultList(wifi24GMap));
            resultList.addAll(generateResultList(wifi5GMap));
            resultList.addAll(generateResultList(wifi24G5GMixedMap));
            return resultList;
        }
        // Any scan type outside 1 to 5 yields null, which dealWithResult hands to the callback as
        // is.
        return null;
    }

    /**
     * Builds a list from the map's values, skipping blank SSIDs and filling each bean's signal bar
     * level; the map is cleared afterwards, so each map can be turned into a list only once.
     */
    private List<WifiScanBean> generateResultList(Map<String, WifiScanBean> scanMap) {
        List<WifiScanBean> list = new ArrayList<>(scanMap.size());
        if (scanMap.isEmpty()) {
            return list;
        }
        Iterator<Map.Entry<String, WifiScanBean>> iterator = scanMap.entrySet().iterator();
        while (iterator.hasNext()) {
            WifiScanBean scanBean = iterator.next().getValue();
            if (!TextUtils.isEmpty(scanBean.getSsid())) {
                scanBean.setSignalStrengthLevel(calculateSignalLevel(scanBean.getLevel()));
                list.add(scanBean);
            }
        }
        scanMap.clear();
        return list;
    }

    /**
     * 从缓存中查找是否存在 WiFi 24G
     *
     * @param bean 扫描到的 <code>WifiScanBean</code> 实体类
     * @return 存在则返回 <code>WifiScanBean</code> 实体类，不存在就返回 null
     */
    private WifiScanBean get24GCache(WifiScanBean bean) {
        if (bean == null) {
            return null;
        }
        if (wifi24GCache.isEmpty()) {
            return null;
        }

        // Matches by SSID first; only when that fails does it search the cache for a hidden 2.4
        // GHz entry whose BSSID shares its first eight characters with the 5 GHz one. A named
        // cache entry with a similar BSSID is not returned.
        WifiScanBean scanBean = null;
        String findWifi24GSsidKey = bean.getSsid();
        if (!TextUtils.isEmpty(findWifi24GSsidKey)) {
            scanBean = wifi24GCache.get(findWifi24GSsidKey);
        }
        if (scanBean == null) {
            Iterator<Map.Entry<String, WifiScanBean>> iterator = wifi24GCache.entrySet().iterator();
            while (iterator.hasNext()) {
                WifiScanBean value = iterator.next().getValue();
                if (value == null) {
                    continue;
                }
                if (isBSSIDPrefixSimilar(value.getBssid(), bean.getBssid())) {
                    if (TextUtils.isEmpty(value.getSsid())) {
                        // SSID 隐藏的情况下，只有 BSSID 前 8 个字符相同，就认为是一样的
                        return value;
                    }
                }
            }
        }
        return scanBean;
    }

    private boolean is24GHz(ScanResult scanResult) {
        // Example: channel 1 at 2412 MHz passes; both bounds are exclusive.
        return scanResult.frequency > 2400 && scanResult.frequency < 2900;
    }

    private boolean is5G(ScanResult scanResult) {
        // Example: 5180 MHz passes, while channels at or above 5900 MHz do not.
        return scanResult.frequency > 4900 && scanResult.frequency < 5900;
    }

    /**
     * Compares the first eight characters case-insensitively, the first three octets of a
     * colon-separated BSSID; both arguments must be non-null and at least eight characters long or
     * substring throws.
     */
    public static boolean isBSSIDPrefixSimilar(String a, String b) {
        if (a.substring(0, 8).equalsIgnoreCase(b.substring(0, 8))) {
            return true;
        }
        return false;
    }

    /**
     * Example: [WPA3-SAE-CCMP][ESS] counts as WPA3-only; [WPA2-PSK-CCMP][WPA3-SAE-CCMP] does not
     * because it also names WPA2.
     */
    private boolean isWpa3Supported(ScanResult scanResult) {
        return scanResult.capabilities.contains("WPA3")
                && !scanResult.capabilities.contains("WPA2")
                && !scanResult.capabilities.contains("WEP");
    }

    private void logReport(int wifiMixNum,
                           boolean wifiMixHide,
                           boolean startScanSuccess,
                           int scanNum,
                           boolean haveOnlyWPA3) {

        // Looks the plugin up lazily and keeps it; if none is registered the report is skipped and
        // the lookup is retried on the next call.
        if (mIThingLogPlugin == null) {
            mIThingLogPlugin = PluginManager.service(IThingLogPlugin.class);
            if (mIThingLogPlugin == null) {
                L.e(TAG, "[logReport] mIThingLogPlugin is NULL");
                return;
            }
        }

        Map<String, Object> map = new HashMap<>();
        if (startScanSuccess) {
            // 扫描过程中 2.4G & 5G 双频混合的数量
            map.put("wifiMixNum", wifiMixNum);
            // 扫描过程中是否有 BSSID 前 8 位一致的隐藏 Wi-Fi
            map.put("wifiMixHide", String.valueOf(wifiMixHide));
            // 是否扫描 Wi-Fi 成功
            map.put("startScanWifiSuccess", "true");
            // 扫描到的 Wi-Fi 的总数量
            map.put("scanNum", scanNum);
            // 扫描到的 Wi-Fi 列表里面是否含有仅支持 WPA3 连接的 Wi-Fi
            map.put("haveOnlyWPA3", haveOnlyWPA3);
        } else {
            // A failed start reports fixed zero and false values, so both branches send the same
            // five keys.
            map.put("wifiMixNum", 0);
            map.put("wifiMixHide", "false");
            map.put("startScanWifiSuccess", "false");
            map.put("scanNum", 0);
            map.put("haveOnlyWPA3", false);
        }

        if (mIThingLogPlugin != null) {
            L.d(TAG, "[logReport] THING_LOG_EVENT_WIFI_SCAN_INFO:" + map);
            mIThingLogPlugin.event(THING_LOG_EVENT_WIFI_SCAN_INFO, map);
        }
    }

    /**
     * 去掉 SSID 两端的双引号
     */
    private String parseSSID(String ssid) {
        // Example: "Home" becomes Home; an SSID without quotes on both ends is returned unchanged.
        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        } else {
            return ssid;
        }
    }

    /**
     * Writes the whole 2.4 GHz cache as one JSON object keyed by SSID; an empty cache is not
     * written, and a failure is only logged, leaving the previously stored copy.
     */
    private final Runnable saveWifiDataCacheRunnable = () -> {
        if (wifi24GCache.isEmpty()) {
            return;
        }
        try {
            // 保存到缓存
            String cacheJson = JSON.toJSONString(wifi24GCache);
            mmkvManager.putString(MMKV_WIFI_LIST_KEY, cacheJson);
            L.d(TAG, "save wifi24GCacheJson:" + cacheJson);
        } catch (Exception e) {
            L.d(TAG, "save wifi24GCacheJson exception");
            e.printStackTrace();
        }
    };

    /**
     * Runs once per process, since the map is created before parsing and the early return skips
     * later calls. Reads the JSON saved by saveWifiDataCacheRunnable, or an empty object, and
     * re-parses each value as a WifiScanBean; a parse error keeps whatever was loaded so far, with
     * no retry.
     */
    private void readWifiListFromCache() {
        if (wifi24GCache != null) {
            return;
        }
        wifi24GCache = new ConcurrentHashMap<>();
        String cacheJson = mmkvManager.getString(MMKV_WIFI_LIST_KEY, "{}");
        try {
            Map<String, Object> scanResultCache = JSON.parseObject(cacheJson, Map.class);
            if (scanResultCache == null || scanResultCache.isEmpty()) {
                return;
            }
            Iterator<Map.Entry<String, Object>> iterator = scanResultCache.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> next = iterator.next();
                String ssid = next.getKey();
                WifiScanBean scanBean = JSON.parseObject(next.getValue().toString(), WifiScanBean.class);
                wifi24GCache.put(ssid, scanBean);
                L.d(TAG, "read wifi24GCache, ssid:" + scanBean.getSsid() + ", bssid:" + scanBean.getBssid());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * {@link ScanResult} -> {@link WifiScanBean}
     *
     * @param wifiWorkMode  扫描类型
     * @param frequencyType 频段类型
     * @param source        扫描到的 Wi-Fi
     * @return 返回扫描到的 Wi-Fi 实体类
     */
    private static WifiScanBean scanResultToWifiScanBean(int wifiWorkMode, int frequencyType,
                                                         ScanResult source) {
        if (source == null) {
            return null;
        }
        WifiScanBean bean = new WifiScanBean(wifiWorkMode, frequencyType, source.SSID, source.BSSID,
                source.level, source.capabilities);
        return bean;
    }

    /**
     * Fires 15 s after startScan unless stopScan ran first; it stops the request and delivers an
     * empty list on the main thread, so the caller still receives an answer.
     */
    private void timeout() {
        L.e(TAG, "[timeout] scan Wi-Fi timeout");
        List<WifiScanBean> resultList = new ArrayList<>();
        stopScan();
        mHandler.post(() -> {
            if (mResultCallback != null) {
                mResultCallback.onResult(resultList);
            }
        });
    }

    /**
     * Resets only the stored copy; the in-memory wifi24GCache keeps its entries and is written
     * back on the next non-empty save.
     */
    public void clearCache() {
        mmkvManager.putString(MMKV_WIFI_LIST_KEY, "{}");
    }

    /**
     * 处理扫描 Wi-Fi 结果
     * @param allListResult Wi-Fi 原扫描结果
     */
    public void dealWithResult(List<ScanResult> allListResult) {
        // Cancels the pending timeout and the request before filtering, so the timeout cannot
        // later report an empty list on top of these results.
        stopScan();

        // The cache must be loaded before filterResult, which reads and extends wifi24GCache
        // without a null check.
        ThingExecutor.getInstance().excutorCallerRunsPolicy(() -> {
            // 2.4G 缓存
            readWifiListFromCache();
            // 筛选结果
            List<WifiScanBean> resultList = filterResult(allListResult);
            // 把结果回调到主线程
            mHandler.post(() -> {
                // The callback field is read when the post runs, so a startScan in between would
                // route these results to the newer callback.
                if (mResultCallback != null) {
                    mResultCallback.onResult(resultList);
                }
            });
        });
    }

    /**
     * 获取扫描的原始 Wi-Fi 列表缓存
     * @return Wi-Fi 列表
     */
    public List<ScanResult> getScanCache() {
        // Before any results this is a fresh empty list; afterwards it is the same list object
        // last received from the scan.
        if (scanCache == null) {
            return new ArrayList<>();
        }
        return scanCache;
    }

    /**
     * 开启 Wi-Fi 扫描
     *
     * @param context         上下文
     * @param scanType        扫描类型，@see <code>WifiScanBean</code>
     * @param scanResultCallback 扫描结果的回调
     * @return <code>true</code> 扫描请求发起成功
     */
    public boolean startScan(Context context, int scanType, IWifiScanResult<List<WifiScanBean>> scanResultCallback) {
        // 15 秒超时
        mHandler.postDelayed(this::timeout, 15000);

        // The timeout is armed before the request starts, and these fields are overwritten on
        // every call, so only the latest caller's callback, scan type and context apply.
        mScanRequest = new WifiScanRequest();
        mResultCallback = scanResultCallback;
        mScanType = scanType;
        this.context = context;
        // The listener strips quotes in place on each ScanResult, keeps the list for getScanCache,
        // then filters through dealWithResult.
        boolean startScanSuccess = mScanRequest.startScanRequest(context, listResult -> {
            // 去掉 SSID 两端的双引号
            for (ScanResult scanResult : listResult) {
                scanResult.SSID = parseSSID(scanResult.SSID);
            }
            scanCache = listResult;
            dealWithResult(listResult);
        });
        // On failure the timeout posted above stays queued, so after 15 s the callback receives an
        // empty list unless stopScan is called.
        if (!startScanSuccess) {
            // log report
            logReport(0, false, false, 0,  false);
        }
        return startScanSuccess;
    }

    /**
     * 停止扫描 Wi-Fi
     */
    public void stopScan() {
        // Passing null removes every queued runnable on this handler, including the timeout and
        // any result post not yet run.
        mHandler.removeCallbacksAndMessages(null);
        if (mScanRequest != null) {
            mScanRequest.stopScan();
            mScanRequest = null;
        }
    }
}
