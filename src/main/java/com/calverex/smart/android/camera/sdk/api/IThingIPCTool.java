package com.calverex.smart.android.camera.sdk.api;

import android.graphics.Bitmap;

import com.calverex.smart.android.camera.sdk.annotation.OpenApi;
import com.calverex.smart.android.camera.sdk.callback.CameraUploadLogListener;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

/**
 * add uploadlog listener and send command
 *
 */
public interface IThingIPCTool {

    /***
     * send upload log command to device
     */
    void deliverUploadLogCmd(String productId, long devId, OperationDelegateCallBack callBack);

    /***
     * register the listener of upload log
     */
    void registerUploadLogListener(CameraUploadLogListener uploadLogListener);

    /***
     * unregister the listener of upload log
     */
    void unregisterUploadLogListener(CameraUploadLogListener uploadLogListener);

    /***
     * device respond that it whether support uploadlog ability
     */
    boolean hasRespondToUploadLogCmdAbility(String devId);

    /**
     * The device id here is a String, while deliverUploadLogCmd takes a long. The decoded image
     * arrives asynchronously as a Bitmap through the callback.
     */
    @OpenApi
    void downloadEncryptedImg(String devId, String encryptStr, IThingResultCallback<Bitmap> thingResultCallback);

}
