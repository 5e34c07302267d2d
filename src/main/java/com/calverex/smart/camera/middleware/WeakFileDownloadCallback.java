/*
 * Forwards each of the five download events to a HolderDownloadCallback built from the given
 * holder and callback, but keeps that delegate only through a weak reference. Once the reference
 * has been cleared, an event is dropped and "no ref" is logged, so nothing reaches the callback
 * after collection.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.camera.callback.ThingFileDownloadCallback;
import com.calverex.smart.camera.middleware.weakref.WeakRefHolder;
import com.calverex.smart.camera.utils.chaos.L;

import java.lang.ref.WeakReference;

public final class WeakFileDownloadCallback implements ThingFileDownloadCallback {

    /**
     * This is the only field referencing the delegate, and because it is weak it does not by
     * itself keep the delegate reachable.
     */
    public final WeakReference<ThingFileDownloadCallback> delegateRef;

    public WeakFileDownloadCallback(WeakRefHolder weakRefHolder,
                                    ThingFileDownloadCallback callback) {
        // The delegate is created here, so the caller's callback is reached only through it.
        delegateRef = new WeakReference<>(
                new HolderDownloadCallback(weakRefHolder, callback));
    }

    @Override
    public final void onDownloadFileFinished(String uid, int errorCode, int fileDownStatus) {
        if (delegateRef.get() != null) {
            delegateRef.get().onDownloadFileFinished(uid, errorCode, fileDownStatus);
        } else {
            L.d("WeakThingBaseCallback", "no ref");
        }
    }

    @Override
    public final void onDownloadFileProgress(String uid, int remaining, int elapsed) {
        if (delegateRef.get() != null) {
            delegateRef.get().onDownloadFileProgress(uid, remaining, elapsed);
        } else {
            L.d("WeakThingBaseCallback", "no ref");
        }
    }

    @Override
    public final void onFinished(String dataInfo, int progressType) {
        if (delegateRef.get() != null) {
            delegateRef.get().onFinished(dataInfo, progressType);
        } else {
            L.d("WeakThingBaseCallback", "no ref");
        }
    }

    @Override
    public final void onProgress(int progressType, int progress) {
        if (delegateRef.get() != null) {
            delegateRef.get().onProgress(progressType, progress);
        } else {
            L.d("WeakThingBaseCallback", "no ref");
        }
    }

    @Override
    public final void onResponse(String dataInfo, int progressType) {
        if (delegateRef.get() != null) {
            delegateRef.get().onResponse(dataInfo, progressType);
        } else {
            L.d("WeakThingBaseCallback", "no ref");
        }
    }
}
