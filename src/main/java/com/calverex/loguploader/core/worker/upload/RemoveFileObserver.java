/*
 * Watches a directory for files moved into it (MOVED_TO) and posts a delete request, code 5, to
 * the given handler for each event that carries a non-empty file name.
 */
package com.calverex.loguploader.core.worker.upload;

import android.os.FileObserver;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;

final class RemoveFileObserver extends FileObserver {

    private Handler handler;

    public RemoveFileObserver(String path, Handler handler) {
        super(path, FileObserver.MOVED_TO);
        this.handler = handler;
    }

    @Override
    public void onEvent(int event, @Nullable String path) {
        if (!TextUtils.isEmpty(path)) {
            handler.sendMessage(Message.obtain(handler, 5));
        }
    }

}
