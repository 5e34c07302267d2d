/*
 * Watches a directory for files moved into it (MOVED_TO) and posts an upload request, code 3, with
 * the file name as obj, to the given handler for each event with a non-empty name.
 */
package com.calverex.loguploader.core.worker.upload;

import android.os.FileObserver;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;

final class UploadFileObserver extends FileObserver {

    private Handler handler;

    public UploadFileObserver(String path, Handler handler) {
        super(path, FileObserver.MOVED_TO);
        this.handler = handler;
    }

    @Override
    public void onEvent(int event, @Nullable String path) {
        if (!TextUtils.isEmpty(path)) {
            handler.sendMessage(Message.obtain(handler, 3, path));
        }
    }

}
