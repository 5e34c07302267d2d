// Stand-in for the IoT SDK's OkHttpDownloader: downloads a file into a folder with the SDK's OkHttp client.
package com.calverex.smart.android.network.util;

import android.content.Context;

import com.calverex.smart.android.common.task.ThingExecutor;
import com.calverex.smart.android.network.ThingSmartNetWork;
import com.calverex.smart.android.network.api.IDownloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

public class OkHttpDownloader implements IDownloader {
    private OnDownloaderListener listener;

    public OkHttpDownloader(Context context) {
    }

    @Override
    public void setListener(OnDownloaderListener listener) {
        this.listener = listener;
    }

    @Override
    public void download(String url, String saveDir, long size) {
        ThingExecutor.getInstance().executorBackupPolicy(() -> {
            try (Response response = ThingSmartNetWork.getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    fail(response.code(), response.message());
                    return;
                }
                File dir = new File(saveDir);
                dir.mkdirs();
                String name = url.substring(url.lastIndexOf('/') + 1);
                int query = name.indexOf('?');
                File file = new File(dir, query >= 0 ? name.substring(0, query) : name);
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int read;
                    while ((read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                        done += read;
                        if (listener != null && size > 0) {
                            listener.onDownloadProgress((int) (done * 100 / size));
                        }
                    }
                }
                if (listener != null) {
                    listener.onDownloadFinish(file.getAbsolutePath());
                }
            } catch (Exception e) {
                fail(-1, e.toString());
            }
        });
    }

    private void fail(int code, String msg) {
        if (listener != null) {
            listener.onDownloadError(code, msg);
        }
    }
}
