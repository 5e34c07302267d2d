// Stand-in for the camera SDK's IThingCameraMessage: a camera's alarm messages; the messages part
// gives it the members it calls.
package com.calverex.smart.android.camera.sdk.api;

import com.calverex.smart.home.sdk.callback.IThingResultCallback;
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
}
