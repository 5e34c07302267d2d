/*
 * Holds the upload-log state shared by IPCToolImpl: the timeout timer, the caller's listener with
 * its matching MQTT listener, an upload flag, and a report business object.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.android.camera.sdk.callback.CameraUploadLogListener;
import com.calverex.smart.camera.ipccamerasdk.business.CameraLogReportBusiness;

/**
 * 设备上传日志的管理器。
 */
public final class UploadLogController {
    public UploadLogTimer timer;
    public CameraUploadLogListener uploadLogListener;
    public UploadLogMqttListener mqttListener;

    public final CameraLogReportBusiness logReportBusiness = new CameraLogReportBusiness();

    public boolean isUploading = false;

    public UploadLogController() {
    }
}
