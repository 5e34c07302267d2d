/*
 * Handles the time line reply for one device. The pieces replace the shared
 * CameraCloudManager.timePieces list and go straight to the cache callback. Their prefixes are
 * then collected and sent to getMediaPrefixs, whose reply reaches a CloudDataTagsCallback built
 * around this object. An empty or null list ends the chain with an error code derived from the
 * manager's status, and a failed request reports 10011.
 */
package com.calverex.smart.camera.middleware;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.calverex.smart.camera.middleware.cloud.ICloudCacheManagerCallback;
import com.calverex.smart.camera.middleware.cloud.bean.TimePieceBean;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

/**
 * Receives the time line pieces, stores them and requests the media prefixes for them.
 */
public final class TimeLineResultCallback
        implements IThingResultCallback {

    private final String TAG = "CameraCloudManager";

    public final ICloudCacheManagerCallback callback;
    public final String deviceId;
    public final CameraCloudManager manager;

    public TimeLineResultCallback(CameraCloudManager manager,
                                   ICloudCacheManagerCallback callback,
                                   String deviceId) {
        this.manager = manager;
        this.callback = callback;
        this.deviceId = deviceId;
    }

    @Override
    public final void onError(String dataInfo, String progressType) {
        callback.onError(10011);
    }

    @Override
    public final void onSuccess(Object result) {
        JSONArray jsonObject = (JSONArray) result;
        CameraCloudManager.timePieces.clear();
        // The result must be a JSONArray; it is re-serialized and parsed so that each element
        // becomes a TimePieceBean.
        CameraCloudManager.timePieces = JSON.parseArray(jsonObject.toJSONString(), TimePieceBean.class);
        callback.getTimePieceInfoByTimeSlice(CameraCloudManager.timePieces);
        L.d(TAG, "o  getTimeLineInfo +++++ " + jsonObject);

        if (CameraCloudManager.timePieces != null && CameraCloudManager.timePieces.size() > 0) {
            // prefixes is rebuilt in the same order as the pieces and sent as a JSON array string.
            manager.prefixes.clear();
            for (int i = 0; i < CameraCloudManager.timePieces.size(); i++) {
                manager.prefixes.add(CameraCloudManager.timePieces.get(i).getPrefix());
            }
            CloudDataTagsCallback cloudCallback = new CloudDataTagsCallback(this);
            manager.cloudBusiness.getMediaPrefixs(deviceId, JSON.toJSONString(manager.prefixes), new BusinessResultCallback(cloudCallback));
        } else {
            // Flag 0 gives 10002 for "running", 10005 for "expire" and 10001 otherwise; the blank
            // code passed to reportError matches neither server code, so that value is what
            // onError receives.
            manager.errorCode = CameraCloudManager.mapToErrorCode(manager, 0);
            manager.reportError("", callback);
        }
    }
}
