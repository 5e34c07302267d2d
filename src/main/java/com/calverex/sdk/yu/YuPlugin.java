/*
 * Drives the Yu channel, an IYuChannel built lazily by getMqttChannel from dqqbppb with the user's
 * sid, and only when pqdqddp.bdpdqbp.pppbppp() allows it. init runs only in the main app process.
 * It registers logout and login listeners, the MQTT server status callback, a global device
 * listener that forwards device additions, removals, locally reported dps and online changes to
 * the channel, and the event bus. The channel is subscribed to a mesh through
 * initYuChannelForBusiness or onMeshChanged, which filter devices via pqdqddp before calling
 * initYuChannel. State is shared through the mqtt and clientId fields and the foreground throttle
 * timestamp.
 */
package com.calverex.sdk.yu;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.calverex.sdk.core.AbstractComponentService;
import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.device.dqqbppb;
import com.calverex.sdk.device.pqdqddp;
import com.calverex.sdk.device.qbqbbdd;
import com.calverex.sdk.device.qqpqpbq;
import com.calverex.sdk.yu.api.IYuChannel;
import com.calverex.sdk.yu.api.IYuNodeQueryListener;
import com.calverex.sdk.yu.api.IYuPlugin;
import com.calverex.sdk.yu.bean.SpaceInfo;
import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.base.event.NetWorkStatusEvent;
import com.calverex.smart.android.base.event.NetWorkStatusEventModel;
import com.calverex.smart.android.base.utils.ProcessUtils;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.device.event.ForeGroundStatusEvent;
import com.calverex.smart.android.device.event.ForeGroundStatusModel;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.android.user.api.IBaseUser;
import com.calverex.smart.components.annotation.ThingComponentsService;
import com.calverex.smart.interior.api.IThingBlePlugin;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.api.IThingMqttPlugin;
import com.calverex.smart.interior.api.IThingUserListenerPlugin;
import com.calverex.smart.interior.callback.ILoginSuccessListener;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.interior.mqtt.IMqttServerStatusCallback;
import com.calverex.smart.sdk.ThingBaseSdk;
import com.calverex.smart.sdk.api.IDevExtendListener;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.SigMeshBean;

import java.util.Map;
import java.util.Set;

@Keep
@ThingComponentsService(IYuPlugin.class)
public class YuPlugin extends AbstractComponentService implements IYuPlugin, ForeGroundStatusEvent, NetWorkStatusEvent {

    private final String TAG = "Yu_J_Plugin";
    /**
     * Set at construction, so foreground events during the first window after the plugin is
     * created are also skipped.
     */
    private volatile long lastResetTimestamp = SystemClock.elapsedRealtime();
    /**
     * Created only by getMqttChannel and cleared by releaseMqttOnly; the device listener callbacks
     * read this field directly and skip their work when it is null rather than creating a channel.
     */
    private IYuChannel mqtt;

    private String clientId;

    /**
     * When no IBaseUser service exists the cache stays null and the next call tries again; after
     * logout it is cleared so a new channel picks up the next user's sid.
     */
    private String getClientId() {
        if (clientId == null) {
            IBaseUser user = PluginManager.service(IBaseUser.class);
            if (user != null) {
                clientId = user.getSid();
            }
        }
        return clientId;
    }

    public static IThingDevicePlugin getDevicePlugin() {
        return PluginManager.service(IThingDevicePlugin.class);
    }

    /**
     * Returns the cached dps map as a JSON string, or null when the device is missing from the
     * device list cache or has no dps; the device plugin service is dereferenced without a null
     * check.
     */
    public static String getDps(String devId) {

        String returnValue = null;

        DeviceRespBean devRespBean = getDevicePlugin().getDevListCacheManager().getDevRespBean(devId);
        if (devRespBean != null) {
            Map<String, Object> dps = devRespBean.getDps();
            if (dps != null) {

                returnValue = JSON.toJSONString(dps);
            }
        }


        return returnValue;
    }

    /**
     * Clearing the field makes the next getMqttChannel build a fresh channel with the then-current
     * client id.
     */
    private synchronized void releaseMqttOnly() {
        L.i(TAG, "to release mqtt ");
        if (mqtt != null) {
            mqtt.release();
            mqtt = null;
        }
    }

    @Override
    public synchronized void release() {
        L.i(TAG, "to stop ");
        releaseMqttOnly();
    }


    @Override
    public void init(Application app) {
        init();
    }

    @Override
    public void dependencies() {

    }

