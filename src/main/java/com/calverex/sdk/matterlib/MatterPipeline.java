/*
 * Routes Matter commands for one device through the CHIP device controller and hands replies back
 * as JSON strings. sendCommand finds the device's node id in MatterDeviceCache and asks the
 * controller for a connected device pointer. It then dispatches on the command named inside the
 * request's "data" object: an attribute read, a commissioning revocation, a fabric removal or
 * opening a commissioning window. All four branches report through one shared result callback,
 * which posts errors to publishCallback and successes to the caller's callback on the main thread.
 * The commissioning-window branch runs OpenWindowTask, which calls back into
 * registerNetworkLocation before the window is opened.
 */
package com.calverex.sdk.matterlib;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;

import chip.devicecontroller.ChipClusters;
import chip.devicecontroller.ChipDeviceController;
import chip.devicecontroller.ChipStructs;
import chip.devicecontroller.GetConnectedDeviceCallbackJni;
import chip.devicecontroller.NetworkLocation;
import chip.devicecontroller.model.AttributeState;
import chip.devicecontroller.model.ChipAttributePath;
import chip.devicecontroller.model.ClusterState;
import chip.devicecontroller.model.EndpointState;
import chip.devicecontroller.model.NodeState;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calverex.sdk.matter.business.ModuleBusiness;
import com.calverex.sdk.matter.clusters.MatterClustersOperate;
import com.calverex.sdk.matter.discover.nsd.NsdResolver;
import com.calverex.sdk.matter.presenter.ThingMatterDeviceConnectManager;
import com.calverex.sdk.matter.presenter.cluster.ClusterCallback;
import com.calverex.sdk.matter.presenter.ClusterRequestHelper;
import com.calverex.sdk.matter.presenter.pipeline.MatterCommandUtils;
import com.calverex.smart.android.common.task.ThingExecutor;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.MainThreadPoster;
import com.calverex.smart.interior.device.bean.CommunicationEnum;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingMatterMultipleFabricDevice;
import com.calverex.smart.sdk.bean.ThingMatterDeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

public class MatterPipeline extends BasePipeline {

    /**
     * Static, so it is shared by every pipeline instance; keys join fabric id and device id, e.g.
     * fabric 1 and device "abc" give "1#abc". Within this class only revokeCommissioning reads it,
     * and it stores only non-null clusters.
     */
    public static Map<String, ChipClusters.AdministratorCommissioningCluster> clusterCache = new ConcurrentHashMap<>();

    public MatterPipeline(String devId) {
        super(devId);
    }

    @Override
    public int getPipelineType() {
        return CommunicationEnum.THING_MATTER.getType();
    }

    @Override
    public boolean isAvailable() {
        // Devices without multiple-fabric pipeline support always count as available; the others
        // only once the connect manager reports them discovered.
        if (!ModuleBusiness.INSTANCE.isSupportMultipleFabricPipelines(deviceId)) {
            return true;
        }
        return ThingMatterDeviceConnectManager.INSTANCE.isDiscovered(deviceId);
    }

    @Override
    public String getPipelineName() {
        return CommunicationEnum.THING_MATTER.name();
    }

