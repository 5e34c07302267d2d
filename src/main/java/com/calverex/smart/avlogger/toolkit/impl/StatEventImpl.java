/*
 * Default IStatEvent that reports nothing and writes each statistic event as a line to the ToolKit
 * logger. It builds trace ids by joining a fixed prefix, the device id and the current time in
 * milliseconds.
 */
package com.calverex.smart.avlogger.toolkit.impl;

import android.annotation.SuppressLint;

import androidx.annotation.Keep;

import com.calverex.smart.avlogger.toolkit.ToolKit;
import com.calverex.smart.avlogger.toolkit.api.IStatEvent;

import java.util.Map;

/**
 * 统计事件
 */
@Keep
@SuppressLint("all")
public class StatEventImpl implements IStatEvent {

    public final static String TAG = "ThingIPCSdk_StatEvent";

    @Override
    public String getConnectTraceId(String devId) {
        // With devId "d1" at 5000 ms this returns "ipc_p2p_android_sdk_connectd1_5000". Two calls
        // for the same device in the same millisecond return equal ids.
        return "ipc_p2p_android_sdk_connect" + devId + "_" + System.currentTimeMillis();
    }

    @Override
    public String getClientTraceId(String devId) {
        // Same scheme without the "_connect" part; for "d1" at 5000 ms this returns
        // "ipc_p2p_android_sdk" + "d1_5000".
        return "ipc_p2p_android_sdk" + devId + "_" + System.currentTimeMillis();
    }

    @Override
    public void sendLog(String eventId) {
        ToolKit.L().i(TAG, "log, eventId: " + eventId);
    }

    @Override
    public void sendAPMLog(String eventId, String value) {
        ToolKit.L().i(TAG, "eventId: " + eventId + ", value: " + value);
    }

    @Override
    public void sendAPMLog(String eventId, Map values) {
        // A null map is logged as an empty value instead of the text "null".
        ToolKit.L().i(TAG, "eventId: " + eventId + ", value: " + (values == null ? "" : values.toString()));
    }

    @Override
    public void sendCameraLog(String eventId, Map<String, Object> values) {
        ToolKit.L().i(TAG, "camera log, eventId: " + eventId + ", value: " + (values == null ? "" : values.toString()));
    }

    @Override
    public void sendFullLinkStartLog(String eventId, Object traceId) {
        ToolKit.L().i(TAG, "full link start log, devId: " + eventId + ", clientTraceId: " + traceId);
    }

    @Override
    public void sendFullLinkLog(String eventId, String stage, Object traceId, String error, String extra, long flag) {
        // All arguments are concatenated as-is, so null strings and traceId appear as "null".
        ToolKit.L().i(TAG, "full link log, eventName: " + eventId + ", trackType: " + stage + ", traceId: " + traceId
                + ", jsonPublic: " + error + ", jsonPrivate: " + extra + ", timeout: " + flag);
    }

    @Override
    public void sendConnectFullLinkLog(String devId, String stage, Object traceId, String sessionId, String error) {
        // Logs at debug level under its own tag instead of TAG; devId and traceId are not included
        // in the message.
        ToolKit.L().d("ConnectFullLinkLog", "trackType：" + stage + " step :" + sessionId + " sessionTraceId:" + error);
    }


    @Override
    public void uploadCameraLog(int code, String error) {
        ToolKit.L().i(TAG, "upload camera log, errCode: " + code + ", fun: " + error);
    }

    @Override
    public void sendNativeLog(String log) {
        ToolKit.L().i(TAG, "nativeLog: " + log);
    }

    @Override
    public void sendIPCExtraDataLog(Map<String, Object> maps) {
        // A null map is logged as an empty value, matching the other map-taking methods.
        ToolKit.L().i(TAG, "maps: " + (maps == null ? "" : maps.toString()));
    }

    @Override
    public void sendIPCSDKVisionLog(String sdkVision) {
        ToolKit.L().i(TAG, "IPC SDK version: " + sdkVision);
    }

}
