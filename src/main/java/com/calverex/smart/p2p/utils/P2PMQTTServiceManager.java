/*
 * Relays P2P signaling strings between the P2P SDK and a camera, over either the cloud MQTT
 * channel or a local network path, and logs statistics about each exchange. Outgoing signals go
 * through send302MessageThroughMqtt, which publishes the parsed JSON through the home camera and
 * reports the outcome to ThingP2PSDK. Incoming signals arrive through the two listeners installed
 * by registerMqtt302 and are forwarded to the caller as raw strings. A static map keyed by the
 * header's trace_id holds send and receive counters. An entry is created when an "offer" is first
 * sent and removed when the matching "answer" is handled. Separately, retained-channel messages
 * with protocol 1 or 303 are passed to the callback given to registerDeviceOnlineListener.
 */
package com.calverex.smart.p2p.utils;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.camera.api.IThingHomeCamera;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.mqtt.IThingMqttChannel;
import com.calverex.smart.android.mqtt.IThingMqttRetainChannelListener;
import com.calverex.smart.android.mqtt.MqttMessageBean;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.p2p.ThingP2PSdk;
import com.calverex.smart.p2p.dpdbqdp;
import com.calverex.smart.p2p.p2psdk.ThingP2PSDK;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDeviceListManager;
import com.calverex.smart.sdk.api.IThingGetBeanCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Keep
public class P2PMQTTServiceManager implements IMqttServiceUtils {

    private static final String TAG = "MqttServiceUtils";
    /**
     * Protocol numbers accepted by mqttListener; 0x12f is 303.
     */
    public static final int S_PRO_CAMERA_1_COMMAND = 0x1;
    public static final int S_PRO_CAMERA_303_COMMAND = 0x12f;
    /**
     * Static, so the counters are shared by every instance. Each inner map holds the Integer
     * values "mq_count_send" and "mq_count_receive". ConcurrentHashMap rejects null keys, so a
     * signal without trace_id throws inside the helpers below, where the exception is caught.
     */
    private static ConcurrentHashMap<String, Map<String, Object>> mP2PMqttStateMap = new ConcurrentHashMap();

    /**
     * Set by registerDeviceOnlineListener and read by mqttListener on each message;
     * unregisterDeviceOnlineListener leaves it in place.
     */
    private IThingGetBeanCallback<MqttMessageBean> callback;

    /**
     * A single listener object is kept so that unregister removes the same instance that register
     * added.
     */
    private final IThingMqttRetainChannelListener mqttListener = new IThingMqttRetainChannelListener() {
        @Override
        public void onMessageReceived(MqttMessageBean bean) {
            L.i(TAG, "mq Protocol --- " + bean.getProtocol());
            // Messages with any other protocol are only logged.
            if (bean.getProtocol() == S_PRO_CAMERA_1_COMMAND || bean.getProtocol() == S_PRO_CAMERA_303_COMMAND) {
                if (callback != null) {
                    callback.onResult(bean);
                }
            }
        }
    };

    public static IMqttServiceUtils newInstance() {
        return new P2PMQTTServiceManager();
    }

    /**
     * Returns null when the device plugin service is not available.
     */
    private static IThingMqttChannel getMqttChannelInstance() {
        IThingDevicePlugin thingPlugin = PluginManager.service(IThingDevicePlugin.class);
        if (thingPlugin == null) return null;

        return thingPlugin.getMqttChannelInstance();
    }

    @Override
    public void registerDeviceOnlineListener(IThingGetBeanCallback<MqttMessageBean> listener) {
        // The callback is stored before the listener is registered, so messages delivered right
        // after registration already find it.
        this.callback = listener;
        IThingMqttChannel channel = getMqttChannelInstance();
        channel.registerMqttRetainChannelListener(mqttListener);
    }

    @Override
    public void unregisterDeviceOnlineListener() {
        IThingMqttChannel channel = getMqttChannelInstance();
        channel.unRegisterMqttRetainChannelListener(mqttListener);
    }

    @Override
    public void sendMessage(String uuid, String key, String message, boolean isLanConnect) {
    }

