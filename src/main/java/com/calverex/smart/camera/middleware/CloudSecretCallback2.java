/*
 * Second link after the day list. It reads "encryptKey" from the secret response, stores it on the
 * manager as deviceId and reports it through getCloudSecret. It then requests authority with the
 * original encryptKey through AuthorityResultCallback. A failed request and a null response both
 * report 10010 to the day-list caller.
 */
package com.calverex.smart.camera.middleware;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

public final class CloudSecretCallback2 implements IThingResultCallback {
    public final CloudDayListCallback dayListCallback;

    public CloudSecretCallback2(CloudDayListCallback cloudDayListCallback) {
        this.dayListCallback = cloudDayListCallback;
    }

    @Override
    public final void onError(String s, String s2) {
        dayListCallback.callback.onError(10010);
    }

    @Override
    public final void onSuccess(Object result) {
        JSONObject jSONObject = (JSONObject) result;
        if (jSONObject == null) {
            dayListCallback.callback.onError(10010);
            return;
        }
        L.d("CameraCloudManager", "o  flatMap +++++" + jSONObject);
        // A response without an "encryptKey" field yields null, which is still stored and
        // reported, and the authority request still goes out.
        dayListCallback.cameraManager.deviceId = jSONObject.getString("encryptKey");
        dayListCallback.callback.getCloudSecret(dayListCallback.cameraManager.deviceId);
        //noinspection unchecked
        dayListCallback.cameraManager.cloudBusiness.getAuthorityGet1(dayListCallback.encryptKey, new AuthorityResultCallback(this));
    }
}
