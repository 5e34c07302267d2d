/*
 * Handles the MQTT message that reports a device log upload and relays the result to the
 * controller's CameraUploadLogListener. Only protocol 45 messages are handled, and only while a
 * listener is set. On a successful upload the log location is saved through the controller's
 * report business, and the listener is told the outcome of that save. Otherwise the upload result
 * is reported directly. Every reporting path cancels and clears the controller's timer first. The
 * main path and both save callbacks return without reporting while isUploading is set.
 */
package com.calverex.smart.camera.middleware;

import android.os.CountDownTimer;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.camera.sdk.callback.CameraUploadLogListener;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.mqtt.IThingMqttRetainChannelListener;
import com.calverex.smart.android.mqtt.MqttMessageBean;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;

public final class UploadLogMqttListener implements IThingMqttRetainChannelListener {
    public final UploadLogController controller;

    public UploadLogMqttListener(UploadLogController uploadLogController) {
        this.controller = uploadLogController;
    }

    @Override // com.calverex.smart.android.mqtt.IThingMqttRetainChannelListener
    public final void onMessageReceived(MqttMessageBean mqttMessageBean) {
        boolean success = false;
        // Other protocols, or messages arriving while no listener is set, are ignored without
        // touching the timer.
        if (mqttMessageBean.getProtocol() == 45 && this.controller.uploadLogListener != null) {
            String devId = "";
            JSONObject data = mqttMessageBean.getData();
            try {
                // All fields sit inside the nested data object; fastjson's getBooleanValue reads a
                // missing success as false. If parsing throws, devId may still be empty when the
                // failure is reported below.
                success = data.getJSONObject("data").getBooleanValue("success");
                devId = data.getJSONObject("data").getString("devId");
                final String logUrl = data.getJSONObject("data").getString("logUrl");
                String bucket = data.getJSONObject("data").getString("bucket");
                String logSuf = data.getJSONObject("data").getString("logSuf");
                // A final copy is needed because the anonymous callbacks capture it.
                final String reportDevId = devId;
                UploadLogController current = this.controller;
                // With isUploading set the message is dropped here, before any timer or listener
                // is touched; the log text calls this case a timeout.
                if (current.isUploading) {
                    L.i("CameraUploadLog", "onMessageReceived,timeout");
                    return;
                } else if (success) {
                    // The listener gets its result only when this save request completes, and it
                    // receives the save's outcome rather than the device's success flag.
                    current.logReportBusiness.saveLogUrl(devId, logUrl, bucket, logSuf, new Business.ResultListener() {

                        @Override // com.calverex.smart.android.network.Business.ResultListener
                        public void onFailure(BusinessResponse businessResponse, Object bizResult, String apiName) {
                            // The flag is checked again because it may have been set while the
                            // save request was in flight.
                            if (UploadLogMqttListener.this.controller.isUploading) {
                                L.i("CameraUploadLog", "onMessageReceived report fail,timeout");
                                return;
                            }
                            L.i("CameraUploadLog", "onMessageReceived report fail,error msg=" + businessResponse.getErrorMsg() + ",code=" + businessResponse.getErrorCode());
                            UploadLogController failedController = UploadLogMqttListener.this.controller;
                            CountDownTimer failedTimer = failedController.timer;
                            if (failedTimer != null) {
                                failedTimer.cancel();
                                failedController.timer = null;
                            }
                            CameraUploadLogListener failedListener = failedController.uploadLogListener;
                            if (failedListener != null) {
                                failedListener.onCameraUploadLogResult(reportDevId, false, null);
                            }
                        }

                        @Override // com.calverex.smart.android.network.Business.ResultListener
                        public void onSuccess(BusinessResponse businessResponse, Object bizResult, String apiName) {
                            if (UploadLogMqttListener.this.controller.isUploading) {
                                L.i("CameraUploadLog", "onMessageReceived report success,timeout, result= + bizResult");
                                return;
                            }
                            L.i("CameraUploadLog", "onMessageReceived report success");
                            UploadLogController reportedController = UploadLogMqttListener.this.controller;
                            CountDownTimer reportedTimer = reportedController.timer;
                            if (reportedTimer != null) {
                                reportedTimer.cancel();
                                reportedController.timer = null;
                            }
                            CameraUploadLogListener reportedListener = reportedController.uploadLogListener;
                            if (reportedListener != null) {
                                reportedListener.onCameraUploadLogResult(reportDevId, true, null);
                            }
                        }
                    });
                    return;
                }
            } catch (Exception e) {
                L.e("CameraUploadLog", "onMessageReceived error," + e.toString());
            }
            // Reached when success is false or an exception was caught; the listener gets whatever
            // devId and success had been read by then.
            UploadLogController finished = this.controller;
            CountDownTimer countDownTimer = finished.timer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
                finished.timer = null;
            }
            CameraUploadLogListener cameraUploadLogListener = finished.uploadLogListener;
            if (cameraUploadLogListener != null) {
                cameraUploadLogListener.onCameraUploadLogResult(devId, success, null);
            }
        }
    }
}
