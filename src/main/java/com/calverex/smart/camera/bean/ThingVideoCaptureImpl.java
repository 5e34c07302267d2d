/*
 * Captures frames from an Android camera through the legacy Camera API and hands each frame either
 * to a Java callback or to a native method called with a handle. A caller runs initialize to open
 * and configure the camera, then startCapture to attach an offscreen texture and one reusable
 * buffer and begin preview. stopCapture or deInitialize stops and releases the camera, so a
 * restart needs initialize again. Each preview frame is copied into a direct buffer on a posted
 * task, under the same lock as start and stop. switchCamera toggles between camera ids 0 and 1.
 */
package com.calverex.smart.camera.bean;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.view.Surface;
import android.view.WindowManager;

import androidx.annotation.Keep;

import com.calverex.smart.camera.ThingCameraSDKManager;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

@Keep
public class ThingVideoCaptureImpl implements Camera.PreviewCallback {
    private String TAG = "ThingVideoCaptureJavaImpl";

    public interface VideoCaptureCallback {
        void onFrame(ByteBuffer byteBuffer, int format, int width, int height,
                     int strideY, int strideUV, int offset, int rotation, long timestampMillis);
    }

    private final VideoCaptureCallback videoCaptureCallback;
    /**
     * Zero when a Java callback receives frames instead.
     */
    private final long nativeHandle;
    private final Context mContext;

    private Camera mCameraInstance;
    private int mCameraId;
    private int mFrameRate;
    private int mFrameWidth;
    private int mFrameHeight;
    /**
     * Computed once in initialize_, so a later display rotation is not picked up until the camera
     * is reinitialized.
     */
    private int mOrientation;
    /**
     * Read by each posted frame task under the lock, so frames arriving after stopCapture are
     * dropped.
     */
    private boolean mRunning;
    private SurfaceTexture mSurfaceTexture = null;

    /**
     * The callback stays null here, so frames go to the native method with this handle; camera 1
     * is the default.
     */
    public ThingVideoCaptureImpl(long nativeHandle) {
        this.videoCaptureCallback = null;
        this.nativeHandle = nativeHandle;
        this.mContext = ThingCameraSDKManager.appContext;
        mCameraId = 1;
    }

