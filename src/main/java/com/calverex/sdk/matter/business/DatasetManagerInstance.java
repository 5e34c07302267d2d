/*
 * Tracks Thread network datasets for Matter gateways: which gateway devices belong to each fabric,
 * and which gateway and fabric each Thread extended PAN ID maps to. A save call records a gateway
 * under the current fabric. Unless a mapping for that gateway is already cached, it then asks the
 * gateway over LAN and MQTT for its Thread network parameters. The reply's extended PAN ID is
 * stored with a small devId/fabricId JSON, both in memory and through ThreadDatasetStorage on
 * disk. Lookups by PAN ID or by gateway check memory first and fall back to disk, and removal
 * clears both.
 */
package com.calverex.sdk.matter.business;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.sdk.matter.presenter.ThingMatterMultipleFabricDevice;
import com.calverex.sdk.matterlib.MatterControllerManager;
import com.calverex.sdk.matterlib.ThreadDatasetStorage;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.hardware.bean.HgwBean;
import com.calverex.smart.interior.device.bean.CommunicationEnum;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.ThreadNetworkInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Thread dataset manager
 */
public enum DatasetManagerInstance {
    INSTANCE;

    private static final String TAG = "thing_matter DatasetManagerInstance";
    /**
     * Maps an extended PAN ID to JSON text carrying a devId. Entries written by dealResponse look
     * like {"devId":"gw1","fabricId":"5"}. The map mirrors ThreadDatasetStorage in memory.
     */
    private final Map<String, String> mDatasetMap = new ConcurrentHashMap<>();
    /**
     * Maps a fabric id, as decimal text from Long.toString, to the gateway devIds saved for that
     * fabric. The sets are CopyOnWriteArraySet, so iteration in saveDataset tolerates concurrent
     * adds.
     */
    private final Map<String, Set<String>> mMatterGwIdMap = new ConcurrentHashMap<>();

    /**
     * Tries the key as given, then all lowercase, then all uppercase, because entries keep
     * whatever case they were stored with. For "AbC1" it looks up "AbC1", "abc1" and "ABC1", and
     * returns null if all three miss.
     */
    private String getExtendedInfo(String extendedPanId) {
        String extendedInfo = mDatasetMap.get(extendedPanId);
        if (TextUtils.isEmpty(extendedInfo)) {
            extendedInfo = mDatasetMap.get(extendedPanId.toLowerCase());
        }

        if (TextUtils.isEmpty(extendedInfo)) {
            extendedInfo = mDatasetMap.get(extendedPanId.toUpperCase());
        }

        return extendedInfo;
    }

    /**
     * Get threadNetworkInfo by extendedPanId from memory or disk
     *
     * @param extendedPanId network unique identifier
     * @return threadNetworkInfo json string
     */
    public String getThreadDatasetInfo(String extendedPanId) {

        if (TextUtils.isEmpty(extendedPanId)) {
            L.w(TAG, "extendedPanId is empty.");
            return null;
        }

        L.i(TAG, "getThreadDatasetInfo DatasetMap cache: " + mDatasetMap);

        // A memory hit returns at once. On a miss, the disk value is read and, if present, copied
        // into memory under the caller's spelling of the key, so the next call hits memory.
        String threadNetworkInfo = getExtendedInfo(extendedPanId);
        if (TextUtils.isEmpty(threadNetworkInfo)) {
            threadNetworkInfo = ThreadDatasetStorage.getValue(extendedPanId, null);
        } else {
            return threadNetworkInfo;
        }

        if (TextUtils.isEmpty(threadNetworkInfo)) {
            L.w(TAG, "does not exist in the cache " + extendedPanId);
            return null;
        }

        mDatasetMap.put(extendedPanId, threadNetworkInfo);
        return threadNetworkInfo;
    }

    /**
     * Get threadNetworkInfo by gwId from memory or disk
     *
     * @param gwId gateway devId
     * @return threadNetworkInfo json string
     */
    public String getDatasetInfo(String gwId) {

        if (TextUtils.isEmpty(gwId)) {
            L.w(TAG, "The gwId is empty.");
            return null;
        }

        L.i(TAG, "getDatasetInfo DatasetMap cache: " + mDatasetMap);

        // Nothing is indexed by gateway, so every memory value is JSON-parsed to compare its
        // devId, and the first match wins.
        String dataSetInfo = null;
        if (!mDatasetMap.isEmpty()) {
            for (Map.Entry<String, String> entry : mDatasetMap.entrySet()) {
                String dataSetValue = entry.getValue();
                JSONObject jsonObject = JSON.parseObject(dataSetValue);
                String devId = jsonObject.getString("devId");
                if (TextUtils.equals(devId, gwId)) {
                    L.d(TAG, "Thread network found in cache");
                    dataSetInfo = dataSetValue;
                    break;
                }
            }
        }

        if (TextUtils.isEmpty(dataSetInfo)) {
            L.w(TAG, "There is no Thread network in the cache " + gwId);

            // Disk fallback: each stored entry is parsed inside its own try, so one unreadable
            // value does not stop the scan. A disk hit is returned without being copied into
            // memory.
            String[] keys = ThreadDatasetStorage.getInstance().mMMKV.allKeys();
            if (keys != null) {
                for (String key : keys) {
                    try {
                        String value = ThreadDatasetStorage.getValue(key, null);

                        JSONObject jsonObject = JSON.parseObject(value);
                        String devId = jsonObject.getString("devId");
                        if (TextUtils.equals(devId, gwId)) {
                            L.i(TAG, "Thread network found in disk cache");
                            return value;
                        }
                    } catch (Exception e) {
                        //ignore
                    }

                }
            }
        }

        return dataSetInfo;
    }