    @Override
    public void init() {
        L.i(TAG, "init func");

        Context context = ThingBaseSdk.getApplication();

        if (context == null) {
            L.i(TAG, "app not ready");
            return;
        }

        String processName = ProcessUtils.getProcessName(context);

        // Only the process whose name equals the package name sets anything up; a null application
        // or any other process returns here with nothing registered.
        if (processName == null || !TextUtils.equals(processName, context.getPackageName())) {
            L.i(TAG, "process not match " + processName + "," + context.getPackageName());
            return;
        }


        IThingUserListenerPlugin userListener = PluginManager.service(IThingUserListenerPlugin.class);

        if (userListener != null) {
            userListener.registerLogoutListener(() -> {
                L.d(TAG, "logout callback");
                // The sid is dropped before release so a channel built after the next login uses
                // the new user's sid.
                clientId = null;
                release();
            });
            userListener.registerLoginSuccessListener(loginSuccessCallback);
        }

        registerMqttConnectCallback();

        // Built once and kept, so a repeated init registers the same listener object again rather
        // than a second one.
        if (devListener == null) {
            devListener = new IDevExtendListener() {
                @Override
                public void onAdded(String devId) {

                    if (TextUtils.isEmpty(devId)) {
                        return;
                    }
                    qbqbbdd.bdpdqbp.bdpdqbp(devId);

                    // qbqbbdd is updated for every non-empty id; the subscription happens only
                    // when pppbppp accepts the device and a channel already exists.
                    if (pqdqddp.bdpdqbp.pppbppp(devId) && mqtt != null) {
                        mqtt.subscribe(devId);
                    }
                }

                @Override
                public void onDpUpdate(String devId, String dps, @Nullable Map<String, Long> extraMap, int source) {
                    if (TextUtils.isEmpty(devId)) {
                        return;
                    }

                    if (!pqdqddp.bdpdqbp.pppbppp(devId)) {
                        return;
                    }

                    // source 1: reported locally
                    if (source != 1) {
                        L.d(TAG, "from = " + source + ", not from local, do not report the dps.");
                        return;
                    }
                    if (mqtt == null) {
                        L.d(TAG, "mqtt is null, do not report the dps.");
                        return;
                    }

                    // pppbppp was already checked above, so the condition that decides here is
                    // isDirectOnline, meaning the device is BLE-local online.
                    if (pqdqddp.bdpdqbp.pppbppp(devId) && isDirectOnline(devId)) {
                        L.i(TAG, "report dps over yu channel:" + devId + " dps:" + dps);
                        mqtt.reportDps(devId, dps, extraMap);
                    }
                }

                @Override
                public void onRemoved(String devId) {
                    if (TextUtils.isEmpty(devId)) {
                        return;
                    }
                    qbqbbdd.bdpdqbp.pbbppqb(devId);
                    if (pqdqddp.bdpdqbp.pppbppp(devId) && mqtt != null) {
                        // Removal is reported as going offline with null dps; the subscription is
                        // left as it is.
                        mqtt.onlineStatusChanged(devId, false, null);
                    }
                }

                @Override
                public void onStatusChanged(String devId, boolean online, int source) {
                    if (TextUtils.isEmpty(devId)) {
                        return;
                    }
                    if (!pqdqddp.bdpdqbp.pppbppp(devId)) {
                        return;
                    }
                    L.d(TAG, "onStatusChanged: " + devId + " " + online + " " + source);
                    // Locally sourced changes are applied as given. For other sources the channel
                    // is reconciled with BLE state. For example, with source 2 and online false, a
                    // device that is BLE-local online but not local online in the channel is still
                    // added as local online with its cached dps.
                    if (mqtt != null && source == 1) {
                        if (online) {
                            // The device is marked offline on Yu and added as local before the
                            // online report, which carries the dps from the device cache.
                            mqtt.offlineYuAndAddLocalDevice(devId);
                            mqtt.onlineStatusChanged(devId, true, getDps(devId));
                        } else {
                            mqtt.onlineStatusChanged(devId, false, null);
                        }
                    } else if (mqtt != null){
                        if (!YuPlugin.isDirectOnline(devId)) {
                            mqtt.removeLocal(devId);
                        } else if (!mqtt.isLocalOnline(devId)){
                            mqtt.offlineYuAndAddLocalDevice(devId);
                            mqtt.onlineStatusChanged(devId, true, getDps(devId));
                        }
                    }
                }
            };
        }
        // Registered on every init that passes the process check.
        getDevicePlugin().getEventCenter().registerGlobalDevListener(devListener);

        //register network change event.
        ThingSmartSdk.getEventBus().register(this);
        L.i(TAG, "init success");
    }

    /**
     * Direct online here means BLE-local online and nothing else.
     */
    public static boolean isDirectOnline(String devId) {
        return isBleOnline(devId);
    }

