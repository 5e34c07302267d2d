package com.calverex.smart.camera.api;

import androidx.annotation.Keep;

import com.calverex.smart.camera.ThingCameraSDKManager;
import com.calverex.smart.camera.bean.ThingCameraAudioFrame;
import com.calverex.smart.camera.bean.ThingCameraVideoFrame;

import java.nio.ByteBuffer;

/**
 * Four callbacks must be implemented. The local-frame and event callbacks have default bodies that
 * only log.
 */
@Keep
public interface ThingCameraListener {

    /**
     * Interface fields are implicitly public static final, so every implementer inherits this tag.
     */
    static final String TAG = "ThingCameraListener";

    /**
     * 连接状态变化回调
     *
     * @param sessionId 连接 ID
     * @param nStatus   连接状态码
     */
    void onSessionStatusChanged(int sessionId, int nStatus);

    /**
     * 视频帧数据回调
     *
     * @see ThingCameraVideoFrame
     * @see ByteBuffer
     */
    void onVideoFrameRecved(int sessionId, ByteBuffer yuvData, ByteBuffer uvData, ByteBuffer vData, ThingCameraVideoFrame cameraVideoFrame);

    /**
     * 本地视频帧数据回调
     *
     * @param yuvData  YUV 数据中 Y 部分的字节数组
     * @param uvData   UV 数据中 U 部分的字节数组
     * @param vData    UV 数据中 V 部分的字节数组
     * @param width    视频帧的宽度
     * @param height   视频帧的高度
     * @see ByteBuffer
     */
    default void onLocalVideoFrameRecved(int sessionId, ByteBuffer yuvData, ByteBuffer uvData, ByteBuffer vData, int width, int height) {
        // Without an override, this logs at error level for every local frame delivered, with the
        // frame size.
        ThingCameraSDKManager.Builder().getILog().e(TAG, "onLocalVideoFrameRecved. And app not rewrite the interface. size:" + width + "x" + height);
    }

    /**
     * 音频帧数据回调
     *
     * @param audioData        音频数据
     * @param audioParams  音频参数
     * @see ThingCameraAudioFrame
     * @see ByteBuffer
     */
    void onAudioFrameRecved(int sessionId, ByteBuffer audioData, ThingCameraAudioFrame audioParams);

    /**
     * 音频录制回调
     *
     * @param audioData        音频数据
     * @param sampleRate   采样率
     * @param channelCount 音频通道数
     * @see ByteBuffer
     */
    void onAudioRecordReceived(ByteBuffer audioData, int sampleRate, int channelCount);

    /**
     * 事件信息回调
     *
     * @param eventType    事件类型
     * @param eventId  错误码
     * @param reserved 保留字段
     * @param extraData  更多事件信息
     */
    default void onEventInfoReceived(int eventType, int eventId, long reserved, String extraData) {
        // The default only logs at info level, so event data goes nowhere else unless this is
        // overridden.
        ThingCameraSDKManager.Builder().getILog().i(TAG, "onEventInfoReceived. Default implementation. Event: " + eventType + ", Error Code: " + eventId + ", Reserved: " + reserved + ", Info: " + extraData);
    }
}
