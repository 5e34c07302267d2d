/*
 * Wraps a ThingFinishableCallback and passes itself to refHolder.addRef when built, then to
 * removeRef once the work ends through onFinished or a negative onResponse. Every call is
 * forwarded to the delegate.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.camera.callback.ThingFinishableCallback;
import com.calverex.smart.camera.middleware.weakref.WeakRefHolder;

public final class RefCountedCallback implements ThingFinishableCallback {

    public final ThingFinishableCallback delegate;
    public final WeakRefHolder refHolder;

    public RefCountedCallback(WeakRefHolder refHolder, ThingFinishableCallback delegate){
        this.refHolder = refHolder;
        this.delegate = delegate;
        refHolder.addRef(this);
    }

    @Override
    public void onEvent(int event, int arg1, int arg2, String json) {
        delegate.onEvent(event, arg1, arg2, json);
    }

    @Override
    public void onFinished(String command, int result) {
        // Calls removeRef before delegating, so it runs even if the delegate throws.
        refHolder.removeRef(this);
        delegate.onFinished(command,result);
    }

    @Override
    public void onResponse(String command, int result) {
        // A negative result also ends this callback's life, so removeRef is called as in
        // onFinished.
        if (result<0){
            refHolder.removeRef(this);
        }
        delegate.onResponse(command,result);
    }
}
