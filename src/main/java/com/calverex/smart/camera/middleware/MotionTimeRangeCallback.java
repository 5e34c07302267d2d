/*
 * Receives a motion time-range query result and hands a list of TimeRangeBean to an
 * ICloudCacheManagerCallback. CameraCloudManager.timeRanges serves as a cache shared between
 * calls. Every error becomes onError(10110), whatever its code or message.
 */
package com.calverex.smart.camera.middleware;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.camera.middleware.cloud.ICloudCacheManagerCallback;
import com.calverex.smart.camera.middleware.cloud.bean.TimeRangeBean;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

import java.util.List;

public final class MotionTimeRangeCallback implements IThingResultCallback {

    public final ICloudCacheManagerCallback callback;

    public MotionTimeRangeCallback(ICloudCacheManagerCallback action) {
        this.callback = action;
    }

    @Override
    public final void onSuccess(Object result) {
        JSONObject rnValue = (JSONObject) result;
        L.d("CameraCloudManager", "o  getTimeRange +++++ " + rnValue);
        // When totalCount is above zero, the cached list is cleared and replaced with the parsed
        // "datas" array. A count of zero or less hands back the earlier cached list unchanged. A
        // missing totalCount throws here.
        if (rnValue.getInteger("totalCount").intValue() > 0) {
            CameraCloudManager.timeRanges.clear();
            List list = CameraCloudManager.timeRanges = JSON.parseArray(rnValue.getJSONArray("datas").toJSONString(), TimeRangeBean.class);
            this.callback.getMotionDetectionByTimeSlice(list);
        } else {
            this.callback.getMotionDetectionByTimeSlice(CameraCloudManager.timeRanges);
        }
    }

    @Override
    public final void onError(String code, String error) {
        ICloudCacheManagerCallback iCloudCacheManagerCallback = this.callback;
        iCloudCacheManagerCallback.onError(10110);
    }
}
