/*
 * Turns the result of a deliver-upload-log command into OperationDelegateCallBack calls, logging
 * each outcome. Success sends an empty string. Failure converts the string code to an int. A null
 * callback leaves only the log line.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;
import com.calverex.smart.sdk.api.IResultCallback;

public final class UploadLogCallback implements IResultCallback {
    public final OperationDelegateCallBack callback;

    public UploadLogCallback(OperationDelegateCallBack operationDelegateCallBack) {
        this.callback = operationDelegateCallBack;
    }

    @Override
    public final void onError(String code, String error) {
        L.i("CameraUploadLog", "deliverUploadLogCmd,fail,code=" + code + ",error=" + error);
        OperationDelegateCallBack operationDelegateCallBack = this.callback;
        if (operationDelegateCallBack != null) {
            // A numeric code such as "-5" is sent as -5. A non-numeric or null code makes parseInt
            // throw, and the catch sends -3100 instead.
            try {
                operationDelegateCallBack.onFailure(0, 0, Integer.parseInt(code));
            } catch (Exception e) {
                this.callback.onFailure(0, 0, -3100);
            }
        }
    }

    @Override
    public final void onSuccess() {
        L.i("CameraUploadLog", "deliverUploadLogCmd,success");
        OperationDelegateCallBack operationDelegateCallBack = this.callback;
        if (operationDelegateCallBack != null) {
            operationDelegateCallBack.onSuccess(0, 0, "");
        }
    }
}
