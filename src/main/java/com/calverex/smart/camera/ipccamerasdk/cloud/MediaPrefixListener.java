/*
 * First stage of a cloud timeline chain: when the media-prefix request succeeds, its JSON is
 * turned into text and handed to the camera's configCloudDataTags. A CloudConfigTagsCallback built
 * around this listener carries the request and bean list forward. A failed prefix request ends the
 * chain and reports the error to the request's callback on the main thread.
 */
package com.calverex.smart.camera.ipccamerasdk.cloud;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

import java.util.List;

public final class MediaPrefixListener implements Business.ResultListener<JSONObject> {
    /**
     * Not touched here; it is kept for CloudConfigTagsCallback, which stamps and returns these
     * beans.
     */
    public final List tags;
    public final ThingCloudCamera.TimeLineListener request;

    public MediaPrefixListener(ThingCloudCamera.TimeLineListener request, List list) {
        this.request = request;
        this.tags = list;
    }

    @Override // com.calverex.smart.android.network.Business.ResultListener
    public final void onFailure(BusinessResponse bizResponse, JSONObject businessObject, String apiName) {
        onPrefixError(bizResponse);
    }

    @Override // com.calverex.smart.android.network.Business.ResultListener
    public final void onSuccess(BusinessResponse bizResponse, JSONObject businessObject, String apiName) {
        // Expects a non-null JSONObject on success, since toString is called on it directly.
        this.request.camera.configCloudDataTags(businessObject.toString(), new CloudConfigTagsCallback(this));
    }

    public final void onPrefixError(final BusinessResponse bizResponse) {
        L.e("ThingCloudCamera", "getMediaPrefixs error");
        ThingCloudCamera thingCloudCamera = this.request.camera;
        final IThingResultCallback iThingResultCallback = this.request.callback;
        thingCloudCamera.runOnMainThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                String errorCode = "-1301";
                if (bizResponse != null) {
                    errorCode = bizResponse.getErrorCode();
                }
                iThingResultCallback.onError(errorCode, "getMediaPrefixs error");
            }
        });
    }
}