    private void initialize_() {
        ThingCameraSDKManager.Builder().getILog().i(TAG, "initialize_ ...");
        String brand = Build.BRAND;
        ThingCameraSDKManager.Builder().getILog().i(TAG, "ThingVideoCaptureImpl::initialize mobile brand:" + brand);
        // Everything below edits a Parameters copy that only takes effect at setParameters.
        mCameraInstance = Camera.open(mCameraId);
        Camera.Parameters parameters = mCameraInstance.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE))//自动对焦
        {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        List<Camera.Size> lcs = parameters.getSupportedPreviewSizes();
        for (Camera.Size size : lcs) {
            ThingCameraSDKManager.Builder().getILog().i(TAG, "Capture size supported! width:" + size.width + " height:" + size.height);
        }
        // 1280x720 is chosen only when listed; otherwise the default preview size stays, and the
        // requested width and height are not applied.
        for (Camera.Size size : lcs) {
            if (size.width == 1280 && size.height == 720) {
                parameters.setPreviewSize(size.width, size.height);
                break;
            }
        }
        List<Integer> sps = mCameraInstance.getParameters().getSupportedPreviewFormats();//获取支持的预览格式
        for (Integer sp : sps) {
            ThingCameraSDKManager.Builder().getILog().i(TAG, "Format supported:" + sp);
        }
        // NV21 is chosen only when listed; otherwise the default format stays, and frame tasks
        // read the actual format back from the camera.
        for (Integer sp : sps) {
            if (sp == ImageFormat.NV21) {
                parameters.setPreviewFormat(ImageFormat.NV21);
                break;
            }
        }
        mCameraInstance.setParameters(parameters);
        mOrientation = getCameraDisplayOrientation();
    }

    public int deInitialize() {
        ThingCameraSDKManager.Builder().getILog().i(TAG, "deInitialize ...");
        return stopCapture();
    }

    /**
     * Combines the sensor mounting angle with the display rotation: a front camera at 270 on a
     * display rotated 90 gives (270+90)%360 = 0, and a back camera at 90 gives (90-90+360)%360 =
     * 0; the added 360 keeps the back-camera result non-negative.
     */
    public int getCameraDisplayOrientation() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int rotation = wm.getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(mCameraId, info);
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
        }

        else {
            result = (info.orientation - degrees + 360) % 360;
        }

        return result;
    }

    public int initialize(int width, int height, int frameRate, int cameraId) {
        ThingCameraSDKManager.Builder().getILog().i(TAG, "initialize size:" + width + "x" + height + " frameRate:" + frameRate + " CameraId:" + cameraId);
        mFrameRate = frameRate;
        mFrameWidth = width;
        mFrameHeight = height;
        // Folds a non-negative id to 0 or 1, so 3 becomes 1; width, height and frame rate are only
        // stored and logged.
        mCameraId = cameraId % 2;
        initialize_();
        return 0;
    }

    @Override
    public void onPreviewFrame(final byte[] data, final Camera camera) {
        // The no-argument Handler binds to the looper of the thread delivering this callback, so
        // the copy runs later on that thread.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    lock.lock();
                    if (mRunning) {
                        Camera.Size size = camera.getParameters().getPreviewSize();
                        int format = camera.getParameters().getPreviewFormat();
                        // Copying lets the camera's buffer be handed back below while consumers
                        // keep the copy.
                        ByteBuffer buffer_i420 = ByteBuffer.allocateDirect(data.length);

                        buffer_i420.put(data);
                        if (videoCaptureCallback != null) {
                            // Both strides are the frame width and the offset is 0, treating the
                            // frame as tightly packed.
                            videoCaptureCallback.onFrame(buffer_i420, format, size.width, size.height,
                                    size.width, size.width, 0, mOrientation, System.currentTimeMillis());
                        }
                        else {
                            onVideoCaptureFrameRecv(buffer_i420, format, size.width, size.height,
                                    size.width, size.width, 0, mOrientation, System.currentTimeMillis(), nativeHandle);
                        }
                        ThingCameraSDKManager.Builder().getILog().i(TAG, "onPreviewFrame w:" + size.width + " h:" + size.height + " format:" + format + " length:" + data.length);
                        // Returns the only buffer to the camera; without it no free buffer remains
                        // and callbacks stop after the first frame.
                        camera.addCallbackBuffer(data);
                        SurfaceTexture surfaceTexture = mSurfaceTexture;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    lock.unlock();
                }
            }
        });
    }

    public int startCapture() {
        ThingCameraSDKManager.Builder().getILog().i(TAG, "startCapture ...");
        try {
            lock.lock();
            mRunning = true;
            // Preview needs a target; this texture serves as an offscreen one.
            mSurfaceTexture = new SurfaceTexture(0);
            mCameraInstance.setPreviewTexture(mSurfaceTexture);
            mCameraInstance.setPreviewCallbackWithBuffer(this);
            Camera.Parameters previewParams = mCameraInstance.getParameters();
            Camera.Size previewSize = previewParams.getPreviewSize();
            // Sizes one buffer from the preview size and format: 1280x720 NV21 at 12 bits per
            // pixel gives 1280*720*12/8 = 1,382,400 bytes.
            mCameraInstance.addCallbackBuffer(new byte[previewSize.width * previewSize.height
                    * ImageFormat.getBitsPerPixel(previewParams.getPreviewFormat()) / 8]);
            mCameraInstance.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lock.unlock();
        }
        return 0;
    }

    public int stopCapture() {
        ThingCameraSDKManager.Builder().getILog().i(TAG, "stopCapture ...");
        try {
            lock.lock();
            mRunning = false;
            if (mCameraInstance != null) {
                mCameraInstance.stopPreview();
                // Clears the buffered callback set in startCapture before release.
                mCameraInstance.setPreviewCallback(null);
                mCameraInstance.setPreviewTexture(null);
                mCameraInstance.release();
                mCameraInstance = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lock.unlock();
        }
        return 0;
    }

    public void switchCamera() {
        ThingCameraSDKManager.Builder().getILog().i(TAG, "switchCamera ...");
        stopCapture();
        // initialize_ must reopen the camera because stopCapture released it.
        mCameraId = (mCameraId + 1) % 2;
        initialize_();
        startCapture();
    }

    /**
     * Shared by startCapture, stopCapture and each posted frame task, so a frame task either sees
     * capture running or skips the frame.
     */
    private Lock lock = new ReentrantLock();

    /**
     * Frames go to this callback; the native handle is 0 and camera 1 is the default.
     */
    public ThingVideoCaptureImpl(VideoCaptureCallback callback) {
        this.videoCaptureCallback = callback;
        this.nativeHandle = 0;
        this.mContext = ThingCameraSDKManager.appContext;
        mCameraId = 1;
    }

    public native void onVideoCaptureFrameRecv(ByteBuffer data, int pixel_format, int width, int height, int stride_y, int stride_uv, int rotation,
                                               int type, long timestamp_ms, long nativeHandle);
}
