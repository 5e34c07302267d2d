/*
 * Wraps the alarm-notification and warning-device server calls. Each method builds an ApiParams
 * from an API name constant and version "1.0", adds its post fields, requires a session, and hands
 * the request to an inherited async helper along with the type the reply should be read as.
 * asyncRequest is used for a single object, asyncArrayList for a list and asyncRequestBoolean for
 * a true/false reply. None of the methods returns a value; results reach the caller only through
 * the ResultListener.
 */
package com.calverex.smart.personal.message.core.business;

import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.personal.message.core.bean.AlarmTimesCount;
import com.calverex.smart.personal.message.core.bean.WarnDeviceBean;
import com.calverex.smart.personal.message.core.bean.WarnDeviceConfig;

import java.util.ArrayList;

public class PushAlarmBusiness extends Business {

    /**
     * API names sent as the request identifier; each constant is used by exactly one method below.
     */
    private static final String THING_ALARM_SMS_TIMES_COUNT = "thing.m.notification.subscribe.info";
    private static final String THING_ALARM_PHONE_TIMES_COUNT = "thing.m.mobile.voice.times.count";
    private static final String THING_ALARM_PHONE_SEND_TRIAL= "thing.m.mobile.alarm.voice.send.trial";

    private static final String THING_WARN_DEVICE_LIST = "thing.m.user.warn.device.list";
    private static final String THING_WARN_DEVICE_INFO = "thing.m.user.warn.device.info";
    private static final String THING_WARN_DEVICE_INFO_UPDATE = "thing.m.user.warn.device.info.update";
    private static final String THING_WARN_MINI_APP_CODE = "thing.m.user.warn.device.miniapp.get";

    /**
     * Sends notificationType exactly as given; the result is read into an AlarmTimesCount.
     */
    public void getAlarmSMSTimesCount(String notificationType, ResultListener<AlarmTimesCount> listener){
        ThingApiParams apiParams = new ApiParams(THING_ALARM_SMS_TIMES_COUNT, "1.0");
        apiParams.putPostData("notificationType", notificationType);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, AlarmTimesCount.class, listener);
    }

    /**
     * Carries no post fields at all, only the session requirement; it shares the result type with
     * the SMS count.
     */
    public void getAlarmPhoneTimesCount(ResultListener<AlarmTimesCount> listener){
        ThingApiParams apiParams = new ApiParams(THING_ALARM_PHONE_TIMES_COUNT, "1.0");
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, AlarmTimesCount.class, listener);
    }

    /**
     * The reply is read as an Integer rather than an object.
     */
    public void sendAlarmPhoneAudition(String gid, ResultListener<Integer> listener) {
        ThingApiParams apiParams = new ApiParams(THING_ALARM_PHONE_SEND_TRIAL, "1.0");
        apiParams.putPostData("gid", gid);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, Integer.class, listener);
    }

    /**
     * pageNo and pageSize are forwarded as ints without checks; to page through, the caller raises
     * pageNo while the returned WarnDeviceBean reports hasMore.
     */
    public void getWarnDeviceList(String gid, String serverType, int pageNo, int pageSize, ResultListener<WarnDeviceBean> listener) {
        ThingApiParams apiParams = new ApiParams(THING_WARN_DEVICE_LIST, "1.0");
        apiParams.putPostData("gid", gid);
        apiParams.putPostData("serverType", serverType);
        apiParams.putPostData("pageNo", pageNo);
        apiParams.putPostData("pageSize", pageSize);
        apiParams.setSessionRequire(true);

        asyncRequest(apiParams, WarnDeviceBean.class, listener);
    }

    /**
     * Uses asyncArrayList, so the listener receives an ArrayList of WarnDeviceConfig instead of a
     * single bean.
     */
    public void getWarnDeviceConfig(String gid, String serverType, String deviceId, ResultListener<ArrayList<WarnDeviceConfig>> listener) {
        ThingApiParams apiParams = new ApiParams(THING_WARN_DEVICE_INFO, "1.0");
        apiParams.putPostData("gid", gid);
        apiParams.putPostData("serverType", serverType);
        apiParams.putPostData("deviceId", deviceId);
        apiParams.setSessionRequire(true);

        asyncArrayList(apiParams, WarnDeviceConfig.class, listener);
    }

    /**
     * configIds is posted as one String; this method does no joining, so the caller has to combine
     * the chosen ids into that string itself.
     */
    public void updateWarnDeviceConfig(String gid, String serverType, String deviceId, String configIds, ResultListener<Boolean> listener) {
        ThingApiParams apiParams = new ApiParams(THING_WARN_DEVICE_INFO_UPDATE, "1.0");
        apiParams.putPostData("gid", gid);
        apiParams.putPostData("serverType", serverType);
        apiParams.putPostData("deviceId", deviceId);
        apiParams.putPostData("configIds", configIds);
        apiParams.setSessionRequire(true);

        // asyncRequestBoolean takes no result class, since the reply is read as a Boolean.
        asyncRequestBoolean(apiParams, listener);
    }

    public void getAlarmMiniAppCode(String gid, String serverType, ResultListener<String> listener) {
        ThingApiParams apiParams = new ApiParams(THING_WARN_MINI_APP_CODE, "1.0");
        apiParams.putPostData("gid", gid);
        apiParams.putPostData("serverType", serverType);
        apiParams.setSessionRequire(true);

        // The code is delivered as a plain String.
        asyncRequest(apiParams, String.class, listener);
    }
}
