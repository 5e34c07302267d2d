/*
 * Runs peer-to-peer camera connections over the native ThingP2PSDK calls. Construction loads the
 * native libraries once per process and registers this object as the native event listener; init
 * then creates the MQTT service, feeds its signaling and device-online messages to the native
 * layer and initialises the SDK. Connecting either uses caller-given keys or first fetches an RTC
 * config, through the HTTP proxy if set or else a direct API request, then connects on a new
 * thread. Results reach callbacks on the main thread via postResult, and breaks bump breakCount so
 * stale direct-path config replies are dropped.
 */
package com.calverex.smart.p2p;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.mqtt.MqttMessageBean;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.p2p.api.IHttpProxy;
import com.calverex.smart.p2p.api.IThingP2P;
import com.calverex.smart.p2p.callback.IHttpProxyResultCallback;
import com.calverex.smart.p2p.callback.IThingP2PCallback;
import com.calverex.smart.p2p.callback.IThingP2PSessionStateChangeCallback;
import com.calverex.smart.p2p.p2psdk.ThingP2PSDK;
import com.calverex.smart.p2p.toolkit.api.IBuilder;
import com.calverex.smart.p2p.utils.IMqttServiceUtils;
import com.calverex.smart.p2p.utils.P2PMQTTServiceManager;
import com.calverex.smart.sdk.api.IThingDeviceListManager;
import com.calverex.smart.sdk.api.IThingGetBeanCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ThingP2PManager implements IThingP2P, P2PEventListener {

    public IHttpProxy httpProxy;
    public IMqttServiceUtils mqttService;
    /**
     * Shared by all instances; set under the class lock in loadNativeLibraries and cleared by
     * deInitP2P, after which the next loadNativeLibraries call asks the loader for the libraries
     * again.
     */
    public static volatile boolean librariesLoaded = false;
    /**
     * Replaced by each direct-path config request; connectBreak, both disConnect overloads and
     * destroy call onDestroy on whichever one is held at that moment.
     */
    public P2PRequestHelper configRequester;
    // Counts the breaks: a reply to a config request made before the latest break is dropped.
    private volatile int breakCount;
    // 这些底层错误码统一映射为 -3
    public final static ArrayList<Integer> failureCodes = new ArrayList<>(Arrays.asList(-33, -38, -39, -40, -50, -52, -53));
    /**
     * addSessionStateChangeCallback skips an instance already in the list, so each callback
     * appears at most once.
     */
    public List<IThingP2PSessionStateChangeCallback> sessionStateChangeCallbacks = new ArrayList<>();


    /**
     * Libraries are loaded before the holder is handed to ThingP2PSDK, so native events reach this
     * manager through its P2PEventListener methods.
     */
    public ThingP2PManager() {
        loadNativeLibraries();
        P2PListenerHolder holder = new P2PListenerHolder();
        holder.setListener(this);
        ThingP2PSDK.setListener(holder);
    }

    /**
     * Passes the MQTT signaling text with its length; null or empty text passes length 0, and a
     * 120-char message passes 120.
     */
    public final IThingGetBeanCallback<String> downSignalingRemoteSDPCallback = bean -> ThingP2PSDK.setSignaling(bean,
            TextUtils.isEmpty(bean) ? 0 : bean.length());

    /**
     * Hands each device-online message's data id to the same native call that resendOffer and
     * setRemoteOnline use.
     */
    public final IThingGetBeanCallback<MqttMessageBean> downIceCandidateCallback = bean -> ThingP2PSDK.setRemoteOnline(bean.getDataId());

    @Override
    public int activeCheck(int i) {
        return ThingP2PSDK.activeCheck(i);
    }

    @Override
    public void addSessionStateChangeCallback(IThingP2PSessionStateChangeCallback iThingP2PSessionStateChangeCallback) {
        if (!sessionStateChangeCallbacks.contains(iThingP2PSessionStateChangeCallback)) {
            sessionStateChangeCallbacks.add(iThingP2PSessionStateChangeCallback);
        }
    }

    /**
     * Fills a missing traceId via P2PUtils.buildTraceId and a non-positive timeout with 3000 ms
     * for role 1 or 15000 ms otherwise, e.g. role 2 with timeout 0 waits 15000. The trace id
     * returns at once; the connect result comes later through the callback.
     */
    public final String startConnectThread(
            final String clientId,
            final String sessionId,
            final String skill,
            final String staticKey,
            String traceId,
            final int role,
            int timeout,
            final int netWork,
            final IThingP2PCallback iThingP2PCallback,
            final boolean isFirstConnect
    ) {
        if (TextUtils.isEmpty(traceId)) {
            traceId = P2PUtils.buildTraceId(clientId);
        }
        if (timeout <= 0) {
            timeout = role == 1 ? 3000 : 15000;
        }

        final String finalTraceId = traceId;
        final int finalTimeout = timeout;
        new Thread(() -> connectNative(skill, clientId, staticKey, finalTraceId, role, finalTimeout, sessionId, netWork, isFirstConnect, iThingP2PCallback)).start();
        return traceId;
    }

    @Override
    public int closeAllSessions() {
        return ThingP2PSDK.closeAllSessions();
    }

    @Override
    public int closePreConnect(String devId, int mode) {
        return ThingP2PSDK.closePreConnect(devId, mode);
    }

    @Override
    public int connect(String devId, String staticKey, String traceId, int role, int timeout) {
        int res = ThingP2PSDK.connect(devId, staticKey, traceId, role, timeout);
        // This synchronous path maps the listed codes to -3 whatever the connect type, e.g. -38
        // returns -3 while -2 passes through.
        if (failureCodes.contains(res)) {
            return -3;
        }
        return res;
    }

    @Override
    public int connectBreak(String devId) {
        // onDestroy runs on the held config requester, and breakCount is bumped so a direct-path
        // success reply still in flight is ignored.
        if (configRequester != null) {
            configRequester.onDestroy();
        }
        breakCount++;
        return ThingP2PSDK.connectBreak(devId);
    }


    @Override
    public String connectWithDevId(String devId, int role, int timeout, IThingP2PCallback iThingP2PCallback) {
        // Marked as a first connect, so the raw native failure codes reach the callback unmapped.
        return requestRtcConfig(devId, role, timeout, iThingP2PCallback, true);
    }

    @Override
    public int deInit() {
        ThingP2PSdk.getP2PBuilder().getILog().i("ThingP2PManager", " deInit ");
        // Only releases the config requester and MQTT listeners and always returns 0; the native
        // SDK stays initialised until deInitP2P.
        destroy();
        return 0;
    }

    @Override
    public int deInitP2P() {
        ThingP2PSdk.getP2PBuilder().getILog().i("ThingP2PManager", " deInitP2P " + librariesLoaded);
        int result = 0;
        // Native deInit runs only while the libraries are marked loaded; otherwise 0 returns and
        // native code is not called.
        if (librariesLoaded) {
            result = ThingP2PSDK.deInit();
            librariesLoaded = false;
        }
        return result;
    }


    @Override
    public void destroy() {
        if (configRequester != null) {
            configRequester.onDestroy();
        }

        ThingP2PSdk.getP2PBuilder().getILog().i("ThingP2PManager", " destroy ");
        // mqttService is null until init runs, so destroy before init skips the unregistering.
        if (mqttService != null) {
            mqttService.unregisterMqtt302();
            mqttService.unregisterDeviceOnlineListener();
        }


    }

    @Override
    public int disConnect(int netWork) {
        if (configRequester != null) {
            configRequester.onDestroy();
        }
        breakCount++;
        return ThingP2PSDK.disConnect(netWork, false);
    }

    @Override
    public void enableLogReport(boolean enabled) {
        ThingP2PSDK.enableLogReport(enabled);
    }

    @Override
    public String getVersion() {
        return ThingP2PSDK.getP2pVersion();
    }



    @Override
    public int init(String config) {
        // Created once; a later init reuses the same service and registers both callbacks on it
        // again.
        if (mqttService == null) {
            mqttService = P2PMQTTServiceManager.newInstance();
        }
        mqttService.registerMqtt302(downSignalingRemoteSDPCallback);
        mqttService.registerDeviceOnlineListener(downIceCandidateCallback);
        // The log module is set up before native init; initP2P does neither this nor the MQTT
        // registration.
        ThingP2PSDK.initLogModule();
        // Uses a fixed default app name and version; the three-argument init takes them from the
        // caller.
        return ThingP2PSDK.init(config, "TuyaSmart", "0.0.0");
    }

    @Override
    public int initLogModule() {
        return ThingP2PSDK.initLogModule();
    }

    @Override
    public int initP2P(String config) {
        return ThingP2PSDK.init(config, "TuyaSmart", "0.0.0");
    }

    @Override
    public int init(String config, String appName, String version) {
        if (mqttService == null) {
            mqttService = P2PMQTTServiceManager.newInstance();
        }
        mqttService.registerMqtt302(downSignalingRemoteSDPCallback);
        mqttService.registerDeviceOnlineListener(downIceCandidateCallback);
        ThingP2PSDK.initLogModule();
        return ThingP2PSDK.init(config, appName, version);
    }

    @Override
    public int initP2P(String config, String appName, String version) {
        return ThingP2PSDK.init(config, appName, version);
    }

    @Override
    public String connect(String clientId, String staticKey, String traceId, int role, int timeout, IThingP2PCallback iThingP2PCallback) {
        // Skill is null, so connectNative takes the plain connect call; the client id doubles as
        // sessionId and netWork is 0.
        return startConnectThread(clientId, clientId, null, staticKey, traceId, role, timeout, 0, iThingP2PCallback, false);
    }

    @Override
    public String connect(String clientId, int role, int timeout, IThingP2PCallback iThingP2PCallback) {
        // Not a first connect, so the listed native failure codes reach the callback as -3.
        return requestRtcConfig(clientId, role, timeout, iThingP2PCallback, false);
    }


    @Override
    public int disConnect(int netWork, boolean isDestroy) {
        if (configRequester != null) {
            configRequester.onDestroy();
        }
        breakCount++;
        return ThingP2PSDK.disConnect(netWork, isDestroy);
    }

    /**
     * Returns the trace id at once; the config reply later drives handleCameraInfo or sends an
     * error code to the callback.
     */
    public final String requestRtcConfig(final String clientId, final int role, int timeout, final IThingP2PCallback iThingP2PCallback, final boolean isFirstConnect) {
        final String traceId = P2PUtils.buildTraceId(clientId);
        // A set HTTP proxy takes precedence over the direct request, and this path has no
        // breakCount check, so its reply is still handled after a break.
        if (httpProxy != null) {
            JSONObject params = new JSONObject();
            try {
                params.put("ctId", traceId);
                params.put("devId", clientId);
                params.put("bizDM", "ipc");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A reply that fails to parse leaves jsonObject null, which handleCameraInfo reports
            // as -1011.
            httpProxy.onHttpRequest("thing.m.rtc.config.get_1.0", clientId, params.toString(), new IHttpProxyResultCallback() {

                @Override
                public void onSuccess(String result) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = JSON.parseObject(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    handleCameraInfo(clientId, traceId, role, timeout, jsonObject, iThingP2PCallback, isFirstConnect);
                }

                @Override
                public void onError(int code, String result) {
                    // The proxy's error code reaches the callback unchanged.
                    postResult(iThingP2PCallback, code);
                    ThingP2PSdk.getP2PBuilder().getILog().e("ThingP2PManager", "requestCameraInfo onFailure");
                }
            });
        } else {
            configRequester = new P2PRequestHelper();
            // Snapshot for the stale-reply check, e.g. snapshot 2, then a disConnect makes
            // breakCount 3, so the later success is dropped.
            final int breaks = breakCount;
            Business.ResultListener<JSONObject> resultListener = new Business.ResultListener<JSONObject>() {
                @Override
                public void onFailure(BusinessResponse response, JSONObject result, String errorMessage) {
                    if (response != null) {
                        try {
                            // e.g. code "5" becomes -1005 and "-7" stays -7; a null response or
                            // non-numeric code falls through to -1001.
                            int errCode = Integer.parseInt(response.getErrorCode());
                            // 服务端的非负错误码转换为负值并偏移 1000
                            if (errCode >= 0) {
                                errCode = -errCode - 1000;
                            }
                            // Failures skip the breakCount check, so they reach the callback even
                            // after a break.
                            postResult(iThingP2PCallback, errCode);
                            return;
                        } catch (Exception e) {
                        }
                    }
                    postResult(iThingP2PCallback, -1001);
                    ThingP2PSdk.getP2PBuilder().getILog().e("ThingP2PManager", "requestCameraInfo onFailure");
                }

                @Override
                public void onSuccess(BusinessResponse response, JSONObject result, String errorMessage) {
                    if (breaks != breakCount) {
                        return;
                    }
                    handleCameraInfo(clientId, traceId, role, timeout, result, iThingP2PCallback, isFirstConnect);
                }
            };

            ApiParams apiParams = new ApiParams("thing.m.rtc.config.get", "1.0");
            apiParams.putPostData("devId", clientId);
            apiParams.setBizDM("ipc");
            apiParams.setCtId(traceId);
            apiParams.setSessionRequire(true);
            configRequester.asyncRequest(apiParams, JSONObject.class, resultListener);
        }

        return traceId;
    }

    /**
     * 返回认证结果。
     *
     * @param pwd 传入的密码。
     * @param timeout 认证的超时时间。
     * @param cb 回调接口。
     * @param authRet 认证结果
     */
    private void notifyAuthorization(String pwd, int timeout, IThingP2PCallback cb, int authRet) {
        // 收到设备端的认证结果
        if (authRet >= 0) {
            // A non-negative connect result is passed as the fd together with user "admin" and the
            // hashed password; the send's return value is only logged.
            int authSend = ThingP2PSDK.sendAuthorizationInfo(authRet, 0, 0, "admin", pwd, timeout);
            ThingP2PSdk.getP2PBuilder().getILog().e("ThingP2PManager", "sendAuthorizationInfo ret =" + authSend);
        }
        // The callback receives the connect result, not the send result, including a negative
        // result for which nothing was sent.
        postResult(cb, authRet);
    }

    public static void loadNativeLibraries() {
        // The class lock and flag make concurrent constructors load the four libraries once until
        // deInitP2P clears the flag; the mbed TLS libraries load before ThingP2PSDK.
        synchronized (ThingP2PManager.class) {
            if (!librariesLoaded) {
                ThingP2PSdk.getP2PBuilder().getILibLoader().loadLibrary("mbedcrypto");
                ThingP2PSdk.getP2PBuilder().getILibLoader().loadLibrary("mbedtls");
                ThingP2PSdk.getP2PBuilder().getILibLoader().loadLibrary("mbedx509");
                ThingP2PSdk.getP2PBuilder().getILibLoader().loadLibrary("ThingP2PSDK");
                librariesLoaded = true;
            }
        }
    }

    @Override
    public int recvData(int fd, int frameInfo, byte[] data, int length, int timeout) {
        return ThingP2PSDK.recvData(fd, frameInfo, data, length, timeout);
    }

    @Override
    public void removeSessionStateChangeCallback(IThingP2PSessionStateChangeCallback iThingP2PSessionStateChangeCallback) {
        sessionStateChangeCallbacks.remove(iThingP2PSessionStateChangeCallback);
    }

    @Override
    public int resendOffer(String str) {
        // Same native call as setRemoteOnline.
        return ThingP2PSDK.setRemoteOnline(str);
    }

    @Override
    public int sendAuthorizationInfo(int fd, int authType, int timeout, String userName, String password, int cmdType) {
        return ThingP2PSDK.sendAuthorizationInfo(fd, authType, timeout, userName, password, cmdType);
    }

    @Override
    public int sendData(int fd, int frameInfo, byte[] data, int length, int timeout) {
        return ThingP2PSDK.sendData(fd, frameInfo, data, length, timeout);
    }

    @Override
    public void setHttpProxy(IHttpProxy httpProxy) {
        this.httpProxy = httpProxy;
        // Kept so requestRtcConfig routes through the proxy, and also handed to the native layer.
        ThingP2PSDK.setHttpProxy(httpProxy);
    }

    @Override
    public void setLogEnabled(boolean enabled) {
        IBuilder builder = ThingP2PSdk.getP2PBuilder();
        // Does nothing when the SDK builder is not yet available.
        if (builder != null) {
            builder.getILog().setLogEnabled(enabled);
        }
    }

    @Override
    public int setRemoteOnline(String str) {
        return ThingP2PSDK.setRemoteOnline(str);
    }

    @Override
    public int setSignaling(String signaling, int length) {
        return ThingP2PSDK.setSignaling(signaling, length);
    }

    @Override
    public int startPreConnect(String str, String traceId) {
        return ThingP2PSDK.startPreConnect(str, traceId);
    }

    @Override
    public int uploadLog(int errCode, String fun) {
        return ThingP2PSDK.uploadLog(errCode, fun);
    }

    public static class InstanceHolder {
        /**
         * Created on first access to instance; JVM class initialisation makes that happen once.
         */
        public static final ThingP2PManager instance = new ThingP2PManager();
    }

    public final void postResult(final IThingP2PCallback cb, final int result) {
        if (cb != null) {
            // Callbacks always run on the main thread: from another thread the result is posted to
            // the main looper, on the main thread it is delivered at once; a null callback is
            // ignored.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        cb.onResult(result);
                    }
                };
                new Handler(Looper.getMainLooper()).post(runnable);
            } else {
                cb.onResult(result);
            }
        }
    }

    /**
     * Result codes: -1011 for a missing or unparsable config, -1020 when the device is not in the
     * local device list, -1021 when p2pSpecifiedType is not 4.
     */
    public final void handleCameraInfo(final String clientId, String traceId, final int role, final int timeout, JSONObject result, final IThingP2PCallback iThingP2PCallback, final boolean isFirstConnect) {
        if (result == null) {
            ThingP2PSdk.getP2PBuilder().getILog().e("ThingP2PManager", "requestCameraInfo cameraInfoBean is null");
            postResult(iThingP2PCallback, -1011);
            return;
        }

        try {

            // Only type 4 leads to a connect; with fastjson's getIntValue a missing field reads as
            // 0 and ends in -1021.
            int type = result.getIntValue("p2pSpecifiedType");
            if (4 == type) {
                IThingDevicePlugin plugin = PluginManager.service(IThingDevicePlugin.class);
                DeviceBean dev = null;
                // Either the plugin or its device manager may be absent; both cases leave dev null
                // and yield -1020.
                IThingDeviceListManager thingSmartDeviceInstance = null != plugin ? plugin.getThingSmartDeviceInstance() : null;
                if (null != thingSmartDeviceInstance) {
                    dev = thingSmartDeviceInstance.getDev(clientId);
                }
                if (null == dev) {
                    postResult(iThingP2PCallback, -1020);
                    return;
                }
                String localKey = dev.getLocalKey();

                String staticKey = result.getString("p2pConfig");
                String password = result.getString("password");
                String skill = result.getString("skill");
                // Hashes the server password, "||" and the device local key, e.g. password "p" and
                // local key "k" hash the text "p||k".
                final String pwd = P2PUtils.md5Hex(password + "||" + localKey);
                // The wrapped callback sends authorization before reporting, so the caller hears
                // back only after that send was attempted.
                startConnectThread(clientId, clientId, skill, staticKey, traceId, role, timeout, 0, ret -> notifyAuthorization(pwd, timeout, iThingP2PCallback, ret), isFirstConnect);
            } else {
                postResult(iThingP2PCallback, -1021);
            }
        } catch (JSONException e) {
            e.printStackTrace();

            postResult(iThingP2PCallback, -1011);
            ThingP2PSdk.getP2PBuilder().getILog().e("ThingP2PManager", "parse requestP2PSession ret error");
        }
    }

    private void connectNative(String skill, String clientId, String staticKey, String traceId, int role, int timeout, String sessionId, int netWork, boolean isFirstConnect, IThingP2PCallback iThingP2PCallback) {
        int ret = 0;
        // An empty skill selects the older connect call; a skill selects connectV3, which also
        // takes sessionId and netWork.
        if (TextUtils.isEmpty(skill)) {
            ret = ThingP2PSDK.connect(clientId, staticKey, traceId, role, timeout);
        } else {
            ret = ThingP2PSDK.connectV3(clientId, sessionId, skill, staticKey, traceId, role, timeout, netWork);
        }

        // e.g. -38 becomes -3 on a reconnect but stays -38 on a first connect; codes outside the
        // list pass through unchanged.
        if (!isFirstConnect && failureCodes.contains(ret)) {
            ret = -3;
        }

        postResult(iThingP2PCallback, ret);
    }

}
