/*
 * Static helpers that talk to commissioned Matter devices through the CHIP device controller: they
 * read attributes, write attributes and invoke commands, and turn each asynchronous controller
 * callback into a success value or a string error code on the caller's callback. Most operations
 * fetch the controller from the MatterControllerManager singleton and fail at once when it is
 * absent. They then build a list of attribute paths or an invoke element, start the controller
 * call with a fixed timeout, and pick the wanted attribute out of the reported node state by
 * endpoint, cluster and attribute id. Endpoint discovery runs in two steps: the endpoint list is
 * read from endpoint 0 first, and that result seeds a second read of every listed endpoint's
 * device types. Reads of several paths count per-path errors, so a failure is reported only once
 * every requested path has failed.
 */
package com.calverex.sdk.matter.clusters;

import android.text.TextUtils;
import android.util.Pair;

import chip.devicecontroller.ChipClusters;
import chip.devicecontroller.ChipDeviceController;
import chip.devicecontroller.ChipStructs;
import chip.devicecontroller.InvokeCallback;
import chip.devicecontroller.ReportCallback;
import chip.devicecontroller.WriteAttributesCallback;
import chip.devicecontroller.model.AttributeState;
import chip.devicecontroller.model.AttributeWriteRequest;
import chip.devicecontroller.model.ChipAttributePath;
import chip.devicecontroller.model.ChipEventPath;
import chip.devicecontroller.model.ClusterState;
import chip.devicecontroller.model.EndpointState;
import chip.devicecontroller.model.InvokeElement;
import chip.devicecontroller.model.NodeState;
import chip.devicecontroller.model.Status;

import com.alibaba.fastjson.JSONArray;
import com.calverex.sdk.matter.api.ConnectedDeviceCallback;
import com.calverex.sdk.matter.control.ThingMatterController;
import com.calverex.sdk.matter.presenter.MatterNocChainIssuer;
import com.calverex.sdk.matter.presenter.ThingMatterCredentials;
import com.calverex.sdk.matter.presenter.ThingMatterDeviceConnectManager;
import com.calverex.sdk.matter.util.CertifiedUtil;
import com.calverex.sdk.matterlib.MatterCommonUtil;
import com.calverex.sdk.matterlib.MatterControllerManager;
import com.calverex.sdk.matterlib.MatterBleCommands;
import com.calverex.sdk.matterlib.InvokeCommandBuilder;
import com.calverex.sdk.matterlib.TlvContextTag;
import com.calverex.sdk.matterlib.IntegerResultCallback;
import com.calverex.smart.android.common.task.ThingExecutor;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IMatterAttributeCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.enums.MatterDeviceTypeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import org.json.JSONObject;

public class MatterClustersOperate {
    /**
     * Read from endpoint 0 of BASIC_CLUSTER_ID by readVid; the reported value is expected to be an
     * Integer.
     */
    public static final long VID_ATTR_ID = 2L; // vendor id
    /**
     * Product name and label are read together by readPartsBasicInfo; the value 3 is also used by
     * readEndpointTypes to take the endpoint list out of the descriptor cluster.
     */
    public static final long PRODUCT_NAME_ATTR_ID = 3L;
    public static final long PRODUCT_LABEL_ATTR_ID = 10L;
    /**
     * Read from the power source cluster by readPartsBasicInfo, where a per-path error on this
     * attribute alone does not fail the read.
     */
    public static final long FEATURE_MAP_ATTR_ID = 0xFFFCL;
    /**
     * Attribute 0 of the descriptor cluster, read on each endpoint by readEndpointTypes, which
     * casts its value to a list of device type structs.
     */
    public static final long ZERO_ID = 0L;
    public static final long ATTR_ID_4 = 4L;
    /**
     * UUID and PID live in THING_CLUSTER_ID on endpoint 0 and are read in one request by
     * readThingUuidAndPid.
     */
    public static final long UUID_ATTR_ID = 0x125D0006L;
    public static final long PID_ATTR_ID = 0x125D0005L;
    public static final long THING_CLUSTER_ID = 0x125DFC00L;
    public static final int NETWORK_TYPE_WIFI = 1;
    public static final long BLE_CLUSTER_ID = 0x125DFC51L;
    /**
     * Used as the command id of the invoke elements sent to BLE_CLUSTER_ID. BLE_STATUS_ATTR_ID
     * holds the same number but is read as an attribute.
     */
    public static final long BLE_AUTH_ATTR_ID = 0x125D0000L;
    public static final long BLE_STATUS_ATTR_ID = 0x125D0000L;
    public static final long BASIC_CLUSTER_ID = 0x28L;
    public static final long POWER_SOURCE_CLUSTER_ID = 0x2FL;

    public static final String LOG_TAG = "thing_matter MatterClustersOperate";
    /**
     * Kept as an int because it is passed both to ChipAttributePath and to the endpoint state
     * lookups.
     */
    public static final int DESCRIPTOR_CLUSTER_ID = 0x1D;
    public static final int MAX_ENTRY_COUNT = 6;
    public static final int DEFAULT_ENDPOINT_ID = 0;
    /**
     * Timeout for reads, and the value passed for both timeout arguments of write and invoke.
     */
    public static final int TIMEOUT_MS = 3000;
    public static final int MAX_RETRY_COUNT = 3;
    public static final int MAX_LIST_SIZE = 5;
    public static final int CONSTANT_SEVEN = 7;
    public static final int CONSTANT_EIGHT = 8;
    public static final int CONSTANT_NINE = 9;
    public static final int CONSTANT_TEN = 10;
    public static MatterClustersOperate instance;

    /**
     * Result of readPartsBasicInfo: name holds the product name attribute, version holds the
     * product label attribute, and powerSourceFeatureMap falls back to 0 when the power source
     * feature map cannot be read.
     */
    public static class PartsBasicInfo {
        public String name;
        public Long powerSourceFeatureMap;
        public String version;

        @Override
        public String toString() {
            return "PartsBasicInfo{" +
                    "name='" + name + '\'' +
                    ", version='" + version + '\'' +
                    ", powerSourceFeatureMap=" + powerSourceFeatureMap +
                    '}';
        }
    }

