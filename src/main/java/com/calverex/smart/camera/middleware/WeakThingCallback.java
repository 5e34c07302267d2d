/*
 * Forwards ThingFinishableCallback calls through a WeakReference to a RefCountedCallback built
 * from the given holder and callback. Once the referent is cleared, each of the three methods only
 * logs "no ref" and drops the call.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.camera.callback.ThingFinishableCallback;
import com.calverex.smart.camera.middleware.weakref.WeakRefHolder;
import com.calverex.smart.camera.utils.chaos.L;

import java.lang.ref.WeakReference;

public final class WeakThingCallback implements ThingFinishableCallback {
    public final WeakReference<ThingFinishableCallback> weakCallback;

    public WeakThingCallback(WeakRefHolder holder, ThingFinishableCallback callback) {
        // The wrapper is created here and held only weakly. Unless something outside this class
        // keeps it reachable, the garbage collector may clear it, and every later call is then
        // only logged.
        this.weakCallback = new WeakReference<>(new RefCountedCallback(holder, callback));
    }

    @Override
    public void onEvent(int event, int arg1, int arg2, String data) {
        // Each method repeats this null check before forwarding its arguments unchanged.
        if (weakCallback.get() != null) {
            weakCallback.get().onEvent(event, arg1, arg2, data);
        } else {
            L.d("WeakThingBaseCallback", "no ref");
        }
    }

    @Override
    public void onFinished(String responseJson, int action) {
        if (weakCallback.get() != null) {
            weakCallback.get().onFinished(responseJson, action);
        } else {
            L.d("WeakThingBaseCallback", "no ref");
        }
    }

    @Override
    public void onResponse(String responseJson, int errorCode) {
        if (weakCallback.get() != null) {
            weakCallback.get().onResponse(responseJson, errorCode);
        } else {
            L.d("WeakThingBaseCallback", "no ref");
        }
    }
}
