/*
 * Logs a cloud data-tags string and passes it to the callback held by its TimeLineResultCallback
 * parent. Any error becomes code 10011, and the server code and message are dropped.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

public final class CloudDataTagsCallback implements IThingResultCallback {

    public final TimeLineResultCallback parent;

    public CloudDataTagsCallback(TimeLineResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onError(String errorCode, String errorMsg) {
        parent.callback.onError(10011);
    }

    @Override
    public void onSuccess(Object result) {
        String str = (String) result;
        L.d("CameraCloudManager", "o  configCloudDataTags +++++ " + str);
        parent.callback.getCloudConfigDataTags(str);
    }
}