    public static boolean isBleOnline(String devId) {
        IThingBlePlugin plugin = PluginManager.service(IThingBlePlugin.class);
        if (plugin != null) {
            return plugin.getThingBleManager().isBleLocalOnline(devId);
        }
        return false;
    }

    private IDevListener devListener;

    private final IMqttServerStatusCallback mqttServerStatusCallback = new IMqttServerStatusCallback() {
        @Override
        public void onConnectError(String code, String error) {
            L.w(TAG, "mqtt connect error: " + code + "," + error);
            // getMqttChannel returns null when pppbppp() is false, and otherwise creates a channel
            // if none exists before it is released. The mqtt field is not cleared here, unlike
            // releaseMqttOnly.
            if (getMqttChannel() != null) {
                getMqttChannel().release();
            }
        }

        @Override
        public void onConnectSuccess() {
            L.i(TAG, "mqtt onConnectSuccess");
            try {
                // getMqttChannel can return null; the resulting exception, like any other from
                // subscribeAndSync, is swallowed.
                getMqttChannel().subscribeAndSync();
            } catch (Exception ignored) {

            }

        }
    };

    private final ILoginSuccessListener loginSuccessCallback = new ILoginSuccessListener() {
        @Override
        public void loginSuccess() {
            L.d(TAG, "login success callback");
            // Registering again after login lets connection events reach mqttServerStatusCallback
            // for the new session.
            registerMqttConnectCallback();
        }
    };


    @Override
    public void onEvent(NetWorkStatusEventModel event) {

        // Network changes are only logged; they do not touch the channel.
        if (L.getLogStatus())
            L.d(TAG, "OnNetChange: " + event.isAvailable());
    }

    @Override
    public void onEvent(ForeGroundStatusModel event) {

        if (L.getLogStatus())
            L.d(TAG, "OnForeGroundChange: " + event.isForeground());

        if (event.isForeground()) {
            // The window is 10 * 3000 = 30000 ms of elapsedRealtime. With the last reset at t, a
            // foreground event at t+20000 returns here, while one at t+31000 moves the timestamp
            // and syncs.
            if (SystemClock.elapsedRealtime() - lastResetTimestamp < 10 * 3000) {
                L.d(TAG, "last reset time lower than 10 seconds.");
                return;
            }
            // The timestamp moves even when no channel is returned, so a failed attempt still
            // starts a new window.
            lastResetTimestamp = SystemClock.elapsedRealtime();
            IYuChannel mqttChannel = getMqttChannel();
            if (mqttChannel != null) {
                mqttChannel.subscribeAndSync();
            }
        }

    }

    /**
     * Called from init, login success, initYuChannelForBusiness and onMeshChanged, always with the
     * same callback instance.
     */
    private void registerMqttConnectCallback() {
        IThingMqttPlugin mqttPlugin = PluginManager.service(IThingMqttPlugin.class);
        if (mqttPlugin != null) {
            mqttPlugin.getMqttServerInstance().registerMqttCallback(mqttServerStatusCallback);
        }

    }

    @Override
    public IYuChannel getMqttChannel() {
        // Returns null whenever pppbppp() is false, even if a channel is still held in the field.
        if (!pqdqddp.bdpdqbp.pppbppp()) {
            L.i(TAG, "no yu product, do not start yu channel.");
            return null;
        }
        if (mqtt == null) {
            // getClientId may still be null at this point, and the channel is built with that
            // value.
            mqtt = new dqqbppb(getClientId());
        }
        return mqtt;
    }

    @Override
    public void setEnabledPid(String pid) {
        L.d(TAG, "setEnabledPid: " + pid);
        pqdqddp.bdpdqbp.qpppdqb(pid);
    }

    @Override
    public void globalEnable(boolean isEnable) {
        pqdqddp.bdpdqbp.bdpdqbp(isEnable);
    }

    @Override
    public boolean isReady() {
        // Always true, with no check of channel or login state.
        return true;
    }

    @Override
    public void enableBusiness() {
        pqdqddp.bdpdqbp.pdqppqb(true);
    }

    @Override
    public void initYuChannelForBusiness(SpaceInfo spaceInfo) {
        // A null space or an empty device id list stops here before any flags are set.
        if (spaceInfo == null || spaceInfo.getDevIds().isEmpty()) {
            L.i(TAG, "initChannel: no mesh or devIds");
            return;
        }
        // Both flags are set before filtering; the device ids from spaceInfo are only checked for
        // emptiness, and the filter callback supplies its own set.
        enableBusiness();
        globalEnable(true);

        registerMqttConnectCallback();

        //筛选支持yu的设备后，初始化yu通道
        pqdqddp.bdpdqbp.bdpdqbp(new pqdqddp.pdqppqb() {
            @Override
            public void bdpdqbp(@NonNull Set<String> devIds) {
                if (devIds.isEmpty()) {
                    L.i(TAG, "onMeshChanged: no support device");
                    return;
                }
                L.i(TAG, "onMeshChanged: support " + devIds);
                initYuChannel(spaceInfo.getMeshBean(), devIds);
            }
        });
    }

