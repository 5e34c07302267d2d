// Stand-in for the camera SDK's SecretKeyCallback (which no file holds): the step of
// CameraMessageImpl's message list that receives the storage secret, holding the list's callback,
// which the secret's and the list's listeners answer.
package com.calverex.smart.camera.middleware;

import com.calverex.smart.home.sdk.callback.IThingResultCallback;

public abstract class SecretKeyCallback implements IThingResultCallback<String> {
    public final IThingResultCallback callback;

    public SecretKeyCallback(IThingResultCallback callback) {
        this.callback = callback;
    }
}
