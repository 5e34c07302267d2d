/*
 * Public facade over the CameraCloudManager singleton. Each query method fetches the manager and
 * wraps the caller's ICloudCacheManagerCallback in a result-specific callback. It wraps that
 * callback in a listener adapter and passes it to a request method on the manager's cloudBusiness.
 * Results and errors reach the caller asynchronously through those wrappers. onDestroy ends the
 * cycle: it destroys cloudBusiness, clears the three static caches and sets
 * CameraCloudManager.instance to null.
 */
package com.calverex.smart.camera.middleware.cloud;

import android.content.Context;

import androidx.annotation.Keep;

import com.calverex.smart.android.camera.sdk.annotation.OpenApi;
import com.calverex.smart.camera.middleware.BusinessResultAdapter2;
import com.calverex.smart.camera.middleware.CameraCloudManager;
import com.calverex.smart.camera.middleware.CloudArrayCallback;
import com.calverex.smart.camera.middleware.CloudDayListCallback;
import com.calverex.smart.camera.middleware.CloudMediaCountAdapter;
import com.calverex.smart.camera.middleware.CloudServedCallback;
import com.calverex.smart.camera.middleware.CloudStorageBuyCallback;
import com.calverex.smart.camera.middleware.GenericCallback;
import com.calverex.smart.camera.middleware.MotionTimeRangeCallback;
import com.calverex.smart.camera.middleware.ObjectResultListener;
import com.calverex.smart.camera.middleware.TimeLineResultCallback;
import com.calverex.smart.utils.TimeZoneUtils;
import com.calverex.smart.sdk.bean.DeviceBean;

@Deprecated
@Keep
public class CameraCloudSDK {
    @Deprecated
    public void buyCloudStorage(Context context, DeviceBean deviceBean, String action, GenericCallback genericCallback) {
        // Requests the cloud storage url, and the reply goes to a CloudStorageBuyCallback holding
        // deviceBean and action.
        CameraCloudManager.getInstance().cloudBusiness.getCloudStorageUrl(new CloudStorageBuyCallback(deviceBean, action));
    }

    @OpenApi
    public void getCameraCloudInfo(DeviceBean deviceBean, ICloudCacheManagerCallback iCloudCacheManagerCallback) {
        CameraCloudManager manager = CameraCloudManager.getInstance();
        // With a null deviceBean, no request is issued and the caller's callback is not invoked at
        // all.
        if (deviceBean != null) {
            String uuid = deviceBean.getUuid();
            String devId = deviceBean.getDevId();
            String productId = deviceBean.getProductId();
            CloudServedCallback servedCallback = new CloudServedCallback(manager, iCloudCacheManagerCallback, deviceBean);
            // Replies pass through BusinessResultAdapter2 into CloudServedCallback. A business
            // failure arrives as onError with "100001" and the message, and a success arrives as
            // the JSON result.
            manager.cloudBusiness.queryCloudStorageServiced(uuid, devId, productId, new BusinessResultAdapter2(servedCallback));
        }
    }

    @OpenApi
    public void getCloudMediaCount(String start, String timezoneId, ICloudCacheManagerCallback iCloudCacheManagerCallback) {
        CameraCloudManager manager = CameraCloudManager.getInstance();
        // The timezone id is converted by TimeZoneUtils.getTimezoneGCMById before the request.
        // start also goes to CloudDayListCallback, which handles the reply.
        String timezoneGCMById = TimeZoneUtils.getTimezoneGCMById(timezoneId);
        CloudDayListCallback dayListCallback = new CloudDayListCallback(manager, iCloudCacheManagerCallback, start);
        manager.cloudBusiness.queryCloudMediaCount(start, timezoneGCMById, new CloudMediaCountAdapter(dayListCallback));
    }

    @OpenApi
    public void getMotionDetectionByTimeSlice(String action, String start, String devId, int pageIndex, int pageSize, ICloudCacheManagerCallback iCloudCacheManagerCallback) {
        CameraCloudManager manager = CameraCloudManager.getInstance();
        MotionTimeRangeCallback timeRangeCallback = new MotionTimeRangeCallback(iCloudCacheManagerCallback);
        // Paging values pass straight to getTimeRange. The reply lands in MotionTimeRangeCallback,
        // which refreshes CameraCloudManager.timeRanges.
        manager.cloudBusiness.getTimeRange(action, start, devId, pageIndex, pageSize, new ObjectResultListener(timeRangeCallback));
    }

    @OpenApi
    public void getTimeLineInfoByTimeSlice(String start, String devId, String timezoneId, ICloudCacheManagerCallback iCloudCacheManagerCallback) {
        CameraCloudManager manager = CameraCloudManager.getInstance();
        TimeLineResultCallback timeLineCallback = new TimeLineResultCallback(manager, iCloudCacheManagerCallback, start);
        // Unlike getCloudMediaCount, this method passes timezoneId to the request without
        // converting it.
        manager.cloudBusiness.getCloudTimeLine(start, devId, timezoneId, new CloudArrayCallback(timeLineCallback));
    }

    @OpenApi
    public void onDestroy() {
        // cloudBusiness is reached through getInstance(), so it is destroyed before instance is
        // set to null. The static lists are cleared in place rather than replaced.
        CameraCloudManager.getInstance().cloudBusiness.onDestroy();
        CameraCloudManager.cloudDays.clear();
        CameraCloudManager.timeRanges.clear();
        CameraCloudManager.timePieces.clear();
        CameraCloudManager.instance = null;
    }
}
