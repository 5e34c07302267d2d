/*
 * Wraps a file download callback and forwards every event to it unchanged. The wrapper registers
 * itself with a WeakRefHolder on construction and removes itself on terminal events: onFinished,
 * onDownloadFileFinished with errorCode -1, and onResponse with a negative progressType.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.camera.callback.ThingFileDownloadCallback;
import com.calverex.smart.camera.middleware.weakref.WeakRefHolder;

public final class HolderDownloadCallback implements ThingFileDownloadCallback {
    public final ThingFileDownloadCallback callback;
    public final WeakRefHolder refHolder;

    public HolderDownloadCallback(WeakRefHolder refHolder, ThingFileDownloadCallback downloadListener) {
        this.refHolder = refHolder;
        this.callback = downloadListener;
        // Registration happens in the constructor, so every instance is added to the holder as
        // soon as it is created.
        refHolder.addRef(this);
    }

    @Override
    public final void onDownloadFileFinished(String uid, int errorCode, int fileDownStatus) {
        // Only -1 ends the registration here; any other error code, success included, leaves the
        // wrapper registered until a later terminal event.
        if (errorCode == -1) {
            refHolder.removeRef(this);
        }
        callback.onDownloadFileFinished(uid, errorCode, fileDownStatus);
    }

    @Override
    public final void onDownloadFileProgress(String uid, int remaining, int elapsed) {
        callback.onDownloadFileProgress(uid, remaining, elapsed);
    }

    @Override
    public final void onFinished(String dataInfo, int progressType) {
        // Removal comes before forwarding, so the wrapper is already unregistered by the time the
        // wrapped callback runs.
        refHolder.removeRef(this);
        callback.onFinished(dataInfo, progressType);
    }

    @Override
    public final void onProgress(int progressType, int progress) {
        callback.onProgress(progressType, progress);
    }

    @Override
    public final void onResponse(String dataInfo, int progressType) {
        // For example progressType -2 unregisters the wrapper and 0 keeps it; the response is
        // forwarded in both cases.
        if (progressType < 0) {
            refHolder.removeRef(this);
        }
        callback.onResponse(dataInfo, progressType);
    }
}