    /**
     * 网格变化时，筛选支持yu的设备并初始化yu通道
     *
     * @param meshBean sig mesh info
     */
    @Override
    public void onMeshChanged(SigMeshBean meshBean) {
        // While qddqppb() reports true, mesh changes are ignored; a null mesh is also ignored.
        if (pqdqddp.bdpdqbp.qddqppb()) {
            L.i(TAG, "business flag is true, do not init channel.");
            return;
        }
        if (meshBean != null) {
            registerMqttConnectCallback();
            pqdqddp.bdpdqbp.bdpdqbp(new pqdqddp.pdqppqb() {
                @Override
                public void bdpdqbp(@NonNull Set<String> devIds) {
                    if (devIds.isEmpty()) {
                        L.i(TAG, "onMeshChanged: no support device");
                        return;
                    }
                    L.i(TAG, "onMeshChanged: support " + devIds);
                    initYuChannel(meshBean, devIds);
                }
            });
        }
    }

    @Override
    public void changeMesh() {
        L.i(TAG, "changeMesh");
    }

    /**
     * Does nothing when getMqttChannel returns null. Otherwise it records the mesh bean under its
     * mesh id, maps the devices to that mesh, then adds the mesh id to the caller's set and
     * subscribes. For example, devices {a, b} in mesh m are mapped to m first, so m is not mapped
     * to itself, and the subscription is subscribe(m, {a, b, m}).
     */
    private void initYuChannel(SigMeshBean meshBean, Set<String> devices) {
        IYuChannel mqttChannel = getMqttChannel();
        if (mqttChannel != null) {
            qbqbbdd.bdpdqbp.bdpdqbp(meshBean.getMeshId(), meshBean);
            qbqbbdd.bdpdqbp.bdpdqbp(devices, meshBean.getMeshId());
            devices.add(meshBean.getMeshId());
            mqttChannel.subscribe(meshBean.getMeshId(), devices);
        }
    }

    @Override
    public boolean isYuOnline(String devId) {
        // The field is read once into a local, so a release between the null check and the call
        // cannot cause a null dereference; no channel is created here.
        IYuChannel mqtt = this.mqtt;
        return mqtt != null && mqtt.isYuOnline(devId);
    }

    @Override
    public void syncYu() {
        L.i(TAG, "syncYu");
        IYuChannel mqttChannel = getMqttChannel();
        if (mqttChannel != null) {
            mqttChannel.subscribeAndSync();
        }
    }

    @Override
    public void syncYuDevice(String devId) {
        L.i(TAG, "syncDevice: " + devId);
        IYuChannel mqttChannel = getMqttChannel();
        if (mqttChannel != null) {
            // Subscribes only when the device is not already subscribed, then always requests a
            // sync for it.
            if (!mqttChannel.isSubscribed(devId)) {
                mqttChannel.subscribe(devId);
            }
            mqttChannel.sync(devId);
        }
    }

    @Override
    public void queryOtherNodes(String devId, IYuNodeQueryListener listener) {
        L.i(TAG, "queryOtherNodes");
        IYuChannel mqttChannel = getMqttChannel();
        if (mqttChannel != null) {
            mqttChannel.queryOtherNodes(devId, listener);
        }
    }

    @Override
    public void saveYuDeviceState(String devId, final int state, final IResultCallback resultCallback) {
        L.i(TAG, "saveYuDeviceState: " + devId);
        // Devices rejected by pbbppqb fail at once with CAN_NOT_SAVE_STATE, without any request
        // being sent.
        if (!pqdqddp.bdpdqbp.pbbppqb(devId)) {
            L.i(TAG, "saveYuDeviceState: not user intent device.");
            resultCallback.onError("CAN_NOT_SAVE_STATE", "this product can't set Yu state.");
            return;
        }
        new qqpqpbq().bdpdqbp(devId, state, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean o, String apiName) {
                if (resultCallback != null) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean o, String apiName) {
                // On success the callback is notified first, then the new state is pushed over the
                // channel when one is available; both steps sit inside the null check of
                // resultCallback.
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                    IYuChannel mqttChannel = getMqttChannel();
                    if (mqttChannel != null) {
                        mqttChannel.sendYuState(devId, state);
                    }
                }
            }
        });
    }
}
