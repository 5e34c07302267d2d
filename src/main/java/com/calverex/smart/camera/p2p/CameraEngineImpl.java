/*
 * Exposes the native camera engine to Java through ThingCameraEngineInterface. Each method writes
 * a debug line through the SDK manager's logger, then passes its arguments straight to the
 * matching static call on ThingCameraEngineNative and returns that call's result unchanged. The
 * lifecycle pairs are initialize/deInitialize and initP2PModule/deInitP2PModule. Soft-decode state
 * is set and read back through the native side, so this class holds no engine state. Only
 * genMp4Thumbnail is done in Java: it takes a frame from an MP4 with Android's ThumbnailUtils and
 * writes it out as a JPEG.
 */
package com.calverex.smart.camera.p2p;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.calverex.smart.camera.ThingCameraSDKManager;
import com.calverex.smart.camera.api.ThingCameraConstants;
import com.calverex.smart.camera.api.ThingCameraEngineInterface;
import com.calverex.smart.camera.nativeapi.ThingCameraEngineNative;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraEngineImpl implements ThingCameraEngineInterface {
    /**
     * Public static handle typed as the interface. Nothing in this class assigns it, so it stays
     * null until other code sets it.
     */
    public static ThingCameraEngineInterface instance;

    @Override
    public int deInitP2PModule() {
        ThingCameraSDKManager.Builder().getILog().d("ThingCameraEngine", "deInitP2PModule() called ");
        return ThingCameraEngineNative.deInitP2PModule();
    }

    @Override
    public int deInitialize() {
        ThingCameraSDKManager.Builder().getILog().d("ThingCameraEngine", "deInitialize() called ");
        return ThingCameraEngineNative.deInitialize();
    }

    /**
     * Returns nothing and throws nothing. A null path, a video Android cannot read (null bitmap)
     * or an IO failure each leave the target unwritten, and IO errors are only printed as stack
     * traces.
     */
    @Override
    public void genMp4Thumbnail(String mp4FilePath, String thumbnailPath) {
        ThingCameraSDKManager.Builder().getILog().d("ThingCameraEngine", "genMp4Thumbnail() called with: mp4FilePath = [" + mp4FilePath + "], thumbnailPath = [" + thumbnailPath + "]");

        if (mp4FilePath == null || thumbnailPath == null) {
            return;
        }
        // MINI_KIND asks for the small thumbnail size; createVideoThumbnail decodes the frame
        // itself and gives null when it cannot.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(mp4FilePath,
                MediaStore.Images.Thumbnails.MINI_KIND);
        if (bitmap != null) {
            File thumbnailFile = new File(thumbnailPath);
            if (!thumbnailFile.exists()) {
                try {
                    // A bare file name has no parent, so directory and file creation are skipped,
                    // and the FileOutputStream below creates the file instead.
                    if (thumbnailFile.getParentFile() != null) {
                        boolean mkDirs = thumbnailFile.getParentFile().mkdirs();
                        boolean createNewFile = thumbnailFile.createNewFile();
                        // mkdirs reports false when the folders already exist, so this error line
                        // can also appear when the directories were already in place; writing goes
                        // ahead either way.
                        if (!(mkDirs && createNewFile)) {
                            ThingCameraSDKManager.Builder().getILog().e("ThingCameraEngine", "genMp4Thumbnail mkdirs is " + mkDirs
                                    + ", createNewFile is " + createNewFile);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(thumbnailFile);
                // Quality 100 is the top of the 0 to 100 JPEG scale.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The stream is null only when opening it failed, so flush and close run just for
                // an opened stream; a failure there is printed and swallowed.
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }

    @Override
    public boolean getCurVideoSoftDecodeStatus() {
        ThingCameraSDKManager.Builder().getILog().d("ThingCameraEngine", "getCurVideoSoftDecodeStatus() called ");
        return ThingCameraEngineNative.getCurVideoSoftDecodeStatus();
    }

    @Override
    public boolean getSoftDecodeStatus() {
        ThingCameraSDKManager.Builder().getILog().d("ThingCameraEngine", "getSoftDecodeStatus() called ");
        return ThingCameraEngineNative.getSoftDecodeStatus();
    }

    @Override
    public String getVersion() {
        ThingCameraSDKManager.Builder().getILog().d("ThingCameraEngine", "getVersion() called ");
        return ThingCameraEngineNative.getVersion();
    }

    @Override
    public int initP2PModule(String remoteIdsString) {
        ThingCameraSDKManager.Builder().getILog().d("ThingCameraEngine", "initP2PModule() called ");
        return ThingCameraEngineNative.initP2PModule(remoteIdsString);
    }

    @Override
    public int initialize() {
        ThingCameraSDKManager.Builder().getILog().d("ThingCameraEngine", "initialize() called ");

        return ThingCameraEngineNative.initialize();
    }

    @Override
    public int setLogPath(String path) {
        ThingCameraSDKManager.Builder().getILog().d("ThingCameraEngine", "setLogPath() called path=[]");
        return ThingCameraEngineNative.setLogPath(path);
    }

    @Override
    public int setNetWorkType(ThingCameraConstants.NetWorkType netWorkType) {
        ThingCameraSDKManager.Builder().getILog().d("ThingCameraEngine", "setNetWorkType() called ");
        // The enum is sent to native code as its int value(); a null netWorkType throws
        // NullPointerException here, before any native call.
        return ThingCameraEngineNative.setNetWorkType(netWorkType.value());
    }

    @Override
    public int setRemoteOnline(String remoteId) {
        ThingCameraSDKManager.Builder().getILog().d("ThingCameraEngine", "setRemoteOnline() called ");
        return ThingCameraEngineNative.setRemoteOnline(remoteId);
    }

    @Override
    public void setSoftDecodeStatus(boolean enable) {
        ThingCameraSDKManager.Builder().getILog().d("ThingCameraEngine", "setSoftDecodeStatus() called ");

        ThingCameraEngineNative.setSoftDecodeStatus(enable);
    }
}
