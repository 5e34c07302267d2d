// Stand-in for the camera SDK's IThingCameraMessage: a camera's alarm messages; the messages part
// gives it the members it calls. The committed CameraMessageImpl implements the rest, which the
// stand-in camera's message object doesn't serve: they answer as the cloud does for an API it
// doesn't serve.
package com.calverex.smart.android.camera.sdk.api;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.ipc.messagecenter.bean.CameraMessageClassifyBean;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.ipc.messagecenter.bean.AITagBean;
import com.calverex.smart.ipc.messagecenter.bean.CameraMessageBean;

import java.util.List;

public interface IThingCameraMessage {
    /** Releases the message object. */
    void destroy();

    /** The camera's alarm messages of [startTime, endTime] (seconds), a page of [limit] from [offset]. */
    void getAlarmDetectionMessageList(String devId, int startTime, int endTime, String[] msgCodes,
                                      int offset, int limit, IThingResultCallback<List<CameraMessageBean>> callback);

    /** The days (numbers, as text) of [month] of [year] in [timezoneId] that hold alarm messages of the camera. */
    void queryMotionDaysByMonth(String devId, int year, int month, String timezoneId,
                                IThingResultCallback<List<String>> callback);

    default void deleteMotionMessageList(List<String> messageIds, IThingResultCallback<Boolean> callback) {
        callback.onError(Business.API_NOT_SERVED, "deleteMotionMessageList");
    }

    default void getAlarmDetectionMessageList(String devId, int startTime, int endTime, String[] msgCodes,
                                              int offset, int limit, int msgType, boolean keepOrigin,
                                              IThingResultCallback<List<CameraMessageBean>> callback) {
        callback.onError(Business.API_NOT_SERVED, "getAlarmDetectionMessageList");
    }

    default void getAlarmDetectionMessageList(String devId, int startTime, int endTime, String[] msgCodes,
                                              String[] tagIds, int offset, int limit,
                                              IThingResultCallback<List<CameraMessageBean>> callback) {
        callback.onError(Business.API_NOT_SERVED, "getAlarmDetectionMessageList");
    }

    default void queryMotionDaysByMonth(String devId, int year, int month, IThingResultCallback<List<String>> callback) {
        callback.onError(Business.API_NOT_SERVED, "queryMotionDaysByMonth");
    }

    default void queryMotionDaysByMonth(String devId, int year, int month, String timezoneId, String subMsgType,
                                        IThingResultCallback<List<String>> callback) {
        callback.onError(Business.API_NOT_SERVED, "queryMotionDaysByMonth");
    }

    default void queryAlarmDetectionClassify(String devId, IThingResultCallback<List<CameraMessageClassifyBean>> callback) {
        callback.onError(Business.API_NOT_SERVED, "queryAlarmDetectionClassify");
    }

    default void getMessageAITags(String devId, IThingResultCallback<List<AITagBean>> callback) {
        callback.onError(Business.API_NOT_SERVED, "getMessageAITags");
    }

    default void getVideoCheckServiceUrl(Business.ResultListener<JSONObject> callback) {
        callback.onFailure(new com.calverex.smart.android.network.http.BusinessResponse(Business.API_NOT_SERVED,
                "getVideoCheckServiceUrl"), null, null);
    }

    default void getLatestMessageImage(String devId, IThingResultCallback<String> callback) {
        callback.onError(Business.API_NOT_SERVED, "getLatestMessageImage");
    }
}
