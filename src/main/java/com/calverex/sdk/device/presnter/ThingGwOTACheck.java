/*
 * Asks a gateway over MQTT how one of its subdevices should be upgraded, then reports to a
 * listener: true for direct gateway OTA, false for the fallback path. check() stores the device,
 * listener and gateway id in the shared enum constant, and queryGwOtaType sends the query; a
 * successful send starts a 20-second timer on the main looper. A matching GwOtaTypeEventBean from
 * the event bus cancels the timer and decides the result. A missing gateway, a missing MQTT
 * channel, a send error or a timeout each report false, and a new check() replaces the listener
 * and device of any earlier call.
 */
package com.calverex.sdk.device.presnter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.device.DeviceLogger;
import com.calverex.sdk.device.bean.GwOtaTypeEventBean;
import com.calverex.sdk.device.event.GwOtaTypeEvent;
import com.calverex.smart.android.mqtt.IThingMqttChannel;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.sdk.ThingBaseSdk;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.Objects;

public enum ThingGwOTACheck implements GwOtaTypeEvent {
    INSTANCE;

    private static final int HANDLER_QUERY_TIMEOUT = 1;
    /**
     * Milliseconds to wait for the gateway's answer after a successful send, 20 seconds.
     */
    private static final long QUERY_TIMEOUT = 20000;
    private static final String TAG = "ThingGwOTACheck";
    private CheckListener mCheckListener;
    private DeviceBean mDeviceBean;
    private String mGatewayId;
    /**
     * True while subscribed to the SDK event bus, so check() can subscribe again after onDestroy
     * without subscribing twice.
     */
    private boolean mRegistered;
    /**
     * Runs on the main looper, so the timeout fallback reaches the listener on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what != 1) {
                return;
            }
            DeviceLogger.e(ThingGwOTACheck.TAG, "query gw ota type timeout");
            ThingGwOTACheck.this.onPlanB();
        }
    };

    public interface CheckListener {
        void onCheckResult(boolean isDirectMode);
    }

    private void gwDirectOta() {
        DeviceLogger.i(TAG, "gwDirectOta ...");
        CheckListener checkListener = this.mCheckListener;
        if (checkListener != null) {
            checkListener.onCheckResult(true);
        }
    }

    private void onPlanB() {
        DeviceLogger.i(TAG, "onPlanB start ");
        CheckListener checkListener = this.mCheckListener;
        if (checkListener != null) {
            checkListener.onCheckResult(false);
        }
    }

    /**
     * Sends the query only when the gateway is in the device cache and an MQTT channel exists; if
     * either is missing, false is reported at once without starting a timer.
     */
    private void queryGwOtaType(final String gwId) {
        if (getDeviceBean(gwId) == null) {
            DeviceLogger.e(TAG, "queryGwOtaType no gateway id = " + gwId);
            onPlanB();
            return;
        }
        IThingMqttChannel mqttChannel = getMqttChannel();
        if (mqttChannel == null) {
            DeviceLogger.e(TAG, "queryGwOtaType mqtt channel error, gateway id = " + gwId);
            onPlanB();
            return;
        }
        // Clears a timer left by an earlier query so that only one timeout can be pending.
        this.mHandler.removeMessages(1);
        mqttChannel.sendDeviceMqttMessage(gwId, getQueryGwContent(), 64, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                DeviceLogger.e(ThingGwOTACheck.TAG, "queryGwOtaType mqtt onError = " + code);
                ThingGwOTACheck.this.onPlanB();
            }

            @Override
            public void onSuccess() {
                // The timer starts only after the send is accepted; a send error goes straight to
                // onPlanB instead.
                ThingGwOTACheck.this.mHandler.sendEmptyMessageDelayed(1, ThingGwOTACheck.QUERY_TIMEOUT);
            }
        });
    }

    private IThingMqttChannel getMqttChannel() {
        IThingDevicePlugin service = PluginManager.service(IThingDevicePlugin.class);
        if (service != null) {
            return service.getMqttChannelInstance();
        }
        return null;
    }

    /**
     * Returns null for an empty id or when the device plugin is absent; otherwise it returns the
     * cache's result, which may also be null.
     */
    private DeviceBean getDeviceBean(String gatewayId) {
        if (TextUtils.isEmpty(gatewayId)) {
            return null;
        }
        IThingDevicePlugin service = PluginManager.service(IThingDevicePlugin.class);
        if (service == null) {
            return null;
        }
        return service.getDevListCacheManager().getDev(gatewayId);
    }

    /**
     * Builds {reqType: subdevCommType, data: {cid: nodeId}}; it reads mDeviceBean, so check() must
     * set that field before queryGwOtaType runs.
     */
    private HashMap<String, Object> getQueryGwContent() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqType", "subdevCommType");
        HashMap data = new HashMap();
        data.put("cid", this.mDeviceBean.getNodeId());
        map.put("data", data);
        return map;
    }

    /**
     * The cleared mRegistered flag makes the next check() subscribe again.
     */
    public void onDestroy() {
        ThingBaseSdk.getEventBus().unregister(this);
        this.mRegistered = false;
    }

    @Override
    public void onEventMainThread(GwOtaTypeEventBean bean) {
        DeviceLogger.i(TAG, "onEvent GwOtaTypeEventBean = " + JSON.toJSONString(bean));
        // Events for another gateway or another subdevice cid are ignored, and any pending timer
        // keeps running.
        if (!Objects.equals(this.mGatewayId, bean.getGatewayId())) {
            return;
        }
        String nodeId = this.mDeviceBean.getNodeId();
        if (!Objects.equals(bean.getCid(), nodeId)) {
            return;
        }
        this.mHandler.removeMessages(1);
        // Type 1 reports direct OTA; any other type, such as 0 or 2, reports the fallback. The
        // timer is cancelled first so it cannot report a second result.
        if (Integer.valueOf(bean.getType()).equals(1)) {
            gwDirectOta();
        } else {
            onPlanB();
        }
    }

    /**
     * Registration happens when the enum constant is first used, and again in check() after onDestroy.
     */
    ThingGwOTACheck() {
        ThingBaseSdk.getEventBus().register(this);
        this.mRegistered = true;
    }

    public void check(DeviceBean deviceBean, CheckListener checkListener) {
        DeviceLogger.i(TAG, "Check if the gateway supports.");
        if (!this.mRegistered) {
            ThingBaseSdk.getEventBus().register(this);
            this.mRegistered = true;
        }
        this.mCheckListener = checkListener;
        this.mDeviceBean = deviceBean;
        // The communication id serves as the gateway id for the cache lookup, the MQTT target and
        // the event filter.
        String communicationId = deviceBean.getCommunicationId();
        this.mGatewayId = communicationId;
        queryGwOtaType(communicationId);
    }
}
