/*
 * Declares static JNI entry points that take no camera handle (init, logging, P2P module, decoder
 * switches), plus one Java helper that writes an NV21 frame to a JPEG file.
 */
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

    public static native int initialize();
    
    public static native int deInitialize();

    public static native int setLogPath(String path);

    public static native String getVersion();

    public static native int setRemoteOnline(String cameraAbilityId);

    public static native int initP2PModule(String licenseCode);

    public static native int deInitP2PModule();

    public static native int setNetWorkType(int type);

    public static native int setSoftDecodeStatus(boolean enableSoftDecoder);

    public static native boolean getCurVideoSoftDecodeStatus();

    public static native boolean getSoftDecodeStatus();

    /**
     * Returns silently, writing nothing, on a null path or frame or a non-positive size; nv21 must
     * hold width*height*3/2 bytes, e.g. 460800 for 640x480.
     */
    public static void snapshotImplement(String snapPath, byte[] nv21, int width, int height) throws FileNotFoundException {
        if (snapPath == null || nv21 == null || width <= 0 || height <= 0) {
            return;
        }

        YuvImage yuvImage = new YuvImage(nv21, ImageFormat.NV21, width, height, null);
        File snapFile = new File(snapPath);
        // Opened before the try, so a FileNotFoundException propagates with nothing to close; an
        // existing file at snapPath is truncated.
        FileOutputStream outputStream = new FileOutputStream(snapFile);
        try {
            // Quality 100 is the top of the 0–100 JPEG scale, and the rect covers the whole frame.
            yuvImage.compressToJpeg(new Rect(0, 0, yuvImage.getWidth(), yuvImage.getHeight()), 100, outputStream);
        } finally {
            try {
                outputStream.close();
            } catch (IOException ignored) {
            }
        }
    }
}
