/*
 * Bridges the Matter device layer to a native data-point engine loaded from the CHIPController
 * library, turning app-level dp JSON into engine calls and engine reports back into dp JSON.
 * Outgoing dps pass through sendDps, which checks discovery, the cached connected node,
 * subscription and session state, then sendThingDps splits them by schema into object and raw
 * points for the native send calls. Incoming reports reach mReportCallback.onDpReport, which
 * resolves the device from the scoped node id, converts values with transfer2Dps, merges them into
 * the dp cache and posts an update event. Shared state is the connected-node map, the
 * subscribed-device set and the set of engine files already loaded. init must run first because it
 * starts the engine and registers the report listener, and subscribing needs the product's engine
 * file to be cached.
 */
package com.calverex.sdk.matter.control;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import chip.devicecontroller.ChipDeviceController;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.matter.api.ConnectedDeviceCallback;
import com.calverex.sdk.matter.api.ThingMatterReportCallback;
import com.calverex.sdk.matter.business.ModuleBusiness;
import com.calverex.sdk.matter.control.cache.EngineFileCacheManager;
import com.calverex.sdk.matter.presenter.ThingMatterCredentials;
import com.calverex.sdk.matter.presenter.ThingMatterDeviceConnectManager;
import com.calverex.sdk.matter.presenter.connect.bean.ConnectedNode;
import com.calverex.sdk.matterlib.MatterControllerManager;
import com.calverex.sdk.matterlib.MatterDeviceCache;
import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.common.utils.Base64;
import com.calverex.smart.android.common.utils.HexUtil;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.MainThreadPoster;
import com.calverex.smart.android.device.bean.SchemaBean;
import com.calverex.smart.android.device.enums.DataTypeEnum;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.device.IThingDeviceDataCacheManager;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.interior.event.DevUpdateEventModel;
import com.calverex.smart.interior.event.DeviceDpsUpdateEventModel;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.ProductBean;
import com.calverex.smart.sdk.bean.ThingMatterDataPoint;
import com.calverex.smart.sdk.bean.ThingMatterDeviceBean;

import java.lang.reflect.Field;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 动力引擎相关代码
 */
public enum ThingMatterController {

    /**
     * The single instance; every map, set, handler and native handle below lives on it and is
     * shared by all callers.
     */
    INSTANCE;

    /**
     * The only message code the handler acts on; sendThingDps posts it to schedule a delayed
     * resubscribe.
     */
    private static final int MSG_RE_SUBSCRIBE = 11223344;
    /**
     * Static and volatile so the one-time guard in init is seen across threads; it is set even
     * when the engine or the listener setup fails, so a failed init is not retried.
     */
    private static volatile boolean initialized = false;
    /**
     * Keys of the map built by getDataPoints and read back in sendThingDps, one for typed points
     * and one for raw points.
     */
    private static final String OBJ_DPS = "objectDps",
            RAW_DPS = "rawDps";

    private static final String TAG = "thing_matter dp_engine";
    /**
     * Native handle returned by newReportCallback; zero means none was created, and
     * unregisterMatterReportCallback relies on that.
     */
    private long mCallbackHandle;

    /**
     * Runs on the main looper, so the resubscribe work below runs on the main thread; onDpReport
     * clears every pending message, which cancels the timer whenever any report arrives first.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_RE_SUBSCRIBE) {
                if (null != msg.obj) {
                    // The payload is the (devId, devicePointer) pair built in sendThingDps, so the
                    // resubscribe reuses the pointer that was current when the dps were sent.
                    Pair<String, Long> pair = (Pair<String, Long>) msg.obj;
                    ThingMatterDeviceBean matterDeviceBean = MatterDeviceCache.getInstance().getMatterDeviceBean(pair.first);
                    if (null != matterDeviceBean) {
                        L.i(TAG, "report timeout, resubscribe the device: " + pair.first);
                        // No callback is passed; a successful subscribe still adds the device back
                        // to the subscribed set.
                        subscribe(pair.second, matterDeviceBean, null);
                    } else {
                        L.w(TAG, "handleMessage: matterDeviceBean is null");
                    }
                }
            }
        }
    };

    static {
        // Loaded in the static initializer so the library is present before any native method
        // below is called; if it cannot be loaded, first use of the enum throws.
        System.loadLibrary("CHIPController");
    }

    /**
     * Handed to the native engine by setReportListener in init; the engine delivers dp reports
     * through onDpReport.
     */
    private final ThingMatterReportCallback mReportCallback = new ThingMatterReportCallback() {
        @Override
        public void onDpReport(String id, String dps) {
            L.i(TAG, "onDpReport: scopedNodeId: " + id + "; dps: " + dps);
            // remove time out task
            handler.removeCallbacksAndMessages(null);
            if (TextUtils.isEmpty(dps) || TextUtils.isEmpty(id)) {
                L.e(TAG, "onDpReport dps or scopedId is empty");
                return;
            }
            // The id is expected as "fabricIndex:hexNodeId"; for example "2:FF" gives fabric index
            // 2 and node id 255.
            String[] nodeIds = id.split(":");
            ChipDeviceController controller = MatterControllerManager.getInstance().getController();
            long ptr = getDeviceControllerPtr(controller);
            // The fabric index is turned into a fabric id through the main controller's native
            // pointer; a negative result means the index matched no fabric and the report is
            // dropped.
            long fabricId = getFabricIdByIndex(ptr, Integer.parseInt(nodeIds[0]));
            if (fabricId < 0) {
                L.e(TAG, "onDpReport: cloud not find such fabricId by index.");
                return;
            }
            // Parsed in base 16, matching the hex form of the id; the pair of fabric id and node
            // id is then the lookup key into MatterDeviceCache.
            long matterNodeId = Long.parseLong(nodeIds[1], 16);

            ThingMatterDeviceBean matterDeviceBean = MatterDeviceCache.getInstance().getMatterDeviceBean(fabricId, matterNodeId);
            if (null == matterDeviceBean) {
                Log.e(TAG, "thing matter device bean is empty");
                return;
            }
            String devId = matterDeviceBean.getDevId();
            if (TextUtils.isEmpty(devId)) {
                Log.e(TAG, "dev id is empty");
                return;
            }
            // Converts the engine's point array into a JSON object keyed by dp id; null or empty
            // output, including on a parse error, skips both the cache merge and the event.
            String tmpDps = transfer2Dps(devId, dps);
            L.i(TAG, "transfer2dps:" + tmpDps);
            if (!TextUtils.isEmpty(tmpDps)) {
                // The cached dps are updated before the event is posted.
                updateDataPoints(devId, tmpDps);
                DeviceDpsUpdateEventModel dpsUpdateEventModel = new DeviceDpsUpdateEventModel();
                dpsUpdateEventModel.setDevId(devId);
                dpsUpdateEventModel.setDps(tmpDps);
                dpsUpdateEventModel.setFrom(7);
                // Report time in whole seconds, stored per devId in the event.
                long times = System.currentTimeMillis() / 1000;
                Map<String, Long> dpsTimes = new HashMap<>();
                dpsTimes.put(devId, times);
                dpsUpdateEventModel.setDpsTime(dpsTimes);
                ThingSmartSdk.getEventBus().post(dpsUpdateEventModel);
            }
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            L.i(TAG, "error:" + errorCode + "   errorMessage:" + errorMessage);
        }

        @Override
        public void onStatusReport(String id, boolean online) {

        }
    };

