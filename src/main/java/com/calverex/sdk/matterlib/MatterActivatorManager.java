/*
 * Drives Matter device activation for Thread, BLE and third-party devices and tells gateways about
 * newly added devices. For a Thread device with both uuid and device id, the device is queried and
 * registered through NodeIdAllocator, then a bind command goes to the gateway. Otherwise Thread
 * network parameters are requested from the gateway, and on success a gateway sub-device activator
 * watches for the new device. Third-party devices are registered, saved, announced to gateways
 * through notifyGatewayBindDevice (ACL write first, then a bind notification) and queried. Results
 * go to one shared listener; the activator, timer and accessControlWritten fields are shared state
 * on the singleton, and release() stops them and drops the listener.
 */
package com.calverex.sdk.matterlib;

import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.RequiresApi;

import chip.devicecontroller.ChipDeviceController;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.matter.api.IMatterActivatorListener;
import com.calverex.sdk.matter.business.DatasetManagerInstance;
import com.calverex.sdk.matter.business.ModuleBusiness;
import com.calverex.sdk.matter.clusters.MatterClustersOperate;
import com.calverex.sdk.matter.control.ThingMatterController;
import com.calverex.sdk.matter.presenter.MatterDeviceStore;
import com.calverex.sdk.matter.presenter.ThingMatterDeviceConnectManager;
import com.calverex.sdk.matter.presenter.ThingMatterMultipleFabricDevice;
import com.calverex.sdk.matter.presenter.pipeline.MatterCommandUtils;
import com.calverex.sdk.matter.util.CertifiedUtil;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.MainThreadPoster;
import com.calverex.smart.android.hardware.bean.HgwBean;
import com.calverex.smart.home.sdk.api.IThingDeviceActivator;
import com.calverex.smart.home.sdk.builder.ThingGwSubDevActivatorBuilder;
import com.calverex.smart.interior.api.IThingDeviceActivatorPlugin;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.api.IThingHardwarePlugin;
import com.calverex.smart.interior.device.bean.CommunicationEnum;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.interior.enums.FrameTypeEnum;
import com.calverex.smart.interior.hardware.IThingHardwareResultCallback;
import com.calverex.smart.interior.hardware.ThingLocalNormalControlBean;
import com.calverex.smart.interior.hardware.builder.ThingQueryInfoBuilder;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingActivator;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingDevActivatorListener;
import com.calverex.smart.sdk.api.IThingSmartActivatorListener;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.ThingMatterDeviceBean;
import com.calverex.smart.sdk.bean.ThirdMatterActiveBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The activation manager class of Matter devices
 *
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public final class MatterActivatorManager {

    public static final String LOG_TAG = "thing_matter ThingMatterActivatorManager";
    /**
     * Used only as the cloud polling timeout in checkDeviceActiveStatus; 60_000 ms is one minute.
     */
    public final long timeoutMs = 60_000;
    /**
     * Holds the most recent gateway sub-device activator. Each startThreadSubDevActivator call
     * overwrites it, and release() and the activator's own success handler stop whatever it holds
     * at that moment.
     */
    public IThingActivator activator;
    /**
     * Single receiver of every activation result and error; call sites null-check it because
     * release() clears it.
     */
    public IMatterActivatorListener listener;
    /**
     * Created by checkDeviceActiveStatus on the main thread and replaced on each call.
     */
    public ActivatorTimer activeTimer;

    /**
     * Once true, notifyGatewayBindDevice skips connecting and writing the ACL and sends the bind
     * notification directly. It is set by AccessControlListCallback on a successful write or
     * through setAccessControlWritten. Because the manager is a singleton, the flag carries over
     * to later devices until it is reset.
     */
    public boolean accessControlWritten = false;

    /**
     * Holder idiom: the JVM initializes this nested class, and so creates INSTANCE, lazily and
     * thread-safely on first use.
     */
    public static final class InstanceHolder {
        public static final MatterActivatorManager INSTANCE = new MatterActivatorManager();
    }

    public static MatterActivatorManager getInstance() {
        return MatterActivatorManager.InstanceHolder.INSTANCE;
    }

    /**
     * Replaces the listener outright; results from an activation already running are delivered to
     * the new one.
     */
    public void setListener2(IMatterActivatorListener listener){
        this.listener = listener;
    }


    /**
     * Returns null when no activator plugin is registered with PluginManager;
     * startThreadSubDevActivator turns that into error 3006.
     */
    public final IThingDeviceActivator getActivator() {
        IThingDeviceActivatorPlugin activatorPlugin = PluginManager.service(IThingDeviceActivatorPlugin.class);
        if (activatorPlugin == null) {
            return null;
        }
        return activatorPlugin.getActivatorInstance();
    }

    /**
     * Polls the cloud for the activation result of the device paired with the
     * given token, giving up after the activation timeout.
     *
     * @param token pairing token
     */
    public void checkDeviceActiveStatus(final String token) {
        // Posted to the main thread, so the timer is created and started there whatever thread the
        // caller is on.
        MainThreadPoster.INSTANCE.post(new Runnable() {
            @Override
            public void run() {

                L.i("thing_matter_pair ", "start checkDeviceActiveStatus token is : " + token);

                // The listener stops the timer by reading the activeTimer field, so it acts on
                // whichever timer the field holds when the callback runs.
                activeTimer = new ActivatorTimer(token, timeoutMs, new IThingDevActivatorListener() {
                    @Override
                    public void onActiveSuccess(DeviceBean devResp) {
                        CertifiedUtil.logTimeConsumed(LOG_TAG, "cloud active success.");
                        CertifiedUtil.logTotalTime();

                        L.i("thing_matter_pair ", "checkDeviceActiveStatus success: " + devResp.getDevId());

                        CertifiedUtil.logTimeConsumed(LOG_TAG, "cloud active success");
                        CertifiedUtil.logTotalTime();
                        activeTimer.stop();
                        activeTimer.onDestroy();
                        if (listener != null) {
                            listener.onActivatorSuccess(devResp);
                        }

                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        L.i("thing_matter_pair ", "checkDeviceActiveStatus fail:" + errorMsg);
                        // On error the timer is stopped but, unlike on success, not destroyed;
                        // release() destroys it later.
                        activeTimer.stop();
                        if (listener != null) {
                            listener.onError(errorCode, errorMsg);
                        }
                    }
                });
                activeTimer.start();
            }
        });
    }

    /**
     * Removes the device record for devId through the device plugin, and only logs the outcome.
     * The plugin returned by PluginManager is used without a null check, so it must be registered.
     */
    public void removeDeviceAfterCommissionFail(String devId) {
        IThingDevicePlugin devicePlugin = PluginManager.service(IThingDevicePlugin.class);
        L.i("thing_matter_pair ", "[PAIR_MATTER_ ] removeDeviceAfterCommissionFail devId: " + devId);
        devicePlugin.newDeviceInstance(devId).removeDevice(new IResultCallback() {
            @Override
            public void onSuccess() {
                L.e("thing_matter_pair ", "removeDeviceAfterCommissionFail onError: ");
            }

            @Override
            public void onError(String code, String error) {
                L.i("thing_matter_pair ", "[PAIR_MATTER_ ] removeDeviceAfterCommissionFail devId: " + devId);
            }
        });
    }



    public void activateThreadDevice(int vendorId, String devId, long homeId, String gwId, long nodeId, String deviceUuid, long timeout) {
        // The fabric id, controller node id and compressed fabric id all come from the controller
        // manager, not from the device being paired.
        final long fabricId = MatterControllerManager.getInstance().getFabricId();
        final long srpNodeId = MatterControllerManager.getInstance().getNodeId();
        final long compressedFabricId = MatterControllerManager.getInstance().getCompressedFabricId(fabricId);
        // Long.toString with radix 16 keeps a minus sign for a negative id, unlike
        // Long.toHexString on the next lines, which prints the unsigned two's-complement form.
        final String adminNodeHex = Long.toString(srpNodeId, 16);
        L.i(LOG_TAG, "compressedFabricId is :" + compressedFabricId);
        final String compressedFabricIdHex = Long.toHexString(compressedFabricId);
        // Zero-padded to 16 lowercase hex digits, e.g. nodeId 26 becomes 000000000000001a, while
        // compressedFabricIdHex has no padding.
        final String matterNodeIdHex = String.format("%016x", nodeId);

        // Fails with 3006 before any request is built when the device-list instance is missing.
        if (ModuleBusiness.INSTANCE.getThingDeviceInstance() == null) {
            if (listener != null) listener.onError("3006", "IThingDeviceListManager is empty");

            return;
        }

        // Both values must be non-empty. If only the uuid is set, the else branch runs, but
        // sendThreadNetworkRequest still sees a non-empty uuid and sends the params request as a
        // local command.
        if (!TextUtils.isEmpty(deviceUuid) && !TextUtils.isEmpty(devId)) { // uuid known: bind the Thread device through the gateway (bindThreadDeviceToGw)
            // publish command request
            JSONObject data = new JSONObject();
            // jsonObject wraps data under the key data with reqType matter_command; the callback
            // below captures both, so nothing is sent until the device query and node registration
            // succeed.
            JSONObject jsonObject = new JSONObject();
            data.put("command", "bind_thread_ble_notification");
            data.put("compressedFabricId", compressedFabricIdHex);
            data.put("devUUID", deviceUuid);
            data.put("matterNodeId", matterNodeIdHex);
            // Put as the numeric controller node id, whereas adminNode in the other branch carries
            // the same id as hex text.
            data.put("spaceNodeId", srpNodeId);
            data.put("seq", MatterCommandUtils.getSeqString(devId));
            data.put("vendorId", vendorId);
            jsonObject.put("reqType", "matter_command");
            jsonObject.put("data", data);
            L.i(LOG_TAG, "[Thread sub device ] ---------bindThreadDeviceToGw------- ");


            // The Boolean result is not inspected: any success from the query and registration
            // sends the command, and errors pass to the listener with their original code.
            queryAndPairThreadDevice(homeId, gwId, matterNodeIdHex, devId, deviceUuid, new IThingDataCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean isSuccess) {

                    L.i("thing_matter_pair ", "[Thread sub device ] matter_command data: " + data.toJSONString());
                    // deviceUuid is non-empty on this path, so sendThreadNetworkRequest takes its
                    // local-command branch.
                    sendThreadNetworkRequest(jsonObject, "matter_command", gwId, timeout, deviceUuid);
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    L.e(LOG_TAG, "onError() called with: errorCode = [" + errorCode + "], " +
                            "errorMessage = [" + errorMessage + "]");
                    if (listener != null) listener.onError(errorCode, errorMessage);

                }
            });

        } else { // otherwise request the Thread network params from the gateway
            JSONObject data = new JSONObject();
            JSONObject jsonObject = new JSONObject();
            data.put("nodeId", matterNodeIdHex);
            data.put("fabricId", compressedFabricIdHex);
            data.put("adminNode", adminNodeHex);
            jsonObject.put("reqType", "thread_network_params_req");
            jsonObject.put("data", data);

            L.i("thing_matter_pair ", "[Thread sub device ] thread_network_params_req data: " + data.toJSONString());
            // deviceUuid may be empty here; then sendThreadNetworkRequest skips the local command
            // and hands this payload to the hardware query in the four-argument
            // startThreadSubDevActivator.
            sendThreadNetworkRequest(jsonObject, "thread_network_params_req", gwId, timeout, deviceUuid);
        }
    }

    /**
     * Routes a gateway request by whether the uuid is known. With no uuid, the payload goes out as
     * a hardware query whose reply names the uuid to wait for. With a uuid, sendLocalCommand
     * delivers the payload, and on delivery an activator waits for a sub-device with that uuid. A
     * gateway with no cached DeviceRespBean fails with 3019 and nothing is sent.
     */
    public final void sendThreadNetworkRequest(JSONObject jsonObject, String reqType, String gwId, long timeout, String deviceUuid) {
        final DeviceRespBean deviceRespBean = ModuleBusiness.INSTANCE.getDeviceRespBean(gwId);
        if (deviceRespBean != null) {
            if (TextUtils.isEmpty(deviceUuid)) {
                L.i(LOG_TAG, "[Thread sub device ] uuid is empty , activator device.");
                startThreadSubDevActivator(gwId, timeout, jsonObject, deviceRespBean);
            } else {
                // Uses frame type FRM_LAN_EXT_STREAM, the same one the uuid-less query uses.
                sendLocalCommand(deviceRespBean, reqType, jsonObject, FrameTypeEnum.FRM_LAN_EXT_STREAM.getType(), new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        L.i(LOG_TAG, "[Thread sub device ] thread_network_params_req error " + error);
                        if (listener != null) {
                            listener.onError(code, error);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        L.i(LOG_TAG, "[Thread sub device ]  success start loop reqType: " + reqType);

                        // Status moves to ACTIVATING only after the gateway has accepted the
                        // request.
                        MatterStatus.status = MatterStatus.ACTIVATING;
                        L.i(LOG_TAG, "[PAIR_MATTER_ ] current activator status is: " + MatterStatus.status);

                        startThreadSubDevActivator(gwId, timeout, new IThingSmartActivatorListener() {
                            @Override
                            public void onError(String errorCode, String errorMsg) {
                                L.e("thing_matter_pair ", "[Thread sub device ] activator fail： " + errorMsg);
                                if (listener != null) {
                                    listener.onError(errorCode, errorMsg);
                                }
                            }

                            @Override
                            public void onActiveSuccess(DeviceBean devResp) {
                                MatterStatus.status = MatterStatus.ACTIVE_SUCCESS;
                                L.i("thing_matter_pair ", "[PAIR_MATTER_ ] activatorThreadDevice success " + devResp.getDevId()
                                        + " uuid：" + deviceUuid + " device uuid：" + devResp.getUuid());
                                // Only a device whose uuid equals deviceUuid is reported to the
                                // listener; any other device is only logged.
                                if (TextUtils.equals(deviceUuid, devResp.getUuid())) {
                                    if (listener != null) {
                                        listener.onActivatorSuccess(devResp);
                                    }
                                }
                            }

                            @Override
                            public void onStep(String step, Object data) {
                                L.i("thing_matter_pair ", "[Thread sub device ] activator onStep： " + step);
                            }
                        });
                    }
                });
            }
        } else {
            if (listener != null)
                listener.onError("3019", "Gateway does not exist or LAN is not online");
        }
    }

    public final void queryAndPairThreadDevice(long homeId, String gwId, String matterNodeIdHex, String devId, String deviceUuid, IThingDataCallback<Boolean> callback) {
        IThingDevicePlugin devicePlugin = PluginManager.service(IThingDevicePlugin.class);
        devicePlugin.getThingSmartDeviceInstance().queryDev(homeId, devId, new IThingDataCallback<DeviceBean>() {
            @Override
            public void onSuccess(DeviceBean devResp) {
                L.i("thing_matter_pair ", "[PAIR_MATTER_ ] threadBleDeviceActiveDetail " + devId);
                NodeIdAllocator nodeIdAllocator = new NodeIdAllocator();
                nodeIdAllocator.activate(devId, deviceUuid, matterNodeIdHex, gwId, new IThingDataCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isSuccess) {
                        callback.onSuccess(isSuccess);
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        callback.onError(errorCode, errorMessage);
                    }
                });
            }

            @Override
            public void onError(String code, String error) {
                L.e("thing_matter_pair ", "threadBleDeviceActiveDetail device onError: " + devId);
                callback.onError("3016", "Device query failed");
            }
        });
    }

    /**
     * Pairs a Thread sub-device whose uuid is not known in advance; devId here is the gateway id.
     * An activator collects the sub-devices the gateway reports while a hardware query sends
     * queryDataObject to the gateway. The query reply carries a uuid, which is matched against
     * devices already collected or, if none matches yet, against devices reported to a fresh
     * activator.
     */
    public final void startThreadSubDevActivator(String devId, long timeout, JSONObject queryDataObject, DeviceRespBean deviceRespBean) {
        // Filled by the first activator's success callback and read later by the query reply to
        // decide whether the device has already appeared.
        List<DeviceBean> deviceRespBeans = new ArrayList<>();

        HgwBean hgwBean = ModuleBusiness.INSTANCE.getCacheHgwBeanByDevId(devId);
        // The gateway must be in the HgwBean cache because its version becomes the query's lpv.
        // Without it the listener gets 3019; the warning is logged only when a listener is set.
        if (hgwBean == null) {
            if (listener != null) {
                L.w("thing_matter_pair ", "Gateway does not exist or LAN is not online");
                listener.onError("3019", "Gateway does not exist or LAN is not online");
            }
            return;
        }

        // Started before the query is sent, so sub-devices reported while the query is in flight
        // are already in deviceRespBeans when the reply arrives.
        startThreadSubDevActivator(devId, timeout, new IThingSmartActivatorListener() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                if (listener != null) {
                    L.e("thing_matter_pair ", "[Thread sub device ] found device fail： " + errorMsg);
                    listener.onError(errorCode, errorMsg);
                }
            }

            @Override
            public void onActiveSuccess(DeviceBean devResp) {
                L.i("thing_matter_pair ", "[PAIR_MATTER_ ] Thread subDevice found success " + devResp.getDevId());
                deviceRespBeans.add(devResp);

            }

            @Override
            public void onStep(String step, Object data) {
                L.i("thing_matter_pair ", "[Thread sub device ] found device onStep： " + step);
            }
        });

        // The gateway's cached version is passed as lpv and the local key comes from
        // deviceRespBean, matching what sendLocalCommand uses for the same gateway.
        String lowVersion = hgwBean.getVersion();
        IThingHardwarePlugin thingHardwarePlugin = PluginManager.service(IThingHardwarePlugin.class);
        thingHardwarePlugin.getHardwareBusinessInstance().getFrameTypeQueryManager().newHardwareQueryInstance(new ThingQueryInfoBuilder()
                .setMatter(true)
                .setDeviceId(devId)
                .setData(queryDataObject)
                .setLocalKey(deviceRespBean.getLocalKey())
                .setLpv(lowVersion)
                .setFrameType(FrameTypeEnum.FRM_LAN_EXT_STREAM.getType())
                .setResultCallback(new IThingHardwareResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        L.i("thing_matter_pair ", "[Thread sub device ] thread_network_params_req error " + error);
                        if (listener != null) {
                            // Query errors reach the listener as 3006 with the hardware error
                            // text; the hardware error code is not passed on.
                            listener.onError("3006", error);
                        }
                    }

                    @Override
                    public void onSuccess(boolean background, byte[] response) {
                        L.i("thing_matter_pair ", "getDeviceLocalFirmwareInfo success ");
                        // An empty or missing reply returns without telling the listener and
                        // leaves the activator started above as it is.
                        if (response == null || response.length == 0) {
                            return;
                        }

                        String data = new String(response);
                        L.i(LOG_TAG, "registerDevResponseListener data :" + data);
                        // The reply must parse as a JSON object. A missing uuid field yields null,
                        // which TextUtils.equals matches only against a bean whose uuid is also
                        // null.
                        String uuid = JSON.parseObject(data).getString("uuid");

                        // No matching sub-device has been seen yet. A new activator replaces the
                        // field, so the first one stops being reachable from release().
                        if (!containsUuid(deviceRespBeans, uuid)) {
                            L.i(LOG_TAG, "The uuid has arrived and has not listened to the addition of sub-device");
                            // This second activator reports only a device whose uuid equals the
                            // one from the reply, and ACTIVE_SUCCESS is set only for that match.
                            startThreadSubDevActivator(devId, timeout, new IThingSmartActivatorListener() {
                                @Override
                                public void onError(String errorCode, String errorMsg) {
                                    if (listener != null) {
                                        L.e("thing_matter_pair ", "[Thread sub device ] found device fail： " + errorMsg);
                                        listener.onError(errorCode, errorMsg);
                                    }
                                }

                                @Override
                                public void onActiveSuccess(DeviceBean devResp) {
                                    L.i("thing_matter_pair ", "[PAIR_MATTER_ ] Thread subDevice found success " + devResp.getDevId() + " device uuid：" + devResp.getUuid());

                                    if (TextUtils.equals(uuid, devResp.getUuid())) {
                                        MatterStatus.status = MatterStatus.ACTIVE_SUCCESS;
                                        if (listener != null) {
                                            listener.onActivatorSuccess(devResp);
                                        }
                                    }
                                }

                                @Override
                                public void onStep(String step, Object data) {
                                    L.i("thing_matter_pair ", "[Thread sub device ] found device onStep： " + step);
                                }
                            });
                        } else {
                            L.i("thing_matter_pair ", " listened to the addition of sub-device");
                            // Every collected bean whose uuid matches is reported, so two beans
                            // with the same uuid would each reach the listener.
                            for (DeviceBean bean : deviceRespBeans) {
                                L.i("thing_matter_pair ", "[PAIR_MATTER_ ] Thread activator success " + bean.getDevId() + " dev uuid: " + bean.getUuid() + " uuid: " + uuid);
                                if (TextUtils.equals(uuid, bean.getUuid())) {
                                    MatterStatus.status = MatterStatus.ACTIVE_SUCCESS;
                                    if (listener != null) {
                                        listener.onActivatorSuccess(bean);
                                    }
                                }
                            }
                        }
                    }
                })).query();
    }


    /**
     * Creates a gateway Thread sub-device activator for devId and starts it. The wrapper forwards
     * errors and steps as they are. After forwarding a success it stops and destroys whatever
     * activator the field holds at that moment, which is this one unless a later call has replaced
     * it. With no activator plugin, callback gets 3006 synchronously and nothing starts.
     */
    public final void startThreadSubDevActivator(String devId, long timeout, IThingSmartActivatorListener callback) {
        IThingDeviceActivator activatorInstance = getActivator();
        if (activatorInstance == null) {
            callback.onError("3006", "IThingDeviceActivator is empty");
            return;
        }
        activator = activatorInstance.newGwThreadSubDevActivator(new ThingGwSubDevActivatorBuilder().setDevId(devId).setTimeOut(timeout).setListener(new IThingSmartActivatorListener() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }

            @Override
            public void onActiveSuccess(DeviceBean devResp) {
                callback.onActiveSuccess(devResp);
                if (activator != null) {
                    activator.stop();
                    activator.onDestroy();
                }
            }


            @Override
            public void onStep(String step, Object data) {
                callback.onStep(step, data);
            }
        }));

        // Read right after assignment, so this starts the activator just created.
        activator.start();
    }


    /**
     * Stops and destroys the current activator and timer and clears the listener, so results still
     * in flight reach no one. The fields keep their stopped objects, and accessControlWritten is
     * not reset.
     */
    public void release() {
        if (activator != null) {
            activator.stop();
            activator.onDestroy();
        }

        if (activeTimer != null) {
            activeTimer.stop();
            activeTimer.onDestroy();
        }

        if (listener != null) {
            listener = null;
        }
    }

    /**
     * Queries the device in the home and, once it is found, lets BleActivator check its status for
     * up to 15000 ms. The listener gets the queried device as a success whatever Boolean the check
     * returns. A failed query becomes 3016.
     */
    public void activateBleDevice(long homeId, String deviceId) {
        IThingDevicePlugin devicePlugin = PluginManager.service(IThingDevicePlugin.class);
        devicePlugin.getThingSmartDeviceInstance().queryDev(homeId, deviceId, new IThingDataCallback<DeviceBean>() {
            @Override
            public void onSuccess(DeviceBean devResp) {
                L.i("thing_matter_pair ", "[PAIR_MATTER_ ] threadBleDeviceActiveDetail " + deviceId);
                BleActivator.getInstance().checkBleStatus(deviceId, 15000L, new IntegerResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean aBoolean) {
                        L.i("thing_matter_pair ", "onCall: ble status : " + aBoolean);
                        if (listener != null) {
                            listener.onActivatorSuccess(devResp);
                        }
                    }
                });
            }

            @Override
            public void onError(String code, String error) {
                if (listener != null) {
                    L.e("thing_matter_pair ", "threadBleDeviceActiveDetail device onError: " + deviceId);
                    listener.onError("3016", "Device query failed");
                }
            }
        });
    }


    /**
     * Registers a third-party Matter device through NodeIdAllocator using the power source and
     * version from partsBasicInfo, the product and node id from matterDevice, and an empty string
     * as the last value. On success the returned devId is stored on matterDevice, the device is
     * marked controllable and saved, gateways are told, and the device is queried before the
     * listener hears success. On failure, while a listener is set, fabricId is removed and 3017 is
     * reported.
     */
    public void activateThirdMatterDevice(long homeId, int num, MatterClustersOperate.PartsBasicInfo partsBasicInfo, int protocolType, String moduleVersion, String token, int source, ThingMatterDeviceBean matterDevice, long fabricId, String gwId) {

        L.i("thing_matter_pair ", "third matter device active start");
        NodeIdAllocator allocator = new NodeIdAllocator();
        allocator.activate(homeId, num, partsBasicInfo.powerSourceFeatureMap, partsBasicInfo.version, protocolType, matterDevice.getThingProductId(), token, moduleVersion, source, matterDevice.getNodeId(), "", new IThingDataCallback<ThirdMatterActiveBean>() {
            @Override
            public void onSuccess(ThirdMatterActiveBean result) {
                CertifiedUtil.logTimeConsumed("thing_matter ThingMatterActivatorManager", "thirdDevice 激活 success");
                String devId = result.devId;
                CertifiedUtil.logTotalTime();
                L.i("thing_matter ThingMatterActivatorManager", "third matter device active success " + devId);
                matterDevice.setDevId(devId);
                matterDevice.setControl(true);
                MatterDeviceStore.getInstance().saveDevice(matterDevice);
                // Results of the gateway bind are only logged, so the device query below runs
                // whether or not any gateway was told.
                notifyGatewayBindDevice(matterDevice, partsBasicInfo.powerSourceFeatureMap, protocolType, gwId, num);
                IThingDevicePlugin devicePlugin = PluginManager.service(IThingDevicePlugin.class);

                // The status stays ACTIVATING if the query below fails, because only its success
                // moves it to ACTIVE_SUCCESS.
                MatterStatus.status = MatterStatus.ACTIVATING;
                L.i("thing_matter_pair ", "[PAIR_MATTER_ ] current activator status is: " + MatterStatus.status);
                devicePlugin.getThingSmartDeviceInstance().queryDev(homeId, devId, new IThingDataCallback<DeviceBean>() {
                    @Override
                    public void onSuccess(DeviceBean devResp) {
                        L.i("thing_matter_pair ", "[PAIR_MATTER_ ] third matter device query device success: " + devId);
                        MatterStatus.status = MatterStatus.ACTIVE_SUCCESS;
                        if (listener != null) {
                            listener.onActivatorSuccess(devResp);
                        }
                    }

                    @Override
                    public void onError(String code, String error) {
                        if (listener != null) {
                            L.i("thing_matter_pair ", "third matter device query device onError: " + devId);
                            listener.onError("3016", "Device query failed");
                        }
                    }
                });
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (listener != null) {
                    L.e(LOG_TAG, "third matter device active fail errorCode:" + errorCode + ",msg:" + errorMsg);
                    MatterClustersOperate.removeMatterFabric(fabricId);
                    listener.onError("3017", "Device active failed");
                }
            }
        });

    }

    /**
     * Tells gateways about a newly added device. The targets are gwId alone or, when it is empty,
     * every gateway the dataset manager lists for the device's fabric. It returns early without a
     * controller, without target gateways or without a known ip and port for the device. The first
     * call connects to the device and writes an ACL through DeviceConnectedCallback before
     * notifying; once accessControlWritten is true, the notification is sent at once.
     */
    public final void notifyGatewayBindDevice(
            ThingMatterDeviceBean matterDeviceBean,
            Long powerSourceFeature,
            int source,
            String gwId,
            int protocolType) {
        ChipDeviceController mainDeviceController = MatterControllerManager.getInstance().getController();
        if (mainDeviceController == null) {
            L.d(LOG_TAG, "notifyGatewayBindDevice mainDeviceController is null");
            return;
        }
        // Gateways that should be told about the new device.
        Set<String> gatewayDeviceIds;
        if (TextUtils.isEmpty(gwId)) {
            gatewayDeviceIds = DatasetManagerInstance.INSTANCE.getGatewayDeviceIds(matterDeviceBean.getFabricId());
        } else {
            L.i(LOG_TAG, "notifyGatewayBindDevice gwId: " + gwId);
            gatewayDeviceIds = new HashSet<>();
            gatewayDeviceIds.add(gwId);
        }
        if (gatewayDeviceIds.isEmpty()) {
            L.i(LOG_TAG, "notifyGatewayBindDevice gatewayDeviceIds is empty");
            return;
        }

        L.i(LOG_TAG, "notifyGatewayBindDevice devId: " + matterDeviceBean.getDevId() + " gatewayDeviceIds: " + gatewayDeviceIds);

        // The compressed fabric id comes from the main controller, not from the device's own
        // fabric id, and MatterCommonUtil formats it as hex.
        String compressedFabricId = MatterCommonUtil.formatLongHex(mainDeviceController.getCompressedFabricId());
        L.i(LOG_TAG, "notifyGatewayBindDevice compressedFabricId: " + compressedFabricId);
        long nodeId = matterDeviceBean.getNodeId();
        long fabricId = matterDeviceBean.getFabricId();
        // The device's address is looked up by fabric and node id; gateways receive it as the ip
        // and port of the notification.
        Pair<String, Integer> ipAndPort = ThingMatterController.INSTANCE.getIpAndPort(fabricId, nodeId);
        if (ipAndPort == null) {
            L.w(LOG_TAG, "notifyGatewayBindDevice ipAndPort is null");
            return;
        }
        //写入ACL
        if (accessControlWritten) {
            sendBindNotification(ipAndPort, compressedFabricId, powerSourceFeature, nodeId,
                    gatewayDeviceIds, source, protocolType);
        } else {
            ThingMatterDeviceConnectManager.INSTANCE.getConnectedDevicePointer(
                    fabricId,
                    nodeId,
                    new DeviceConnectedCallback(this,
                            gatewayDeviceIds, ipAndPort, compressedFabricId, powerSourceFeature, nodeId, source, protocolType)
            );
        }
    }

    /**
     * Builds one thing_bind_notification payload and publishes it as a matter_command, over LAN or
     * MQTT, to each target gateway that is online over Matter or locally. Offline gateways are
     * skipped, and per-gateway results are only logged. only_you is 1 when exactly one gateway is
     * targeted, such as a single gwId, and 0 otherwise, even if some targets are offline.
     */
    public static void sendBindNotification(Pair<String, Integer> ipAndPort,
                                             String compressedFabricId,
                                             long powerSourceFeature,
                                             long nodeId,
                                             Set<String> gatewayDeviceIds,
                                             int source,
                                             int protocolType) {
        JSONObject data = new JSONObject();
        data.put("command", "thing_bind_notification");
        data.put("compressedFabricId", compressedFabricId);
        data.put("matterNodeId", MatterCommonUtil.formatLongHex(nodeId));
        data.put("powerSourceFeature", powerSourceFeature);
        data.put("protocolType", protocolType);
        // ipAndPort must be non-null; notifyGatewayBindDevice checks it, and
        // AccessControlListCallback passes one captured after that check.
        data.put("ip", ipAndPort.first);
        data.put("port", ipAndPort.second);
        data.put("source", source);
        data.put("only_you", (gatewayDeviceIds.size() == 1) ? 1 : 0);

        // The same module list and payload object are shared by every publish in the loop below.
        List<DeviceRespBean.CommunicationModuleT> communicationModuleTS = new ArrayList<>();
        DeviceRespBean.CommunicationModuleT communicationModuleT = new DeviceRespBean.CommunicationModuleT();
        communicationModuleT.setType(CommunicationEnum.LAN.getType());
        communicationModuleTS.add(communicationModuleT);
        communicationModuleT = new DeviceRespBean.CommunicationModuleT();
        communicationModuleT.setType(CommunicationEnum.MQTT.getType());
        communicationModuleTS.add(communicationModuleT);

        for (String gatewayDeviceId : gatewayDeviceIds) {
            L.d(LOG_TAG, "sendBindNotification data: " + data + " gatewayDeviceId: " + gatewayDeviceId);
            if (ModuleBusiness.INSTANCE.isMatterOnline(gatewayDeviceId)
                    || ModuleBusiness.INSTANCE.isLocalOnline(gatewayDeviceId)) {
                L.i(LOG_TAG, gatewayDeviceId + " is online, can send command.");
                ThingMatterMultipleFabricDevice thingMatterMultipleFabricDevice =
                        new ThingMatterMultipleFabricDevice(gatewayDeviceId);
                thingMatterMultipleFabricDevice.publishCommand("matter_command", data, communicationModuleTS, new IThingDataCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        L.i(LOG_TAG, "sendBindNotification onSuccess: " + s);
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        L.w(LOG_TAG, "sendBindNotification onError code: " + errorCode
                                + " error: " + errorMessage);
                    }
                });
            } else {
                L.i(LOG_TAG, gatewayDeviceId + " is not local online or matter online");

            }

        }
    }

    /**
     * Lets callers reset the flag so the next bind connects and writes the ACL again.
     */
    public void setAccessControlWritten(boolean accessControlWritten) {
        this.accessControlWritten = accessControlWritten;
    }

    /**
     * Compares with TextUtils.equals, so a null uuid matches only beans whose uuid is also null;
     * an empty list returns false.
     */
    private static boolean containsUuid(List<DeviceBean> beans, String uuid) {
        for (DeviceBean bean : beans) {
            if (TextUtils.equals(uuid, bean.getUuid())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends locally first, then falls back to MQTT if the local send fails. Error 3054 covers a
     * gateway missing from the hardware cache or without local ability, and a failed MQTT send.
     */
    public static void sendLocalCommand(DeviceRespBean respBean, String reqType, JSONObject jsonObject, int frameTypeEnum,
                                         IResultCallback callback) {
        // When the hardware plugin is missing, nothing is sent and callback is never called.
        IThingHardwarePlugin hardwarePlugin = PluginManager.service(IThingHardwarePlugin.class);
        if (hardwarePlugin != null) {
            HgwBean hgwBean = hardwarePlugin.getHardwareInstance().getDevId(respBean.getDevId());
            if (hgwBean == null) {
                L.e(LOG_TAG, "hgwbean == null");
                if (callback != null) {
                    callback.onError("3054", "device is not local online");
                }
                return;
            }


            // bit 0 of proAbility not set: nothing is sent locally
            if ((hgwBean.proAbility & 1) == 0) {
                if (callback != null) {
                    callback.onError("3054", "device is not local online");
                }
                return;
            }

            ThingLocalNormalControlBean controlBean = new ThingLocalNormalControlBean();
            // lpv is the gateway's cached version, and the frame type comes from the caller.
            controlBean.setDevId(respBean.getDevId()).setData(jsonObject).setLpv(hgwBean.getVersion())
                    .setLocalKey(respBean.getLocalKey()).setFrameTypeEnum(frameTypeEnum);

            hardwarePlugin.getHardwareInstance().normalControl(controlBean, new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    // 本地发送失败改为mqtt通讯
                    List<DeviceRespBean.CommunicationModuleT> communicationModuleTS = new ArrayList<>();
                    DeviceRespBean.CommunicationModuleT communicationModuleT = new DeviceRespBean.CommunicationModuleT();
                    communicationModuleT.setType(CommunicationEnum.MQTT.getType());
                    communicationModuleTS.add(communicationModuleT);

                    // The fallback edits the caller's data object in place: it sets command to
                    // thread_dataset, uses the gateway id for both gwId and seq, and publishes
                    // reqType as the MQTT command. Every caller in this class wraps its payload
                    // under data, which this step relies on.
                    JSONObject data = jsonObject.getJSONObject("data");
                    data.put("command", "thread_dataset");
                    data.put("gwId", respBean.getDevId());
                    data.put("seq", respBean.getDevId());

                    ThingMatterMultipleFabricDevice thingMatterMultipleFabricDevice =
                            new ThingMatterMultipleFabricDevice(respBean.getDevId());
                    thingMatterMultipleFabricDevice.publishCommand(reqType, data, communicationModuleTS, new IThingDataCallback<String>() {
                        @Override
                        public void onSuccess(String s) {
                            L.i(LOG_TAG, "[MQTT] send notification onSuccess : " + s);
                            if (callback != null) callback.onSuccess();
                        }

                        @Override
                        public void onError(String errorCode, String errorMessage) {
                            L.w(LOG_TAG, "[MQTT] send notification onError code: " + errorCode
                                    + " error: " + errorMessage);
                            // MQTT failures are reported as 3054 with the MQTT message plus a
                            // trailing '#'; the earlier local error is not passed on.
                            if (callback != null) callback.onError("3054", errorMessage + "#");
                        }
                    });
                }

                @Override
                public void onSuccess() {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

            });


        }
    }


}
