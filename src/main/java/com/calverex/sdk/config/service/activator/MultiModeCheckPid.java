/*
 * Enum singleton that fetches product info before activation, caches it, and after activation
 * compares the cached product id with the activated device's and reports an event. getProductInfo
 * queries through ParallelTaskHelper unless a package is already cached under the bean's uuid, mac
 * or address, and on success stores the package under each of those keys. checkPid finds the
 * package by the device's uuid, then its normalised mac, and checkPidStat sends a field map to the
 * log plugin. Both paths are gated by a fixed cutoff time in isNeedRequest;
 * getProductInfoWithCallback queries without the gate or the cache.
 */
package com.calverex.sdk.config.service.activator;

import android.text.TextUtils;

import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.hardware.ParallelTaskHelper;
import com.calverex.smart.android.ble.api.ScanDeviceBean;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.device.utils.ThingBleUtil;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.bean.ConfigProductInfoBean;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.log.IThingLogPlugin;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.MultiModeActivatorBean;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public enum MultiModeCheckPid {
    INSTANCE;

    private static final String TAG = "Act_MultiModeCheckPid";

    private final ParallelTaskHelper configBusiness = new ParallelTaskHelper();

    /**
     * A single package may sit under up to three keys (normalised mac, normalised address, uuid).
     * A later package with the same key replaces the earlier one, and nothing in this class
     * removes entries.
     */
    private final Map<String /*key:设备uuid/mac*/, MultiModeActivatorPackage> macProductInfo = new ConcurrentHashMap<>();

    /**
     * Fetched once when the enum is initialised; if null, checkPidStat builds no report at all.
     */
    private final IThingLogPlugin mIThingLogPlugin = PluginManager.service(IThingLogPlugin.class);

    /**
     * Static entry point used by the query callback to store a finished package into the given
     * instance.
     */
    public static void putPackage(MultiModeCheckPid pid, MultiModeActivatorPackage multiModeActivatorPackage) {
        pid.putMultiModeActivatorPackage(multiModeActivatorPackage);
    }

    public static class MultiModeActivatorPackage {
        // 入参
        public final MultiModeActivatorBean activatorBean;
        // 请求产品信息接口后的返回结果
        public final ConfigProductInfoBean productInfoBean;

        public MultiModeActivatorPackage(MultiModeActivatorBean activatorBean, ConfigProductInfoBean productInfoBean) {
            this.activatorBean = activatorBean;
            this.productInfoBean = productInfoBean;
        }
    }


    /**
     * Compares the wall clock with a fixed epoch-millisecond constant using <=, so a time equal to
     * the cutoff still counts as before it.
     */
    private boolean isNeedRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        // 只在截止时间之前需要请求
        boolean flag = currentTimeMillis <= 1714492800000L;
        L.i(TAG, "isNeedRequest,currentTimeMillis:" + currentTimeMillis);
        return flag;
    }

    /**
     * Missing beans leave their fields as empty strings in the report. scanProductId comes from
     * the scanned device and falls back to the activator bean's productId when empty.
     */
    private void checkPidStat(DeviceBean deviceBean, MultiModeActivatorPackage multiModeActivatorPackage) {
        String devId = "";
        String newMac = "";
        String configPid = "";
        String configName = "";
        String uuid = "";
        if (deviceBean != null) {
            devId = deviceBean.devId;
            newMac = deviceBean.getMac();
            configPid = deviceBean.getProductId();
            configName = deviceBean.getName();
            uuid = deviceBean.getUuid();
            L.i(TAG, "checkPidStat, deviceBean is not null, devId:" + devId
                    + ", mac:" + newMac
                    + ", configPid:" + configPid
                    + ",configName:" + configName
                    + ", uuid:" + uuid);
        } else {
            L.e(TAG, "checkPidStat, deviceBean is null");
        }

        String prePid = "";
        String preName = "";
        String scanProductId = "";
        if (multiModeActivatorPackage != null) {
            L.i(TAG, "checkPidStat, multiModeActivatorPackage is not null");

            ConfigProductInfoBean configProductInfoBean = multiModeActivatorPackage.productInfoBean;
            if (configProductInfoBean != null) {
                prePid = configProductInfoBean.getProductId();
                preName = configProductInfoBean.getName();

                L.i(TAG, "checkPidStat, configProductInfoBean is not null, prePid:" + prePid
                        + ", preName:" + preName);
            } else {
                L.e(TAG, "checkPidStat, configProductInfoBean is null");
            }


            MultiModeActivatorBean multiModeActivatorBean = multiModeActivatorPackage.activatorBean;
            if (multiModeActivatorBean != null) {
                ScanDeviceBean scanDeviceBean = multiModeActivatorBean.getScanDeviceBean();
                if (scanDeviceBean != null) {
                    scanProductId = scanDeviceBean.getProductId();
                }
                if (TextUtils.isEmpty(scanProductId)) {
                    scanProductId = multiModeActivatorBean.productId;
                }
                L.i(TAG, "checkPidStat, multiModeActivatorBean is not null, scanProductId:" + scanProductId);
            } else {
                L.e(TAG, "checkPidStat, multiModeActivatorBean is null");
            }
        }

        // Equality is reported only when both ids are non-empty: prePid "p1" and configPid "p1"
        // give true, while two empty ids give false.
        boolean isPidEquals = false;
        if (!TextUtils.isEmpty(prePid) && !TextUtils.isEmpty(configPid)) {
            isPidEquals = TextUtils.equals(prePid, configPid);
        }

        // Without the log plugin, both the event and the summary log line are skipped.
        if (mIThingLogPlugin != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("devId", devId);
            map.put("mac", newMac);
            map.put("scanProductId", scanProductId);
            map.put("uuid", uuid);
            map.put("prePid", prePid);
            map.put("preName", preName);
            map.put("configPid", configPid);
            map.put("configName", configName);
            map.put("isPidEquals", isPidEquals);
            mIThingLogPlugin.event("thing_0a7pprozbmvlor3tcgyhtj7bm07tkklm", map);
            L.i(TAG, "checkPidStat, "
                    + "\ndevId:" + devId
                    + ", \nmac:" + newMac
                    + ", \nconfigPid:" + configPid
                    + ",\nconfigName:" + configName
                    + ",\nisPidEquals:" + isPidEquals
                    + ",\nscanProductId:" + scanProductId
                    + ",\nuuid:" + uuid
                    + ",\nprePid:" + prePid
                    + ",\npreName :" + preName);
        }
    }

    /**
     * A uuid match wins over a mac match. The mac goes through convertMac so it matches keys
     * written by putMultiModeActivatorPackage, and an empty map returns null without any lookup.
     */
    private MultiModeActivatorPackage getMultiModeActivatorPackageByDeviceBean(DeviceBean deviceBean) {
        if (deviceBean == null) {
            return null;
        }

        if (macProductInfo.isEmpty()) {
            return null;
        }

        String uuid = deviceBean.getUuid();
        if (!TextUtils.isEmpty(uuid)) {
            MultiModeActivatorPackage uuidPackage = macProductInfo.get(uuid);
            if (uuidPackage != null) {
                return uuidPackage;
            }
        }

        String mac = deviceBean.getMac();
        if (!TextUtils.isEmpty(mac)) {
            String convertedMac = ThingBleUtil.convertMac(mac);
            if (!TextUtils.isEmpty(convertedMac)) {
                return macProductInfo.get(convertedMac);
            }
        }
        return null;
    }

    /**
     * Each of mac, address and uuid is stored independently, so a bean with all three adds three
     * keys pointing at the same package. getUuid is evaluated twice, and each evaluation may read
     * the device cache.
     */
    private void putMultiModeActivatorPackage(MultiModeActivatorPackage multiModeActivatorPackage) {
        if (multiModeActivatorPackage == null) {
            L.e(TAG, "putMultiModeActivatorPackage error, multiModeActivatorPackage is null. ");
            return;
        }

        MultiModeActivatorBean multiModeActivatorBean = multiModeActivatorPackage.activatorBean;
        if (multiModeActivatorBean == null) {
            L.e(TAG, "putMultiModeActivatorPackage error, multiModeActivatorBean is null. ");
            return;
        }

        if (!TextUtils.isEmpty(multiModeActivatorBean.mac)) {
            String convertMac = ThingBleUtil.convertMac(multiModeActivatorBean.mac);
            L.i(TAG, "putMultiModeActivatorPackage mac:" + convertMac);
            macProductInfo.put(convertMac, multiModeActivatorPackage);
        }

        if (!TextUtils.isEmpty(multiModeActivatorBean.address)) {
            String convertAddress = ThingBleUtil.convertMac(multiModeActivatorBean.address);
            L.i(TAG, "putMultiModeActivatorPackage address:" + convertAddress);
            macProductInfo.put(convertAddress, multiModeActivatorPackage);
        }

        if (!TextUtils.isEmpty(getUuid(multiModeActivatorBean))) {
            String uuid = getUuid(multiModeActivatorBean);
            L.i(TAG, "putMultiModeActivatorPackage uuid:" + uuid);
            macProductInfo.put(uuid, multiModeActivatorPackage);
        }

    }

    /**
     * Prefers the bean's uuid, then the cached device for devId. Returns null when the plugin is
     * missing or the cache has no such device.
     */
    private String getUuid(MultiModeActivatorBean data) {
        if (!TextUtils.isEmpty(data.uuid)) {
            return data.uuid;
        }
        IThingDevicePlugin iThingDevicePlugin = PluginManager.service(IThingDevicePlugin.class);
        if (iThingDevicePlugin == null) {
            return null;
        }

        DeviceBean deviceBean = iThingDevicePlugin.newThingDeviceDataCacheManager().getDev(data.devId);
        return deviceBean == null ? null : deviceBean.getUuid();
    }

    /**
     * Strips colons and lowercases, e.g. "AA:BB:CC:11:22:33" becomes "aabbcc112233". It throws on
     * null, so callers check for empty first.
     */
    public static String toLowMacAddress(String mac) {
        return mac.replace(":", "").toLowerCase();
    }

    /**
     * Returns without querying when the bean is null, the cutoff has passed, or a package is
     * already cached under any of its keys.
     */
    public void getProductInfo(final MultiModeActivatorBean multiModeActivatorBean) {
        if (multiModeActivatorBean == null) {
            return;
        }

        if (!isNeedRequest()) {
            return;
        }

        // Skips the query when any key already has a package. An empty key is not looked up, as
        // ConcurrentHashMap.get throws on null.
        String uuid = getUuid(multiModeActivatorBean);

        MultiModeActivatorPackage uuidPackage = TextUtils.isEmpty(uuid) ? null : macProductInfo.get(uuid);
        if (uuidPackage != null) {
            return;
        }

        MultiModeActivatorPackage mac1Package = TextUtils.isEmpty(multiModeActivatorBean.mac) ? null : macProductInfo.get(ThingBleUtil.convertMac(multiModeActivatorBean.mac));
        if (mac1Package != null) {
            return;
        }

        MultiModeActivatorPackage mac2Package = TextUtils.isEmpty(multiModeActivatorBean.address) ? null : macProductInfo.get(ThingBleUtil.convertMac(multiModeActivatorBean.address));
        if (mac2Package != null) {
            return;
        }

        // The query is sent the uuid and a colon-free lowercase MAC from getMacAddress, which is a
        // different format from the convertMac keys used for the cache.
        configBusiness.queryProductInfo(multiModeActivatorBean.productId, getUuid(multiModeActivatorBean), getMacAddress(multiModeActivatorBean), new Business.ResultListener<ConfigProductInfoBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ConfigProductInfoBean configProductInfoBean, String s) {
                // A failure is only logged and nothing is cached, so a later call queries again.
                L.i(TAG, "getProductInfo onFailure");

            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ConfigProductInfoBean configProductInfoBean, String s) {
                L.i(TAG, "getProductInfo onSuccess");

                // The package keeps the original bean, from which its cache keys are derived; a
                // null product result is still stored, and checkPidStat then reports an empty
                // prePid.
                MultiModeActivatorPackage multiModeActivatorPackage = new MultiModeActivatorPackage(multiModeActivatorBean, configProductInfoBean);
                putPackage(MultiModeCheckPid.this, multiModeActivatorPackage);
            }
        });

    }

    /**
     * 查询产品信息并通过回调返回
     */
    public void getProductInfoWithCallback(MultiModeActivatorBean bean, final IThingDataCallback<ConfigProductInfoBean> callback) {
        // A null bean or callback returns without ever invoking the callback.
        if (bean == null || callback == null) {
            return;
        }
        configBusiness.queryProductInfo(bean.productId, getUuid(bean), getMacAddress(bean), new Business.ResultListener<ConfigProductInfoBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ConfigProductInfoBean configProductInfoBean, String s) {
                L.e(TAG, "getProductInfo onFailure");
                // A failure with a null response, or a success with a null product, reaches
                // neither callback method.
                if (businessResponse != null) {
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ConfigProductInfoBean configProductInfoBean, String s) {
                L.i(TAG, "getProductInfo onSuccess");
                if (configProductInfoBean != null) {
                    callback.onSuccess(configProductInfoBean);
                }
            }
        });
    }

    /**
     * 比较配网前后的产品id并上报
     *
     * @param device
     */
    public void checkPid(DeviceBean device) {
        // The cutoff is checked before the null device, so after the cutoff the error is logged
        // even for a null device.
        if (!isNeedRequest()) {
            L.e(TAG, "The statute of limitations has expired！");
            return;
        }

        if (device == null) {
            return;
        }

        MultiModeActivatorPackage multiModeActivatorPackage = getMultiModeActivatorPackageByDeviceBean(device);

        checkPidStat(device, multiModeActivatorPackage);
    }

    /**
     * The address is preferred over the mac. The result is an empty string, never null, when
     * neither is set or data is null.
     */
    private String getMacAddress(MultiModeActivatorBean data) {
        if (data == null) {
            return "";
        }
        if (!TextUtils.isEmpty(data.address)) {
            return toLowMacAddress(data.address);
        }
        if (!TextUtils.isEmpty(data.mac)) {
            return toLowMacAddress(data.mac);
        }
        return "";
    }
}
