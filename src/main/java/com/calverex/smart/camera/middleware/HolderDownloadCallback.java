package com.calverex.smart.camera.middleware;

import com.calverex.smart.camera.callback.ThingFileDownloadCallback;
import com.calverex.smart.camera.middleware.weakref.WeakRefHolder;

/**
 * Keeps itself registered in refHolder while a download runs and forwards every event unchanged to
 * the listener.
 */
public final class HolderDownloadCallback implements ThingFileDownloadCallback {
    public final ThingFileDownloadCallback callback;
    public final WeakRefHolder refHolder;

    public HolderDownloadCallback(WeakRefHolder refHolder, ThingFileDownloadCallback downloadListener) {
        this.refHolder = refHolder;
        this.callback = downloadListener;
        // Registered here and removed only on onFinished, on a file status of -1, or on a negative
        // onResponse code. Any other outcome leaves it held.
        refHolder.addRef(this);
    }

    @Override
    public final void onDownloadFileFinished(String str, int i, int i2) {
        if (i == -1) {
            refHolder.removeRef(this);
        }
        callback.onDownloadFileFinished(str, i, i2);
    }

    @Override
    public final void onDownloadFileProgress(String str, int i, int i2) {
        callback.onDownloadFileProgress(str, i, i2);
    }

    @Override
    public final void onFinished(String str, int i) {
        // Removal happens before forwarding, so the wrapper is already released when the listener
        // runs.
        refHolder.removeRef(this);
        callback.onFinished(str, i);
    }

    @Override
    public final void onProgress(int i, int i2) {
        callback.onProgress(i, i2);
    }

    @Override
    public final void onResponse(String str, int i) {
        if (i < 0) {
            refHolder.removeRef(this);
        }
        callback.onResponse(str, i);
    }
}
