/*
 * Walks a batch of devices through a mesh group one at a time, adding each entry of addBeans and
 * then removing each entry of removeBeans. The private operateDevice picks the device at index num
 * and calls the inherited add or remove. The result callback then calls operateDevice again,
 * either with the next index or with the same index and one fewer try. Wired BLE nodes that are
 * not online over SIG mesh are first connected and then polled on the handler every second, for up
 * to 25 seconds, before the group call. Failures collect in the inherited operateFailDeviceList,
 * which listener.operateFinish receives once the index passes both lists; the public operateDevice
 * clears that list before a batch starts.
 */
package com.calverex.smart.group.usecase.model;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.calverex.group_usecase_api.bean.MeshGroupFailBean;
import com.calverex.sdk.os.ThingOSBLE;
import com.calverex.sdk.os.ThingOSMesh;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.SafeHandler;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.device.DeviceBusinessDataManager;
import com.calverex.smart.group.usecase.R;
import com.calverex.smart.group.usecase.callback.IMeshGetEnableGroupCallback;
import com.calverex.smart.group.usecase.callback.IMeshOperateGroupListener;
import com.calverex.smart.group.usecase.utils.MeshUtils;
import com.calverex.smart.interior.device.bean.CommunicationEnum;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingGroup;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.SigMeshBean;
import com.calverex.smart.sdk.builder.MeshConnectBuilder;
import com.calverex.utilscore.core.ThingUtilsCore;

import java.util.ArrayList;
import java.util.Collections;

public class MeshWireGroupDeviceListModel extends MeshGroupDeviceListModel implements Handler.Callback {
    private static final String TAG = "MeshWireGroupDeviceListModel";
    /**
     * Message code for the once-a-second online poll; handleMessage ignores any other code.
     */
    private static final int WAIT_WHAT = 99;

    /**
     * Passed to onlineError when BLE is unsupported or switched off; operateDevice checks for it
     * to pick the bluetooth-off message and to give the next device no retries.
     */
    private static final String BLUETOOTH_DISABLE_ERROR = "99999";
    /**
     * Bound to the looper of the thread that creates the model, so the online polls and their
     * callbacks run on that thread.
     */
    private final SafeHandler handler = new SafeHandler(Looper.myLooper(), this);

    public MeshWireGroupDeviceListModel() {

        // Application context used only to load failure messages; each use checks it for null
        // first.
        mContext = ThingUtilsCore.getApplication();
    }

    /**
     * Starts the online poll for one device: the first check runs after 1000 ms, and handleMessage
     * reposts the same WireData until the node is online or its 25000 ms budget is spent.
     */
    private void waitWireNodeOnLine(DeviceBean deviceBean, WireNodeOnLineCallBack callBack) {
        Message message = Message.obtain();
        WireData data = new WireData();
        data.deviceBean = deviceBean;
        data.callBack = callBack;

        message.what = WAIT_WHAT;
        message.obj = data;

        // Drops any poll still queued, so only one node is waited on at a time; a dropped wait
        // never calls its callback.
        handler.removeMessages(WAIT_WHAT);
        handler.sendMessageDelayed(message, 1000);
    }

