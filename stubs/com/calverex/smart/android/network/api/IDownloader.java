// Stand-in for the IoT SDK's IDownloader: downloads a file and tells its listener.
package com.calverex.smart.android.network.api;

public interface IDownloader {
    interface OnDownloaderListener {
        void onDownloadError(int errorCode, String msg);

        void onDownloadFinish(String filePath);

        void onDownloadProgress(int progress);
    }

    void setListener(OnDownloaderListener listener);

    void download(String url, String saveDir, long size);
}
