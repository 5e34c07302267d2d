// Stand-in for the camera SDK's ThingFileDownloadCallback: a file download of the native camera
// engine.
package com.calverex.smart.camera.callback;

public interface ThingFileDownloadCallback extends ThingProgressiveCallback {
    void onDownloadFileFinished(String uid, int errorCode, int fileDownStatus);

    void onDownloadFileProgress(String uid, int remaining, int elapsed);
}
