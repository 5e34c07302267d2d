/*
 * Handles gateway migration. It sends session-bound API requests to check whether a gateway
 * supports migration, list gateways available for a given gwId, start a migration and query its
 * status. It also relays migration status pushed over MQTT to registered listeners. The
 * constructor fetches the device plugin service, init registers the retained-channel MQTT listener
 * through it, and onDestroy unregisters it, so init should be called before pushes are wanted and
 * paired with onDestroy.
 */
package com.calverex.smart.device.migration;

import com.alibaba.fastjson.JSONObject;
import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.mqtt.IThingMqttRetainChannelListener;
import com.calverex.smart.android.mqtt.MqttMessageBean;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.device.migration.bean.MigrationInfo;
import com.calverex.smart.interior.api.IThingDevicePlugin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

/**
 * 设备迁移模块
 * <p>
 * Device migration module
 */
public class DeviceMigrationBusiness extends Business {

    /**
     * 判断网关是否支持迁移
     */
    private static final String enableApi = "thing.m.transfer.gw.enable";

    /**
     * 获取可迁移的网关列表
     */
    private static final String enableListApi = "thing.m.transfer.gw.enable.list";

    /**
     * 开启网关迁移
     */
    private static final String migrationApi = "thing.m.transfer.gw";

    /**
     * 获取网关迁移状态
     */
    private static final String statusApi = "thing.m.transfer.gw.status";

    /**
     * 迁移源端网关Id的key
     */
    private static final String sourcesGwIdKey = "sourcesGwId";

    /**
     * 迁移的gwId或sn的key
     */
    private static final String snOrGwIdKey = "snOrGwId";

    /**
     * 查询的gwId
     */
    private static final String gwIdKey = "gwId";

    /**
     * Static, so listeners added on one instance are notified by any instance's MQTT callback.
     * Adding the same listener twice keeps one entry, and a listener stays until removed, even
     * after onDestroy.
     */
    private final static HashSet<IMigratedStateListener> listeners = new HashSet<>();

    /**
     * When this is null, init and onDestroy skip MQTT registration.
     */
    IThingDevicePlugin mDeviceService;

    public void addMigratedStateListener(IMigratedStateListener stateListener) {
        listeners.add(stateListener);
    }

    /**
     * Posts gwId under the given gid and delivers the result as a list of strings.
     */
    public void getEnableMigratedGatewayList(String gwId, long gid, ResultListener<ArrayList<String>> mResultListener) {
        ThingApiParams mThingApiParams = new ApiParams(enableListApi, "1.0");
        mThingApiParams.setSessionRequire(true);
        mThingApiParams.putPostData(gwIdKey, gwId);
        mThingApiParams.setGid(gid);
        this.asyncArrayList(mThingApiParams, String.class, mResultListener);
    }

    /**
     * 查询迁移状态
     */
    public void getMigratedGwState(String gwId, ResultListener<Map<String, Object>> mResultListener) {
        ThingApiParams mThingApiParams = new ApiParams(statusApi, "1.0");
        mThingApiParams.setSessionRequire(true);
        mThingApiParams.putPostData(gwIdKey, gwId);
        this.asyncHashMap(mThingApiParams, Object.class, mResultListener);
    }

    public void init() {
        if (mDeviceService != null) {
            mDeviceService.getMqttChannelInstance().registerMqttRetainChannelListener(mqttListener);
        }
    }

    public void isSupportedMigrationWithGwId(String gwId, ResultListener<Boolean> mResultListener) {

        ThingApiParams mThingApiParams = new ApiParams(enableApi, "1.0");
        mThingApiParams.setSessionRequire(true);
        mThingApiParams.putPostData(gwIdKey, gwId);
        this.asyncRequestBoolean(mThingApiParams, mResultListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDeviceService != null) {
            mDeviceService.getMqttChannelInstance().unRegisterMqttRetainChannelListener(mqttListener);
        }
    }

    /**
     * Handles only protocol-68 messages whose payload has a data object; otherwise the callback
     * returns without notifying anyone. An event is dispatched only when data contains
     * transferStatus.
     */
    private final IThingMqttRetainChannelListener mqttListener = mqttMessageBean -> {
        JSONObject mJSONObject = mqttMessageBean.getData();
        if (mqttMessageBean.getProtocol() == 68 && mJSONObject != null) {
            if (mJSONObject.get("data") == null)
                return;
            JSONObject mData = (JSONObject) mJSONObject.get("data");
            if (mData == null)
                return;
            if (mData.get("transferStatus") != null) {
                String transferStatus = (String) mData.get("transferStatus");
                MigrationInfo info = new MigrationInfo();
                if (transferStatus != null) {
                    info.status = transferStatus;
                    info.setSourceGwId((String) mData.get("sourceGwId"));
                    info.setTargetGwId((String) mData.get("targetGwId"));
                    info.setTargetGwName((String) mData.get("targetGwName"));
                    info.setCurrentTimeMillis((Long) mData.get("currentTimeMillis"));
                    info.setFailedCode((String) mData.get("failedCode"));
                }
                // Every listener receives the same MigrationInfo instance, so a change made by one
                // listener is seen by later ones. HashSet gives no notification order.
                for (IMigratedStateListener mIMigratedStateListener : listeners) {
                    mIMigratedStateListener.onMigratedStateChange(info);
                }
            }
        }
    };

    public void removeMigratedStateListener(IMigratedStateListener stateListener) {
        listeners.remove(stateListener);
    }

    /**
     * Sends the source gateway id and the target serial number or gateway id under the given gid.
     * The response arrives as a map of untyped values.
     */
    public void startMigrateGateway(String sourcesGwId, String snOrGwId, long gid, ResultListener<Map<String, Object>> mResultListener) {
        ThingApiParams mThingApiParams = new ApiParams(migrationApi, "1.0");
        mThingApiParams.setSessionRequire(true);
        mThingApiParams.putPostData(sourcesGwIdKey, sourcesGwId);
        mThingApiParams.putPostData(snOrGwIdKey, snOrGwId);
        mThingApiParams.setGid(gid);
        this.asyncHashMap(mThingApiParams, Object.class, mResultListener);
    }

    /**
     * Looks up the device plugin once here; init and onDestroy rely on this field.
     */
    public DeviceMigrationBusiness() {
        mDeviceService = PluginManager.service(IThingDevicePlugin.class);
    }
}
