/*
 * Handles the player's answer to the tag-configuration call started by MediaPrefixListener, and
 * reaches the camera, device id, callback and bean list through that listener rather than holding
 * them itself. On success the answer string is passed with the device id to getAuthorityGet. The
 * returned authority list is saved on the camera as text and written, with the camera's encryption
 * key, onto each TimePieceBean before the list is returned. Failures of either step are reported
 * with their own message, and every outcome is delivered to the request's IThingResultCallback via
 * runOnMainThread.
 */
package com.calverex.smart.camera.ipccamerasdk.cloud;

import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;
import com.calverex.smart.camera.middleware.cloud.bean.TimePieceBean;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CloudConfigTagsCallback implements OperationDelegateCallBack {
    /**
     * Source of all shared state here; its tags list is read only when the result arrives, so any
     * change to the list's contents before then shows up in the answer.
     */
    public final MediaPrefixListener listener;

    public CloudConfigTagsCallback(MediaPrefixListener listener) {
        this.listener = listener;
    }

    @Override // com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
    public final void onSuccess(int sessionId, int requestId, String data) {
        // Second network step: the authority lookup runs only after the player's config call
        // succeeded, with the player's data as its input.
        this.listener.request.camera.getCameraBusiness().getAuthorityGet(this.listener.request.deviceId, data, new Business.ResultListener() {
            @Override // com.calverex.smart.android.network.Business.ResultListener
            public final void onFailure(BusinessResponse businessResponse, Object bizResult, String error) {
                onAuthorityError(businessResponse);
            }

            @Override // com.calverex.smart.android.network.Business.ResultListener
            public final void onSuccess(BusinessResponse businessResponse, Object bizResult, String error) {
                onAuthorityLoaded((ArrayList) bizResult);
            }

            public final void onAuthorityError(final BusinessResponse businessResponse) {
                L.e("ThingCloudCamera", "getAuthorityGet error");
                ThingCloudCamera thingCloudCamera = CloudConfigTagsCallback.this.listener.request.camera;
                final IThingResultCallback iThingResultCallback = CloudConfigTagsCallback.this.listener.request.callback;
                thingCloudCamera.runOnMainThread(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        // Used when the failure carries no BusinessResponse; otherwise the
                        // response's own error code replaces it.
                        String errorCode = "-1301";
                        if (businessResponse != null) {
                            errorCode = businessResponse.getErrorCode();
                        }
                        iThingResultCallback.onError(errorCode, "getAuthorityGet error");
                    }
                });
            }

            public final void onAuthorityLoaded(ArrayList<String> tags) {
                // ArrayList.toString form of the result, so tags x and y are saved as [x, y]; this
                // same text is what each bean receives.
                CloudConfigTagsCallback.this.listener.request.camera.mAuthorityJson = tags.toString();
                Iterator it = CloudConfigTagsCallback.this.listener.tags.iterator();
                while (it.hasNext()) {
                    TimePieceBean timePieceBean = (TimePieceBean) it.next();
                    timePieceBean.setAuthorityJson(CloudConfigTagsCallback.this.listener.request.camera.mAuthorityJson);
                    // Copies the camera's current mEncryptKey, which EncryptKeyCallback sets when
                    // a key fetch succeeds; if no fetch has finished, the beans get the field's
                    // existing value.
                    timePieceBean.setEncrypt(CloudConfigTagsCallback.this.listener.request.camera.mEncryptKey);
                }
                ThingCloudCamera thingCloudCamera = CloudConfigTagsCallback.this.listener.request.camera;
                final IThingResultCallback iThingResultCallback = CloudConfigTagsCallback.this.listener.request.callback;
                final List list = CloudConfigTagsCallback.this.listener.tags;
                thingCloudCamera.runOnMainThread(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        iThingResultCallback.onSuccess(list);
                    }
                });
            }
        });
    }

    @Override // com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
    public final void onFailure(int sessionId, int requestId, final int errCode) {
        L.e("ThingCloudCamera", "configCloudDataTags error");
        ThingCloudCamera thingCloudCamera = this.listener.request.camera;
        final IThingResultCallback iThingResultCallback = this.listener.request.callback;
        thingCloudCamera.runOnMainThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                // Reached when the player rejects the config call; the int code is sent as its
                // decimal string and the authority lookup is skipped.
                iThingResultCallback.onError(errCode + "", "configCloudDataTags error");
            }
        });
    }
}
