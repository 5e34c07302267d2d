/*
 * Reports where an uploaded device log is stored. saveLogUrl posts the device id, log URL, bucket
 * and suffix with a fixed source value of 3 as a session-bound request, and the listener receives
 * the parsed Boolean result. destroy hands cleanup to the inherited onDestroy.
 */
package com.calverex.smart.camera.ipccamerasdk.business;

import androidx.annotation.Keep;

import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;

@Keep
public class CameraLogReportBusiness extends Business {
    private static final String API_REQUEST_LOG_SAVE = "m.thing.device.storage.url.save";

    public void destroy() {
        super.onDestroy();
    }

    /**
     * 保存log到云端
     */
    public void saveLogUrl(String devId, String url, String bucket, String suffix, ResultListener<Boolean> requestListener) {
        ThingApiParams mApiParams = new ApiParams(API_REQUEST_LOG_SAVE, "1.0");
        mApiParams.putPostData("devId", devId);
        mApiParams.putPostData("logUrl", url);
        mApiParams.putPostData("bucket", bucket);
        mApiParams.putPostData("logSuf", suffix);
        mApiParams.putPostData("source", 3);
        mApiParams.setSessionRequire(true);

        asyncRequest(mApiParams, Boolean.class, requestListener);
    }
}
