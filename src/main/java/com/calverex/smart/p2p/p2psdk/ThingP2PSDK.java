/*
 * JNI bridge between the native P2P library and the app. Static native methods start, connect,
 * send, receive and tear down sessions. The static Java methods carry requests out of the P2P
 * layer: HTTP calls, log and APM reporting, MQTT messages, local IP lookup and session state
 * changes. Each HTTP request ends with a native setHttpResponse call keyed by its request id,
 * whether it went through a registered IHttpProxy or the built-in P2PRequestHelper. Shared state
 * is held in three static fields: the log-report flag, the HTTP proxy and the listener holder.
 * Session state changes reach callbacks only after setListener has installed a holder whose
 * listener is a ThingP2PManager.
 */
package com.calverex.smart.p2p.p2psdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.p2p.ExecutorResultListener;
import com.calverex.smart.p2p.P2PEventListener;
import com.calverex.smart.p2p.P2PListenerHolder;
import com.calverex.smart.p2p.P2PRequestHelper;
import com.calverex.smart.p2p.P2PUtils;
import com.calverex.smart.p2p.ThingP2PManager;
import com.calverex.smart.p2p.ThingP2PSdk;
import com.calverex.smart.p2p.api.IHttpProxy;
import com.calverex.smart.p2p.bean.SessionState;
import com.calverex.smart.p2p.callback.IHttpProxyResultCallback;
import com.calverex.smart.p2p.callback.IThingP2PSessionStateChangeCallback;
import com.calverex.smart.p2p.toolkit.api.IBuilder;
import com.calverex.smart.p2p.toolkit.api.IStatEvent;
import com.calverex.smart.p2p.utils.P2PMQTTServiceManager;
import com.calverex.smart.sdk.ThingSdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

@Keep
public class ThingP2PSDK {
    /**
     * Result codes: zero means success and negative values are distinct failures. These are plain
     * public static fields, not final, so any code can reassign them.
     */
    public static int THING_P2P_ERROR_SUCCESSFUL = 0;
    public static int THING_P2P_ERROR_NOT_INITIALIZED = -1;
    public static int THING_P2P_ERROR_ALREADY_INITIALIZED = -2;
    public static int THING_P2P_ERROR_TIME_OUT = -3;
    public static int THING_P2P_ERROR_INVALID_ID = -4;
    public static int THING_P2P_ERROR_INVALID_PARAMETER = -5;
    public static int THING_P2P_ERROR_DEVICE_NOT_ONLINE = -6;
    public static int THING_P2P_ERROR_FAIL_TO_RESOLVE_NAME = -7;
    public static int THING_P2P_ERROR_INVALID_PREFIX = -8;
    public static int THING_P2P_ERROR_ID_OUT_OF_DATE = -9;
    public static int THING_P2P_ERROR_NO_RELAY_SERVER_AVAILABLE = -10;
    public static int THING_P2P_ERROR_INVALID_SESSION_HANDLE = -11;
    public static int THING_P2P_ERROR_SESSION_CLOSED_REMOTE = -12;
    public static int THING_P2P_ERROR_SESSION_CLOSED_TIMEOUT = -13;
    public static int THING_P2P_ERROR_SESSION_CLOSED_CALLED = -14;
    public static int THING_P2P_ERROR_REMOTE_SITE_BUFFER_FULL = -15;
    public static int THING_P2P_ERROR_USER_LISTEN_BREAK = -16;
    public static int THING_P2P_ERROR_MAX_SESSION = -17;
    public static int THING_P2P_ERROR_UDP_PORT_BIND_FAILED = -18;
    public static int THING_P2P_ERROR_USER_CONNECT_BREAK = -19;
    public static int THING_P2P_ERROR_SESSION_CLOSED_INSUFFICIENT_MEMORY = -20;
    public static int THING_P2P_ERROR_INVALID_APILICENSE = -21;
    public static int THING_P2P_ERROR_FAIL_TO_CREATE_THREAD = -22;
    /**
     * Log severity levels, ascending from trace (0) to fatal (5).
     */
    public static int IMM_P2P_LOG_TRACE = 0;
    public static int IMM_P2P_LOG_DEBUG = 1;
    public static int IMM_P2P_LOG_INFO = 2;
    public static int IMM_P2P_LOG_WARN = 3;
    public static int IMM_P2P_LOG_ERROR = 4;
    public static int IMM_P2P_LOG_FATAL = 5;
    public static int THING_P2P_ErrCode_ParamsInvalid = -20002;
    /**
     * Defaults to true. While false, onHttpRequest drops any request whose apiName contains
     * "m.rtc.log".
     */
    private static boolean isEnableLogReport = true;