    /**
     * Engine file keys the native side has already accepted, mapped to their file paths; both
     * setProductJson overloads check it to avoid loading the same file twice.
     */
    private final Map<String, String> mFileKeyMap = new ConcurrentHashMap<>();
    // key:devId
    private final Map<String, ConnectedNode> mDevicePointerKeyMap = new ConcurrentHashMap<>();
    /**
     * Device ids whose last subscribe returned 0; entries are added only in subscribe and removed
     * only when onStatusChanged reports the device offline.
     */
    private final Set<String> mSubscribedDeviceSet = new CopyOnWriteArraySet<>();

    /**
     * Decodes the Base64 text to bytes and hands them to the native overload of the same name;
     * returns null for empty input, an empty decode, or any exception thrown while decoding or
     * converting.
     */
    public String convertTLVToJson(String tlvValue) {
        if (TextUtils.isEmpty(tlvValue)) {
            L.w(TAG, "convertTLVToJson TLV is empty");
            return null;
        }
        String jsonValue = null;
        try {
            // DEFAULT decoding throws IllegalArgumentException on malformed Base64, which the
            // catch below turns into a null result.
            byte[] tlv = android.util.Base64.decode(tlvValue, android.util.Base64.DEFAULT);
            if (null == tlv || tlv.length == 0) {
                L.w(TAG, "convertTLVToJson decode is empty");
                return null;
            }
            jsonValue = convertTLVToJson(tlv);
        } catch (Exception e) {
            L.e(TAG, e.toString(), e);
        }
        L.d(TAG, "convertTLVToJson tlvBase64: " + tlvValue + " json: " + jsonValue);
        return jsonValue;
    }

    public String getDpEngineVersion() {
        return getEngineVersion();
    }

    /**
     * The native call returns "host_port"; for example "<host>_5540" becomes the pair (host,
     * 5540). Null is returned when the string is empty or does not split into exactly two parts. A
     * missing controller yields pointer 0, which is still passed to the native call.
     */
    public Pair<String, Integer> getIpAndPort(long fabricId, long nodeId) {
        ChipDeviceController controllerByFabricId = MatterControllerManager.getInstance().getControllerByFabricId(fabricId);
        long ptr = getDeviceControllerPtr(controllerByFabricId);
        String ipAndPort = getIpAddressAndPort(ptr, nodeId);
        if (TextUtils.isEmpty(ipAndPort)) {
            return null;
        }
        String[] split = ipAndPort.split("_");
        if (split.length != 2) {
            return null;
        }
        return new Pair<>(split[0], Integer.parseInt(split[1]));
    }

    @Keep
    public ChipDeviceController getMainDeviceController() {
        return MatterControllerManager.getInstance().getController();
    }

    /**
     * Synchronized together with the static flag so the engine and listener are set up once; the
     * engine is started before the listener is registered with it.
     */
    public synchronized void init() {
        if (initialized) {
            L.i(TAG, "dp engine has been initialized");
            return;
        }
        int returnCode = initThingMatterEngine();
        if (returnCode == 0) {
            L.i(TAG, "dp engine init succeed," + "engine version: " + getDpEngineVersion());
        } else {
            L.e(TAG, "dp engine init failed");
        }
        if (setReportListener(mReportCallback) == 0) {
            L.i(TAG, "set report listener succeed");
        } else {
            L.e(TAG, "set report listener failed");
        }
        initialized = true;
    }

