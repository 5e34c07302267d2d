/*
 * Implements the camera tool API: asking a device to upload its logs, checking whether it can
 * answer that request, keeping one upload-log listener paired with an MQTT retain-channel
 * listener, and fetching images that may be AES-encrypted. The log methods share one
 * UploadLogController. deliverUploadLogCmd resets its flag and replaces its timer before sending
 * the MQTT request, and register and unregister swap the listener pair it holds. Images go through
 * the Fresco pipeline and reach the caller through BitmapCallbackSubscriber on the main thread.
 */
package com.calverex.smart.camera.middleware;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.calverex.imagepipeline.okhttp3.DecryptImageRequest;
import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.android.camera.sdk.api.ICameraConfigInfo;
import com.calverex.smart.android.camera.sdk.api.IThingIPCCore;
import com.calverex.smart.android.camera.sdk.api.IThingIPCTool;
import com.calverex.smart.android.camera.sdk.callback.CameraUploadLogListener;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;
import com.calverex.smart.camera.ipccamerasdk.bean.CameraInfoBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * IThingIPCTool接口实现
 */
public final class IPCToolImpl implements IThingIPCTool {

    /**
     * registerUploadLogListener/unregisterUploadLogListener/deliverUploadLogCmd使用的状态
     */
    public final UploadLogController uploadLogState = new UploadLogController();

    @Override
    public void deliverUploadLogCmd(String devId, long timeOut, OperationDelegateCallBack callback) {
        // Each command starts a fresh round: the upload flag is cleared and any earlier timer is
        // cancelled, so an old timeout cannot fire against the new request.
        uploadLogState.isUploading = false;

        if (uploadLogState.timer != null) {
            uploadLogState.timer.cancel();
            uploadLogState.timer = null;
        }
        // A zero or negative timeout falls back to 60, and the timer receives timeOut * 1000, so
        // the default becomes 60000.
        if (timeOut <= 0) {
            timeOut = 60;
        }
        uploadLogState.timer = new UploadLogTimer(uploadLogState, timeOut * 1000, devId);
        uploadLogState.timer.start();

        // The payload always holds reqType "logQry" and devId, and it adds uuid only when
        // DeviceLookup knows the device. The outcome reaches the caller through UploadLogCallback
        // wrapping its callback.
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqType", "logQry");
        DeviceBean deviceInfo = DeviceLookup.getDevice(devId);
        if (deviceInfo != null)
            map.put("uuid", deviceInfo.getUuid());
        map.put("devId", devId);
        ThingIPCSdk.getHomeProxy().getMqttChannelInstance().sendDeviceMqttMessage(devId, map, 22, new UploadLogCallback(callback));
    }

    @Override
    public boolean hasRespondToUploadLogCmdAbility(String uuid) {
        // The mask tests bit value 2 of debugAbility: 3 (binary 11) gives true, and 5 (binary 101)
        // gives false.
        int DEBUG_ABILITY_RELY_LOGCMD = 2;

        boolean ret = false;
        IThingIPCCore ipcCore = ThingIPCSdk.getCameraInstance();
        if (ipcCore != null) {
            ICameraConfigInfo configInfo = ipcCore.getCameraConfig(uuid);
            if (configInfo != null) {
                // The skill field of CameraInfoBean is itself a JSON string holding debugAbility.
                // A parse failure, a null skill or a missing debugAbility is caught and leaves the
                // answer false, as do empty raw data or a missing core or config.
                String strBean = configInfo.getRawDataJsonStr();
                if (!TextUtils.isEmpty(strBean)) {
                    try {
                        CameraInfoBean bean = JSON.parseObject(strBean, CameraInfoBean.class);
                        String skill = bean.getSkill();
                        int debugAbility = new JSONObject(skill).getInt("debugAbility");
                        L.i("CameraUploadLog", "hasRespondToUploadLogCmdAbility, debugAbility=" + debugAbility);

                        if ((debugAbility & DEBUG_ABILITY_RELY_LOGCMD) != 0) {
                            ret = true;
                        }

                    } catch (Exception e) {
                        L.e("CameraUploadLog", "hasRespondToUploadLogCmdAbility error" + e.toString());
                    }
                }
            }
        }

        return ret;
    }

    @Override
    public void registerUploadLogListener(CameraUploadLogListener uploadLogListener) {
        UploadLogController operation = uploadLogState;

        L.i("CameraUploadLog", "registerUploadLogListener,listener=" + uploadLogListener);

        // When an MQTT listener exists and a log listener is set, that MQTT listener is
        // unregistered and both fields are cleared before the new pair is installed.
        if (operation.mqttListener != null) {
            // 先注销之前注册的监听
            CameraUploadLogListener oldListener = operation.uploadLogListener;
            L.i("CameraUploadLog", "unregisterUploadLogListener, listener" + oldListener + " ?= " + operation.uploadLogListener);
            if (oldListener == operation.uploadLogListener && operation.uploadLogListener != null) {
                ThingIPCSdk.getHomeProxy().getMqttChannelInstance().unRegisterMqttRetainChannelListener(operation.mqttListener);
                operation.mqttListener = null;
                operation.uploadLogListener = null;
            }
        }

        operation.uploadLogListener = uploadLogListener;
        // A new UploadLogMqttListener bound to the shared controller is always registered, even
        // when the given log listener is null.
        operation.mqttListener = new UploadLogMqttListener(operation);
        ThingIPCSdk.getHomeProxy().getMqttChannelInstance().registerMqttRetainChannelListener(operation.mqttListener);

    }

    @Override
    public void unregisterUploadLogListener(CameraUploadLogListener uploadLogListener) {
        UploadLogController operation = uploadLogState;

        L.i("CameraUploadLog", "unregisterUploadLogListener, listener" + uploadLogListener + " ?= " + operation.uploadLogListener);
        // Only the listener currently held can be unregistered; any other listener, or null,
        // leaves the registration as it is.
        if (uploadLogListener == operation.uploadLogListener && operation.uploadLogListener != null) {
            ThingIPCSdk.getHomeProxy().getMqttChannelInstance().unRegisterMqttRetainChannelListener(operation.mqttListener);
            operation.mqttListener = null;
            operation.uploadLogListener = null;
        }
    }

    @Override
    public void downloadEncryptedImg(String url, String key, IThingResultCallback<Bitmap> callback) {
        try {
            ImageRequest imageRequest;
            // The request skips the disk cache and rotates the image from its metadata at render
            // time.
            ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                    .setRotationOptions(RotationOptions.autoRotateAtRenderTime())
                    .disableDiskCache();

            // An empty or null key fetches the image unchanged. Otherwise DecryptImageRequest gets
            // the AES/CBC/PKCS5Padding transformation and the key's bytes in the platform default
            // charset.
            if (TextUtils.isEmpty(key)) {
                imageRequest = imageRequestBuilder.build();
            } else {
                imageRequest = new DecryptImageRequest(
                        imageRequestBuilder,
                        "AES",
                        "AES/CBC/PKCS5Padding",
                        key.getBytes());
            }

            DataSource<CloseableReference<CloseableImage>> dataSource =
                    Fresco.getImagePipeline().
                            fetchDecodedImage(
                                    imageRequest,
                                    this);

            // UiThreadImmediateExecutorService makes the subscriber run on the main thread.
            dataSource.subscribe(new BitmapCallbackSubscriber(callback), UiThreadImmediateExecutorService.getInstance());
        } catch (Exception e) {
            // Any exception from building or starting the request is reported with code "-1530"
            // and the exception text; with a null callback it is swallowed.
            if (callback != null) {
                callback.onError("-1530", e.toString());
            }
        }
    }
}