    /**
     * Both fields are static and set only through setListener and setHttpProxy. A null value makes
     * the related request fall back to another path, or be dropped.
     */
    private static P2PListenerHolder mListener;
    private static IHttpProxy mHttpProxy;

    public static void enableLogReport(boolean enable){
        isEnableLogReport = enable;
        L.i("ThingP2PSDK","enableLogReport,enable="+enable);
    }


    /**
     * Returns null until setHttpProxy has been called. In that case onHttpRequest sends requests
     * through P2PRequestHelper instead.
     */
    public static IHttpProxy getHttpProxy(){

        return mHttpProxy;
    }


    /**
     * Implemented by the loaded native P2P library. Calling any of these before that library is
     * loaded throws UnsatisfiedLinkError.
     */
    public static native int closeAllSessions();

    public static native int closePreConnect(String remoteId, int nType);

    public static native int connect(String devId, String login_id, String login_passwd, int timeout_ms, int connectType);


    public static native int connectBreak(String devId);


    public static native int connectV3(String devId, String prefix, String login_id, String login_passwd,
                                       String p2p_skill, int timeout_ms, int connectType, int version);

    public static native int disConnect(int tunnelIndex, boolean hasSDCard);


    public static native void freeP2PSessionList(String allChannelList);

    public static native String getP2PSessionList();

    public static native String getP2pVersion();

    public static native int getVersion();


    public static native int init(String initString, String skillParams, String licenseStr);


    public static native int initLogModule();

    public static native int recvData(int sessionHandle, int channel, byte[] bData, int iSize, int timeout_ms);

    public static native int sendAuthorizationInfo(int sessionHandle, int type, int data_size, String szAuthorizationInfo, String szAuthentication, int timeout_ms);


    public static native int sendData(int sessionHandle, int channel, byte[] bData, int iSize, int timeout_ms);

    /**
     * Completes a request started by onHttpRequest. requestID must be the postID that request
     * carried, and responseCode is 0 on success.
     */
    public static native int setHttpResponse(String requestID,int responseCode,String responseInfo);

    public static native int setRemoteOnline(String devId);

    public static native int setSignaling(String siganlingMsg, int iSize);

    public static native int setSignalingSendResult(String devId, int nResult, int nResendCount);

    public static native int startPreConnect(String prefix, String remoteId);

    public static native int startPreConnectV2(String skills, String prefix, String remoteId);

    public static native int uploadLog(int tunnelIndex, String uploadLogServer);

    public static native int deInit();

    public static native int activeCheck(int sessionHandle);

    /**
     * 获取、上报native日志
     *
     * @param logInfo
     */
    public static void sendNativeLog(String logInfo) {
        // When no stat reporter is available, the log line is silently discarded. The next two
        // reporting methods follow the same rule.
        IStatEvent statEvent = P2PUtils.getStatEvent();
        if (statEvent != null){
            statEvent.sendNativeLog(logInfo);
        }
    }

