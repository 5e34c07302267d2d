/*
 * Handles the result of an authority request for a CloudSecretCallback2 owner. On success it
 * records the response JSON text on the owner's camera manager and hands that same text on through
 * the owner's day-list callback; on failure it reports code 10010.
 */
package com.calverex.smart.camera.middleware;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

/**
 * Stores the authority response on the camera manager and passes it to the cache callback.
 */
public final class AuthorityResultCallback
        implements IThingResultCallback {

    private static final String TAG = "CameraCloudManager";

    public final CloudSecretCallback2 owner;

    public AuthorityResultCallback(CloudSecretCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(String dataInfo, String progressType) {
        owner.dayListCallback.callback.onError(10010);
    }

    @Override
    public final void onSuccess(Object result) {
        // The result must be a JSONObject; anything else throws ClassCastException here.
        JSON jsonObject = (JSONObject) result;
        L.d(TAG, "o  +++++" + jsonObject);
        // Stored first, so mediaStatus already holds the exact string the callback is given.
        owner.dayListCallback.cameraManager.mediaStatus = jsonObject.toJSONString();
        owner.dayListCallback.callback.getAuthorityGet(owner.dayListCallback.cameraManager.mediaStatus);
    }
}
