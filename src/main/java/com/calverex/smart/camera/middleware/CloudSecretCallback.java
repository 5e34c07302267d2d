/*
 * Handles the reply to a request for a cloud encryption key within a chain of cloud callbacks. On
 * success it takes the "encryptKey" string, stores it in the shared manager's field named
 * deviceId, then asks cloudBusiness for authority data through getAuthorityGet1 with a
 * CloudConfigCallback wrapping this object. A null reply or an empty key sets the manager's
 * errorCode to 10100 and reports an empty error code to the served callback, and the chain stops
 * there.
 */
package com.calverex.smart.camera.middleware;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

public final class CloudSecretCallback implements IThingResultCallback {

    public final CloudDayListCallback2 owner;

    public CloudSecretCallback(CloudDayListCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(String errorCode, String message) {
        CloudServedCallback callback = owner.servedCallback;
        // Passes the server error code through unchanged; the message is not forwarded.
        callback.manager.reportError(errorCode, callback.callback);
    }

    @Override
    public final void onSuccess(Object result) {
        JSONObject json = (JSONObject) result;

        if (json == null) {
            CloudServedCallback callback = owner.servedCallback;
            callback.manager.errorCode = 10100;
            callback.manager.reportError("", callback.callback);
            return;
        }

        // The key is stored before it is checked, so an empty key still overwrites the previous
        // value.
        owner.servedCallback.manager.deviceId = json.getString("encryptKey");

        if (TextUtils.isEmpty(owner.servedCallback.manager.deviceId)) {
            CloudServedCallback callback = owner.servedCallback;
            callback.manager.errorCode = 10100;
            callback.manager.reportError("", callback.callback);
            return;
        }

        CloudServedCallback cloudServedCallback = owner.servedCallback;
        // The next step needs the device from the same served callback, and the key stored above
        // is expected to be in place on the manager by then.
        cloudServedCallback.manager.cloudBusiness.getAuthorityGet1(
                cloudServedCallback.device.getDevId(),
                new CloudConfigCallback(this));
    }
}