    public void removeDatasetInfo(String devId) {
        if (TextUtils.isEmpty(devId)) {
            return;
        }

        // A stored dataset is removed only for a gateway known to the hardware cache with bit 0 of
        // proAbility set. Any other device returns without touching memory or disk.
        HgwBean cacheHgwBeanByDevId = ModuleBusiness.INSTANCE.getCacheHgwBeanByDevId(devId);
        if (cacheHgwBeanByDevId == null) {
            return;
        }

        long proAbility = cacheHgwBeanByDevId.proAbility;
        if ((proAbility & 1) == 0) {
            return;
        }

        String targetKey = null;
        String[] keys = ThreadDatasetStorage.getInstance().mMMKV.allKeys();
        if (keys != null) {
            for (String key : keys) {
                String value = ThreadDatasetStorage.getValue(key, null);

                if (TextUtils.isEmpty(value)) {
                    continue;
                }

                // A plain text check skips values that cannot carry a devId before the costlier
                // JSON parse.
                if (!value.contains("devId")) {
                    continue;
                }

                JSONObject jsonObject = JSON.parseObject(value);
                String dataSetDevId = jsonObject.getString("devId");
                if (TextUtils.equals(dataSetDevId, devId)) {
                    targetKey = key;
                    break;
                }
            }
        }

        if (TextUtils.isEmpty(targetKey)) {
            return;
        }

        // Only the first key whose devId matches is removed, from memory and from disk alike. The
        // disk scan picks the key, so an entry held only in memory is left in place.
        mDatasetMap.remove(targetKey);
        ThreadDatasetStorage.removeValue(targetKey);
    }

    /**
     * call the lan interface to query the device's threadNetworkInfo.
     * Need to ensure that the devId is a device under thread.
     *
     * @param devId         devId
     * @param statusMqttRes callback
     */
    public void queryDataset(String devId, IThingDataCallback<String> statusMqttRes) {
        // The command is offered over both LAN and MQTT, with LAN listed first. The list is passed
        // to publishCommand together with the request body.
        ArrayList<DeviceRespBean.CommunicationModuleT> communicationModule = new ArrayList<>();
        DeviceRespBean.CommunicationModuleT lan = new DeviceRespBean.CommunicationModuleT();
        lan.setType(CommunicationEnum.LAN.getType());
        communicationModule.add(lan);

        DeviceRespBean.CommunicationModuleT mqtt = new DeviceRespBean.CommunicationModuleT();
        mqtt.setType(CommunicationEnum.MQTT.getType());
        communicationModule.add(mqtt);

        JSONObject paramObj = new JSONObject();
        paramObj.put("command", "thread_dataset");
        paramObj.put("gwId", devId);
        // seq reuses the gateway id, so repeated queries to the same gateway carry the same seq
        // value.
        paramObj.put("seq", devId);

        ThingMatterMultipleFabricDevice matterDevice = new ThingMatterMultipleFabricDevice(devId);
        matterDevice.publishCommand("thread_network_params_req", paramObj, communicationModule, statusMqttRes);
    }

    /**
     * Save the gateway id and request its threadNetworkInfo.
     */
    public synchronized void saveDataset(String devId) {
        // Records the gateway under the fabric currently active in MatterControllerManager, then
        // requests its dataset. The request is asynchronous, so this returns before anything is
        // cached.
        L.w(TAG, String.format("save dataset by gwId: %s", devId));
        long fabricId = MatterControllerManager.getInstance().getFabricId();
        saveGatewayId(fabricId, devId);

        sendRequest(devId);
    }

    /**
     * Request threadNetworkInfo for a saved gateway of the current fabric
     */
    public synchronized void saveDataset() {
        L.w(TAG, "save dataset");

        long fabricId = MatterControllerManager.getInstance().getFabricId();
        // The key is Long.toString(fabricId), matching how saveGatewayId stores it. An unknown
        // fabric or an empty set sends nothing.
        Set<String> gwIdSets = mMatterGwIdMap.get(Long.toString(fabricId));
        if (gwIdSets == null || gwIdSets.isEmpty()) {
            return;
        }

        // Only the first gateway the iterator yields is requested, not every saved gateway of the
        // fabric.
        Iterator<String> iterator = gwIdSets.iterator();
        if (iterator.hasNext()) {
            String gwId = iterator.next();
            if (!TextUtils.isEmpty(gwId)) {
                sendRequest(gwId);
            }
        }
    }

