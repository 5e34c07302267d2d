// Stand-in for the camera engine's native entry points (ThingCameraEngineNative, whose methods are
// native and whose library is not in this build; the committed CameraEngineImpl calls them): the
// engine starts and keeps its settings (log path, network type, soft decoding); it has no P2P
// module, so the P2P calls answer -1. snapshotImplement, the Java helper that the native engine
// calls back to write a snapshot, is the committed one, unchanged; the stand-in player
// (ThingCameraNative) writes its snapshots through it.
package com.calverex.smart.camera.nativeapi;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import androidx.annotation.Keep;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

@Keep
public class ThingCameraEngineNative {
    private static final String TAG = "ThingCameraEngineNative";

    private static boolean initialized;
    private static String logPath;
    private static int netWorkType;
    private static boolean softDecode;

    public static synchronized int initialize() {
        initialized = true;
        return 0;
    }

    public static synchronized int deInitialize() {
        initialized = false;
        return 0;
    }

    public static synchronized int setLogPath(String path) {
        logPath = path;
        return 0;
    }

    public static String getVersion() {
        return "stand-in";
    }

    public static int setRemoteOnline(String cameraAbilityId) {
        return -1;
    }

    public static int initP2PModule(String licenseCode) {
        return -1;
    }

    public static int deInitP2PModule() {
        return -1;
    }

    public static synchronized int setNetWorkType(int type) {
        netWorkType = type;
        return 0;
    }

    public static synchronized int setSoftDecodeStatus(boolean enableSoftDecoder) {
        softDecode = enableSoftDecoder;
        return 0;
    }

    public static synchronized boolean getCurVideoSoftDecodeStatus() {
        return softDecode;
    }

    public static synchronized boolean getSoftDecodeStatus() {
        return softDecode;
    }

    /**
     * Writes one NV21 frame as a JPEG at full quality. Null arguments or a non-positive size make
     * it return without writing anything.
     */
    public static void snapshotImplement(String snapPath, byte[] nv21, int width, int height) throws FileNotFoundException {
        // The buffer length is not checked. NV21 needs width*height*3/2 bytes, so 640x480 needs
        // 460800.
        if (snapPath == null || nv21 == null || width <= 0 || height <= 0) {
            return;
        }

        YuvImage yuvImage = new YuvImage(nv21, ImageFormat.NV21, width, height, null);
        File snapFile = new File(snapPath);
        // Opening the stream creates or truncates the file first, so a failed compression leaves a
        // partial or empty file behind.
        FileOutputStream outputStream = new FileOutputStream(snapFile);
        try {
            yuvImage.compressToJpeg(new Rect(0, 0, yuvImage.getWidth(), yuvImage.getHeight()), 100, outputStream);
        } finally {
            // A close failure is swallowed, so the caller sees no error even if the last bytes
            // were not flushed.
            try {
                outputStream.close();
            } catch (IOException ignored) {
            }
        }
    }
}
