/*
 * Holds one camera link log event as a mutable record that a logger can flatten into a string map.
 * Each setter returns the same instance, so a bean is built with one chained expression and then
 * read. getLogMap reads type, traceId and errorCode at the moment it is called and adds the
 * current time. The level and moduleType fields are reachable only through getters and never enter
 * the map. The @Keep annotation stops code shrinkers from removing or renaming the class.
 */
package com.calverex.smart.android.camera.sdk.bean;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

@Keep
public class CameraLinkLogBean {
    /**
     * These are the log levels stored in level. Only the values 2 and 4 are named here, and
     * setLevel accepts any int without checking it.
     */
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_INFO = 2;
    /**
     * These module type strings are meant for setModuleType. getLogMap does not include them.
     */
    public static final String MODULE_TYPE_CLOUD = "cloudstorage";
    public static final String MODULE_TYPE_PLAYBACK = "playback";
    public static final String MODULE_TYPE_PREVIEW = "preview";
    /**
     * These event type strings go into setType and come out under the "p" key of getLogMap. They
     * fall into three groups: connect, playback and preview events.
     */
    public static final String TYPE_APP_CONNECT_CREATE_DEVICE = "app_connect_create_device";
    public static final String TYPE_APP_CONNECT_DISCONNECT = "app_connect_disconnect";
    public static final String TYPE_APP_CONNECT_FAIL = "app_connect_fail";
    public static final String TYPE_APP_CONNECT_GETCONFIG = "app_connect_getconfig";
    public static final String TYPE_APP_CONNECT_GETCONFIG_FAIL = "app_connect_getconfig_fail";
    public static final String TYPE_APP_CONNECT_GETCONFIG_SUCCESS = "app_connect_getconfig_success";
    public static final String TYPE_APP_CONNECT_REUSE = "app_connect_reuse";
    public static final String TYPE_APP_CONNECT_SESSION_CHANGE = "app_connect_session_change";
    public static final String TYPE_APP_CONNECT_START = "app_connect_start";
    public static final String TYPE_APP_CONNECT_SUCCESS = "app_connect_success";
    public static final String TYPE_APP_PLAYBACK_FAIL = "app_playback_fail";
    public static final String TYPE_APP_PLAYBACK_FRAGMENT_NEXT = "app_playback_fragment_next";
    public static final String TYPE_APP_PLAYBACK_FRAGMENT_OVER = "app_playback_fragment_over";
    public static final String TYPE_APP_PLAYBACK_GET_DATA_BYDAY = "app_playback_get_data_byday";
    public static final String TYPE_APP_PLAYBACK_GET_DATA_BYDAY_FAIL = "app_playback_get_data_byday_fail";
    public static final String TYPE_APP_PLAYBACK_GET_DATE = "app_playback_get_date";
    public static final String TYPE_APP_PLAYBACK_GET_DATE_FAIL = "app_playback_get_date_fail";
    public static final String TYPE_APP_PLAYBACK_MODE = "app_playback_mode";
    public static final String TYPE_APP_PLAYBACK_SDK_OVER = "app_playback_sdk_over";
    public static final String TYPE_APP_PLAYBACK_START = "app_playback_start";
    public static final String TYPE_APP_PLAYBACK_STOP = "app_playback_stop";
    public static final String TYPE_APP_PLAYBACK_SUCCESS = "app_playback_success";
    public static final String TYPE_APP_PREVIEW_FAIL = "app_preview_fail";
    public static final String TYPE_APP_PREVIEW_START = "app_preview_start";
    public static final String TYPE_APP_PREVIEW_STOP = "app_preview_stop";
    public static final String TYPE_APP_PREVIEW_SUCCESS = "app_preview_success";
    private String errorCode;
    /**
     * The field starts at 2, the value of LEVEL_INFO, so a bean without an explicit setLevel
     * counts as info level.
     */
    private int level = 2;
    private String moduleType;
    private String traceId;
    private String type;

    public String getErrorCode() {
        return this.errorCode;
    }

    public int getLevel() {
        return this.level;
    }

    /**
     * Builds a fresh HashMap on every call, so later setter calls never change a map that was
     * already returned. Unset fields are stored as null values, because HashMap permits them. The
     * "pt" key is always "Android". level and moduleType are left out.
     */
    public Map<String, String> getLogMap() {
        Map<String, String> logMap = new HashMap<>();
        // Appending "" turns the epoch-millisecond long into its decimal string. The value is
        // taken per call, not when the bean was built.
        logMap.put("t", System.currentTimeMillis() + "");
        logMap.put("p", this.type);
        logMap.put("tid", this.traceId);
        logMap.put("arc", this.errorCode);
        logMap.put("pt", "Android");
        return logMap;
    }

    public String getModuleType() {
        return this.moduleType;
    }

    public String getTraceId() {
        return this.traceId;
    }

    public String getType() {
        return this.type;
    }

    /**
     * Returning this enables chains such as
     * setType(TYPE_APP_CONNECT_START).setTraceId(id).setErrorCode(code).
     */
    public CameraLinkLogBean setErrorCode(String errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public CameraLinkLogBean setLevel(int level) {
        this.level = level;
        return this;
    }

    public CameraLinkLogBean setModuleType(String moduleType) {
        this.moduleType = moduleType;
        return this;
    }

    public CameraLinkLogBean setTraceId(String traceId) {
        this.traceId = traceId;
        return this;
    }

    public CameraLinkLogBean setType(String type) {
        this.type = type;
        return this;
    }
}
