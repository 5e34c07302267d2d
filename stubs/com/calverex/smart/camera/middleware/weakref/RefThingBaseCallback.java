// Stand-in for the camera SDK's RefThingBaseCallback: a callback that its holder keeps referenced
// until the response comes, which it hands on.
package com.calverex.smart.camera.middleware.weakref;

import com.calverex.smart.camera.callback.ThingBaseCallback;

public class RefThingBaseCallback implements ThingBaseCallback {
    private final WeakRefHolder holder;
    private final ThingBaseCallback callback;

    public RefThingBaseCallback(WeakRefHolder holder, ThingBaseCallback callback) {
        this.holder = holder;
        this.callback = callback;
        holder.addRef(this);
    }

    @Override
    public void onResponse(String response, int errCode) {
        holder.removeRef(this);
        if (callback != null) {
            callback.onResponse(response, errCode);
        }
    }
}