    /**
     * Adds one device through the inherited addDeviceToGroup and picks the next step of the batch
     * from the result. tryCount is the number of retries left for this index, and num is the
     * device's zero-based position in the combined list.
     */
    public void addDeviceToGroup(final String localId, final DeviceBean addDevice, final IThingGroup mGroup, final int tryCount, final ArrayList<DeviceBean> addBeans, final ArrayList<DeviceBean> removeBeans, final int num, final IMeshOperateGroupListener listener) {
        addDeviceToGroup(addDevice, mGroup, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                // Wired BLE nodes are connected only for this call, so the link is closed on both
                // error and success.
                if (addDevice != null) {
                    if (MeshUtils.isWireBLENode(addDevice.getCategory())) {
                        ThingOSMesh.getMeshManager().disConnectWireNodeId(addDevice.getMeshId(), addDevice.getNodeId());
                    }
                }
                L.e(TAG, "addDeviceToMeshGroup  fail  " + errorCode + "  " + errorMessage);
                // A retry goes back through operateDevice with the same index, so the online check
                // runs again; error code "13015" is never retried. Example: starting from 2, a
                // device that keeps failing is tried at counts 2, 1 and 0, three attempts in all,
                // before it is recorded.
                if (tryCount > 0 && !TextUtils.equals("13015", errorCode)) {
                    operateDevice(localId, mGroup, addBeans, removeBeans, num, listener, tryCount - 1);
                } else {
                    // Out of retries: the device is reported and recorded with its error code, and
                    // the batch moves to the next index with a fresh count of 2.
                    listener.operateFail(addDevice, num + 1);
                    String msg = "";
                    if (mContext != null) {
                        // "13015" selects the bluemesh_device_add_group_full text; any other code
                        // selects the state_abnormal text.
                        msg = TextUtils.equals(errorCode, "13015") ? mContext.getString(R.string.bluemesh_device_add_group_full) :
                                mContext.getString(R.string.state_abnormal);
                    }

                    MeshGroupFailBean bean = new MeshGroupFailBean(addDevice.getName(), msg, addDevice.getIconUrl(), errorCode);
                    bean.setDevId(addDevice.getDevId());
                    operateFailDeviceList.add(bean);
                    operateDevice(localId, mGroup, addBeans, removeBeans, num + 1, listener, 2);
                }
            }

            @Override
            public void onSuccess() {
                L.e(TAG, "addDeviceToMeshGroup  onSuccess  ");
                if (addDevice != null) {
                    if (MeshUtils.isWireBLENode(addDevice.getCategory())) {
                        ThingOSMesh.getMeshManager().disConnectWireNodeId(addDevice.getMeshId(), addDevice.getNodeId());
                    }
                }
                // Next index with a fresh retry count.
                operateDevice(localId, mGroup, addBeans, removeBeans, num + 1, listener, 2);

            }
        });
    }

    /**
     * Reports through callBack whether deviceBean can be reached over SIG mesh. A null device, or
     * a wired BLE node with no SigMeshBean, gives onlineError with an empty string, and BLE
     * unsupported or off gives BLUETOOTH_DISABLE_ERROR. A node that is not wired BLE, or a wired
     * node already online over SIG mesh, gives online at once with its node id.
     */
    public void checkWireNodeOnline(DeviceBean deviceBean, final WireNodeOnLineCallBack callBack) {
        if (deviceBean == null) {
            if (callBack != null) {
                callBack.onlineError("");
            }
            return;
        }

        if (ThingOSBLE.operator().isBleSupported() && ThingOSBLE.operator().isBluetoothOpened()) {
            if (MeshUtils.isWireBLENode(deviceBean.getCategory())) {

                if (!deviceBean.getCommunicationOnline(CommunicationEnum.SIGMESH)) {

                    SigMeshBean sigMeshBean = MeshUtils.getSigMeshBean(deviceBean);
                    // When no SigMeshBean is found, onlineError is reported so the sequence can
                    // go on past this device.
                    if (sigMeshBean != null) {

                        // The connect-status listener does nothing; whether the node came online
                        // is learned only by polling getCommunicationOnline in handleMessage.
                        MeshConnectBuilder build = new MeshConnectBuilder.Builder().setConnectStatusListener((b, code) -> {

                        }).setNodeIds(deviceBean.getNodeId()).setSigMeshBean(sigMeshBean).setConnectStrategy(2)
                                .setDeviceList(Collections.singletonList(deviceBean.devId)).build();
                        ThingOSMesh.getMeshManager().connectMesh(Collections.singletonList(build));
                        // The connect and the poll start together, so the poll's 25 s budget
                        // covers the whole connect.
                        waitWireNodeOnLine(deviceBean, callBack);
                    } else {
                        if (callBack != null) {
                            callBack.onlineError("");
                        }
                    }
                } else {
                    if (callBack != null)
                        callBack.online(deviceBean.getNodeId());
                }
            } else {
                if (callBack != null)
                    callBack.online(deviceBean.getNodeId());
            }
        } else {
            if (callBack != null) {
                callBack.onlineError(BLUETOOTH_DISABLE_ERROR);
            }
        }

    }

    @Override
    public void getEnableGroupId(String groupId, IMeshGetEnableGroupCallback callback) {
        // Fetches a mesh group local id with type argument "0" and passes the returned string to
        // the callback unchanged.
        DeviceBusinessDataManager.getInstance().getDeviceGroupManager().getMeshGroupLocalId(groupId, "0", new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, String s, String s1) {
                callback.onFail(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, String s, String s1) {
                callback.onSuccess(s);
            }
        });
    }

    @Override
    public boolean handleMessage(@NonNull Message message) {
        if (message.what == WAIT_WHAT) {
            Object obj = message.obj;
            if (obj instanceof WireData) {
                WireData wireData = (WireData) obj;
                DeviceBean deviceBean = wireData.deviceBean;
                WireNodeOnLineCallBack callBack = wireData.callBack;
                wireData.remainTime -= 1000;

                if (deviceBean == null) {
                    callBack.onlineError("");
                    return false;
                }

                if (deviceBean.getCommunicationOnline(CommunicationEnum.SIGMESH)) {
                    if (callBack != null)
                        callBack.online(deviceBean.getNodeId());
                } else {
                    if (wireData.remainTime > 0) {
                        Message message1 = Message.obtain();
                        message1.what = WAIT_WHAT;
                        message1.obj = wireData;
                        // Reposts the same WireData, so remainTime carries over between ticks.
                        handler.sendMessageDelayed(message1, 1000);
                    } else {
                        if (callBack != null)
                            callBack.onlineError("");
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Releases the inherited group manager.
        deviceGroupManager.onDestroy();
    }

    /**
     * Starts a batch: clears failures left from an earlier batch and begins at index 0 with 2
     * retries.
     */
    public void operateDevice(String localId, IThingGroup mGroup, ArrayList<DeviceBean> addBeans, ArrayList<DeviceBean> removeBeans, IMeshOperateGroupListener listener) {
        operateFailDeviceList.clear();
        operateDevice(localId, mGroup, addBeans, removeBeans, 0, listener, 2);
    }

    /**
     * Mirrors addDeviceToGroup for removal, with one difference: every error code is retried while
     * tryCount is above 0.
     */
    public void removeDeviceFromGroup(final String localId, final DeviceBean removeDevice, final IThingGroup mGroup, final int tryCount, final ArrayList<DeviceBean> addBeans, final ArrayList<DeviceBean> removeBeans, final int num, final IMeshOperateGroupListener listener) {
        removeDeviceFromGroup(removeDevice, mGroup, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                L.e(TAG, "removeDeviceToMeshGroup  fail  " + errorCode + "  " + errorMessage + "  count:" + tryCount);
                if (removeDevice != null) {
                    if (MeshUtils.isWireBLENode(removeDevice.getCategory())) {
                        ThingOSMesh.getMeshManager().disConnectWireNodeId(removeDevice.getMeshId(), removeDevice.getNodeId());
                    }
                }
                if (tryCount > 0) {
                    operateDevice(localId, mGroup, addBeans, removeBeans, num, listener, tryCount - 1);
                } else {
                    listener.operateFail(removeDevice, num + 1);
                    if (removeDevice != null) {
                        if (MeshUtils.isWireBLENode(removeDevice.getCategory())) {
                            ThingOSMesh.getMeshManager().disConnectWireNodeId(removeDevice.getMeshId(), removeDevice.getNodeId());
                        }
                    }

                    String msg = "";
                    if (mContext != null) {
                        msg = TextUtils.equals(errorCode, "13015") ? mContext.getString(R.string.bluemesh_device_add_group_full) :
                                mContext.getString(R.string.state_abnormal);
                    }

                    MeshGroupFailBean bean = new MeshGroupFailBean(removeDevice.getName(), msg, removeDevice.getIconUrl(), errorCode);
                    bean.setDevId(removeDevice.getDevId());
                    operateFailDeviceList.add(bean);
                    operateDevice(localId, mGroup, addBeans, removeBeans, num + 1, listener, 2);
                }
            }

            @Override
            public void onSuccess() {
                L.e(TAG, "removeDeviceToMeshGroup  onSuccess");
                if (removeBeans != null) {
                    if (MeshUtils.isWireBLENode(removeDevice.getCategory())) {
                        ThingOSMesh.getMeshManager().disConnectWireNodeId(removeDevice.getMeshId(), removeDevice.getNodeId());
                    }
                }
                operateDevice(localId, mGroup, addBeans, removeBeans, num + 1, listener, 2);
            }
        });
    }

    /**
     * Handles index num of the combined list: indices below addBeans.size() are adds, the rest are
     * removes, and num equal to allCount ends the batch. Every call, retries included, first
     * reports listener.operateSuccess with the one-based position as progress.
     */
    private void operateDevice(final String localId, final IThingGroup mGroup, final ArrayList<DeviceBean> addBeans, final ArrayList<DeviceBean> removeBeans, final int num, final IMeshOperateGroupListener listener, final int count) {
        final int allCount = addBeans.size() + removeBeans.size();
        if (num < addBeans.size()) {
            final DeviceBean addDevice = addBeans.get(num);
            listener.operateSuccess(addDevice, num + 1);

            boolean wire = MeshUtils.isWireBLENode(addDevice.getCategory());
            // A device marked online overall but not over SIG mesh skips the connect-and-wait and
            // goes straight to the group call.
            boolean forceOnLine = !addDevice.getCommunicationOnline(CommunicationEnum.SIGMESH) && addDevice.isOnline();
            if (wire && !forceOnLine) {
                checkWireNodeOnline(addDevice, new WireNodeOnLineCallBack() {
                    @Override
                    public void online(String nodeId) {
                        addDeviceToGroup(localId, addDevice, mGroup, count, addBeans, removeBeans, num, listener);
                    }

                    @Override
                    public void onlineError(String errorMsg) {
                        // An online-check failure uses up the same count as a failed group call,
                        // so across both kinds of failure a device gets at most count + 1
                        // attempts.
                        if (count > 0) {
                            operateDevice(localId, mGroup, addBeans, removeBeans, num, listener, count - 1);
                        } else {
                            listener.operateFail(addDevice, num + 1);

                            int nextCount = 2;
                            String msg = "";
                            if (mContext != null) {
                                if (TextUtils.equals(errorMsg, "13015")) {
                                    msg = mContext.getString(R.string.bluemesh_device_add_group_full);
                                } else if (TextUtils.equals(errorMsg, BLUETOOTH_DISABLE_ERROR)) {
                                    // With Bluetooth off, the next device starts with no retries,
                                    // so it makes one attempt and fails at once instead of
                                    // repeating the check three times.
                                    nextCount = 0;
                                    msg = mContext.getString(R.string.bluetooth_off);
                                } else msg = mContext.getString(R.string.state_abnormal);
                            }

                            // The last argument is the message text, where the group-call failures
                            // pass the error code instead.
                            MeshGroupFailBean bean = new MeshGroupFailBean(addDevice.getName(), msg, addDevice.getIconUrl(), msg);
                            bean.setDevId(addDevice.getDevId());
                            operateFailDeviceList.add(bean);
                            operateDevice(localId, mGroup, addBeans, removeBeans, num + 1, listener, nextCount);
                        }
                    }
                });
            } else {
                addDeviceToGroup(localId, addDevice, mGroup, count, addBeans, removeBeans, num, listener);
            }
        } else if (num < allCount) {
            // Example: with 2 adds and 3 removes, allCount is 5, and num 3 picks
            // removeBeans.get(1).
            final DeviceBean removeDevice = removeBeans.get(num - addBeans.size());
            listener.operateSuccess(removeDevice, num + 1);

            boolean wire = MeshUtils.isWireBLENode(removeDevice.getCategory());
            boolean forceOnLine = !removeDevice.getCommunicationOnline(CommunicationEnum.SIGMESH) && removeDevice.isOnline();
            if (wire && !forceOnLine) {
                checkWireNodeOnline(removeDevice, new WireNodeOnLineCallBack() {
                    @Override
                    public void online(String nodeId) {
                        removeDeviceFromGroup(localId, removeDevice, mGroup, count, addBeans, removeBeans, num, listener);
                    }

                    @Override
                    public void onlineError(String errorMsg) {
                        if (count > 0) {
                            operateDevice(localId, mGroup, addBeans, removeBeans, num, listener, count - 1);
                        } else {
                            listener.operateFail(removeDevice, num + 1);
                            int nextCount = 2;

                            String msg = "";

                            if (mContext != null) {
                                if (TextUtils.equals(errorMsg, "13015")) {
                                    msg = mContext.getString(R.string.bluemesh_device_add_group_full);
                                } else if (TextUtils.equals(errorMsg, BLUETOOTH_DISABLE_ERROR)) {
                                    nextCount = 0;
                                    msg = mContext.getString(R.string.bluetooth_off);
                                } else msg = mContext.getString(R.string.state_abnormal);
                            }

                            MeshGroupFailBean bean = new MeshGroupFailBean(removeDevice.getName(), msg, removeDevice.getIconUrl(), msg);
                            bean.setDevId(removeDevice.getDevId());
                            operateFailDeviceList.add(bean);
                            operateDevice(localId, mGroup, addBeans, removeBeans, num + 1, listener, nextCount);
                        }
                    }
                });
            } else {
                removeDeviceFromGroup(localId, removeDevice, mGroup, count, addBeans, removeBeans, num, listener);
            }
        } else {
            // Reached once num equals allCount, and at once if both lists are empty.
            listener.operateFinish(operateFailDeviceList);
        }
    }

    /**
     * Poll state for one node; the handler reuses the same instance across ticks.
     */
    public static class WireData {
        DeviceBean deviceBean;
        WireNodeOnLineCallBack callBack;
        // milliseconds left to wait for the node to come online
        int remainTime = 25000;
    }

    /**
     * Result of checkWireNodeOnline: online carries the node id, and onlineError carries an empty
     * string or BLUETOOTH_DISABLE_ERROR.
     */
    public interface WireNodeOnLineCallBack {
        void online(String nodeId);

        void onlineError(String errorMsg);
    }
}
