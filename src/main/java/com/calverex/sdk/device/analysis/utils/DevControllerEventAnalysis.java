/*
 * Collects device stability data in memory per device id: LAN online/offline flapping, repeated
 * identical dp publishes and the channel list, with timestamps in seconds. Each check is gated by
 * the DpBuriedConfig read from BuriedConfigManager when the instance is created, which only
 * recordPublishDpEvent fetches again if it is null. monitorLanUnstable feeds devOnLine and
 * devOffline, which keep connect and disconnect times and add flap times through record;
 * checkLanUnstable reads those times. recordPublishDpEvent forwards dps to BuriedConfigManager and
 * then updates a per-device DpsRecord, which repeatPublishDpsCheck reads.
 */
package com.calverex.sdk.device.analysis.utils;

import android.text.TextUtils;

import androidx.collection.ArraySet;

import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.device.analysis.DpBuriedConfig;
import com.calverex.sdk.device.WifiSignalMonitor;
import com.calverex.sdk.device.DeviceManager;
import com.calverex.sdk.device.BuriedConfigManager;
import com.calverex.sdk.device.DpsRecord;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.interior.api.IThingMqttPlugin;
import com.calverex.smart.interior.device.bean.CommunicationEnum;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.sdk.api.IDpEventAnalysis;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.enums.DPEventSrcEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public enum DevControllerEventAnalysis implements IDpEventAnalysis {
    /**
     * new instance
     */
    INSTANCE;

    private static final String TAG = "DP_EVENT_DevControllerEventAnalysis";

    /**
     * Holds the last DpsRecord per device id, updated by dpsIntervalRecord.
     */
    private Map<String, DpsRecord> mDpsRecordMap = new ConcurrentHashMap<>();

    /**
     * Holds the latest connect time per device, in seconds.
     */
    private Map<String, Long> mConnectRecordMap = new ConcurrentHashMap<>();

    /**
     * Holds the latest disconnect time per device, set by devOffline.
     */
    private Map<String, Long> mDisconnectRecordMap = new ConcurrentHashMap<>();

    /**
     * Holds the flap times added by record, at most four per device.
     */
    private Map<String, Set<Long>> mDevOnlineRecordMap = new ConcurrentHashMap<>();

    /**
     * A null value disables every check until recordPublishDpEvent fetches it again.
     */
    private DpBuriedConfig mDpBuriedConfig = BuriedConfigManager.getInstance().getDpBuriedConfig();

    /**
     * Available communication channel types.
     */
    private List<Integer> orders;

    /**
     * is enable report offline/online
     *
     * @param devId
     * @param online
     */
    public void monitorLanUnstable(String devId, boolean online) {
        try {
            // Everything below is skipped unless the config enables LAN checking.
            if (this.mDpBuriedConfig == null || !mDpBuriedConfig.isCheckLan()) return;

            if (TextUtils.isEmpty(devId)) {
                L.e(TAG, "recordOnOffline devId is empty. ");
                return;
            }
            if (online) {
                devOnLine(devId);
            } else {
                devOffline(devId);
            }
        } catch (Throwable e) {
            L.w(TAG, "monitorLanUnstable- " + e);
        }
    }

    /**
     * check lan if unstable.
     *
     * @param devId
     * @param timeWindow
     */
    public boolean checkLanUnstable(String devId, long timeWindow) {
        if (this.mDpBuriedConfig == null || !mDpBuriedConfig.isCheckLan()) return false;

        // A device with no recorded flaps always yields false.
        Set<Long> longs = mDevOnlineRecordMap.get(devId);
        if (longs != null && longs.size() > 0) {
            for (Long data : longs) {
                // True if any flap lies inside the window; for example, with now 1000, window 60
                // and a flap at 950, 940 < 950.
                if (getCurrentTimestamp() - timeWindow < data) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Record connect and disconnect.
     *
     * @param devId
     */
    private void devOnLine(String devId) {
        Long connect_time = mConnectRecordMap.get(devId);
        long currentTimestamp = getCurrentTimestamp();

        // The first online event only stores the connect time; nothing can be judged without a
        // prior disconnect.
        if (connect_time == null || connect_time == 0) {
            mConnectRecordMap.put(devId, currentTimestamp);
        } else {
            Long disconnect_time = mDisconnectRecordMap.get(devId);
            //未断开过
            if (disconnect_time == null || disconnect_time == 0) {
                L.e(TAG, "No record of disconnection " + devId);
                return;
            }
            // 上一次连接持续时间
            long connectTime = disconnect_time - connect_time;
            // 距离上一次断开的间隔时间
            long disconnectTime = getCurrentTimestamp() - disconnect_time;
            // 设备稳定性监控——连接存活时间
            long l_a_time = mDpBuriedConfig.getL_a_time();
            // 设备稳定性监控——窗口时间
            long l_w_time = mDpBuriedConfig.getL_w_time();
            // Records a flap when the last connection was short and the reconnect came soon. For
            // example, with l_a_time 30 and l_w_time 60, connecting at 100, dropping at 120 (20)
            // and returning at 150 (30) records one. The config values are compared directly with
            // second-based differences.
            if (connectTime < l_a_time && disconnectTime < l_w_time) {
                record(devId);
            }
            // Starts the next cycle from now; the disconnect time is kept as it is.
            mConnectRecordMap.put(devId, currentTimestamp);
            return;
        }
    }


    /**
     * Record disconnect.
     *
     * @param devId
     */
    private void devOffline(String devId) {
        // Overwrites any earlier disconnect time, so only the most recent one counts.
        mDisconnectRecordMap.put(devId, getCurrentTimestamp());
    }


    /**
     * Checks whether the device is reachable through a gateway or its MQTT topic is subscribed.
     *
     * @param devID
     */
    public boolean isSubscribe(String devID) {
        if (!TextUtils.isEmpty(devID)) {
            DeviceBean deviceBean = DeviceManager.getInstance().getDev(devID);
            // A communication id that differs from the device id counts as subscribed without
            // asking MQTT.
            if (deviceBean != null && !TextUtils.isEmpty(deviceBean.getCommunicationId()) && !TextUtils.equals(deviceBean.getCommunicationId(), deviceBean.getDevId())) {
                return true;
            }
        }
        IThingMqttPlugin mqttPlugin = PluginManager.service(IThingMqttPlugin.class);
        if (mqttPlugin == null) {
            return false;
        }
        // The topic is built from devID even when it is empty.
        return mqttPlugin.getMqttServerInstance().isSubscribe("smart/mb/in/" + devID);
    }

    /**
     * @param devId
     * @param listener
     */
    public void checkWifiSignal(String devId, com.calverex.smart.sdk.api.WifiSignalListener listener) {
        if (TextUtils.isEmpty(devId)) {
            L.e(TAG, "checkWifiSignal devId is empty. ");
            return;
        }

        // A monitor is created for the first device id and again whenever the id changes; the
        // listener is always swapped.
        if (mThingDeviceWifiSignalMonitor == null || !TextUtils.equals(mWifiSignalDevId, devId)) {
            mThingDeviceWifiSignalMonitor = new WifiSignalMonitor(devId);
            mWifiSignalDevId = devId;
        }
        mThingDeviceWifiSignalMonitor.setListener(listener);
    }

    /**
     * @param devId
     * @param eventSrcEnum
     * @param dps
     */
    @Override
    public void recordPublishDpEvent(String devId, DPEventSrcEnum eventSrcEnum, String dps) {

        // A missing device id, dps or source is logged and ignored.
        if (TextUtils.isEmpty(devId)
                || TextUtils.isEmpty(dps)
                || eventSrcEnum == null) {
            L.w(TAG, "recordPublishDpEvent , there is an illegal parameter.");
            return;
        }

        try {
            int dpEventSrc = eventSrcEnum.getEventSrc();
            L.i(TAG, "start recordPublishDpEvent- devId: " + devId + " src: " + dpEventSrc);
            // Forwarded before the local check, whether or not dps checking is enabled.
            BuriedConfigManager.getInstance().recordDps(devId, dpEventSrc, dps);
            if (mDpBuriedConfig == null) {
                mDpBuriedConfig = BuriedConfigManager.getInstance().getDpBuriedConfig();
            }
            dpsIntervalRecord(devId, dpEventSrc, dps);
        } catch (Throwable e) {

        }
    }

    private void dpsIntervalRecord(String devId, int src, String dps) {
        if (mDpBuriedConfig == null || !mDpBuriedConfig.isCheckDps()) return;

        //1. Try to get the records from memory.
        DpsRecord dpsRecord = mDpsRecordMap.get(devId);
        //2. First control: create a new record.
        if (dpsRecord == null) {
            L.d(TAG, "dpsIntervalRecord first control,devId " + devId + " dps: " + dps + " src: " + src);
            dpsRecord = new DpsRecord();
            dpsRecord.setDps(dps);
            dpsRecord.setTimestamp(getCurrentTimestamp());
            dpsRecord.setSrc(src);
            dpsRecord.setCount(0);
            mDpsRecordMap.put(devId, dpsRecord);
            return;
        }
        //3. Different sources will be considered as good behavior.
        if (dpsRecord.getSrc() != src) {
            L.d(TAG, "dpsIntervalRecord different sources " + devId + " dps: " + dps + " src: " + src);
            dpsRecord.setSrc(src);
            dpsRecord.setDps(dps);
            dpsRecord.setTimestamp(getCurrentTimestamp());
            dpsRecord.setCount(0);
            return;
        }
        //4. Same source, different values, normal behavior
        if (!dps.equals(dpsRecord.getDps())) {
            L.d(TAG, "dpsIntervalRecord Same source different dps " + devId + " dps: " + dps + " src: " + src);
            dpsRecord.setDps(dps);
            dpsRecord.setTimestamp(getCurrentTimestamp());
            dpsRecord.setCount(0);
            return;
        }
        //5. Same source and same dps value, determine whether it is abnormal
        long dpsRepeatTime = mDpBuriedConfig.getR_i_time();
        long r_cnt = mDpBuriedConfig.getR_cnt();
        L.d(TAG, "dpsIntervalRecord Same source Same dps " + devId + " dps: " + dps + " src: " + src + " dpsRepeatTime: " + dpsRepeatTime);
        // Marks only when the count has reached r_cnt and the record's interval exceeds now minus
        // R_i_time; marking resets the count. For example, with r_cnt 3, the count goes 0, 1, 2, 3
        // over three identical repeats, so the fourth repeat is the first that can mark.
        if ((getCurrentTimestamp() - dpsRepeatTime < dpsRecord.getInterval()) && (dpsRecord.getCount() >= r_cnt)) {
            L.i(TAG, "dpsIntervalRecord record mark .");
            dpsRecord.setMark(true);
            dpsRecord.setCount(0);
        } else {
            dpsRecord.setCount(dpsRecord.getCount() + 1);
        }
        // Every same-source, same-value publish refreshes the stored value and timestamp.
        dpsRecord.setDps(dps);
        dpsRecord.setTimestamp(getCurrentTimestamp());
    }

    /**
     * Check whether the device was marked for repeatedly publishing the same dps.
     *
     * @param devId
     */
    public boolean repeatPublishDpsCheck(String devId) {
        if (mDpBuriedConfig == null || !mDpBuriedConfig.isCheckDps()) return false;

        if (TextUtils.isEmpty(devId)) {
            L.e(TAG, "repeatPublishDpsCheck devId is empty.");
            return false;
        }

        DpsRecord dpsRecord = mDpsRecordMap.get(devId);
        if (dpsRecord == null) return false;
        // Returns the stored record's flag; after clearDpsRecordCacheData removes the record, this
        // returns false.
        boolean repeatPublish = dpsRecord.isRepeatPublish();
        L.i(TAG, "repeatPublishDpsCheck result: " + repeatPublish);
        return repeatPublish;
    }

    /**
     * clear offline/online record map.
     */
    public void resetRecordCacheLan() {
        // After this, the next online event for any device is treated as its first.
        mConnectRecordMap.clear();
        mDisconnectRecordMap.clear();
        mDevOnlineRecordMap.clear();
    }

    public boolean mqttIsRealConnect() {
        IThingMqttPlugin mqttPlugin = PluginManager.service(IThingMqttPlugin.class);
        if (mqttPlugin == null) {
            return false;
        }
        return mqttPlugin.getMqttServerInstance().isRealConnect();
    }


    /**
     * clear repeat publish cache.
     */
    public void clearDpsRecordCacheData() {
        mDpsRecordMap.clear();
    }


    /*********************************** WifiSignalMonitor start ********************************/
    private WifiSignalMonitor mThingDeviceWifiSignalMonitor;
    private String mWifiSignalDevId;
    /*********************************** WifiSignalMonitor end ********************************/


    private void record(String devId) {
        Set<Long> longList = mDevOnlineRecordMap.get(devId);
        if (longList == null || longList.isEmpty()) {
            // A new set is made when the device has none or an empty one.
            longList = new ArraySet<>();
        } else {
            if (longList.size() > 3) {
                // drop the oldest timestamp
                longList.remove(Collections.min(longList));
            }
        }
        // Times are in seconds, so two flaps within the same second collapse into one entry.
        longList.add(getCurrentTimestamp());
        mDevOnlineRecordMap.put(devId, longList);
    }


    private long getCurrentTimestamp() {
        // Whole seconds, matching the window and config values used in the checks.
        return System.currentTimeMillis() / 1000;
    }

    public List<Integer> availableChannels() {
        // Null until setAvailableChannels has run with dps checking enabled.
        return orders;
    }


    public void setAvailableChannels(List<DeviceRespBean.CommunicationModuleT> communicationModulesList) {
        // Gated on the dps check flag, not the LAN one.
        if (mDpBuriedConfig == null || !mDpBuriedConfig.isCheckDps()) return;
        // Each call replaces the list with a fresh one.
        orders = new ArrayList<>();
        for (DeviceRespBean.CommunicationModuleT temp : communicationModulesList) {
            CommunicationEnum communicationEnum = CommunicationEnum.getEnum(temp.getType());
            // Module types with no matching CommunicationEnum are skipped.
            if (communicationEnum == null) continue;
            orders.add(communicationEnum.getType());
        }
    }

}