    /**
     * 全链路日志上报能力
     *
     * @param traceId  标识链路
     * @param stepCode 步骤代码, 表示进行了什么操作
     * @param status   成功还是失败
     * @param msg      补充信息
     * @param remoteId 目标id
     * @param cost     操作耗时
     */
    public static void sendFullLinkLog(String traceId,
                                       String stepCode,
                                       String status,
                                       String msg,
                                       String remoteId,
                                       long cost) {
        IStatEvent statEvent = P2PUtils.getStatEvent();
        if (statEvent != null){
            statEvent.sendFullLinkLog(traceId, stepCode, status, msg, remoteId, cost);
        }
    }

    /**
     * APM日志上报能力
     *
     * @param hitPoint 埋点
     * @param content  详细日志
     */
    public static void sendApmLog(String hitPoint, String content) {
        IStatEvent statEvent = P2PUtils.getStatEvent();
        if (statEvent != null){
            statEvent.sendAPMLog(hitPoint, content);
        }
    }

    /**
     * 发送mqtt消息
     *
     * @param safety
     * @param devId  设备id
     * @param msg    通信内容
     */
    public static void sendMessageThroughMqtt(boolean safety, String devId, String msg) {
        P2PMQTTServiceManager.newInstance().send302MessageThroughMqtt(safety, devId, msg);
    }