    /**
     * 校验设备是否订阅
     *
     * @param devId 设备 id
     * @return :设备是否订阅
     */
    public boolean isSubscribe(String devId) {
        boolean subscribe = mSubscribedDeviceSet.contains(devId);
        if (!subscribe) {
            L.i(TAG, "Not subscribed , resubscribe " + devId);
            connectDeviceAndSubscribe(devId);
        }
        return subscribe;
    }

    /**
     * The node is stored before the update event is posted and before subscribing, because
     * connectDeviceAndSubscribe reads it back from the map; going offline shuts down this node's
     * subscriptions and clears the device from both the node map and the subscribed set.
     */
    public void onStatusChanged(ConnectedNode connectedNode, boolean online) {
        if (connectedNode == null) {
            L.e(TAG, "connectedNode is empty");
            return;
        }
        String devId = connectedNode.devId;
        if (TextUtils.isEmpty(devId)) {
            L.e(TAG, "dev id is empty");
            return;
        }
        mDevicePointerKeyMap.put(devId, connectedNode);
        L.i(TAG, String.format("onStatusChanged:%s is %s", devId, online ? "online" : "offline"));
        ThingSmartSdk.getEventBus().post(new DevUpdateEventModel(5, devId, devId));
        if (online) {
            L.i(TAG, "matter device online start initialize connection");
            connectDeviceAndSubscribe(devId);
        } else {
            ChipDeviceController controller = MatterControllerManager.getInstance().getControllerByFabricId(connectedNode.fabricId);
            if (null != controller) {
                L.i(TAG, "matter device offline, remove subscriptions");
                // Uses the controller that owns the node's fabric, with that controller's own
                // fabric index.
                controller.shutdownSubscriptions(controller.getFabricIndex(), connectedNode.nodeId);
            }
            mDevicePointerKeyMap.remove(devId);
            mSubscribedDeviceSet.remove(devId);
        }
    }

    /**
     * Chooses a path: a cached node with a live session is queried directly, while an expired
     * session or no cached node first obtains a fresh device pointer through the connect manager.
     * Nothing happens when the device has no Matter bean or is offline.
     */
    public void queryAllAttributes(@NonNull DeviceRespBean coapDeviceData) {
        ThingMatterDeviceBean matterDeviceBean = MatterDeviceCache.getInstance().getMatterDeviceBean(coapDeviceData.getDevId());
        if (null == matterDeviceBean) {
            L.e(TAG, "ThingMatterDeviceBean is empty");
            return;
        }
        ThingMatterDeviceConnectManager matterDeviceConnectManager = ThingMatterDeviceConnectManager.INSTANCE;
        if (!matterDeviceConnectManager.isOnline(coapDeviceData.getDevId())) {
            L.e(TAG, "device is offline");
            return;
        }
        ConnectedNode connectedNode = mDevicePointerKeyMap.get(coapDeviceData.getDevId());
        if (null != connectedNode) {
            boolean expired = ThingMatterCredentials.INSTANCE.sessionExpired(connectedNode.devicePointer);
            if (expired) {
                L.w(TAG, "queryAllAttributes session expired.");
                reconnectAndQueryAttributes(coapDeviceData, matterDeviceBean);
            } else {
                // The product id picks the engine file key the native query needs.
                queryAttributesDirectly(connectedNode.devicePointer, coapDeviceData.getProductId());
            }
        } else {
            reconnectAndQueryAttributes(coapDeviceData, matterDeviceBean);
        }
    }

    /**
     * Goes through sendDps, so it has the same checks, error codes and main-thread callback
     * delivery.
     */
    public void queryDps(@NonNull DeviceBean deviceBean, @NonNull String dps, @Nullable IResultCallback callback) {
        sendDps(deviceBean, dps, callback);
    }

    public void release() {
        unregisterMatterReportCallback();
    }

    /**
     * nextInt(50000) yields 0 to 49999, so the port falls in 10000 to 59999; Throwable is caught
     * so a native-link error is only logged.
     */
    public void resetUdpPort() {
        try {
            SecureRandom secureRandom = new SecureRandom();
            int port = secureRandom.nextInt(50000) + 10000;
            resetUdpListenPort(port);
        } catch (Throwable e) {
            L.e(TAG, e.toString(), e);
        }
    }