    @Override
    public void send302MessageThroughMqtt(boolean isByLan, final String deviceId, final String signal) {
        // Both the camera and the device entry must exist; otherwise the method returns without
        // logging and without reporting any send result.
        IThingHomeCamera homeCamera = getHomeCamera();
        if (homeCamera == null) {
            return;
        }
        final DeviceBean deviceBean = getDeviceBean(deviceId);
        if (deviceBean == null)
            return;
        L.i("send302MessageThroughMqtt", "is by lan " + isByLan);
        com.alibaba.fastjson.JSONObject signalObj = com.alibaba.fastjson.JSON.parseObject(signal);
        // This must run before p2pMqttSendCount, because it creates the map entry that the counter
        // needs. For a new trace_id of type "offer", isFirst is true and an empty entry is
        // created, so the counter goes from 0 to 1 in the same call.
        boolean isFirst = isP2PFirstMqttStart(signal);
        p2pMqttSendCount(signal);
        if (isByLan) {
            Map params = new HashMap();
            params.put("p2p_3_0_lan_mode_send", signal);
            // Only the first offer of a trace carries "mqtt_start" and a start time;
            // handleMqttAnswer later adds the matching "mqtt_answer" time.
            if (isFirst) {
                long startTime = System.currentTimeMillis();
                params.put("type", "mqtt_start");;
                params.put("time", startTime);
            }
            sendIPCExtraDataLog(params);
            // The LAN path publishes without the device's protocol version or local key.
            homeCamera.lan302Publish(deviceId, signalObj, new IResultCallback() {
                @Override
                public void onSuccess() {
                    L.i("send302MessageThroughMqtt", " by lan success 302");
                    Map params = new HashMap();
                    params.put("p2p_3_0_lan_mode_send_result", "ok");
                    params.put("signal", signal);
                    sendIPCExtraDataLog(params);
                    // Code 0 reports success to the SDK, together with the signal length; the LAN
                    // error branch below only logs.
                    ThingP2PSDK.setSignalingSendResult(signal, signal.length(), 0);
                }

                @Override
                public void onError(String code, String error) {
                    L.i("send302MessageThroughMqtt", " by lan onError code " + code + " error " + error);
                    Map params = new HashMap();
                    params.put("p2p_3_0_lan_mode_send_result", "failure");
                    params.put("signal", signal);
                    params.put("errCode", error);
                    sendIPCExtraDataLog(params);
                }
            });
        } else {
            Map params = new HashMap();
            params.put("p2p_3.0_mqtt_send", signal);

            if (isFirst) {
                long startTime = System.currentTimeMillis();
                params.put("type", "mqtt_start");
                params.put("time", startTime);
            }
            sendIPCExtraDataLog(params);
            // The cloud path publishes with the device's protocol version and local key under
            // message code 302.
            homeCamera.publish(deviceId,
                    deviceBean.getPv(),
                    deviceBean.getLocalKey(), signalObj,
                     302, new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            L.i("send302MessageThroughMqtt", " success ");

                            Map params = new HashMap();
                            params.put("p2p_3.0_mqtt_result", "ok");
                            params.put("signal", signal);
                            sendIPCExtraDataLog(params);
                            // Exceptions from the SDK call are printed so they do not propagate
                            // out of the callback.
                            try {
                                ThingP2PSDK.setSignalingSendResult(signal, signal.length(), 0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(String code, String error) {
                            L.i("send302MessageThroughMqtt", "onError code " + code + " error " + error);
                            Map params = new HashMap();
                            params.put("p2p_3.0_mqtt_result", "failure");
                            params.put("signal", error);
                            sendIPCExtraDataLog(params);
                            try {
                                // The error code string is parsed as an int. A non-numeric code
                                // throws, the exception is caught below, and then no result
                                // reaches the SDK.
                                ThingP2PSDK.setSignalingSendResult(signal, signal.length(), Integer.parseInt(code));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }

    }



    /**
     * Returns null when the plugin or the device list manager is missing, or when getDev returns
     * null.
     */
    private DeviceBean getDeviceBean(String deviceId) {
        IThingDevicePlugin thingDevicePlugin = (IThingDevicePlugin) PluginManager.service(IThingDevicePlugin.class);
        if (thingDevicePlugin == null) {
            return null;
        }

        IThingDeviceListManager deviceListManager = thingDevicePlugin.getThingSmartDeviceInstance();
        return deviceListManager != null ? deviceListManager.getDev(deviceId) : null;
    }

    @Override
    public IThingHomeCamera getHomeCamera() {
        // Every caller in this class null-checks the returned camera.
        return dpdbqdp.pbddddb.bdpdqbp;
    }



    @Override
    public boolean isMqttConnected() {
        // Without a camera, the MQTT connection is reported as down.
        if (getHomeCamera() != null){
            return getHomeCamera().isMqttRealConnect();
        }
        return  false;
    }

    @Override
    public void unregisterMqtt302() {
        IThingHomeCamera homeCamera = getHomeCamera();
        if (homeCamera != null) {
            //移除Mqtt信令接收回调
            homeCamera.unRegisterCameraP2P302Listener(null);
            //移除局域网信令接收回调
            homeCamera.unregisterHardwareP2P302Listener(null);
        }

    }

    @Override
    public void registerMqtt302(final IThingGetBeanCallback<String> listener) {
        // Without a camera, nothing is registered. Both listeners forward the raw signal to the
        // same listener.
        IThingHomeCamera homeCamera = getHomeCamera();
        if (homeCamera != null) {
            //注册Mqtt信令接收回调
            homeCamera.registerCameraP2P302Listener(new IThingGetBeanCallback() {
                @Override
                public void onResult(Object response) {
                    String signal = (String) response;
                    L.i("send302MessageThroughMqtt", "onResult: " + signal);
                    // The receive count is bumped before the answer check, so the answer itself is
                    // included in the reported count. Example: one offer is sent and one answer is
                    // received. The answer raises mq_count_receive to 1, and handleMqttAnswer then
                    // copies send=1 and receive=1 into the event.
                    p2pMqttReceiveCount(signal);
                    Map params = new HashMap();
                    params.put("p2p_3.0_mqtt_msg_recv", "ok");
                    params.put("signal", signal);
                    if (isP2PMqttAnswer(signal)) {
                        // handleMqttAnswer returns the same map it was given, with trace
                        // statistics added.
                        params = handleMqttAnswer(signal, params);
                    }
                    sendIPCExtraDataLog(params);
                    if (listener != null)
                        listener.onResult(signal);
                }
            });

            //注册局域网信令接收回调
            homeCamera.registerHardwareP2P302Listener(new IThingGetBeanCallback() {
                @Override
                public void onResult(Object response) {
                    String signal = (String) response;
                    L.i("send302MessageThroughMqtt", "by lan onResult: " + signal);
                    // Same counting and answer handling as the cloud listener; only the log keys
                    // differ.
                    p2pMqttReceiveCount(signal);
                    Map params = new HashMap();
                    params.put("p2p_3_0_lan_mode_msg_recv", "ok");
                    params.put("signal", signal);
                    if (isP2PMqttAnswer(signal)) {
                       params = handleMqttAnswer(signal, params);
                    }
                    sendIPCExtraDataLog(params);
                    if (listener != null)
                        listener.onResult(signal);
                }
            });
        }

    }

    /**
     * Increments only traces that already have an entry, that is, traces whose offer was sent
     * here. Unparseable JSON, a missing header or a null trace_id throws, and the exception is
     * caught and ignored. Example: a third send on the same trace stores 3.
     */
    private void p2pMqttSendCount(String signal) {
        if (signal == null){
            return;
        }
        try {
            com.alibaba.fastjson.JSONObject signalObj = com.alibaba.fastjson.JSON.parseObject(signal);
            String traceId = signalObj.getJSONObject("header").getString("trace_id");
            Map p2pMqttRecord = mP2PMqttStateMap.get(traceId);
            if (p2pMqttRecord != null){
                int count = 0;
                if (p2pMqttRecord.containsKey("mq_count_send") && p2pMqttRecord.get("mq_count_send") != null){
                    // The stored value is an Integer and is unboxed by the cast.
                    count = (int) p2pMqttRecord.get("mq_count_send");
                }
                count++;
                p2pMqttRecord.put("mq_count_send", count);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors p2pMqttSendCount, using the "mq_count_receive" key.
     */
    private void p2pMqttReceiveCount(String signal) {
        if (signal == null){
            return;
        }
        try {
            com.alibaba.fastjson.JSONObject signalObj = com.alibaba.fastjson.JSON.parseObject(signal);
            String traceId = signalObj.getJSONObject("header").getString("trace_id"); //消息中的traceid
             Map p2pMqttRecord = mP2PMqttStateMap.get(traceId);
             if (p2pMqttRecord != null){
                 int count = 0;
                 if (p2pMqttRecord.containsKey("mq_count_receive") && p2pMqttRecord.get("mq_count_receive") != null){
                     count = (int) p2pMqttRecord.get("mq_count_receive");
                 }
                 count++;
                 p2pMqttRecord.put("mq_count_receive", count);
             }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false for a null, unparseable or headerless signal, or for any other type.
     */
    private boolean isP2PMqttAnswer(String signal){
        if (signal != null){
            try {
                com.alibaba.fastjson.JSONObject signalObj = com.alibaba.fastjson.JSON.parseObject(signal);
                String type = signalObj.getJSONObject("header").getString("type");
                return TextUtils.equals(type, "answer");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
    /**
     * Has a side effect: for an "offer" whose trace_id is not yet tracked, it creates the entry
     * and returns true. Later calls for the same trace return false until the entry is removed.
     */
    private boolean isP2PFirstMqttStart(String signal){
        if (signal != null){
            try {
                com.alibaba.fastjson.JSONObject signalObj = com.alibaba.fastjson.JSON.parseObject(signal);
                String type = signalObj.getJSONObject("header").getString("type");
                String traceId = signalObj.getJSONObject("header").getString("trace_id"); //消息中的traceid
                if (!mP2PMqttStateMap.containsKey(traceId) && TextUtils.equals(type, "offer")) {
                    Map params = new HashMap();
                    mP2PMqttStateMap.put(traceId, params);
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Adds statistics only when the trace is still tracked; otherwise params comes back unchanged.
     * The method never returns null.
     */
    private Map handleMqttAnswer(String resultStr, Map params) {
        try {
            com.alibaba.fastjson.JSONObject resultObj = com.alibaba.fastjson.JSON.parseObject(resultStr);
            String traceId = resultObj.getJSONObject("header").getString("trace_id"); //消息中的traceid
            if (mP2PMqttStateMap.containsKey(traceId)) {
                Map p2pMqttRecord = mP2PMqttStateMap.get(traceId);
                if (p2pMqttRecord != null) {
                    long endTime = System.currentTimeMillis();
                    params.put("type", "mqtt_answer");
                    params.put("time", endTime);
                    if (p2pMqttRecord != null && p2pMqttRecord.containsKey("mq_count_send")){
                        params.put("mq_count_send", p2pMqttRecord.get("mq_count_send"));
                    }
                    if (p2pMqttRecord != null && p2pMqttRecord.containsKey("mq_count_receive")){
                        params.put("mq_count_receive", p2pMqttRecord.get("mq_count_receive"));
                    }
                    L.i("send302MessageThroughMqtt", "onResult: mq_count_send=" + p2pMqttRecord.get("mq_count_send") + "  mq_count_receive=" + p2pMqttRecord.get("mq_count_receive"));
                    // Removing the entry ends the trace, so a second answer with the same trace_id
                    // gets no statistics. Further sends on that trace are not counted until a new
                    // offer recreates the entry.
                    mP2PMqttStateMap.remove(traceId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }
    /**
     * Every send, result and receipt above goes through here to the stat event taken from the P2P
     * builder.
     */
    private void sendIPCExtraDataLog(Map params){
        ThingP2PSdk.getP2PBuilder().getIStatEvent().sendIPCExtraDataLog(params);
    }

}
