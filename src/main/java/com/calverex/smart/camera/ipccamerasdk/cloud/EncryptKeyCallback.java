/*
 * Saves a fetched encryption key on the camera and then answers the key request with a
 * CloudStatusBean pairing the status code given at construction with that key. Errors pass
 * straight through with their code and message, and neither path posts to the main thread.
 */
package com.calverex.smart.camera.ipccamerasdk.cloud;

import com.calverex.smart.android.camera.sdk.bean.CloudStatusBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

public final class EncryptKeyCallback implements IThingResultCallback<String> {
    public final ThingCloudCamera.EncryptKeyRequest request;
    public final int statusCode;

    public EncryptKeyCallback(ThingCloudCamera.EncryptKeyRequest request, int statusCode) {
        this.request = request;
        this.statusCode = statusCode;
    }

    @Override
    public final void onError(String code, String error) {
        this.request.callback.onError(code, error);
    }

    @Override
    public final void onSuccess(String result) {
        this.request.camera.mEncryptKey = result;
        this.request.callback.onSuccess(new CloudStatusBean(this.statusCode, this.request.camera.mEncryptKey));
    }
}