    /**
     * Wraps the caller's callback so every result is delivered on the main thread and a null
     * callback is allowed. The checks run in order: device id, discovery, cached connected node,
     * subscription, then session expiry, which decides whether a fresh device pointer is fetched
     * first.
     */
    public void sendDps(@NonNull DeviceBean deviceBean, @NonNull String dps, @Nullable IResultCallback callback) {
        IResultCallback resultCallback = new IResultCallback() {
            @Override
            public void onError(String s, String s1) {
                L.d(TAG, "send_dp error: " + s1);
                // Posted through MainThreadPoster so the caller's callback runs on the main thread
                // whichever thread produced the error.
                MainThreadPoster.INSTANCE.post(() -> {
                    if (null != callback) {
                        callback.onError(s, s1);
                    }
                });
            }

            @Override
            public void onSuccess() {
                MainThreadPoster.INSTANCE.post(() -> {
                    if (null != callback) {
                        callback.onSuccess();
                    }
                });
            }
        };
        if (null == deviceBean || TextUtils.isEmpty(deviceBean.getDevId())) {
            resultCallback.onError("3027", "matter device bean is empty");
        } else {
            ThingMatterDeviceConnectManager matterDeviceConnectManager = ThingMatterDeviceConnectManager.INSTANCE;
            boolean matter_device_discovered = matterDeviceConnectManager.isDiscovered(deviceBean.getDevId());
            // 设备未发现（不在一网）
            if (!matter_device_discovered) {
                resultCallback.onError("3027", "device is offline");
                return;
            }
            ConnectedNode connectedNode = mDevicePointerKeyMap.get(deviceBean.getDevId());
            if (null == connectedNode) {
                resultCallback.onError("3027", "matterBean is empty");
                return;
            }
            if (!mSubscribedDeviceSet.contains(deviceBean.getDevId())) {
                L.i(TAG, "current device unsubscribed");
                resultCallback.onError("3013", "current device unsubscribed");
            }
            // On an expired session a new device pointer is requested. If the device is subscribed
            // the dps are sent with that pointer; otherwise this branch only subscribes, and the
            // dps are not sent.
            boolean expired = ThingMatterCredentials.INSTANCE.sessionExpired(connectedNode.devicePointer);
            if (expired) {
                L.w(TAG, "sendDps session expired.");
                matterDeviceConnectManager.getConnectedDevicePointer(connectedNode.fabricId, connectedNode.nodeId, new ConnectedDeviceCallback() {
                    @Override
                    public void onDeviceConnected(long devicePointer) {
                        if (mSubscribedDeviceSet.contains(deviceBean.getDevId())) {
                            L.i(TAG, "current device subscribed");
                            sendThingDps(devicePointer, deviceBean, dps, resultCallback);
                        } else {
                            ThingMatterDeviceBean matterDeviceBean = MatterDeviceCache.getInstance().getMatterDeviceBean(deviceBean.getDevId());
                            subscribe(devicePointer, matterDeviceBean, new SubscribeCallback() {
                                @Override
                                public void onFailure(String s, String s1) {
                                    L.e(TAG, "get connected device pointer error:" + "device is disconnected");
                                }

                                @Override
                                public void onSuccess() {
                                    L.i(TAG, "current device subscribe success");
                                }
                            });
                        }
                    }

                    @Override
                    public void onConnectionFailure(long nodeId, String errMsg) {
                        L.e(TAG, "readEndpoint onConnectionFailure: " + errMsg);
                        if (null != resultCallback) {
                            resultCallback.onError("3027", "device is offline");
                        }
                    }
                });
            } else {
                // Same subscribed or unsubscribed choice as the expired-session branch, but using
                // the pointer already cached in the node.
                if (mSubscribedDeviceSet.contains(deviceBean.getDevId())) {
                    L.i(TAG, "current device subscribed");
                    sendThingDps(connectedNode.devicePointer, deviceBean, dps, resultCallback);
                } else {
                    ThingMatterDeviceBean matterDeviceBean = MatterDeviceCache.getInstance().getMatterDeviceBean(deviceBean.getDevId());
                    subscribe(connectedNode.devicePointer, matterDeviceBean, new SubscribeCallback() {
                        @Override
                        public void onFailure(String s, String s1) {
                            L.e(TAG, "get connected device pointer error:" + "device is disconnected");
                        }

                        @Override
                        public void onSuccess() {
                            L.i(TAG, "current device subscribe success");
                        }
                    });
                }
            }
        }
    }

    /**
     * A null controller gives pointer 0, which is still passed to the native overload.
     */
    public int sendIdentifyGroupCommand(ChipDeviceController controller, int timeOut) {
        long ptr = getDeviceControllerPtr(controller);
        return sendIdentifyGroupCommand(ptr, timeOut);
    }

    /**
     * False when no controller exists for the fabric; otherwise the native side is asked whether a
     * session with the node exists.
     */
    public boolean sessionAvailable(long fabricId, long nodeId) {
        ChipDeviceController controllerByFabricId = MatterControllerManager.getInstance().getControllerByFabricId(fabricId);
        if (null == controllerByFabricId) {
            L.d(TAG, "sessionAvailable deviceController is null");
            return false;
        }
        long ptr = getDeviceControllerPtr(controllerByFabricId);
        return sessionExist(ptr, nodeId);
    }

    /**
     * Applies only to the main controller; returns without effect when there is none.
     */
    public void setPairThingDevice(boolean isPair) {
        ChipDeviceController controller = MatterControllerManager.getInstance().getController();
        if (null == controller) {
            L.d(TAG, "sessionAvailable deviceController is null");
            return;
        }
        long ptr = getDeviceControllerPtr(controller);
        setPairThingDevice(ptr, isPair);
    }

    /**
     * With no cached file key it calls checkFile for the product and returns, so the engine file
     * is not loaded on this call. An already-loaded key is skipped, and the two-argument overload
     * checks the map again before loading.
     */
    public void setProductJson(@NonNull String productId) {
        String fileKey = EngineFileCacheManager.INSTANCE.getFileKey(productId);
        if (TextUtils.isEmpty(fileKey)) {
            EngineFileCacheManager.INSTANCE.checkFile(productId);
            L.e(TAG, "dp engine file not exists, productId:" + productId);
            return;
        }
        if (!mFileKeyMap.containsKey(fileKey)) {
            String filePath = EngineFileCacheManager.INSTANCE.getFilePathByFileKey(fileKey);
            L.i(TAG, "start set product json");
            setProductJson(fileKey, filePath);
        } else {
            L.d(TAG, "setProductJson fail，FileKeyMap contains key,fileKey:" + fileKey + ",productId:" + productId);
        }
    }