    /**
     * Entry point for endpoint discovery. It checks the main controller, renews the session when
     * needed, then hands off to readEndpointList, which chains into readEndpointTypes. The
     * callback receives exactly one terminal result from whichever step ends the chain.
     */
    public static void readEndpointInfo(long fabricId, long nodeId, long devicePtr, int type, IThingResultCallback<com.alibaba.fastjson.JSONObject> callback) {
        ChipDeviceController controller = MatterControllerManager.getInstance().getController();
        if (controller == null) {
            L.e(LOG_TAG, "Main DeviceController not initialized.");
            if (callback != null) callback.onError("3028", "Main DeviceController not initialized.");
            return;
        }
        // An expired session means devicePtr can no longer be used, so a fresh pointer is fetched
        // for the fabric and node before reading.
        if (ThingMatterCredentials.INSTANCE.sessionExpired(devicePtr)) {
            ThingMatterDeviceConnectManager.INSTANCE.getConnectedDevicePointer(fabricId, nodeId, new ConnectedDeviceCallback() {
                @Override
                public void onDeviceConnected(long devicePtr) {
                    // Uses the pointer passed to this callback, not the stale devicePtr captured
                    // by the outer method.
                    readEndpointList(devicePtr, type, callback, controller);
                }

                @Override
                public void onConnectionFailure(long nodeId, String error) {
                    L.e(LOG_TAG, "readEndpoint onConnectionFailure: " + error);
                    if (callback != null) callback.onError("3036", error);
                }
            });
            return;
        }
        // Session still valid: the given pointer is used directly.
        readEndpointList(devicePtr, type, callback, controller);
    }

    /**
     * First step of discovery: reads descriptor attribute 3 on endpoint 0 and, when the cluster is
     * present in the report, passes its state on to readEndpointTypes instead of calling the
     * callback itself.
     */
    public static void readEndpointList(long devicePtr, int type, IThingResultCallback<com.alibaba.fastjson.JSONObject> callback, ChipDeviceController controller) {
        ArrayList<ChipAttributePath> attrPathList = new ArrayList<>();
        // Only one path is requested, so any onError means the whole read failed.
        attrPathList.add(ChipAttributePath.newInstance(DEFAULT_ENDPOINT_ID, DESCRIPTOR_CLUSTER_ID, 0x3L));
        try {
            controller.readPath(new ReportCallback() {
                @Override
                public void onError(ChipAttributePath attributePath, ChipEventPath eventPath, Exception e) {
                    L.e(LOG_TAG, "read device endpoint list error: ", e);
                    if (callback != null) callback.onError("3037", e.toString());
                }

                @Override
                public void onReport(NodeState nodeState) {
                    EndpointState endpointState = nodeState.getEndpointState(DEFAULT_ENDPOINT_ID);
                    if (endpointState != null) {
                        ClusterState clusterState = endpointState.getClusterState(DESCRIPTOR_CLUSTER_ID);
                        if (clusterState != null) {
                            // The callback is completed by readEndpointTypes from here on; the
                            // return keeps the error branch below from firing too.
                            readEndpointTypes(devicePtr, clusterState, type, callback);
                            return;
                        }
                    }
                    // Reached when endpoint 0 or its descriptor cluster is missing from the
                    // report.
                    if (callback != null) {
                        L.e(LOG_TAG, "read device endpoint list error.");
                        callback.onError("3037", "read device endpoint list error.");
                    }
                }
            }, devicePtr, attrPathList, null, true, TIMEOUT_MS);
        } catch (Throwable e) {
            // Catches exceptions thrown synchronously while the read is being started; failures
            // that occur after it starts come through onError.
            String msg = "Read cluster exception: " + e;
            L.e(LOG_TAG, msg);
            if (callback != null) callback.onError("3037", msg);
        }
    }

    /**
     * Reads the vendor id from the basic information cluster.
     */
    public static void readVid(long fabricId, long devicePtr, IThingResultCallback<Integer> callback) {
        // Unlike the other readers, this one resolves the controller by fabric id, so it can run
        // against a controller other than the main one.
        ChipDeviceController controller = MatterControllerManager.getInstance().getControllerByFabricId(fabricId);
        if (controller == null) {
            L.e(LOG_TAG, "DeviceController not initialized.");
            if (callback != null) callback.onError("3028", "DeviceController not initialized.");
            return;
        }

        ArrayList<ChipAttributePath> attrPathList = new ArrayList<>();
        attrPathList.add(ChipAttributePath.newInstance(DEFAULT_ENDPOINT_ID, BASIC_CLUSTER_ID, VID_ATTR_ID));
        try {
            controller.readPath(new ReportCallback() {
                @Override
                public void onError(ChipAttributePath attributePath, ChipEventPath eventPath, Exception e) {
                    L.e(LOG_TAG, "readVid error: ", e);
                    if (callback != null) callback.onError("3037", e.toString());
                }

                @Override
                public void onReport(NodeState nodeState) {
                    EndpointState endpointState = nodeState.getEndpointState(DEFAULT_ENDPOINT_ID);
                    if (endpointState != null) {
                        ClusterState clusterState = endpointState.getClusterState(BASIC_CLUSTER_ID);
                        if (clusterState != null) {
                            AttributeState attributeState = clusterState.getAttributeState(VID_ATTR_ID);
                            if (attributeState != null) {
                                // Takes the first vendor id found at endpoint 0; the report value
                                // must be an Integer for this cast.
                                Integer vid = (Integer)attributeState.getValue();
                                if (callback != null) callback.onSuccess(vid);
                                return;
                            }
                        }
                    }
                    // A report without the vendor id attribute is treated as an error rather than
                    // as a null success.
                    if (callback != null) {
                        L.e(LOG_TAG, "Vid is empty.");
                        callback.onError("3037", "Vid is empty.");
                    }
                }
            }, devicePtr, attrPathList, null, true, TIMEOUT_MS);
        } catch (Throwable e) {
            String msg = "Read cluster exception: " + e;
            L.e(LOG_TAG, msg);
            if (callback != null) callback.onError("3037", msg);
        }
    }

