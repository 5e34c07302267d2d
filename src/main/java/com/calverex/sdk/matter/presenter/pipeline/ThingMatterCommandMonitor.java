/*
 * Routes command responses to callbacks registered under a seq key. Responses arrive either as
 * MQTT messages with protocol 65 or as LAN extension-stream frames, and each callback fires once
 * and is then unregistered. The enum constructor hooks the singleton into the MQTT retain channel
 * and the hardware response listener, so a caller registers with registerCommandListener before
 * the response arrives. Both paths read data.seq and look it up in mObserverMap. The LAN path also
 * delivers a seq-less "thread_network_params_rsp" under the device id. MQTT callbacks receive the
 * message's "data" object, while LAN callbacks receive the whole parsed payload.
 */
package com.calverex.sdk.matter.presenter.pipeline;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.matter.business.ModuleBusiness;
import com.calverex.sdk.matterlib.IMatterCommandMonitor;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.mqtt.IThingMqttRetainChannelListener;
import com.calverex.smart.android.mqtt.MqttMessageBean;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.device.IDeviceHardwareResponseListener;
import com.calverex.smart.interior.enums.FrameTypeEnum;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingDeviceListManager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * @description : 命令响应监听，MQTT 与局域网响应按 seq 分发给已注册的回调
 */
public enum ThingMatterCommandMonitor implements IMatterCommandMonitor, IThingMqttRetainChannelListener, IDeviceHardwareResponseListener {
    INSTANCE;
    private static final String TAG = "ThingMatterCommandMonitor";
    // 缓存数据
    private final Map<String, List<IThingDataCallback<String>>> mObserverMap = new ConcurrentHashMap<>();

    ThingMatterCommandMonitor() {
        IThingDevicePlugin devicePlugin = PluginManager.service(IThingDevicePlugin.class);
        if (devicePlugin != null) {
            // Registration happens once, when the enum is first used; without the device plugin no
            // MQTT responses are dispatched.
            devicePlugin.getMqttChannelInstance().registerMqttRetainChannelListener(this);
        }
        // 设备局域网数据透传
        IThingDeviceListManager thingDevice = ModuleBusiness.INSTANCE.getThingDeviceInstance();
        if (thingDevice != null) {
            // Only FRM_LAN_EXT_STREAM frames reach onResponse.
            thingDevice.registerDeviceHardwareResponseListener(FrameTypeEnum.FRM_LAN_EXT_STREAM.getType(), this);
        }
    }

    // region: MQTT Monitor

    @Override
    public void onMessageReceived(MqttMessageBean mqttMessageBean) {
        // Messages with any other protocol number are ignored.
        if (mqttMessageBean.getProtocol() != 65) {
            return;
        }
        L.d(TAG, "onMessageReceived: " + mqttMessageBean.getData());
        JSONObject mqttRequestData = mqttMessageBean.getData();
        // Expected shape is {"data": {"reqType": ..., "data": {"seq": ...}}}. Callbacks get the
        // middle object, which holds reqType and the inner data, as a JSON string.
        JSONObject dataJSON = mqttRequestData.getJSONObject("data");
        if (dataJSON != null) {
            JSONObject data = dataJSON.getJSONObject("data");
            String reqType = dataJSON.getString("reqType");
            L.d(TAG, "reqType: " + reqType);
            if (data != null) {
                String seq = data.getString("seq");
                if (TextUtils.isEmpty(seq)) return;
                List<IThingDataCallback<String>> callList = mObserverMap.get(seq);
                if (callList != null && callList.size() > 0) {
                    // Each matched callback gets one success call and is unregistered right after,
                    // so a later response with the same seq finds no callback.
                    for (IThingDataCallback<String> call : callList) {
                        call.onSuccess(dataJSON.toJSONString());
                        unRegisterCommandListener(seq, call);
                    }
                }
            }
        }
    }

    // endregion

    // region: Hardware Response

