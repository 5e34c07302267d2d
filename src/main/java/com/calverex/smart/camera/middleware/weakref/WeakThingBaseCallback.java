/*
 * Wraps the given callback together with the holder in a RefThingBaseCallback and keeps only a
 * weak reference to that wrapper. onResponse forwards to the wrapper while it is still reachable,
 * and otherwise only logs "no ref".
 */
package com.calverex.smart.camera.middleware.weakref;

import androidx.annotation.Keep;

import com.calverex.smart.camera.callback.ThingBaseCallback;
import com.calverex.smart.camera.utils.chaos.L;

import java.lang.ref.WeakReference;

/**
 * 弱回调引用
 */
@Keep
public class WeakThingBaseCallback implements ThingBaseCallback {
    private final WeakReference<ThingBaseCallback> reference;

    public WeakThingBaseCallback(WeakRefHolder weakRefHolder, ThingBaseCallback cb) {
        this.reference = new WeakReference<>(new RefThingBaseCallback(weakRefHolder, cb));
    }

    @Override
    public void onResponse(String result, int errorCode) {
        if (reference.get() != null) {
            reference.get().onResponse(result, errorCode);
        }else{
            L.d("WeakThingBaseCallback", "no ref");
        }
    }
}