    /**
     * Builds an auth token from the two keys and the compressed fabric id, then invokes the BLE
     * cluster command with it. Only the key lengths are written to the log.
     */
    public static void sendBleAuthToDevice(long nodeId, String localKey, String secKey, String fabricIdHex, IThingResultCallback<Boolean> callback) {
        L.i(LOG_TAG, "sendBleAuthToDevice() called with: nodeId = [" + nodeId + "], localKey = [" + localKey.length() + "], secKey = [" + secKey.length() + "], compressFabricId = [" + fabricIdHex + "]");
        // token layout: 0x01, payload length, payload (keys followed by fabric id bytes)
        byte[][] tokenParts = new byte[3][];
        byte[][] payloadParts = new byte[2][];
        // The fabric id arrives as a hex string and is turned into raw bytes before it is appended
        // after the keys.
        byte[] fabricIdBytes = MatterCommonUtil.hexToBytes(fabricIdHex);
        // Both keys are joined into one string before UTF-8 encoding, so no separator or per-key
        // length ends up in the payload.
        payloadParts[0] = MatterCommonUtil.toUtf8Bytes(localKey + secKey);
        payloadParts[1] = fabricIdBytes;
        byte[] payload = MatterCommonUtil.concatBytes(payloadParts);
        tokenParts[0] = new byte[]{0x01};
        // The length is stored in one byte, so only its low 8 bits are kept. A 40-byte payload
        // gives a 42-byte token: 0x01, 0x28, then the 40 payload bytes. A 300-byte payload would
        // be written with length 44 (300 minus 256).
        tokenParts[1] = new byte[]{(byte) payload.length};
        tokenParts[2] = payload;
        byte[] token = MatterCommonUtil.concatBytes(tokenParts);

        InvokeCommandBuilder builder = new InvokeCommandBuilder();
        // The token travels as the single argument with context tag 0; finish closes the structure
        // before build produces the TLV that the invoke element carries.
        builder.setCommand(MatterBleCommands.COMMAND_ID);
        builder.addArgument(new TlvContextTag(0), token);
        builder.finish();

        // Sent to endpoint 0. The third argument is the command id, taken from BLE_AUTH_ATTR_ID.
        InvokeElement invokeElement = InvokeElement.newInstance(0, BLE_CLUSTER_ID, BLE_AUTH_ATTR_ID, builder.build(), null);
        // nodeId is passed where invokeCommand expects its first argument, which that method
        // resolves through getDeviceBeingCommissionedPointer.
        invokeCommand(nodeId, invokeElement, new IThingResultCallback<InvokeElement>() {
            @Override
            public void onSuccess(InvokeElement result) {
                L.i(LOG_TAG, "sendBleAuthToDevice success result");
                if (callback != null) callback.onSuccess(true);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                L.i(LOG_TAG, "onError() called with: errorCode = [" + errorCode + "], errorMessage = [" + errorMessage + "]");
                if (callback != null) callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * stop commissioning flow after commissioning success.
     *
     * @param nodeId
     * @param callback
     */
    public static void stopCommissioningFlow(long nodeId, IThingResultCallback<Boolean> callback) {
        // Same command and cluster as sendBleAuthToDevice, but the argument is an empty byte
        // array, so no key, length or fabric bytes are sent.
        byte[] tokenBytes = new byte[0];

        InvokeCommandBuilder builder = new InvokeCommandBuilder();
        builder.setCommand(MatterBleCommands.COMMAND_ID);
        builder.addArgument(new TlvContextTag(0), tokenBytes);
        builder.finish();

        // Same endpoint, cluster and command id as the auth request; only the empty token payload
        // tells the two apart.
        InvokeElement invokeElement = InvokeElement.newInstance(0, BLE_CLUSTER_ID, BLE_AUTH_ATTR_ID, builder.build(), null);
        invokeCommand(nodeId, invokeElement, new IThingResultCallback<InvokeElement>() {
            @Override
            public void onSuccess(InvokeElement result) {
                L.i(LOG_TAG, "stopCommissioningFlow success result");
                if (callback != null) callback.onSuccess(true);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                L.e(LOG_TAG, "stopCommissioningFlow onError() called with: errorCode = [" + errorCode + "], errorMessage = [" + errorMessage + "]");
                if (callback != null) callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * remove ble auth when unbind item.
     *
     * @param nodeId
     * @param callback
     */
    public static void removeBleAuthFromDevice(long nodeId, IThingResultCallback<Boolean> callback) {
        // Sends exactly the same empty-token invocation as stopCommissioningFlow; the two methods
        // differ only in their log messages.
        byte[] tokenBytes = new byte[0];

        InvokeCommandBuilder builder = new InvokeCommandBuilder();
        builder.setCommand(MatterBleCommands.COMMAND_ID);
        builder.addArgument(new TlvContextTag(0), tokenBytes);
        builder.finish();

        InvokeElement invokeElement = InvokeElement.newInstance(0, BLE_CLUSTER_ID, BLE_AUTH_ATTR_ID, builder.build(), null);
        invokeCommand(nodeId, invokeElement, new IThingResultCallback<InvokeElement>() {
            @Override
            public void onSuccess(InvokeElement result) {
                L.i(LOG_TAG, "removeBleAuthFromDevice success result");
                if (callback != null) callback.onSuccess(true);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                L.i(LOG_TAG, "removeBleAuthFromDevice onError() called with: errorCode = [" + errorCode + "], errorMessage = [" + errorMessage + "]");
                if (callback != null) callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * Reports the thread ble active status, or -1 when it cannot be read.
     * @param nodeId
     * @param callback
     */
    public static void fetchThreadBleActiveStatus(long nodeId, IntegerResultCallback<Integer> callback) {
        // Flattens readBleActiveStatus into a single integer: 0, 1 or 2 on success, or -1 on any
        // error. The callback is not null-checked, so callers must pass one.
        readBleActiveStatus(nodeId, new IThingResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                L.i(LOG_TAG, "fetchThreadBleActiveStatus: thread ble device is active result:" + result);
                callback.onResult(result);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // The error code and message are dropped; every failure collapses to -1.
                callback.onResult(-1);
            }
        });
    }

    /**
     * Reads the BLE status attribute and reports 1 for an inactive Thread device, 2 for an active
     * one, and 0 for any other readable value. Read failures, missing attributes and unparsable
     * values go to onError.
     */
    public static void readBleActiveStatus(long nodeId, IThingResultCallback<Integer> callback) {
        ChipDeviceController controller = MatterControllerManager.getInstance().getController();
        if (controller == null) {
            L.e(LOG_TAG, "Main DeviceController not initialized.");
            if (callback != null) callback.onError("3037", "Main DeviceController not initialized.");
            return;
        }

        ArrayList<ChipAttributePath> attrPathList = new ArrayList<ChipAttributePath>() {
        };
        attrPathList.add(ChipAttributePath.newInstance(DEFAULT_ENDPOINT_ID, BLE_CLUSTER_ID, BLE_STATUS_ATTR_ID));
        try {
            // The read target comes from getDeviceBeingCommissionedPointer(nodeId), so this method
            // takes a node id rather than a device pointer.
            controller.readPath(new ReportCallback() {
                @Override
                public void onError(ChipAttributePath attributePath, ChipEventPath eventPath, Exception e) {
                    L.w(LOG_TAG, "readBleActiveStatus error: ", e);
                    if (callback != null) callback.onError("3037", e.toString());
                }

                @Override
                public void onReport(NodeState nodeState) {
                    // Stays 0 unless the device type nibble is 1 and the status nibble is 0 or 1.
                    int active_status = 0;// 1 是待激活, 2 是已激活，0是其他情况
                    EndpointState endpointState = nodeState.getEndpointState(DEFAULT_ENDPOINT_ID);
                    if (endpointState != null) {
                        ClusterState clusterState = endpointState.getClusterState(BLE_CLUSTER_ID);
                        if (clusterState != null) {
                            AttributeState attributeState = clusterState.getAttributeState(BLE_STATUS_ATTR_ID);
                            if (attributeState != null) {
                                try {
                                    L.d(LOG_TAG, "read ble status: " + attributeState.getJson().toString() + ",value: " + attributeState.getValue());
                                    // getIntegerAttributeAsString can return null or a non-numeric
                                    // string, and parseInt then throws NumberFormatException,
                                    // which is caught below.
                                    int status = Integer.parseInt(getIntegerAttributeAsString(attributeState, BLE_STATUS_ATTR_ID));
                                    // For status 0x11 (17): device_status = 17 & 0x0F = 1 and
                                    // device_type = 1, so active_status becomes 2. For 0x10 the
                                    // result is 1. For 0x21 the type is 2, so the result stays 0.
                                    int device_status = status & 0x0F;          // 低 4 位
                                    int device_type = (status >> 4) & 0x0F;     // 高 4 位
                                    L.d(LOG_TAG, "readBleActiveStatus device_type: " + device_type + ", device_status: " + device_status);
                                    // 所有的 Thread 设备激活,最低位为 0（device_status=0）表示未激活,为 1（device_status=1）表示已激活。
                                    if (device_type == 1) {// 01 表示 Thread 设备
                                        if (device_status == 0)
                                            active_status = 1;// inactive
                                        else if (device_status == 1)
                                            active_status = 2;// active
                                    }
                                    // A non-Thread device still counts as a success, with value 0.
                                    if (callback != null) callback.onSuccess(active_status);
                                    return;
                                } catch (NumberFormatException exception) {
                                    // After a parse failure, execution falls through to the
                                    // generic parse error below.
                                    L.e(LOG_TAG, "readBleActiveStatus error: ", exception);
                                }
                            }
                        }
                    }
                    // Also reached when endpoint 0, the BLE cluster or the status attribute is
                    // missing from the report.
                    if (callback != null)
                        callback.onError("3037", "readBleActiveStatus parse Error.");
                }
            }, controller.getDeviceBeingCommissionedPointer(nodeId), attrPathList, null, true, TIMEOUT_MS);
        } catch (Throwable e) {
            String msg = "Read cluster exception: " + e;
            L.e(LOG_TAG, msg);
            if (callback != null) callback.onError("3037", msg);
        }
    }


    /**
     * Reads product name, product label and power source feature map in one request and delivers a
     * PartsBasicInfo. The callbackSent flag ensures that the error paths, the report path and the
     * catch block together deliver at most one result.
     */
    public static void readPartsBasicInfo(long devicePtr, IThingResultCallback<PartsBasicInfo> callback) {
        ChipDeviceController controller = MatterControllerManager.getInstance().getController();
        // set once the readPartsBasicInfo callback has been delivered
        boolean[] callbackSent = {false};
        if (controller == null) {
            L.e(LOG_TAG, "Main DeviceController not initialized.");
            if (callback != null && !callbackSent[0]) {
                callbackSent[0] = true;
                callback.onError("3028", "Main DeviceController not initialized.");
            }
            return;
        }

        try {
            ArrayList<ChipAttributePath> attrPathList = new ArrayList<>();
            // All three paths share endpoint 0 but span two clusters, so the report is searched
            // cluster by cluster.
            attrPathList.add(ChipAttributePath.newInstance(DEFAULT_ENDPOINT_ID, BASIC_CLUSTER_ID, PRODUCT_NAME_ATTR_ID));
            attrPathList.add(ChipAttributePath.newInstance(DEFAULT_ENDPOINT_ID, BASIC_CLUSTER_ID, PRODUCT_LABEL_ATTR_ID));
            attrPathList.add(ChipAttributePath.newInstance(DEFAULT_ENDPOINT_ID, POWER_SOURCE_CLUSTER_ID, FEATURE_MAP_ATTR_ID));

            controller.readPath(new ReportCallback() {
                @Override
                public void onError(ChipAttributePath attributePath, ChipEventPath eventPath, Exception e) {
                    L.w(LOG_TAG, "readPartsBasicInfo " + attributePath + "  error: ", e);
                    // A null path means the read failed as a whole, so the error is reported
                    // unless a result was already sent.
                    if (attributePath == null) {
                        if (callback != null && !callbackSent[0]) {
                            callbackSent[0] = true;
                            callback.onError("3037", e + "");
                        }
                    } else {
                        // Errors on the feature map path are skipped so that a device without a
                        // power source cluster can still report its name and label. For example,
                        // an error on attribute 0xFFFC is ignored, while one on attribute 3 fails
                        // the call. A path whose attribute id is null is also ignored.
                        if (attributePath.getAttributeId() != null && attributePath.getAttributeId().getId() != FEATURE_MAP_ATTR_ID) {
                            if (callback != null && !callbackSent[0]) {
                                callbackSent[0] = true;
                                callback.onError("3037", e + "");
                            }
                        }
                    }
                }

                @Override
                public void onReport(NodeState nodeState) {
                    EndpointState endpointState = nodeState.getEndpointState(DEFAULT_ENDPOINT_ID);
                    if (endpointState != null) {
                        // Starts at 0 so that a missing power source cluster or feature map yields
                        // 0 rather than null.
                        Long powerSourceFeatureMap = 0L;
                        ClusterState powerSourceClusterState = endpointState.getClusterState(POWER_SOURCE_CLUSTER_ID);
                        if (powerSourceClusterState != null) {
                            AttributeState featureMapAttrState = powerSourceClusterState.getAttributeState(FEATURE_MAP_ATTR_ID);
                            if (featureMapAttrState != null) {
                                // The feature map value is cast to Long; the cast result may still
                                // be null, which is handled when the result is built.
                                powerSourceFeatureMap = (Long) featureMapAttrState.getValue();
                            }
                        }
                        ClusterState basicClusterState = endpointState.getClusterState(BASIC_CLUSTER_ID);
                        String productName = null;
                        String productLabel = null;
                        if (basicClusterState != null) {
                            AttributeState productNameAttr = basicClusterState.getAttributeState(PRODUCT_NAME_ATTR_ID);
                            if (productNameAttr != null) productName = (String) productNameAttr.getValue();
                            AttributeState productLabelAttr = basicClusterState.getAttributeState(PRODUCT_LABEL_ATTR_ID);
                            if (productLabelAttr != null) productLabel = (String) productLabelAttr.getValue();
                        }
                        // Success is sent as long as endpoint 0 is present, even when the basic
                        // cluster or both of its strings are missing; those fields are then null.
                        if (callback != null && !callbackSent[0]) {
                            callbackSent[0] = true;
                            PartsBasicInfo partsBasicInfo = new PartsBasicInfo();
                            partsBasicInfo.name = productName;
                            partsBasicInfo.version = productLabel;
                            partsBasicInfo.powerSourceFeatureMap = (powerSourceFeatureMap == null ? 0L :  powerSourceFeatureMap);
                            callback.onSuccess(partsBasicInfo);
                            return;
                        }
                    }
                    // Reached when endpoint 0 is absent, or when a result was already delivered
                    // through onError.
                    if (callback != null && !callbackSent[0]) {
                        callbackSent[0] = true;
                        L.e(LOG_TAG, "read device endpoint list error.");
                        callback.onError("3037", "read device endpoint list error.");
                    }
                }
            }, devicePtr, attrPathList, null, true, TIMEOUT_MS);
        } catch (Throwable e) {
            String msg = "Read cluster exception: " + e;
            L.e(LOG_TAG, msg);
            // Honors the same once-only flag, in case a callback already fired before the
            // exception.
            if (callback != null && !callbackSent[0]) {
                callbackSent[0] = true;
                callback.onError("3037", msg);
            }
        }
    }

    /**
     * Returns an attribute value as text. It first tries the value as a String; when that is empty
     * or null, it tries the JSON "value" field, then the integer under the key "<attrId>:UINT".
     * For attribute id 4 that key is "4:UINT".
     */
    public static String getIntegerAttributeAsString(AttributeState attributeState, long attrId) {
        String result = null;
        try {
            // When the value is not a String, this cast throws; the exception is caught below and
            // the JSON fallback is not attempted, so the result is null.
            result = (String) attributeState.getValue();
            if (TextUtils.isEmpty(result)) {
                JSONObject payload = attributeState.getJson();
                if (payload != null) {
                    result = payload.optString("value");
                    if (TextUtils.isEmpty(result)) {
                        // optInt returns 0 for a missing key, so this branch yields "0" rather
                        // than null.
                        result = String.valueOf(payload.optInt(attrId + ":UINT"));
                    }
                }
            }
        } catch (Throwable throwable) {
            // Any failure is only printed; callers receive whatever result held at that point,
            // possibly null.
            throwable.printStackTrace();
        }
        return result;
    }

    /**
     * Connects to the node on the main fabric and writes an active token built from the linkage
     * secret and the node id in hex. The callback receives onSuccess only when the controller's
     * write returns 0, and it is not null-checked.
     */
    public static void writeActiveToken(String linkageSecret, long nodeId, ChipClusters.DefaultClusterCallback callback) {
        L.i(LOG_TAG, "writeActiveToken start");
        // Uses the fabric id of the manager's current fabric info, not a fabric passed in by the
        // caller.
        long fabricId = MatterControllerManager.getInstance().getFabricInfo().fabricId;
        ThingMatterDeviceConnectManager.INSTANCE.getConnectedDevicePointer(fabricId, nodeId, new ConnectedDeviceCallback() {
            @Override
            public void onDeviceConnected(long devicePtr) {
                // The node id is hex-encoded without padding. For example, node 255 gives "ff",
                // and the written value becomes the linkage secret followed by ff and the two
                // closing characters.
                String macHex = Long.toHexString(nodeId);
                String value = "";
                // String concatenation turns a null linkageSecret into the text "null" rather than
                // throwing.
                value = value.concat("" + linkageSecret + "");
                value = value.concat(macHex + "\"}");
                L.i(LOG_TAG, "write active token attribute length: " + value.length());
                // The write runs synchronously inside the connection callback; its integer result
                // is the only success signal.
                int result = ThingMatterController.INSTANCE.writeActiveToken(devicePtr, value);
                if (result == 0) {
                    L.i(LOG_TAG, "write active token success.");
                    callback.onSuccess();
                } else {
                    L.i(LOG_TAG, "write active token failed, result: " + result);
                    callback.onError(new RuntimeException("Write active token failed."));
                }
            }

            @Override
            public void onConnectionFailure(long nodeId, String error) {
                // The connection error text is discarded and replaced by a generic exception.
                callback.onError(new RuntimeException("Connect failed."));
            }
        });
    }

    /**
     * Writes ACL entries granting the given node ids, the controller node id and the CATs access.
     *
     * @param devicePtr
     * @param remoteNodeIds
     * @param callback
     */
    public static void writeAccessControlAcl(long devicePtr, ArrayList<Long> remoteNodeIds, ChipClusters.DefaultClusterCallback callback) {
        // The caller's remoteNodeIds list is extended in place with the controller's node id and
        // the CATs, so passing the same list twice adds those ids again.
        L.d(LOG_TAG, "accessControlACL devicePtr = " + devicePtr);
        MatterControllerManager matterControllerManager = MatterControllerManager.getInstance();
        // Only checks that the main controller exists; the cluster objects below are bound
        // directly to devicePtr on endpoint 0.
        if (matterControllerManager.getController() == null) {
            L.w(LOG_TAG, "mainDeviceController is null");
            callback.onError(new RuntimeException("mainDeviceController is null"));
            return;
        }
        // 写入新的ACL
        ChipClusters.AccessControlCluster accessControlCluster = new ChipClusters.AccessControlCluster(devicePtr, DEFAULT_ENDPOINT_ID);

        // Needed to read the current fabric index, which every new ACL entry must carry before the
        // write can happen.
        ChipClusters.OperationalCredentialsCluster operationalCredentialsCluster = new ChipClusters.OperationalCredentialsCluster(devicePtr, DEFAULT_ENDPOINT_ID);

        ArrayList<ChipStructs.AccessControlClusterAccessControlEntryStruct> aclList = new ArrayList<>();
        // Added before the CATs, so the controller's own node id is always granted access even
        // when remoteNodeIds starts empty.
        remoteNodeIds.add(matterControllerManager.getNodeId());
        long[] cats = MatterNocChainIssuer.INSTANCE.getCats();
        if (cats != null && cats.length > 0) {
            int length = cats.length;
            for (int i = 0; i < length; i++) {
                remoteNodeIds.add(cats[i]);
            }
        }
        L.d(LOG_TAG, "accessControlACL nodeIds = " + remoteNodeIds);
        // The ACL list is built and written only after the fabric index arrives; a failure to read
        // the index goes straight to the callback and nothing is written.
        operationalCredentialsCluster.readCurrentFabricIndexAttribute(new ChipClusters.IntegerAttributeCallback() {
            @Override
            public void onSuccess(int value) {
                L.i(LOG_TAG, "accessControlACL fabricIndex = " + value);
                ArrayList<Long> subjects = null;
                int aclIndex = 0;
                // up to 4 subjects per entry, at most 3 entries
                for (int i = 0; i < remoteNodeIds.size(); i++) {
                    // A new entry starts at indices 0, 4 and 8. With 6 ids, entry one gets ids 0
                    // to 3 and entry two gets ids 4 and 5. With 13 ids, index 12 would open a
                    // fourth entry, so the loop stops there and id 12 is dropped.
                    if (i % 4 == 0) {
                        aclIndex++;
                        // The loop ends once a fourth entry would be needed; entries built so far
                        // are still written.
                        if (aclIndex > 3) {
                            L.w(LOG_TAG, "ACL entry exhausted.");
                            break;
                        }
                        subjects = new ArrayList<>();
                        // administer privilege over CASE sessions
                        ChipStructs.AccessControlClusterAccessControlEntryStruct aclEntry = new ChipStructs.AccessControlClusterAccessControlEntryStruct(
                                5, 2, subjects, null, value);
                        aclList.add(aclEntry);
                    }
                    // subjects always refers to the most recently opened entry, because index 0
                    // opens an entry before any id is added.
                    subjects.add(remoteNodeIds.get(i));
                }
                // The caller's DefaultClusterCallback receives the outcome of the ACL write
                // itself.
                accessControlCluster.writeAclAttribute(callback, aclList);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Interface for reading the device attribute.
     *
     * @param devicePtr
     * @param attrData
     * @param isFabricFiltered
     * @param callback
     */
    public static void readAttributes(long devicePtr, ArrayList<ChipAttributePath> attrData, boolean isFabricFiltered, IThingDataCallback<NodeState> callback) {
        // Reads arbitrary attribute paths and passes back the raw NodeState. Per-path errors are
        // counted, so the callback's onError fires only when every requested path has failed.
        ChipDeviceController controller = MatterControllerManager.getInstance().getController();
        if (controller == null) {
            L.e(LOG_TAG, "Main DeviceController not initialized.");
            if (callback != null) callback.onError("3037", "Main DeviceController not initialized.");
            return;
        }

        try {
            controller.readPath(new ReportCallback() {
                // The counter belongs to this callback instance, so each read call counts its own
                // errors from zero.
                private int attributeReadErrorCount = 0;

                @Override
                public void onError(ChipAttributePath attributePath, ChipEventPath eventPath, Exception e) {
                    L.e(LOG_TAG, String.format("read attribute error, errorMsg: %s", e));
                    // The exception text is kept for the error reported once the failure count
                    // reaches the number of requested paths.
                    String errorMsg = e.toString();
                    // a read that fails as a whole (no path) has failed every requested path
                    onAttributeReadError(attributePath == null ? attrData.size() : ++attributeReadErrorCount, attrData.size(), callback, errorMsg);
                }

                @Override
                public void onReport(NodeState nodeState) {
                    // A partial report still counts as success; paths that failed are simply
                    // missing from the NodeState.
                    if (nodeState != null) {
                        if (callback != null) callback.onSuccess(nodeState);
                    } else {
                        if (callback != null) {
                            L.e(LOG_TAG, "Thing NodeState is empty.");
                            callback.onError("3037", "Thing NodeState is empty.");
                        }
                    }
                }
            }, devicePtr, attrData, null, isFabricFiltered, TIMEOUT_MS);
        } catch (Throwable e) {
            String msg = "Read cluster exception: " + e;
            L.e(LOG_TAG, msg);
            if (callback != null) callback.onError("3037", msg);
        }
    }

    // reports the error only once every requested path has failed
    public static synchronized void onAttributeReadError(int attributeReadErrorCount, int dataCount, IThingDataCallback<NodeState> callback, String errorMsg) {
        // Fires only on exact equality. With 3 requested paths, the first two path errors only
        // log, and the third reports. A whole-read failure passes the full size and reports at
        // once. The count is logged on every call.
        if (attributeReadErrorCount == dataCount) if (callback != null)
            callback.onError("3037", errorMsg);
        L.e(LOG_TAG, "attributeReadError: " + attributeReadErrorCount+" "+dataCount);
    }

    /**
     * Writes the given attribute requests and passes each written path to the callback on success.
     * onResponse receives a single path with its status, and a status other than Success becomes a
     * generic error.
     */
    public static void writeAttributes(long devicePtr, ArrayList<AttributeWriteRequest> attributeWriteRequests, IThingResultCallback<ChipAttributePath> callback) {
        ChipDeviceController controller = MatterControllerManager.getInstance().getController();
        if (controller == null) {
            L.e(LOG_TAG, "Main DeviceController not initialized.");
            if (callback != null) callback.onError("3037", "Main DeviceController not initialized.");
            return;
        }

        try {
            // The same timeout is passed for both timeout arguments of the write.
            controller.write(new WriteAttributesCallback() {
                @Override
                public void onError(ChipAttributePath attributePath, Exception e) {
                    L.e(LOG_TAG, "writeThingCommand error: ", e);
                    if (callback != null) callback.onError("3037", e.toString());
                }

                @Override
                public void onResponse(ChipAttributePath attributePath, Status status) {
                    // A null status is treated the same as a failure status.
                    if (status != null && status.getStatus() == Status.Code.Success) {
                        if (callback != null) callback.onSuccess(attributePath);
                    } else {
                        if (callback != null) {
                            L.e(LOG_TAG, "Write cluster failed.");
                            callback.onError("3037", "Write cluster failed.");
                        }
                    }
                }
            }, devicePtr, attributeWriteRequests, TIMEOUT_MS, TIMEOUT_MS);
        } catch (Throwable e) {
            String msg = "Write cluster exception: " + e;
            L.e(LOG_TAG, msg);
            if (callback != null) callback.onError("3037", msg);
        }
    }

    /**
     * Sends one command invocation and passes back the response element. The first argument is
     * resolved through getDeviceBeingCommissionedPointer, so callers in this class pass a node id.
     * Controller failures use error code 3038.
     */
    public static void invokeCommand(long devicePtr, InvokeElement invokeElement, IThingResultCallback<InvokeElement> callback) {
        try {
            ChipDeviceController controller = MatterControllerManager.getInstance().getController();
            if (controller == null) {
                L.e(LOG_TAG, "Main DeviceController not initialized.");
                if (callback != null)
                    callback.onError("3038", "Main DeviceController not initialized.");
                return;
            }

            // The controller lookup is inside the try, so an exception while getting the
            // controller is reported through the catch block as well.
            controller.invoke(new InvokeCallback() {
                @Override
                public void onError(Exception e) {
                    if (callback != null) callback.onError("3038", e.toString());
                }

                @Override
                public void onResponse(InvokeElement invokeElement, long successCode) {
                    L.d(LOG_TAG, "onResponse() called with: invokeElement = [" + invokeElement + "], successCode = [" + successCode + "]");
                    // successCode is only logged; any response counts as success.
                    if (callback != null) callback.onSuccess(invokeElement);
                }
            }, controller.getDeviceBeingCommissionedPointer(devicePtr), invokeElement, TIMEOUT_MS, TIMEOUT_MS);
        } catch (Throwable e) {
            String msg = "invoke cluster exception: " + e;
            L.e(LOG_TAG, msg);
            if (callback != null) callback.onError("3038", msg);
        }
    }

    /**
     * Removes this controller's fabric from the device: it reads the current fabric index, then
     * sends removeFabric with that index. The work is fire-and-forget, and every outcome is only
     * logged.
     */
    public static void removeMatterFabric(long deviceId) {
        L.i(LOG_TAG, "remove matter fabric");
        // Runs on the shared single-thread executor, so removals queued from several calls run one
        // after another.
        ThingExecutor.getInstance().executeSingleThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // deviceId is used directly as the cluster's device pointer on endpoint 0.
                    ChipClusters.OperationalCredentialsCluster operationalCredentialsCluster = new ChipClusters.OperationalCredentialsCluster(deviceId, DEFAULT_ENDPOINT_ID);
                    operationalCredentialsCluster.readCurrentFabricIndexAttribute(new ChipClusters.IntegerAttributeCallback() {
                        @Override
                        public void onError(Exception e) {
                            L.w(LOG_TAG, "removeMatterFabric readCurrentFabricIndexAttribute onError: ", e);
                        }

                        @Override
                        public void onSuccess(int index) {
                            // removeFabric is sent only after the index read succeeds; if the
                            // index read fails, nothing is removed.
                            operationalCredentialsCluster.removeFabric(new ChipClusters.OperationalCredentialsCluster.NOCResponseCallback() {
                                @Override
                                public void onError(Exception e) {
                                    L.e(LOG_TAG, "removeMatterFabric onError: ", e);
                                }

                                @Override
                                public void onSuccess(Integer integer, Optional<Integer> optional, Optional<String> optional1) {
                                    L.i(LOG_TAG, "removeMatterFabric onSuccess");
                                    CertifiedUtil.logInfo("thing-matter", "NOCResponse: {\n          statusCode: " + integer + "\n}");
                                }
                            }, index);
                        }
                    });
                } catch (Throwable e) {
                    L.w(LOG_TAG, "removeMatterFabric", e);
                }
            }
        });
    }

    /**
     * Second step of discovery: takes the endpoint id list from the descriptor state of endpoint
     * 0, reads attribute 0 of the descriptor cluster on each listed endpoint, and returns the
     * endpoint ids with their first device types in one JSON object.
     */
    public static void readEndpointTypes(long devicePtr, ClusterState clusterState, int type, IThingResultCallback<com.alibaba.fastjson.JSONObject> callback) {
        ChipDeviceController controller = MatterControllerManager.getInstance().getController();
        if (controller == null) {
            L.e(LOG_TAG, "Main DeviceController not initialized.");
            if (callback != null)
                callback.onError("3028", "Main DeviceController not initialized.");
            return;
        }

        try {
            ArrayList<ChipAttributePath> attrPathList = new ArrayList<>();
            // Attribute 3 of the descriptor cluster, which readEndpointList requested; if it is
            // absent, the null dereference below lands in the catch block.
            AttributeState attributeState = clusterState.getAttributeState(PRODUCT_NAME_ATTR_ID);
            ArrayList<Integer> endpointIds = (ArrayList<Integer>) attributeState.getValue();
            for (int endpointId : endpointIds) {
                // One path per listed endpoint, so the error counter below compares against the
                // number of endpoints.
                attrPathList.add(ChipAttributePath.newInstance(endpointId, DESCRIPTOR_CLUSTER_ID, ZERO_ID));
            }

            controller.readPath(new ReportCallback() {
                // Counts per-path errors for this read only. onEndpointReadError reports once the
                // count matches the number of endpoints; a null path is treated as the whole read
                // failing.
                private int readErrorCount = 0;

                @Override
                public void onError(ChipAttributePath attributePath, ChipEventPath eventPath, Exception e) {
                    L.e(LOG_TAG, String.format("Read attribute error, ChipAttributePath: %s, errorMsg: %s", String.valueOf(attributePath), e));
                    // a read that fails as a whole (no path) has failed every requested path
                    onEndpointReadError(attributePath == null ? attrPathList.size() : ++readErrorCount, attrPathList.size(), callback, e);
                }

                @Override
                public void onReport(NodeState nodeState) {
                    JSONArray jsonArray = new JSONArray();
                    // Only endpoints present in the report are listed, so endpoints whose read
                    // failed are left out of the result.
                    for (Integer endpointId : nodeState.getEndpointStates().keySet()) {
                        EndpointState endpointState = nodeState.getEndpointState(endpointId);
                        if (endpointState != null) {
                            ClusterState clusterState = endpointState.getClusterState(DESCRIPTOR_CLUSTER_ID);
                            if (clusterState != null) {
                                com.alibaba.fastjson.JSONObject dataObject = new com.alibaba.fastjson.JSONObject();
                                // Only the first device type of each endpoint is kept; an empty
                                // device type list, or a missing attribute 0, throws inside this
                                // callback.
                                List<ChipStructs.DescriptorClusterDeviceTypeStruct> devices = (List<ChipStructs.DescriptorClusterDeviceTypeStruct>) clusterState.getAttributeState(ZERO_ID).getValue();
                                dataObject.put("", endpointId);
                                dataObject.put("devType", devices.get(0).deviceType);
                                jsonArray.add(dataObject);
                            }
                        }
                    }

                    // Orders the entries by ascending endpoint id, because the report's map gives
                    // no order.
                    Collections.sort(jsonArray, (obj1, obj2) -> Integer.compare(((com.alibaba.fastjson.JSONObject) obj1).getInteger(""), ((com.alibaba.fastjson.JSONObject) obj2).getInteger("")));

                    com.alibaba.fastjson.JSONObject resultObject = new com.alibaba.fastjson.JSONObject();
                    // The caller's type argument is echoed back unchanged next to the endpoint
                    // list.
                    resultObject.put("type", type);
                    resultObject.put("", jsonArray);
                    if (callback != null) callback.onSuccess(resultObject);
                }
            }, devicePtr, attrPathList, null, true, TIMEOUT_MS);
        } catch (Throwable e) {
            // Also catches a missing or wrongly typed endpoint list attribute taken from the
            // descriptor state.
            L.w(LOG_TAG, "readEPType exception: ", e);
            if (callback != null) callback.onError("3037", e.toString());
        }
    }

    public static void onEndpointReadError(int readErrorCount, int attrPathListSize, IThingResultCallback<?> callback, Exception e) {
        // As with onAttributeReadError, only exact equality reports, so earlier path errors stay
        // silent and the message of the final error is the one passed on.
        if (readErrorCount == attrPathListSize) {
            if (callback != null) callback.onError("3037", e.toString());
        }
    }

    /**
     * Maps WIFI to 1, which matches NETWORK_TYPE_WIFI, THREAD to 2, and every other value to 0. A
     * null type throws NullPointerException at the switch.
     */
    public static int toNetworkTypeCode(MatterDeviceTypeEnum type) {
        switch (type) {
            case WIFI:
                return 1;
            case THREAD:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * Reads the network commissioning feature map on the given endpoint and converts it with
     * MatterDeviceTypeEnum.to. The callback is not null-checked.
     */
    public static void readNetworkFeatureMap(long devicePtr, int endpointId, IMatterAttributeCallback<MatterDeviceTypeEnum> callback) {
        ChipClusters.NetworkCommissioningCluster networkCommissioningCluster = new ChipClusters.NetworkCommissioningCluster(devicePtr, endpointId);
        networkCommissioningCluster.readFeatureMapAttribute(new ChipClusters.LongAttributeCallback() {
            @Override
            public void onError(Exception e) {
                L.i(LOG_TAG, "readFeatureMapAttribute Exception message" + e.getMessage());
                 callback.onError("3037",e.getMessage());
            }

            @Override
            public void onSuccess(long value) {
                // The long feature map is narrowed to int before conversion, so only its low 32
                // bits take part.
                callback.onSuccess(MatterDeviceTypeEnum.to((int) value));
            }
        });
    }

    /**
     * Reads the UUID and PID from THING_CLUSTER_ID in one request and returns them as a pair. The
     * report must contain both attributes; a UUID without a PID is treated as an error.
     */
    public static void readThingUuidAndPid(long devicePtr, IThingResultCallback<Pair<String, String>> callback) {
        ChipDeviceController controller = MatterControllerManager.getInstance().getController();
        if (controller == null) {
            L.e(LOG_TAG, "Main DeviceController not initialized.");
            if (callback != null)
                callback.onError("3037", "Main DeviceController not initialized.");
            return;
        }

        ArrayList<ChipAttributePath> attrPathList = new ArrayList<>();
        attrPathList.add(ChipAttributePath.newInstance(DEFAULT_ENDPOINT_ID, THING_CLUSTER_ID, UUID_ATTR_ID));
        attrPathList.add(ChipAttributePath.newInstance(DEFAULT_ENDPOINT_ID, THING_CLUSTER_ID, PID_ATTR_ID));
        try {
            controller.readPath(new ReportCallback() {
                @Override
                public void onError(ChipAttributePath chipAttributePath, ChipEventPath chipEventPath, Exception e) {
                    // Any single onError completes the callback, even when only one of the two
                    // paths failed.
                    if (callback != null) callback.onError("3037", e.toString());
                }

                @Override
                public void onReport(NodeState nodeState) {
                    EndpointState endpointState = nodeState.getEndpointState(DEFAULT_ENDPOINT_ID);
                    if (endpointState != null) {
                        ClusterState clusterState = endpointState.getClusterState(THING_CLUSTER_ID);
                        if (clusterState != null) {
                            AttributeState uuidAttrState = clusterState.getAttributeState(UUID_ATTR_ID);
                            if (uuidAttrState != null) {
                                // Either string may come back null or empty from
                                // getStringAttributeValue and is still passed on as part of the
                                // pair.
                                String uuid = getStringAttributeValue(uuidAttrState, UUID_ATTR_ID);
                                AttributeState pidAttrState = clusterState.getAttributeState(PID_ATTR_ID);
                                if (pidAttrState != null) {
                                    String pid = getStringAttributeValue(pidAttrState, PID_ATTR_ID);
                                    L.d(LOG_TAG, "readThingUuid uuid: " + uuid+", pid: "+pid);
                                    if (callback != null)
                                        callback.onSuccess(new Pair<>(uuid, pid));
                                    return;
                                }
                            }
                        }
                    }
                    if (callback != null) {
                        L.e(LOG_TAG, "Thing uuid or pid is empty.");
                        callback.onError("3037", "Thing uuid or pid is empty.");
                    }
                }
            }, devicePtr, attrPathList, null, true, TIMEOUT_MS);
        } catch (Throwable e) {
            String msg = "Read cluster exception: " + e;
            L.e(LOG_TAG, msg);
            if (callback != null) callback.onError("3037", msg);
        }
    }

    /**
     * Same fallback order as getIntegerAttributeAsString, but the last lookup uses the key
     * "<attrId>:STRING". Because optString returns an empty string for a missing key, the result
     * is empty rather than null once the JSON is available. A value that is not a String throws at
     * the cast, and then null is returned.
     */
    public static String getStringAttributeValue(AttributeState attributeState, long attrId) {
        String result = null;
        try {
            result = (String) attributeState.getValue();
            if (TextUtils.isEmpty(result)) {
                JSONObject payload = attributeState.getJson();
                if (payload != null) {
                    result = payload.optString("value");
                    if (TextUtils.isEmpty(result)) {
                        result = payload.optString(attrId + ":STRING");
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return result;
    }
}
