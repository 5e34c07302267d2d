/*
 * Finishes a cloud timeline request once the player has answered a tag-configuration call. The
 * returned data string is sent with the device id to getAuthorityGet, and the authority list that
 * comes back is stored on the camera and written, with the camera's current encryption key, onto
 * each TimePieceBean in the held list. Every result, success or failure, reaches the request's
 * IThingResultCallback through runOnMainThread, so the caller is answered on the main thread. The
 * camera, device id and callback come from the request object, while the bean list is passed in
 * separately.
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

public final class AuthorityTagsCallback implements OperationDelegateCallBack {
    /**
     * Beans to stamp and hand back; every element must be a TimePieceBean, since onAuthorityLoaded
     * casts each one.
     */
    public final List tags;
    public final ThingCloudCamera.MediaPrefixListener request;

    public AuthorityTagsCallback(ThingCloudCamera.MediaPrefixListener request, List arrayList) {
        this.request = request;
        this.tags = arrayList;
    }

    @Override // com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
    public final void onSuccess(int sessionId, int requestId, String data) {
        // The player's result string is used unchanged as the second argument of the authority
        // lookup; nothing reaches the caller until this second request answers.
        this.request.camera.getCameraBusiness().getAuthorityGet(this.request.deviceId, data, new Business.ResultListener() {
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
                ThingCloudCamera thingCloudCamera = AuthorityTagsCallback.this.request.camera;
                final IThingResultCallback iThingResultCallback = AuthorityTagsCallback.this.request.callback;
                thingCloudCamera.runOnMainThread(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        // Fallback code used when the failure arrives without a response object to
                        // read a code from.
                        String errorCode = "-1301";
                        if (businessResponse != null) {
                            errorCode = businessResponse.getErrorCode();
                        }
                        iThingResultCallback.onError(errorCode, "getAuthorityGet error");
                    }
                });
            }

            public final void onAuthorityLoaded(ArrayList<String> tags) {
                // Stores ArrayList.toString of the result, so a list of a and b becomes the text
                // [a, b]; the cast in onSuccess assumes the success payload is an ArrayList.
                AuthorityTagsCallback.this.request.camera.mAuthorityJson = tags.toString();
                Iterator it = AuthorityTagsCallback.this.tags.iterator();
                while (it.hasNext()) {
                    TimePieceBean timePieceBean = (TimePieceBean) it.next();
                    timePieceBean.setAuthorityJson(AuthorityTagsCallback.this.request.camera.mAuthorityJson);
                    // Reads mEncryptKey as it stands now, so the key must be fetched before this
                    // point or the beans get whatever value the field already holds.
                    timePieceBean.setEncrypt(AuthorityTagsCallback.this.request.camera.mEncryptKey);
                }
                ThingCloudCamera thingCloudCamera = AuthorityTagsCallback.this.request.camera;
                final IThingResultCallback iThingResultCallback = AuthorityTagsCallback.this.request.callback;
                final List list = AuthorityTagsCallback.this.tags;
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
        ThingCloudCamera thingCloudCamera = this.request.camera;
        final IThingResultCallback iThingResultCallback = this.request.callback;
        thingCloudCamera.runOnMainThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                // The numeric player error is turned into its decimal string, for example -3
                // becomes -3 as text, to fit the string code that onError takes.
                iThingResultCallback.onError(errCode + "", "configCloudDataTags error");
            }
        });
    }
}
