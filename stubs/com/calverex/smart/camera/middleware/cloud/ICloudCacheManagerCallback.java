// Stand-in for the camera SDK's ICloudCacheManagerCallback (the committed CameraCloudSDK's results,
// through CameraCloudManager's callbacks): a camera's cloud-storage state, days, secret, tags,
// events and time line, or an error code.
package com.calverex.smart.camera.middleware.cloud;

import com.calverex.smart.camera.middleware.cloud.bean.CloudDayBean;
import com.calverex.smart.camera.middleware.cloud.bean.TimePieceBean;
import com.calverex.smart.camera.middleware.cloud.bean.TimeRangeBean;

import java.util.List;

public interface ICloudCacheManagerCallback {
    void getCloudStatusSuccess(int code);

    void getCloudDayList(List<CloudDayBean> days);

    void getCloudSecret(String encryptKey);

    void getCloudConfigDataTags(String tags);

    void getAuthorityGet(String mediaStatus);

    void getMotionDetectionByTimeSlice(List<TimeRangeBean> ranges);

    void getTimePieceInfoByTimeSlice(List<TimePieceBean> pieces);

    void onError(int errorCode);
}