    /**
     * Returns a JSON array of the active network's addresses as a string. It falls back to "[]"
     * when there is no ConnectivityManager or no address, or when any step throws. For example,
     * with no active network getLinkProperties yields null, the following call throws, and the
     * exception is swallowed.
     */
    public static String onGetDeviceIPAddress() {
        String localAddresses = "[]";
        ConnectivityManager connectivityManager = (ConnectivityManager) ThingSdk.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            try {
                Network activeNetwork = connectivityManager.getActiveNetwork();
                LinkProperties linkProperties = connectivityManager.getLinkProperties(activeNetwork);
                List<LinkAddress> linkAddresses = linkProperties.getLinkAddresses();
                ArrayList<String> addressList = new ArrayList<>();
                for (LinkAddress linkAddress : linkAddresses) {
                    String address = linkAddress.getAddress().toString();
                    if (address.contains("/")) {
                        address = address.replaceAll("/", "");
                    }
                    addressList.add(address);
                }
                if (addressList.size() > 0) {
                    localAddresses = JSON.toJSON(addressList).toString();
                }
            } catch (Exception ignored) {

            }
        }
        L.i("ThingP2PSDK", "getLocalAddress：" + localAddresses);
        return localAddresses;
    }

    public static void setHttpProxy(IHttpProxy httpProxy){
        mHttpProxy = httpProxy;
    }



    @SuppressLint("ThingCheckDestroy")
    public static void onHttpRequest(final String apiName, final String postID, final String postData) {
        // A dropped log request returns early and never reaches setHttpResponse. A null apiName
        // passes this check.
        if (!isEnableLogReport&&apiName != null) {
            if (apiName.contains("m.rtc.log")) return;
        }
        L.i("ThingP2PSDK", "com.calverex.smart.p2p send onHttpRequest :" + postID);

        // Copying the field once means the null check and the call use the same proxy, even if
        // setHttpProxy runs concurrently.
        IHttpProxy httpProxy = mHttpProxy;
        if (httpProxy != null) {
            httpProxy.onHttpRequest(apiName, postID, postData, new IHttpProxyResultCallback() {
                @Override
                public void onError(int errorCode, String errorMsg) {

                    // The response is keyed by postID.
                    setHttpResponse(postID, errorCode, errorMsg);
                }

                @Override
                public void onSuccess(String result) {
                    // A null success result is reported to native code as code -1 with an empty
                    // body, the same as the fallback path's null-response case.
                    if (result != null) {
                        setHttpResponse(postID, 0, result);
                    } else {

                        setHttpResponse(postID, -1, "");
                    }
                }
            });
        } else {
            // Used only when no proxy is registered: the request goes through the app's own
            // network stack.
            final P2PRequestHelper helper = new P2PRequestHelper();

            Business.ResultListener<JSONObject> resultListener = new Business.ResultListener<JSONObject>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, JSONObject jsonObject, String s) {
                    if (businessResponse == null) {
                        setHttpResponse(postID, -1, "");
                    } else {
                        // Stays -1 when the error code is null or not numeric: a code of
                        // "PARAM_ERROR" fails to parse and is reported as -1, along with the error
                        // message.
                        int code = -1;
                        try {
                            code = Integer.parseInt(businessResponse.getErrorCode());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        setHttpResponse(postID, code, businessResponse.getErrorMsg());
                    }


                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, JSONObject jsonObject, String s) {
                    if (businessResponse != null) {
                        L.i("ThingP2PSDK", "com.calverex.smart.p2p send onHttpRequest onSuccess");
                        setHttpResponse(postID, 0, businessResponse.getResult());
                    } else {
                        setHttpResponse(postID, -1, "");
                    }

                }
            };


            ThingApiParams params;
            // The part after the last underscore is taken as the API version: "a.b.c_1.0" gives
            // api "a.b.c" and version "1.0". A name without an underscore gets an empty version.
            if (apiName.contains("_")) {
                String api = apiName.substring(0, apiName.lastIndexOf("_"));
                String version = apiName.substring(apiName.lastIndexOf("_") + 1);
                params = new ApiParams(api, version);
            } else {
                params = new ApiParams(apiName, "");
            }
            // postData is parsed as JSON object text and set as the request body.
            params.setPostData(JSON.parseObject(postData));

            IBuilder iBuilder = ThingP2PSdk.getP2PBuilder();
            Executor executor = iBuilder.getThreadPool();
            Business.ResultListener<JSONObject> wrapperResultListener;
            // When the builder supplies a thread pool, results pass through ExecutorResultListener
            // wrapped around the plain listener. Otherwise the plain listener receives them
            // directly.
            if (executor != null) {
                wrapperResultListener = new ExecutorResultListener(helper,
                        executor, resultListener);
            } else {
                wrapperResultListener = resultListener;
            }
            helper.asyncRequest(params, JSONObject.class, wrapperResultListener);
        }


    }


    /**
     * Reaches callbacks through holder, then listener, then
     * ThingP2PManager.sessionStateChangeCallbacks. The event is dropped without notice if the
     * holder or its listener is null, or if no callback is registered. The cast requires the
     * listener to be a ThingP2PManager; any other P2PEventListener causes a ClassCastException.
     */
    public static void onSessionStateChanged(final String connectionInfo, final int sessionHandle,
                                             final int error, final int sessionMode,
                                             final int originalError, final int originate) {

        P2PListenerHolder holder = mListener;
        if (holder != null) {
            P2PEventListener eventListener = holder.listener;
            if (eventListener != null) {
                ThingP2PManager listener = (ThingP2PManager) eventListener;
                ThingP2PSdk.getP2PBuilder().getILog().i("ThingP2PManager", " onSessionStateChanged " + sessionMode);
                if (!listener.sessionStateChangeCallbacks.isEmpty()) {
                    // Arguments map to SessionState by position: connectionInfo becomes remoteId,
                    // error is stored as isPre, sessionMode as state, originalError as activeState
                    // and originate as error. Callbacks must read them with that mapping.
                    SessionState sessionState = new SessionState(connectionInfo, sessionHandle, error, sessionMode, originalError, originate);
                    // Every callback receives the same SessionState object, called synchronously
                    // on this thread in the collection's iteration order. An exception in one
                    // callback stops the rest.
                    for (IThingP2PSessionStateChangeCallback sessionStateCallback : listener.sessionStateChangeCallbacks) {
                        sessionStateCallback.onSessionStateChanged(sessionState);
                    }
                }
            }

        }


    }

    /**
     * Replaces any earlier holder. Passing null stops session state delivery.
     */
    public static void setListener(P2PListenerHolder p2PEventListener) {
        mListener = p2PEventListener;
    }

}