    /**
     * Needs both a Matter bean and a cached connected node; with no cached node it returns without
     * doing anything, which is why onStatusChanged stores the node before calling here.
     */
    private void connectDeviceAndSubscribe(String devId) {
        ThingMatterDeviceBean matterDeviceBean = MatterDeviceCache.getInstance().getMatterDeviceBean(devId);
        if (null == matterDeviceBean) {
            L.e(TAG, "ThingMatterDeviceBean is empty");
            return;
        }
        ConnectedNode connectedNode = mDevicePointerKeyMap.get(devId);
        if (null != connectedNode) {
            boolean expired = ThingMatterCredentials.INSTANCE.sessionExpired(connectedNode.devicePointer);
            if (expired) {
                L.w(TAG, "connectDeviceAndSubscribe session expired.");
                ThingMatterDeviceConnectManager.INSTANCE.getConnectedDevicePointer(connectedNode.fabricId, connectedNode.nodeId, new ConnectedDeviceCallback() {
                    @Override
                    public void onDeviceConnected(long devicePointer) {
                        subscribe(devicePointer, matterDeviceBean, null);
                    }

                    @Override
                    public void onConnectionFailure(long nodeId, String errMsg) {
                        L.e(TAG, "readEndpoint onConnectionFailure: " + errMsg);
                    }
                });
            } else {
                subscribe(connectedNode.devicePointer, matterDeviceBean, null);
            }
        }
    }

    /**
     * Reads ChipDeviceController's private deviceControllerPtr field by reflection; returns 0 for
     * a null controller or when the field cannot be read, and the native calls receive that 0.
     */
    private long getDeviceControllerPtr(ChipDeviceController controller) {
        if (null == controller) {
            return 0;
        }
        long result = 0;
        try {
            Field controllerPtr = ChipDeviceController.class.getDeclaredField("deviceControllerPtr");
            controllerPtr.setAccessible(true);
            result = controllerPtr.getLong(controller);
        } catch (IllegalAccessException | NoSuchFieldException e) {
            Log.e(TAG, "get device controller pointer error" + e.getMessage());
        }
        return result;
    }

    /**
     * Turns an enum label into its index in the schema's "range" array; for range
     * ["low","mid","high"], "mid" becomes 1. Non-string values and unmatched labels are returned
     * unchanged. The loop has no break, so with a repeated label the last index wins.
     */
    private Object getDpValue(String enumJson, Object o) {
        if (!TextUtils.isEmpty(enumJson) && o instanceof String) {
            JSONObject schema = JSON.parseObject(enumJson);
            JSONArray enumArray = schema.getJSONArray("range");
            for (int i = 0; i < enumArray.size(); i++) {
                Object tmpValue = enumArray.get(i);
                if (tmpValue instanceof String && o instanceof String) {
                    if (TextUtils.equals((String) tmpValue, (String) o)) {
                        o = i;
                    }
                }
            }
        }
        return o;
    }

    /**
     * Reverse of getDpValue: with range ["low","mid","high"], index 2 gives "high". An index at or
     * past the end is returned as the plain int. A negative index makes the list lookup throw,
     * which transfer2Dps catches.
     */
    private Object getEnumDpValue(String enumJson, int dpValue) {
        if (!TextUtils.isEmpty(enumJson)) {
            JSONObject schema = JSON.parseObject(enumJson);
            JSONArray enumArray = schema.getJSONArray("range");
            if (dpValue >= enumArray.size()) {
                L.w(TAG, "value index more than the enumArray");
                return dpValue;
            }
            return enumArray.get(dpValue);
        } else {
            return dpValue;
        }
    }

    /**
     * Looks up the schema entry by the decimal dp id; only an "enum" entry converts the index to
     * its label, and any other case returns the raw dpEnum.
     */
    private Object filterEnumValue(ThingMatterDataPoint matterDataPoint, ProductBean.SchemaInfo schema) {
        Map<String, SchemaBean> schemaMap = schema.getSchemaMap();
        if (schemaMap != null && !schemaMap.isEmpty()) {
            SchemaBean schemaBean = schemaMap.get(Integer.toString(matterDataPoint.dpId));
            if (schemaBean == null) {
                L.w(TAG, "schemaBean is empty");
                return matterDataPoint.dpEnum;
            }
            if (TextUtils.equals(schemaBean.getSchemaType(), "enum")) {
                String property = schemaBean.getProperty();
                return getEnumDpValue(property, matterDataPoint.dpEnum);
            } else {
                return matterDataPoint.dpEnum;
            }
        } else {
            L.w(TAG, "schemaMap is empty");
            return matterDataPoint.dpEnum;
        }
    }