    /**
     * Request datSetInfo by calling lan interface
     *
     * @param gwId devId
     */
    private void sendRequest(String gwId) {

        // Any cached entry whose devId equals gwId stops the request, so a gateway is not queried
        // again until its mapping is removed, for example by removeDatasetInfo.
        if (!mDatasetMap.isEmpty()) {
            for (Map.Entry<String, String> entry : mDatasetMap.entrySet()) {
                String dataSetValue = entry.getValue();
                JSONObject jsonObject = JSON.parseObject(dataSetValue);
                String devId = jsonObject.getString("devId");
                if (TextUtils.equals(devId, gwId)) {
                    L.d(TAG, "The current gateway already contains");
                    return;
                }
            }
        }

        // On success the raw reply text goes to dealResponse. Errors are only logged, so nothing
        // is cached and a later save tries again.
        queryDataset(gwId, new IThingDataCallback<String>() {
            @Override
            public void onSuccess(String s) {
                L.i(TAG, "sendBindNotification onSuccess: " + s);
                dealResponse(gwId, s);
            }

            @Override
            public void onError(String s, String s1) {
                L.w(TAG, "sendDataset request onError code: " + s + " error: " + s1);
            }
        });
    }

    private void dealResponse(String gwId, String s) {
        // Expects a JSON reply whose data object converts to ThreadNetworkInfoBean. A missing data
        // object, an empty dataSet or an unknown gateway ends processing with nothing stored.
        JSONObject jsonObject = JSON.parseObject(s);
        JSONObject data = jsonObject.getJSONObject("data");
        if (data == null) {
            return;
        }

        ThreadNetworkInfoBean threadNetworkInfo = JSON.parseObject(data.toJSONString(), ThreadNetworkInfoBean.class);
        if (threadNetworkInfo == null) {
            return;
        }

        L.d(TAG, "[getThreadDataByLan ] threadNetworkInfo: " + data.toJSONString() + "devId is： " + gwId);

        if (TextUtils.isEmpty(threadNetworkInfo.getDataSet())) {
            L.w(TAG, "[getThreadDataByLan ] dataSet is empty");
            return;
        }

        DeviceRespBean bean = ModuleBusiness.INSTANCE.getDeviceRespBean(gwId);
        if (bean == null) {
            L.i(TAG, " device not exit ");
            return;
        }

        // fabricId is read when the reply arrives, not when the request was sent.
        long fabricId = MatterControllerManager.getInstance().getFabricId();
        String extendedPanId = threadNetworkInfo.getExtendedPanId();

        // Only the gateway id and fabric id are stored under the extended PAN ID, not the dataset
        // itself. For gateway "gw1" on fabric 5 the value is {"devId":"gw1","fabricId":"5"}.
        Map<String, String> params = new HashMap<>();
        params.put("devId", gwId);
        params.put("fabricId", Long.toString(fabricId));
        String dataSetInfo = JSON.toJSONString(params);
        // save disk
        ThreadDatasetStorage.saveValue(extendedPanId, dataSetInfo);
        // save memory
        mDatasetMap.put(extendedPanId, dataSetInfo);
    }

    public void saveGatewayId(String devId) {
        long fabricId = MatterControllerManager.getInstance().getFabricId();
        saveGatewayId(fabricId, devId);
    }

    public void saveGatewayId(long fabricId, String devId) {
        L.i(TAG, "saveGatewayId() called with: fabricId = [" + fabricId + "], gwId = [" + devId + "]");

        // Creates the fabric's set on first use. Adding an id that is already present leaves the
        // set unchanged.
        Set<String> gwIdSets = mMatterGwIdMap.get(Long.toString(fabricId));
        if (gwIdSets == null) {
            gwIdSets = new CopyOnWriteArraySet<>();
            mMatterGwIdMap.put(Long.toString(fabricId), gwIdSets);
        }

        gwIdSets.add(devId);
    }

    /**
     * Returns the stored set itself, so changes the caller makes show up in the map. For an unseen
     * fabric it returns a new empty HashSet and stores nothing.
     */
    @NonNull
    public Set<String> getGatewayDeviceIds(long fabricId) {
        L.i(TAG, "getGatewayDeviceIds() called with: fabricId = [" + fabricId + "]");

        Set<String> gatewayDeviceIds = mMatterGwIdMap.get(Long.toString(fabricId));
        if (gatewayDeviceIds == null) {
            gatewayDeviceIds = new HashSet<>();
        }
        return gatewayDeviceIds;
    }

    public void removeGatewayId(long fabricId, String devId) {
        L.i(TAG, "removeGatewayId() called with: fabricId = [" + fabricId + "], gwId = [" + devId + "]");

        Set<String> gwIdSets = mMatterGwIdMap.get(Long.toString(fabricId));
        // An unseen fabric gets an empty set registered even though nothing is removed from it. An
        // empty devId removes nothing.
        if (gwIdSets == null) {
            gwIdSets = new CopyOnWriteArraySet<>();
            mMatterGwIdMap.put(Long.toString(fabricId), gwIdSets);
        }

        if (!TextUtils.isEmpty(devId)) {
            gwIdSets.remove(devId);
        }
    }

}