    @Override
    public void onResponse(String devId, int dataId, boolean b, byte[] bytes) {
        try {
            if (bytes.length == 0) {
                L.w(TAG, "LAN response data is empty3, devId="+devId);
                return;
            }
            // Decoded with the platform default charset, which is UTF-8 on Android.
            String data = new String(bytes);
            L.d(TAG, "LAN response: " + data);
            JSONObject dataJson = null;
            try {
                dataJson = JSON.parseObject(data);
            } catch (Exception e) {
                L.d(TAG, "LAN response not a json: "+e.getMessage());
                // Payloads that are not JSON are dropped without notifying anyone.
                return;
            }
            JSONObject finalResponse = dataJson.getJSONObject("data");
            if (finalResponse == null) {
                L.w(TAG, "LAN response data is empty2, devId="+devId);
                return;
            }
            // With nothing registered, the response is dropped before its seq is read.
            if (mObserverMap != null && mObserverMap.size() > 0) {
                String seq = finalResponse.getString("seq");
                // A response without seq is kept only when the top-level reqType is
                // "thread_network_params_rsp". It is tagged with command "thread_dataset" and
                // success true, then delivered under the devId. For example, devId "abc" reaches
                // callbacks registered with key "abc".
                if (TextUtils.isEmpty(seq)) {
                    L.w(TAG, "LAN response seq is empty1, devId="+devId);
                    String reqType = dataJson.getString("reqType");
                    if (TextUtils.isEmpty(reqType) || !TextUtils.equals(reqType, "thread_network_params_rsp")) {
                        L.w(TAG, "LAN response thread_network_params_rsp is empty, devId="+devId);
                        return;
                    }
                    finalResponse.put("command", "thread_dataset");
                    finalResponse.put("success", true);
                    seq = devId;
                }
                List<IThingDataCallback<String>> callList = mObserverMap.get(seq);
                if (callList != null && callList.size() > 0) {
                    for (IThingDataCallback<String> call : callList) {
                        // Callbacks receive the whole top-level payload. It includes the command
                        // and success fields put into finalResponse, because finalResponse is the
                        // nested object inside dataJson.
                        call.onSuccess(dataJson.toJSONString());
                        unRegisterCommandListener(seq, call);
                    }
                }
            }
        } catch (Exception e) {
            L.e(TAG, " hardware response error", e);
        }
    }

    // endregion

    // region: Business Api

    @Override
    public void registerCommandListener(String devId, IThingDataCallback<String> commandListener) {
        // Despite the parameter name, the key is whatever the responses will carry: the seq, or
        // the device id for the thread params response.
        if (TextUtils.isEmpty(devId) || commandListener == null) {
            L.e(TAG, "registerCommandListener devId and IThingDataCallback can not be null");
            return;
        }
        L.i(TAG, "registerCommandListener() called:seq="+devId+", listener="+commandListener);
        List<IThingDataCallback<String>> callList = mObserverMap.get(devId);
        if ((callList != null)) {
            // The same listener registered twice under one key is stored once, compared by equals.
            if (!callList.contains(commandListener)) {
                callList.add(commandListener);
            }
        } else {
            callList = new CopyOnWriteArrayList<>();
            callList.add(commandListener);
            mObserverMap.put(devId, callList);
        }
    }

    @Override
    public void unRegisterCommandListener(String devId, IThingDataCallback<String> commandListener) {
        if (TextUtils.isEmpty(devId) || commandListener == null) {
            L.e(TAG, "unRegisterCommandListener devId and IThingDataCallback can not be null");
            return;
        }
        L.i(TAG, "unRegisterCommandListener() called:devId="+devId+", listener="+commandListener);
        List<IThingDataCallback<String>> callList = mObserverMap.get(devId);
        if (callList != null) {
            // Removes only this listener; the key and its list stay in the map even when the list
            // becomes empty.
            callList.remove(commandListener);
        }
    }

    // endregion
}
