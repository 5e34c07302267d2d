/*
 * Forwards finish, progress and response calls to a ProgressiveCallbackWrapper built from the
 * holder and the next callback, but reaches it only through a WeakReference. Once that reference
 * is cleared, the call is not delivered and L.d receives no ref instead.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.camera.callback.ThingProgressiveCallback;
import com.calverex.smart.camera.middleware.weakref.WeakRefHolder;
import com.calverex.smart.camera.utils.chaos.L;

import java.lang.ref.WeakReference;

public final class WeakProgressiveCallback implements ThingProgressiveCallback {
    public final WeakReference<ThingProgressiveCallback> callbackRef;

    public WeakProgressiveCallback(WeakRefHolder holder, ThingProgressiveCallback next) {
        // This weak reference is the only one to the new wrapper created here; unless something
        // else holds it strongly, the wrapper can be collected at any time and every later call is
        // dropped.
        this.callbackRef = new WeakReference<>(new ProgressiveCallbackWrapper(holder, next));
    }

    @Override
    public final void onFinished(String errMsg, int result) {
        if (callbackRef.get() != null) {
            callbackRef.get().onFinished(errMsg, result);
        } else {
            L.d("WeakThingBaseCallback", "no ref");
        }
    }

    @Override
    public final void onProgress(int currentSize, int totalSize) {
        if (callbackRef.get() != null) {
            callbackRef.get().onProgress(currentSize, totalSize);
        } else {
            L.d("WeakThingBaseCallback", "no ref");
        }
    }

    @Override
    public final void onResponse(String response, int err) {
        if (callbackRef.get() != null) {
            callbackRef.get().onResponse(response, err);
        } else {
            L.d("WeakThingBaseCallback", "no ref");
        }
    }
}