    /**
     * Early failures and every error from the chosen command go to publishCallback, not to the
     * callback argument; only a successful reply reaches callback.
     */
    @Override
    public void sendCommand(String commandType, JSONObject data, IThingDataCallback<String> callback) {
        ChipDeviceController controller = MatterControllerManager.getInstance().getController();
        ThingMatterDeviceBean matterDeviceBean = MatterDeviceCache.getInstance().getMatterDeviceBean(deviceId);
        // A device missing from the cache is checked before the controller, so it fails with 3999
        // even when no controller exists.
        if (matterDeviceBean == null) {
            if (publishCallback != null) {
                L.w("matter ThingPipeline", "Device not exit.. " + deviceId);
                publishCallback.onError("3999", "Device not exit.");
            }
            return;
        }

        long nodeId = matterDeviceBean.getNodeId();
        if (controller == null) {
            if (publishCallback != null) {
                L.w("matter ThingPipeline", "Device controller uninitialized.");
                publishCallback.onError("3028", "Device controller uninitialized.");
            }
            return;
        }
        // All command work waits until the controller supplies a pointer for the node; a failed
        // connection ends in onConnectionFailure and no command is sent.
        controller.getConnectedDevicePointer(nodeId, new GetConnectedDeviceCallbackJni.GetConnectedDeviceCallback() {
            @Override
            public void onDeviceConnected(long devicePointer) {
                // Requests whose type is not "matter_command" get no reply on either callback.
                if (TextUtils.equals("matter_command", commandType)) {
                    JSONObject jsonObject = data.getJSONObject("data");
                    String command = jsonObject.getString("command");
                    // One callback shared by all four commands: errors are posted to the main
                    // thread before publishCallback is called, and successes are wrapped in the
                    // reply envelope.
                    IThingDataCallback resultCallback = new IThingDataCallback() {
                        @Override
                        public void onError(String code, String message) {
                            MainThreadPoster.INSTANCE.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (publishCallback != null) {
                                        publishCallback.onError(code, message);
                                    }
                                }
                            });

                        }

                        @Override
                        public void onSuccess(Object result) {
                            L.i("matter ThingPipeline", "matter pipeline sendCommand result: " + result.toString());
                            // A read result is flattened into one map per attribute. For example,
                            // endpoint 1, cluster 6, attribute 0 becomes {endpointId:1,
                            // clusterId:6, attributeId:0, payload:...}, with the payload passed
                            // through toJsonValue.
                            if (TextUtils.equals("read_attributes", command)) {
                                NodeState nodeState = (NodeState) result;
                                Map<Integer, EndpointState> epStates = nodeState.getEndpointStates();
                                // An empty node state is reported as an error, so the caller
                                // still hears back for this request.
                                if (epStates.isEmpty() || epStates.size() == 0) {
                                    L.w("matter ThingPipeline", "endpointStates.isEmpty() || endpointStates.size() == 0");
                                    onError("3999", "endpointStates is empty.");
                                    return;
                                }
                                List<Map> attrs = new ArrayList<>();
                                for (Integer endpointId : epStates.keySet()) {
                                    EndpointState endpointState = epStates.get(endpointId);
                                    Map<Long, ClusterState> clusterStates = endpointState.getClusterStates();
                                    for (Long clusterId : clusterStates.keySet()) {
                                        ClusterState clusterState = clusterStates.get(clusterId);
                                        Map<Long, AttributeState> attrStates = clusterState.getAttributeStates();
                                        for (Long attributeId : attrStates.keySet()) {
                                            Map params = new HashMap<>();
                                            params.put("endpointId", endpointId);
                                            params.put("clusterId", clusterId);
                                            params.put("attributeId", attributeId);
                                            AttributeState atterState = attrStates.get(attributeId);
                                            Object value = atterState.getValue();
                                            params.put("payload", toJsonValue(value));
                                            attrs.add(params);
                                        }
                                    }
                                    // The same list is assigned after each endpoint, so the final
                                    // result holds the attributes of all endpoints.
                                    result = attrs;
                                }
                            }
                            // The reply looks like
                            // {"reqType":"matter_command","data":{"command":"read_attributes","attributes":[...],"success":true,"code":0,"seq":...}}.
                            // For the other commands, "attributes" holds the raw result: "" for a
                            // revocation, the status code for a fabric removal, the setup payload
                            // for a window.
                            JSONObject jsonResult = new JSONObject();
                            jsonResult.put("command", command);
                            jsonResult.put("attributes", result);
                            jsonResult.put("success", true);
                            jsonResult.put("code", 0);
                            // The sequence value is read when the reply is built, not when the
                            // request was sent.
                            jsonResult.put("seq", MatterCommandUtils.currentSeqStr);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("reqType", commandType);
                            jsonObject.put("data", jsonResult);

                            MainThreadPoster.INSTANCE.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSuccess(jsonObject.toJSONString());
                                }
                            });
                        }
                    };
                    switch (command) {
                        case "read_attributes":
                            // Each requested entry must carry integer endpointId, clusterId and
                            // attributeId values, which become one ChipAttributePath apiece.
                            JSON jsonArray = jsonObject.getJSONArray("attributes");
                            String jsonString = jsonArray.toJSONString();
                            ArrayList<ChipAttributePath> chipAttributePaths = new ArrayList<>();
                            List<Map> attrs = JSON.parseArray(jsonString, Map.class);
                            for (Map attr : attrs) {
                                Integer endpointId = (Integer) attr.get("endpointId");
                                Integer clusterId = (Integer) attr.get("clusterId");
                                Integer attributeID = (Integer) attr.get("attributeId");
                                ChipAttributePath attributePath = ChipAttributePath.newInstance(endpointId, clusterId, attributeID);
                                chipAttributePaths.add(attributePath);
                            }
                            MatterClustersOperate.readAttributes(devicePointer, chipAttributePaths, false, resultCallback);
                            break;
                        case "revoke_commissioning":
                            revokeCommissioning(resultCallback);
                            break;
                        case "remove_fabric":
                            Integer fabricIndex = jsonObject.getInteger("fabricIndex");
                            removeFabric(fabricIndex, resultCallback);
                            break;
                        case "open_commissioning_window":
                            // The window parameters are bound from the "data" object as a whole.
                            // The request key is "iterations" but the field is "iteration", so
                            // that value is copied by hand before the window is opened.
                            IThingMatterMultipleFabricDevice.MultipleFabricPasscode multipleFabricPasscode = data.getObject("data", IThingMatterMultipleFabricDevice.MultipleFabricPasscode.class);
                            multipleFabricPasscode.iteration = jsonObject.getInteger("iterations");
                            openPairingWindow(devicePointer, multipleFabricPasscode, resultCallback);
                            break;
                    }
                }
            }

            // The connection error text is passed on as the message, with code 3999.
            @Override
            public void onConnectionFailure(long l, Exception e) {
                L.w("matter ThingPipeline", "onConnectionFailure " + e.toString());
                if (publishCallback != null) {
                    publishCallback.onError("3999", e.toString());
                }
            }
        });
    }

    /**
     * Reuses a cached cluster for this fabric and device when one exists. Otherwise it fetches
     * one, caches it and then revokes. A null fetch reports 3036, and a device absent from the
     * cache reports 3028.
     */
    public void revokeCommissioning(IThingDataCallback callback) {
        ThingMatterDeviceBean matterDeviceBean = MatterDeviceCache.getInstance().getMatterDeviceBean(deviceId);
        if (matterDeviceBean != null) {
            ChipClusters.AdministratorCommissioningCluster clusterCached = clusterCache.get(matterDeviceBean.getFabricId() + "#" + deviceId);
            if (clusterCached != null) {
                revokeCommissioningOnCluster(clusterCached, callback);
            } else {
                ClusterRequestHelper.getAdministratorCommissioningCluster(matterDeviceBean.getFabricId(), matterDeviceBean.getNodeId(),
                        new ClusterCallback<ChipClusters.AdministratorCommissioningCluster>() {
                            @Override
                            public void onResult(@Nullable ChipClusters.AdministratorCommissioningCluster cluster) {
                                if (cluster != null) {
                                    clusterCache.put(matterDeviceBean.getFabricId() + "#" + deviceId, cluster);
                                    revokeCommissioningOnCluster(cluster, callback);
                                } else {
                                    L.e("matter ThingPipeline", "revokeCommissioningCommand onConnectionFailure");
                                    if (callback != null) {
                                        callback.onError("3036", "Connect failed.");
                                    }
                                }
                            }
                        });
            }
        } else {
            if (callback != null) {
                callback.onError("3028", "Matter device uninitialized or be removed");
            }
        }
    }

    /**
     * The 10000 argument is the timed-invoke timeout in milliseconds for this command; a
     * successful revocation reports an empty string.
     */
    public final void revokeCommissioningOnCluster(ChipClusters.AdministratorCommissioningCluster cluster, IThingDataCallback callback) {
        cluster.revokeCommissioning(new ChipClusters.DefaultClusterCallback() {
            @Override
            public void onError(Exception error) {
                L.e("matter ThingPipeline", "revokeCommissioningCommand onError: ", error );
                if (callback != null) {
                    callback.onError("3038", "revokeCommissioning: " + error);
                }
            }

            @Override
            public void onSuccess() {
                L.i("matter ThingPipeline", "revokeCommissioningCommand onSuccess");
                if (callback != null) {
                    callback.onSuccess("");
                }
            }
        }, 10000);
    }

    /**
     * Fetches a fresh OperationalCredentials cluster on every call, with no caching. The fabric
     * index is the one taken from the request, and a null cluster reports 3036.
     */
    public void removeFabric(Integer fabricIndex, IThingDataCallback callback) {
        ThingMatterDeviceBean matterDeviceBean = MatterDeviceCache.getInstance().getMatterDeviceBean(deviceId);
        if (matterDeviceBean != null) {
            ClusterRequestHelper.getOperationalCredentialsCluster(matterDeviceBean.getFabricId(),
                    matterDeviceBean.getNodeId(),
                    new ClusterCallback<ChipClusters.OperationalCredentialsCluster>() {
                        @Override
                        public void onResult(@Nullable ChipClusters.OperationalCredentialsCluster cluster) {
                            if (cluster != null) {
                                cluster.removeFabric(new ChipClusters.OperationalCredentialsCluster.NOCResponseCallback() {

                                    @Override
                                    public void onSuccess(
                                            Integer statusCode, Optional<Integer> fabricIndex, Optional<String> debugText) {
                                        L.i("matter ThingPipeline", "removeFabric statusCode: " + statusCode + " fabricIndex = " + fabricIndex + " debugText=" + debugText);
                                        if (callback != null) {
                                            // A non-zero NOC response status is treated as failure
                                            // with 3056; status 0 is passed on as the success
                                            // result.
                                            if (statusCode != 0) {
                                                callback.onError("3056", "FabricIndex not exit");
                                            } else {
                                                callback.onSuccess(statusCode);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Exception error) {
                                        L.e("matter ThingPipeline", "removeFabric onError: ", error);
                                        if (callback != null) {
                                            callback.onError("3056", error.toString());
                                        }
                                    }
                                }, fabricIndex);
                            } else {
                                L.e("matter ThingPipeline", "removeFabric onConnectionFailure");
                                if (callback != null) {
                                    callback.onError("3036", "Connect failed.");
                                }
                            }
                        }
                    });
        } else {
            if (callback != null) {
                callback.onError("3028", "Matter device uninitialized or be removed");
            }
        }
    }

    /**
     * Picks the controller that owns the device's fabric rather than the default controller used
     * by sendCommand, and runs the work as an OpenWindowTask on ThingExecutor.
     */
    public void openPairingWindow(long devicePointer, IThingMatterMultipleFabricDevice.MultipleFabricPasscode passcode, IThingDataCallback callback) {
        ThingMatterDeviceBean matterDeviceBean = MatterDeviceCache.getInstance().getMatterDeviceBean(deviceId);
        long fabricId = matterDeviceBean.getFabricId();
        ChipDeviceController controller = MatterControllerManager.getInstance().getControllerByFabricId(fabricId);
        if (controller != null) {
            ThingExecutor.getInstance().excutorCallerRunsPolicy(new OpenWindowTask(this, matterDeviceBean, controller, devicePointer, passcode, callback));
        } else {
            if (callback != null) {
                callback.onError("3028", "Matter device controller uninitialized.");
            }
        }
    }

    /**
     * 注册物理网络位置到 NsdResolver。
     */
    public static void registerNetworkLocation(ThingMatterDeviceBean bean , ChipDeviceController controller) {
        // The instance name is built from the fabric's compressed id together with the node id,
        // and the controller's network location for that node is stored under it.
        long compressedFabricIdHex = MatterControllerManager.getInstance().getCompressedFabricId(bean.getFabricId());
        String operationalInstanceName = MatterCommonUtil.formatHexPair(compressedFabricIdHex, bean.getNodeId());
        NetworkLocation networkLocation= controller.getNetworkLocation(bean.getNodeId());
        NsdResolver.getInstance().putNetworkLocation(operationalInstanceName, networkLocation);
    }

    /**
     * Only ArrayList values are rewritten, into a JSONArray with one JSONObject per element; byte
     * arrays are Base64-encoded so they fit in JSON.
     */
    public final Object toJsonValue(Object value) {
        JSONArray jsonArray = new JSONArray();
        if (value instanceof ArrayList) {
            ArrayList attrVal = (ArrayList) value;
            for (Object attr : attrVal) {
                JSONObject jsonObject = new JSONObject();
                if (attr instanceof ChipStructs.NetworkCommissioningClusterNetworkInfoStruct) {
                    ChipStructs.NetworkCommissioningClusterNetworkInfoStruct attr1 = (ChipStructs.NetworkCommissioningClusterNetworkInfoStruct) attr;
                    // Numeric keys follow the Matter field tags of each struct, e.g. NetworkID is
                    // 0 and FabricIndex is 254.
                    jsonObject.put("0", Base64.encodeToString(attr1.networkID, Base64.DEFAULT));
                    jsonObject.put("1", attr1.connected);
                }
                if (attr instanceof ChipStructs.OperationalCredentialsClusterFabricDescriptorStruct) {
                    ChipStructs.OperationalCredentialsClusterFabricDescriptorStruct attr2 = (ChipStructs.OperationalCredentialsClusterFabricDescriptorStruct) attr;
                    jsonObject.put("1", Base64.encodeToString(attr2.rootPublicKey, Base64.DEFAULT));
                    jsonObject.put("2", attr2.vendorID);
                    jsonObject.put("3", attr2.fabricID);
                    jsonObject.put("4", attr2.nodeID);
                    jsonObject.put("5", attr2.label);
                    jsonObject.put("254", attr2.fabricIndex);
                }
                // Elements of any other type still add an entry, which stays an empty object.
                jsonArray.add(jsonObject);
            }
            return jsonArray;
        }
        // Scalars, non-list objects and null are returned unchanged.
        return value;
    }

}
