package com.calverex.smart.camera.middleware;

import com.calverex.smart.camera.callback.ThingProgressiveCallback;
import com.calverex.smart.camera.middleware.weakref.WeakRefHolder;

/**
 * Wrapper for progressive callbacks that keeps itself registered in the WeakRefHolder
 * and releases that reference on terminal states.
 * <p>
 * Terminal states:
 *   - {@link ThingProgressiveCallback#onFinished(String, int)} — task complete
 *   - {@link ThingProgressiveCallback#onResponse(String, int)} with a negative result — task failed
 */
public final class ProgressiveCallbackWrapper implements ThingProgressiveCallback {

    public final WeakRefHolder refHolder;
    public final ThingProgressiveCallback callback;

    public ProgressiveCallbackWrapper(WeakRefHolder refHolder, ThingProgressiveCallback callback) {
        this.refHolder = refHolder;
        this.callback = callback;
        // Registering in the constructor keeps this wrapper strongly reachable through the holder
        // until a terminal callback removes it.
        refHolder.addRef(this);
    }

    @Override
    public final void onFinished(String dataInfo, int progressType) {
        // The ref is released before forwarding, so the holder no longer pins this wrapper even if
        // the callback throws.
        refHolder.removeRef(this);
        callback.onFinished(dataInfo, progressType);
    }

    @Override
    public final void onProgress(int progress, int total) {
        callback.onProgress(progress, total);
    }

    @Override
    public final void onResponse(String data, int result) {
        // Also release the ref on error (result < 0)
        if (result < 0) {
            // Only negative results are terminal; zero and positive results leave the wrapper
            // registered for later callbacks.
            refHolder.removeRef(this);
        }
        callback.onResponse(data, result);
    }
}