    /**
     * Splits a dp JSON object into typed points and raw points using the product schema; keys with
     * no schema entry are skipped. Type codes are bool 0, value 1, string 2, enum 3, bitmap 4, and
     * any other schema type keeps 0; raw points use -1. For example {"1":true,"2":"mid"}, with dp
     * 2 an enum over ["low","mid","high"], gives points (1, 0, 1) and (2, 3, 1).
     */
    private @NonNull HashMap<String, String> getDataPoints(String dps, ProductBean.SchemaInfo schema) {
        HashMap<String, String> dpsMap = new HashMap<>();
        JSONObject jsonObject = JSON.parseObject(dps);
        List<ThingMatterDataPoint> dataPoints = new ArrayList<>();
        List<ThingMatterDataPoint> rawDps = new ArrayList<>();
        // A null schema yields an empty map, which sendThingDps reports as error 3027.
        if (null == schema) {
            return dpsMap;
        }
        Map<String, SchemaBean> schemaMap = schema.getSchemaMap();
        if (schemaMap != null && !schemaMap.isEmpty()) {
            for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
                Object value = entry.getValue();
                String key = entry.getKey();
                SchemaBean schemaBean = schemaMap.get(key);
                if (schemaBean == null) {
                    continue;
                }
                if (schemaBean.getType().equals(DataTypeEnum.RAW.getType())) {
                    if (null == value) {
                        continue;
                    }
                    // Raw values arrive as hex text and are re-encoded as Base64; "0A0B" becomes
                    // bytes 0x0A 0x0B and then "Cgs=".
                    byte[] valueBytes = HexUtil.hexStringToBytes(value.toString());
                    ThingMatterDataPoint point = new ThingMatterDataPoint(Integer.parseInt(key), -1, new String(Base64.encodeBase64(valueBytes)));
                    rawDps.add(point);
                } else {
                    int dpType = 0;
                    String schemaType = schemaBean.getSchemaType();
                    if (TextUtils.equals(schemaType, "bool")) {
                        // true becomes 1 and false becomes 0; a bool dp sent as any other type is
                        // passed on unchanged with type code 0.
                        if (value instanceof Boolean) {
                            value = ((Boolean) value ? 0x01 : 0x00);
                        }
                    } else {
                        if (TextUtils.equals(schemaType, "enum")) {
                            value = getDpValue(schemaBean.getProperty(), value);
                            dpType = 3;
                        } else {
                            if (TextUtils.equals(schemaType, "string")) {
                                dpType = 2;
                            } else {
                                if (TextUtils.equals(schemaType, "value")) {
                                    dpType = 1;
                                } else {
                                    if (TextUtils.equals(schemaType, "bitmap")) {
                                        dpType = 4;
                                    }
                                }
                            }
                        }
                    }
                    ThingMatterDataPoint point = new ThingMatterDataPoint(Integer.parseInt(key), dpType, value);
                    dataPoints.add(point);
                }
            }
            // Each key is added only when its list is non-empty, so the caller checks both keys
            // separately.
            if (!dataPoints.isEmpty()) {
                dpsMap.put(OBJ_DPS, JSON.toJSONString(dataPoints));
            }
            if (!rawDps.isEmpty()) {
                dpsMap.put(RAW_DPS, JSON.toJSONString(rawDps));
            }
        }
        return dpsMap;
    }

    /**
     * Returns silently when the product has no engine file key; the native result 0 is logged as
     * success.
     */
    private void queryAttributesDirectly(long devicePointer, String productId) {
        String dpEngineFileKey = EngineFileCacheManager.INSTANCE.getFileKey(productId);
        if (TextUtils.isEmpty(dpEngineFileKey)) {
            return;
        }
        // The scoped node id is derived from the device pointer, so the query is tied to that
        // pointer's node.
        int result = queryAll(devicePointer, dpEngineFileKey, getScopedNodeId(devicePointer));
        if (result == 0) {
            L.i(TAG, "query all attribute success");
        } else {
            L.i(TAG, "query all attribute failure");
        }
    }

    /**
     * Uses the fabric and node ids stored in the Matter bean rather than a cached node, so it also
     * works when no node is cached.
     */
    private void reconnectAndQueryAttributes(DeviceRespBean coapDeviceData, ThingMatterDeviceBean matterDeviceBean) {
        L.v(TAG, "reconnectAndQueryAttributes.");
        ThingMatterDeviceConnectManager.INSTANCE.getConnectedDevicePointer(matterDeviceBean.getFabricId(), matterDeviceBean.getNodeId(), new ConnectedDeviceCallback() {
            @Override
            public void onDeviceConnected(long devicePointer) {
                queryAttributesDirectly(devicePointer, coapDeviceData.getProductId());
            }

            @Override
            public void onConnectionFailure(long nodeId, String errMsg) {
                L.e(TAG, "get connected device pointer error: " + errMsg);
            }
        });
    }

    /**
     * Sends raw points and typed points in two separate native calls. When a request has both
     * kinds, the callback is invoked once for each kind. Missing product data, a missing engine
     * file key, or no points matching the schema all report "3027".
     */
    private void sendThingDps(long devicePointer, @NonNull DeviceBean deviceBean, @NonNull String dps, IResultCallback callback) {
        if (null == deviceBean.getProductBean()
                || null == deviceBean.getProductBean().getSchemaInfo()) {
            callback.onError("3027", "device is offline");
            return;
        }
        ProductBean productBean = deviceBean.getProductBean();
        String productId = productBean.getId();
        String dpEngineFileKey = EngineFileCacheManager.INSTANCE.getFileKey(productId);
        if (TextUtils.isEmpty(dpEngineFileKey)) {
            callback.onError("3027", "device is offline");
            return;
        }
        HashMap<String, String> dataPoints = getDataPoints(dps, productBean.getSchemaInfo());
        if (dataPoints.isEmpty()) {
            callback.onError("3027", "device is offline");
            return;
        }
        String rawDps = dataPoints.get(RAW_DPS);
        if (!TextUtils.isEmpty(rawDps)) {
            int sendRawDpResult = sendThingRawDp(devicePointer, dpEngineFileKey, rawDps);
            if (sendRawDpResult == 0) {
                callback.onSuccess();
            } else {
                callback.onError("3038", "send raw dp failed: errorCode=" + sendRawDpResult);
            }
        }
        String objectDps = dataPoints.get(OBJ_DPS);
        if (!TextUtils.isEmpty(objectDps)) {
            int sendResult = sendThingDps(devicePointer, dpEngineFileKey, objectDps);
            if (sendResult == 0) {
                // After a successful send that the engine reports as touching on/off, any pending
                // message is dropped and a resubscribe is scheduled 3000 ms later; a report
                // arriving before then cancels it in onDpReport.
                boolean containOnOff = containsOnOff(dpEngineFileKey, objectDps);
                if (containOnOff) {
                    L.i(TAG, "sendThingDps contains on off, need to set a timer to resubscribe");
                    handler.removeCallbacksAndMessages(null);
                    Message message = Message.obtain();
                    message.what = MSG_RE_SUBSCRIBE;
                    message.obj = new Pair<>(deviceBean.devId, devicePointer);
                    handler.sendMessageDelayed(message, 3000);
                } else {
                    L.d(TAG, "sendThingDps not contains on off");
                }
                callback.onSuccess();
            } else {
                callback.onError("3038", "send dps failed: errorCode=" + sendResult);
            }
        }
    }

    /**
     * The key is recorded only after the native load returns 0, so a failed load is tried again on
     * a later call.
     */
    private void setProductJson(String fileKey, String filePath) {
        if (TextUtils.isEmpty(fileKey)) {
            L.e(TAG, "fileKey is empty");
            return;
        }
        if (mFileKeyMap.containsKey(fileKey)) {
            return;
        }
        int result = setProductEngineJson(fileKey, filePath);
        if (result == 0) {
            mFileKeyMap.put(fileKey, filePath);
            L.i(TAG, "set product engine json succeed");
        } else {
            L.e(TAG, "set product engine json failed");
        }
    }

    /**
     * The handle is kept so release can free the native callback later.
     */
    private int setReportListener(ThingMatterReportCallback matterReportCallback) {
        // 保存回调指针，用以做资源清除
        mCallbackHandle = newReportCallback(matterReportCallback);
        return setDpReportListener(mCallbackHandle);
    }

    /**
     * Returns early without calling the callback when the product id or device id is empty. A
     * result of 0 marks the device as subscribed. The result -6 also triggers setProductJson for
     * the product, and any non-zero result reports "3027". A thrown Throwable, including from the
     * native side, reports "3013".
     */
    private void subscribe(long devicePointer, @NonNull ThingMatterDeviceBean matterDeviceBean, SubscribeCallback callback) {
        String productId = matterDeviceBean.getThingProductId();
        if (TextUtils.isEmpty(productId)) {
            L.e(TAG, "product id is empty");
            return;
        }
        long nodeId = matterDeviceBean.getNodeId();
        long fabricId = matterDeviceBean.getFabricId();
        L.i(TAG, String.format("subscribe: fabricId:%s;nodeId:%s", fabricId, nodeId));

        String devId = matterDeviceBean.getDevId();
        if (TextUtils.isEmpty(devId)) {
            L.e(TAG, "devId is empty");
            return;
        }
        try {
            int result = subscribeMatterAttribute(productId, nodeId, devicePointer);
            if (result == 0) {
                mSubscribedDeviceSet.add(devId);
                L.i(TAG, String.format("subscribe succeed: fabricId:%s;nodeId:%s", fabricId, nodeId));
                if (null != callback) {
                    callback.onSuccess();
                }
            } else {
                L.e(TAG, String.format("subscribe failure: fabricId:%s;nodeId:%s", fabricId, nodeId) + " result: " + result);
                if (result == -6) {
                    setProductJson(productId);
                }
                if (null != callback) {
                    callback.onFailure("3027", "device is offline");
                }
            }
        } catch (Throwable e) {
            L.e(TAG, "subscribeMatterAttribute exception " + e);
            if (null != callback) {
                callback.onFailure("3013", "jni error: " + e);
            }
        }
    }

    /**
     * 订阅设备
     *
     * @return int 返回状态，0：成功，其他：失败
     */
    private synchronized int subscribeMatterAttribute(@NonNull String productId, long nodeId, long devicePointer) {
        try {
            String dpEngineFileKey = EngineFileCacheManager.INSTANCE.getFileKey(productId);
            if (TextUtils.isEmpty(dpEngineFileKey)) {
                EngineFileCacheManager.INSTANCE.checkFile(productId);
                L.e(TAG, "engine file is empty productId is: " + productId);
                return -1;
            }
            String matterNodeWithIndexId = getScopedNodeId(devicePointer);
            return subscribeMatterAttribute(devicePointer, dpEngineFileKey, matterNodeWithIndexId);
        } catch (Throwable e) {
            L.i(TAG, "subscribeMatterAttribute error: " + e.getMessage());
        }
        return -1;
    }

    /**
     * Maps engine points back to dp values by type code: 3 enum, 4 bitmap, 2 string, 0 bool, -1
     * raw, and 1 or any other code uses dpValue. For example a point with dpId 1, type 0 and
     * dpBool true becomes {"1":true}. Any exception, including a bad array, gives null.
     */
    private String transfer2Dps(String devId, @NonNull String matterDataPoints) {
        try {
            List<ThingMatterDataPoint> matterDataPointList = JSON.parseArray(matterDataPoints, ThingMatterDataPoint.class);
            Map<String, Object> dps = new HashMap<>();
            for (ThingMatterDataPoint dataPoint : matterDataPointList) {
                Object dpValue;
                switch (dataPoint.dpType) {
                    case 3:
                        // Enum indexes become labels only when the device bean is known; otherwise
                        // the numeric index is reported as is.
                        DeviceBean deviceBean = ModuleBusiness.INSTANCE.getDeviceBean(devId);
                        if (null == deviceBean) {
                            L.w(TAG, "deviceBean is empty, dpValue: " + dataPoint.dpEnum);
                            dpValue = dataPoint.dpEnum;
                        } else {
                            dpValue = filterEnumValue(dataPoint, deviceBean.getProductBean().getSchemaInfo());
                        }
                        break;
                    case 4:
                        dpValue = dataPoint.dpBitmap;
                        break;
                    case 2:
                        dpValue = dataPoint.dpStr;
                        break;
                    case 0:
                        dpValue = dataPoint.dpBool;
                        break;
                    case -1:
                        dpValue = dataPoint.dpRaw;
                        break;
                    default:
                        dpValue = dataPoint.dpValue;
                        break;
                }
                dps.put(String.valueOf(dataPoint.dpId), dpValue);
            }
            return JSON.toJSONString(dps);
        } catch (Exception e) {
            L.i(TAG, "transfer2Dps exception " + e.getMessage());
            return null;
        }
    }

    /**
     * Only a non-zero handle is freed; the field keeps its value afterwards.
     */
    private void unregisterMatterReportCallback() {
        if (mCallbackHandle != 0) {
            deleteReportCallback(mCallbackHandle);
        }
    }

    /**
     * Parses the new dps into an ordered map and writes them over the map returned by getDps, so
     * new values replace old ones for the same dp id. Nothing happens if the plugin, the cache
     * manager, either map, or the parse result is null.
     */
    private void updateDataPoints(@NonNull String devId, @NonNull String dps) {
        IThingDevicePlugin devicePlugin = PluginManager.service(IThingDevicePlugin.class);
        if (null == devicePlugin) {
            L.e(TAG, "IThingDevicePlugin is null");
            return;
        }
        IThingDeviceDataCacheManager dataCacheManager = devicePlugin.newThingDeviceDataCacheManager();
        if (null == dataCacheManager) {
            L.e(TAG, "IthingDeviceDataCacheManager is null");
            return;
        }
        LinkedHashMap<String, Object> newDps = JSON.parseObject(dps, new TypeReference<LinkedHashMap<String, Object>>() {
        });
        Map<String, Object> olddps = dataCacheManager.getDps(devId);
        if (null != olddps && null != newDps) {
            olddps.putAll(newDps);
        }
    }

    /**
     * Used by subscribe: onSuccess after a 0 result, onFailure with "3027" for a non-zero result
     * or "3013" when the native call throws.
     */
    public interface SubscribeCallback {
        void onFailure(String code, String error);

        void onSuccess();
    }

    /**
     * Given the engine file key and the typed-point JSON; true schedules the resubscribe in
     * sendThingDps.
     */
    private native boolean containsOnOff(String filePath, String data);

    private native String convertTLVToJson(byte[] tlv);

    private native void deleteReportCallback(long reportCallback);

    private native String getEngineVersion();

    /**
     * A negative result is treated by onDpReport as an unknown fabric index.
     */
    private native long getFabricIdByIndex(long controllerPtr, int fabricIndex);

    /**
     * Returns "host_port" text, which getIpAndPort splits on the underscore.
     */
    private native String getIpAddressAndPort(long controllerPtr, long nodeId);

    /**
     * Produces the scoped node id passed to queryAll and the native subscribe.
     */
    private native String getScopedNodeId(long devicePointer);

    private native int initThingMatterEngine();

    /**
     * The returned handle is stored in mCallbackHandle and later passed to setDpReportListener and
     * deleteReportCallback.
     */
    private native long newReportCallback(ThingMatterReportCallback callback);

    private native int queryAll(long devicePointer, String fileKey, String scopedNodeId);

    private native void queryDps(long devicePointer, String fileKey, String dps, IResultCallback callback);

    private native void resetUdpListenPort(int port);

    /**
     * Returns 0 on success; other values are reported through the callback as error "3038".
     */
    private native int sendThingDps(long devicePointer, String fileKey, String dps);

    private native int sendThingRawDp(long devicePointer, String fileKey, String dps);

    private native boolean sessionExist(long controllerPtr, long nodeId);

    private native int setDpReportListener(long callbackHandle);

    private native void setPairThingDevice(long controllerPtr, boolean isPair);

    /**
     * Returns 0 on success, and only then is the file key recorded.
     */
    private native int setProductEngineJson(String fileKey, String filePath);

    /**
     * Returns 0 on success; -6 makes subscribe call setProductJson.
     */
    private native int subscribeMatterAttribute(long devicePointer, String fileKey, String scopedNodeId);

    public native int sendIdentifyGroupCommand(long controllerPtr, int timeOut);

    public native int writeActiveToken(long controllerPtr, String token);
}
