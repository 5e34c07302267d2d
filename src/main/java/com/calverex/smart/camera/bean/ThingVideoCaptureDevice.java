/*
 * Captures frames from a Camera2 device, repacks each one as planar bytes (Y, then U, then V) and
 * hands it to either a Java callback or a native method. initialize picks the camera ID and an
 * output size. startCapture checks the camera permission and opens the device, and the device
 * callback then runs startPreview, which builds an ImageReader and a capture session. Once the
 * session is configured, a repeating request feeds the reader, and mImageListener converts every
 * image, tags it with the rotation from getRotation and sends it out. stopCapture tears down
 * session, device and reader, and switchCamera chains stop, initialize with the other ID, and
 * start.
 */
package com.calverex.smart.camera.bean;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.util.Range;
import android.util.Size;
import android.view.Surface;
import android.view.WindowManager;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.calverex.smart.camera.ThingCameraSDKManager;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Camera video capture device
 *
 */
@Keep
public class ThingVideoCaptureDevice {
    public static final String TAG = "ThingVideoCaptureDevice";
    private final Context context;
    /**
     * 0 selects CAMERA_BACK in initialize_ and any other value selects CAMERA_FRONT; switchCamera
     * flips it between 0 and 1.
     */
    private int mCameraId = 0;
    private static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};

    /**
     * Created in startPreview and closed in stopCapture; its surface is the only target of the
     * capture session.
     */
    private ImageReader mReader;

    private CaptureRequest mCaptureRequest;
    private CaptureRequest.Builder mCaptureBuilder;
    private CameraCaptureSession mCameraSession;

    /**
     * Chosen by getOptimalSize in initialize_ and read by startPreview, so initialize must return
     * 0 before the device opens.
     */
    private Size mPreviewSize;
    /**
     * Camera ID string passed to openCamera and getCameraCharacteristics; it also selects the
     * front or back formula in getRotation.
     */
    private String mCameraName;
    /**
     * Compared against the IDs returned by getCameraIdList.
     */
    private String CAMERA_BACK = "0";
    private String CAMERA_FRONT = "1";
    private int mFrameWidth;
    private int mFrameHeight;
    private int mFrameRate;

    /**
     * Format code; the Java callback always receives 0, matching this value.
     */
    public final static int I420 = 0;
    public final static int NV12 = 1;

    private Handler mHandler;
    private CameraDevice mCameraDevice;
    /**
     * Direct buffer reused for every frame on the native path, allocated at the first frame and
     * dropped in stopCapture.
     */
    private ByteBuffer captureFrame = null;
    private final VideoCaptureCallback videoCaptureCallback;

    private final long nativeHandle;    // Frames go to native code with this handle when no callback is set

    /**
     * Native-path constructor: takes the context from the SDK manager's application context and
     * sets no callback, so frames go to onVideoCaptureFrameRecv.
     */
    public ThingVideoCaptureDevice(long nativeHandle) {
        videoCaptureCallback = null;
        this.nativeHandle = nativeHandle;
        mCameraId = 0;
        context = ThingCameraSDKManager.appContext;
    }

    /**
     * Calls onFrameAvailable when a video frame is available.
     */
    public interface VideoCaptureCallback {
        /**
         * The buffer holds width*height*3/2 bytes laid out as Y, U, V; the strides are the packed
         * row lengths of those three blocks.
         */
        void onFrameAvailable(ByteBuffer buffer, int format,
                              int width, int height,
                              int strideY, int strideU, int strideV, int rotation,
                              long timestamp);
    }

    /**
     * Callback-path constructor; with nativeHandle 0 the callback is the only receiver of frames.
     */
    public ThingVideoCaptureDevice(Context context, VideoCaptureCallback videoCaptureCallback) {
        nativeHandle = 0;
        this.videoCaptureCallback = videoCaptureCallback;
        mCameraId = 0;
        this.context = context;
    }

    /**
     * Walks the ContextWrapper chain down to an Activity; returns null when the chain ends in
     * something else, such as an application context.
     */
    private static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Tries four passes in order and returns the first hit. Pass one wants the exact requested
     * aspect ratio, both sides strictly larger and width at most 1280. Example, rotation 0 and
     * request 640x480: 1280x960 gives 960*640 == 1280*480 == 614400, and 1280>640, 960>480, so it
     * is chosen.
     */
    private Size getOptimalSize(Size[] sizeMap, int width, int height) {
        List<Size> sizeList = new ArrayList<Size>();
        for (Size option : sizeMap) {
            ThingCameraSDKManager.Builder().getILog()
                    .i(TAG, "The camera supported size width:" + option.getWidth() + " height:" + option.getHeight());
        }
        // At rotation 90 or 270 the requested width and height are compared crosswise: request
        // 480x640 also matches 1280x960, since 1280*480 == 960*640.
        if (getRotation() == 90 || getRotation() == 270) {
            for (Size option : sizeMap) {
                if (option.getWidth() * width == option.getHeight() * height &&
                        option.getWidth() > height && option.getHeight() > width && option.getWidth() <= 1280) {

                    ThingCameraSDKManager.Builder().getILog()
                            .i(TAG, "The camera size width:" + option.getWidth() + " height:" + option.getHeight() + " selected.");
                    return option;
                }
            }
        } else {
            for (Size option : sizeMap) {
                if (option.getHeight() * width == option.getWidth() * height &&
                        option.getWidth() > width && option.getHeight() > height && option.getWidth() <= 1280) {

                    ThingCameraSDKManager.Builder().getILog()
                            .i(TAG, "The camera size width:" + option.getWidth() + " height:" + option.getHeight() + " selected.");
                    return option;
                }
            }
        }


        // Pass two takes the first listed size whose height exceeds both requested sides and whose
        // width is at least 1280.
        for (Size option : sizeMap) {
            ThingCameraSDKManager.Builder().getILog()
                    .i(TAG, "The camera supported size width:" + option.getWidth() + " height:" + option.getHeight());
            if (option.getHeight() > width && option.getHeight() > height && option.getWidth() >= 1280) {
                ThingCameraSDKManager.Builder().getILog()
                        .i(TAG, "The camera size width:" + option.getWidth() + " height:" + option.getHeight() + " selected.");
                return option;
            }
        }

        // Pick the smallest of those big enough
        for (Size option : sizeMap) {
            ThingCameraSDKManager.Builder().getILog()
                    .i(TAG, "The camera supported size width:" + option.getWidth() + " height:" + option.getHeight());
            // Both sides must reach the larger requested side: for 640x480, 1280x720 qualifies,
            // but 800x600 does not because 600 < 640.
            if (option.getWidth() >= width && option.getHeight() >= height && option.getWidth() >= height && option.getHeight() >= width) {
                sizeList.add(option);
            }
        }
        if (sizeList.size() > 0) {
            // Ranks candidates by area, so 1280x720 (921600) is preferred over 1920x1080
            // (2073600).
            return Collections.min(sizeList, new Comparator<Size>() {
                @Override
                public int compare(Size lhs, Size rhs) {
                    return Long.signum(lhs.getWidth() * lhs.getHeight() - rhs.getWidth() * rhs.getHeight());
                }
            });
        }

        if (sizeList.size() > 0) {
            return sizeList.get(0);
        }

        // When no pass matches, the first size the device lists is used.
        return sizeMap[0];
    }

    /**
     * Combines the sensor orientation with the display rotation: the front camera adds the display
     * degrees, any other camera subtracts them. Example: back sensor 90 with display ROTATION_90
     * gives 90-90+360 = 360, then 0. Returns 0 when the characteristics cannot be read.
     */
    private int getRotation() {
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics cameraCharacteristics;
        int result = 0;
        try {
            cameraCharacteristics = cameraManager.getCameraCharacteristics(mCameraName);
            int orientation = cameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);

            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int rotation = manager.getDefaultDisplay().getRotation();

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
                default:
                    break;
            }

            if (mCameraName.equals(CAMERA_FRONT)) {
                result = (orientation + degrees);
            } else {
                // Adding 360 keeps the value non-negative before the modulo, since both terms lie
                // in 0 to 270.
                result = (orientation - degrees + 360);
            }

            result = result % 360; // keep within [0, 360)

        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Asynchronous callback, video available callback
     */
    private ImageReader.OnImageAvailableListener mImageListener = new ImageReader
            .OnImageAvailableListener() {
        @Override
        public void onImageAvailable(ImageReader reader) {
            // acquireLatestImage skips older queued images and returns null when none is ready.
            Image image = reader.acquireLatestImage();

            if (image == null) {
                return;
            }
            Image.Plane[] planes = image.getPlanes();
            int imgWidth = image.getWidth();
            int imgHeight = image.getHeight();

            // For a 1280x960 frame this gives 1280, 640, 640, the row lengths of the packed Y, U
            // and V blocks.
            int[] strides = new int[planes.length];
            for (int i = 0; i < planes.length; ++i) {
                // Strides describe the packed I420 output: the luma row is the frame width and
                // each chroma row is half of it.
                strides[i] = i == 0 ? imgWidth : imgWidth / 2;
            }

            /* convert yuv 420 888 to planar i420 (Y, then U, then V) */
            int nv21Length = image.getWidth() * image.getHeight() * 3 / 2;
            // Output array of width*height*3/2 bytes, e.g. 460800 for 640x480.
            byte[] nv21Data = new byte[nv21Length];

            byte[] resBytes = null;

            try {
                Image.Plane[] _planes = image.getPlanes();
                int w = image.getWidth();
                int h = image.getHeight();
                int ySize = w * h;
                int uvSize = w * h / 4;

                byte[] nv21 = new byte[ImageFormat.getBitsPerPixel(35) * ySize / 8];
                byte[] u = new byte[uvSize];
                byte[] v = new byte[uvSize];

                int rowStride = 0;
                int pixelStride = 0;
                int pos = 0, pos1 = 0, pos2 = 0;
                for (int i = 0; i < _planes.length; i++) {
                    pixelStride = _planes[i].getPixelStride();
                    rowStride = _planes[i].getRowStride();

                    ByteBuffer byteBuffer = _planes[i].getBuffer();
                    byte[] bytes = new byte[byteBuffer.capacity()];
                    byteBuffer.get(bytes);

                    // Y plane: copies w bytes per row and advances by rowStride to skip row
                    // padding; with w=640 and rowStride=768, 128 bytes per row are skipped.
                    if (i == 0) {
                        int src = 0;
                        for (int row = 0; row < h; row++) {
                            System.arraycopy(bytes, src, nv21, pos, w);
                            src += rowStride;
                            pos += w;
                        }
                    } else if (i == 1) {
                        // U plane: takes every pixelStride-th byte, w/2 samples per row, for h/2
                        // rows.
                        int src = 0;
                        for (int row = 0; row < h / 2; row++) {
                            for (int col = 0; col < w / 2; col++) {
                                u[pos1++] = bytes[src];
                                src += pixelStride;
                            }
                            // A row walk moves src by pixelStride*w/2, that is w for stride 2 and
                            // w/2 for stride 1, so adding rowStride minus that lands on the next
                            // row start.
                            if (pixelStride == 2) {
                                src += rowStride - w;
                            } else if (pixelStride == 1) {
                                src += rowStride - w / 2;
                            }
                        }
                    } else if (i == 2) {
                        // V plane, walked the same way as U into v.
                        int src = 0;
                        for (int row = 0; row < h / 2; row++) {
                            for (int col = 0; col < w / 2; col++) {
                                v[pos2++] = bytes[src];
                                src += pixelStride;
                            }
                            if (pixelStride == 2) {
                                src += rowStride - w;
                            } else if (pixelStride == 1) {
                                src += rowStride - w / 2;
                            }
                        }
                    }
                }
                image.close();

                // After the Y loop pos equals w*h, so U follows Y and V follows U, each w*h/4
                // bytes.
                System.arraycopy(u, 0, nv21, pos, uvSize);
                System.arraycopy(v, 0, nv21, pos + uvSize, uvSize);
                resBytes = nv21;
            } catch (Exception e) {
                // Any failure during the copy drops this frame after releasing the image.
                image.close();
                android.util.Log.i("ImageUtil", e.toString());
                return;
            }

            System.arraycopy(resBytes, 0, nv21Data, 0, nv21Length);

            image.close();

            // A Java callback takes priority over the native handle; with neither set, the
            // converted frame is discarded.
            if (videoCaptureCallback != null) {
                ByteBuffer buffer = ByteBuffer.wrap(nv21Data);
                int rotation = getRotation();
                videoCaptureCallback.onFrameAvailable(buffer, 0,
                        imgWidth, imgHeight,
                        strides[0], strides[1], strides[2], rotation, System.currentTimeMillis());
            } else if (nativeHandle != 0) {
                // Allocated once and reused; clear resets the position so put writes from index 0
                // each frame.
                if (captureFrame == null) {
                    captureFrame = ByteBuffer.allocateDirect(nv21Length);
                }
                captureFrame.clear();
                captureFrame.put(nv21Data);

                int rotation = getRotation();
                // Passes the handle given to the constructor back to native code along with the
                // filled direct buffer.
                onVideoCaptureFrameRecv(captureFrame, ImageFormat.YUV_420_888, imgWidth, imgHeight,
                        strides[0], strides[1], strides[2], rotation, System.currentTimeMillis(), nativeHandle);
            }
        }

    };

    /**
     * Runs from onOpened once the device exists. It builds a preview request with auto-exposure, a
     * fixed FPS range of mFrameRate to mFrameRate, and a YUV reader of mPreviewSize holding at
     * most 2 images whose listener runs on mHandler. The reader surface is added as the target and
     * used as the session's sole output; the request itself is built and repeated only in
     * onConfigured.
     */
    private void startPreview() {
        try {
            mCaptureBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            mCaptureBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
            mCaptureBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, new Range(mFrameRate, mFrameRate));
            mCaptureBuilder.set(CaptureRequest.JPEG_ORIENTATION, 90);
            mReader = ImageReader.newInstance(mPreviewSize.getWidth(), mPreviewSize.getHeight(), ImageFormat.YUV_420_888, 2);
            mReader.setOnImageAvailableListener(mImageListener, mHandler);
            mCaptureBuilder.addTarget(mReader.getSurface());
            mCameraDevice.createCaptureSession(Arrays.asList(mReader.getSurface()), mCaptureStateCallback, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only stops capture; size, rate and camera choice stay stored, so startCapture can be called
     * again without re-initializing.
     */
    public int deInitialize() {
        return stopCapture();
    }

    /**
     * 配置相机参数
     *
     * @param width     requested frame width
     * @param height    requested frame height
     * @param frameRate requested frame rate
     * @param cameraId  0 for the back camera, otherwise the front camera
     * @return 0 on success, -1 if the camera was not found
     */
    public int initialize(int width, int height, int frameRate, int cameraId) {
        // Stored so switchCamera can re-initialize with the same size and rate.
        mFrameRate = frameRate;
        mFrameWidth = width;
        mFrameHeight = height;
        mCameraId = cameraId;
        return initialize_();
    }

    /**
     * Maps mCameraId to an ID string, looks for it in the camera list and picks the output size
     * from the SurfaceTexture sizes; returns -1 when the ID is not listed or the camera cannot be
     * accessed.
     */
    public int initialize_() {
        mCameraName = mCameraId == 0 ? CAMERA_BACK : CAMERA_FRONT;
        String mobileBrand = Build.BRAND;
        ThingCameraSDKManager.Builder().getILog()
                .i(TAG, "ThingVideoCaptureDevice::initialize mobile brand:" + mobileBrand + " camera name:" + mCameraName);
        ThingCameraSDKManager.Builder().getILog()
                .i(TAG, "openCamera width:" + mFrameWidth + " height:" + mFrameHeight);

        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            manager.getCameraIdList();

            String[] strings = manager.getCameraIdList();
            for (String id : strings) {
                /* Choose the preview size for the camera matching the selected name */
                if (id.equals(mCameraName)) {
                    CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                    StreamConfigurationMap configurationMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);

                    mPreviewSize = getOptimalSize(configurationMap.getOutputSizes(SurfaceTexture.class), mFrameWidth, mFrameHeight);
                    ThingCameraSDKManager.Builder().getILog()
                            .i(TAG, "preview Size: width:" + mPreviewSize.getWidth() + " height:" + mPreviewSize.getHeight());
                    return 0;
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Without the camera permission it asks an Activity, when one is found, with request code 1
     * and returns -1 without opening, so the caller must call again after the grant. Otherwise
     * openCamera runs asynchronously: 0 means the open was requested, and frames start only after
     * onOpened and onConfigured.
     */
    public int startCapture() {
        int ret = -1;
        ThingCameraSDKManager.Builder().getILog().i(TAG, "startCapture enter");
        if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)) {
            Activity activity = findActivity(context);
            if (activity != null) {
                ActivityCompat.requestPermissions(
                        activity,
                        CAMERA_PERMISSIONS,
                        1);
            }
            ThingCameraSDKManager.Builder().getILog().i(TAG, "startCapture requestPermissions failed");
            return ret;
        }

        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        if (manager != null) {
            try {
                manager.openCamera(mCameraName, mDeviceStateCallback, mHandler);
                ret = 0;
                ThingCameraSDKManager.Builder().getILog().i(TAG, "startCapture succeeded.");
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * Stops the repeating request and closes the session before the device, then the reader; each
     * step is skipped when its object is already null, and the result is always 0.
     */
    public int stopCapture() {
        ThingCameraSDKManager.Builder().getILog().i(TAG, "stopCapture.");
        if (mCameraSession != null) {
            try {
                mCameraSession.stopRepeating();
                mCameraSession.close();
                mCameraSession = null;
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
        if (mCameraDevice != null) {
            mCameraDevice.close();
            mCameraDevice = null;
        }
        if (mReader != null) {
            mReader.close();
            mReader = null;
        }
        // Dropping the buffer makes the next capture allocate one sized to its own frames.
        if (captureFrame != null) {
            captureFrame = null;
        }
        return 0;
    }

    /**
     * Flips between IDs 0 and 1 (any nonzero ID becomes 0) and restarts only when initialize finds
     * the chosen camera.
     */
    public void switchCamera() {
        stopCapture();
        mCameraId = mCameraId == 0 ? 1 : 0;
        int ret = this.initialize(mFrameWidth, mFrameHeight, mFrameRate, mCameraId);
        if (ret == 0) {
            startCapture();
        }
    }

    /**
     * Get camera status callback
     */
    private CameraDevice.StateCallback mDeviceStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(@NonNull CameraDevice camera) {
            ThingCameraSDKManager.Builder().getILog().i(TAG, "CameraDevice.StateCallback onOpened!");
            mCameraDevice = camera;
            startPreview();
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {
            ThingCameraSDKManager.Builder().getILog().i(TAG, "CameraDevice.StateCallback onDisconnected!");
        }

        @Override
        public void onError(@NonNull CameraDevice camera, int error) {
            ThingCameraSDKManager.Builder().getILog().i(TAG, "CameraDevice.StateCallback onError:" + error);
        }
    };

    /**
     * onConfigured builds the request from the builder prepared in startPreview and repeats it
     * with no capture listener, so frames arrive only through the reader listener; after a failed
     * configuration no frames arrive.
     */
    private CameraCaptureSession.StateCallback mCaptureStateCallback = new CameraCaptureSession.StateCallback() {
        @Override
        public void onConfigured(@NonNull CameraCaptureSession session) {
            mCaptureRequest = mCaptureBuilder.build();
            mCameraSession = session;
            try {
                mCameraSession.setRepeatingRequest(mCaptureRequest, null, mHandler);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onConfigureFailed(@NonNull CameraCaptureSession session) {

        }
    };

    /**
     * Receives each frame on the native path with the filled direct buffer, the frame size and
     * strides, the rotation in degrees and the handle.
     */
    public native void onVideoCaptureFrameRecv(ByteBuffer data, int format, int width, int height, int stride0, int stride1, int stride2, int degree, long timestamp, long nativeCapture);
}
