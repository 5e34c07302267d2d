/*
 * Lists the reasons a call stopped, each tied to a lowercase text value, and maps such text back
 * to its constant.
 */
package com.calverex.smart.call.module.api.bean;

import android.text.TextUtils;

public enum  ThingCallStopEventReason {
    // 参数为空
    PARAM_IS_EMPTY("param is empty"),
    // session未发现
    SESSION_NOT_EXIST("session not exist"),
    // rtc 事件 异常事件
    RTC_EVENT_ERROR("rtc event error"),
    // 未找到主叫
    CALLER_NOT_EXIST("caller not exist"),
    // 未找到被叫
    CALLEE_NOT_EXIST("callee not exist"),
    // rtc 事件 认证错误
    AUTH_ERROR("auth error"),
    // extra 解析失败
    EXTRA_JSON_ERROR("extra json error"),
    // 不允许设备挂断
    NOT_ALLOW_THIS_DEVICE_HANG_UP("not allow this device hang up"),
    // TARGET_DEV_IS_OFFLINE
    TARGET_DEV_IS_OFFLINE("target dev is offline"),
    // BUSY
    BUSY("busy");

    /**
     * Text form matched by to() during reverse lookup.
     */
    private String value;

    ThingCallStopEventReason(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Matches exactly and case-sensitively on the value; for example "busy" gives BUSY, while
     * "BUSY", an unknown string, null or an empty string gives null.
     */
    public static ThingCallStopEventReason to(String value) {
        if (value == null || TextUtils.isEmpty(value)) {
            return null;
        }
        for (ThingCallStopEventReason item : ThingCallStopEventReason.values()) {
            if (value.equals(item.getValue())) {
                return item;
            }
        }
        return null;
    }
}
