/*
 * Wraps an Android MediaCodec H.264 or H.265 encoder that takes YUV420 semi-planar frames and
 * delivers the encoded frames either to a Java callback or to a native encoder handle. initialize
 * picks and checks an encoder, configures and starts it, and then launches a background thread
 * that drains output buffers. The encode calls fill input buffers on the caller's thread.
 * Codec-config output is cached and put in front of every key frame before delivery. deInitialize
 * stops and joins the drain thread before it stops and releases the codec.
 */
package com.calverex.smart.camera.bean;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;

import androidx.annotation.Keep;

import com.calverex.smart.camera.ThingCameraSDKManager;

import java.nio.ByteBuffer;
import java.util.Arrays;

@Keep
public class ThingVideoEncoderImpl {
    private String TAG = "ThingVideoEncoderJavaImpl";
    /**
     * Created and started by initialize; used both by the drain thread (output side) and by the
     * encode calls (input side).
     */
    private MediaCodec mMediaCodec = null;
    private Thread encodeThread;

    /**
     * Error codes returned by initialize; 0 means success.
     */
    public static final int ENCODER_ERROR_MIME_NOTSUPPORTED = -1;
    public static final int ENCODER_ERROR_COLORFORMAT_NOTSUPPORTED = -2;
    public static final int ENCODER_ERROR_FRAMESIZE_NOTSUPPORTED = -3;
    public static final int ENCODER_ERROR_CREATEENCODER_FAILED = -4;
    public static final int ENCODER_ERROR_CONFIGURE_FAILED = -5;

    /**
     * Timeout in microseconds (100 ms) for dequeueOutputBuffer, so the drain thread sees running
     * turn false within about one timeout.
     */
    private static final int TIMEOUT_US = 100000;    //100MS

    /**
     * Values for initialize's type argument; any value other than AVC selects HEVC.
     */
    public static final int AVC = 0;
    public static final int HEVC = 1;

    /**
     * Written by the caller thread in initialize and deInitialize and read by the drain thread, so
     * it is volatile.
     */
    private volatile boolean running;
    private int frameWidth;
    private int frameHeight;
    private ByteBuffer yuvBuffer = null;
    /**
     * Last codec-config output, written only on the drain thread and copied in front of each key
     * frame.
     */
    private byte[] configBuffer = null;

    /**
     * Called once from initialize with yuvBuffer, so native code can write raw frames into it
     * before calling encode(long).
     */
    public native void nativeCacheDirectBufferAddress(ByteBuffer buffer, long nativeEncoder);
    /**
     * Receives each encoded frame when no Java callback was given and the native handle is
     * nonzero.
     */
    public native void onVideoEncodedStreamRecv(ByteBuffer buffer, int type, long timestamp, long nativeEncoder);
    /**
     * Zero means no native receiver; the two constructors set exactly one of nativeEncoder or
     * encodedCallback.
     */
    private final long nativeEncoder;
    private final EncodedFrameCallback encodedCallback;

    /**
     * Drain loop: polls for output with a 100 ms timeout, copies each output buffer, and forwards
     * every frame except config buffers. Any exception is swallowed and the loop retries until
     * running is false.
     */
    private Thread createEncodeThread() {
        return new Thread() {
            @Override
            public void run() {
                while (running) {
                    try {
                        MediaCodec.BufferInfo mInfo = new MediaCodec.BufferInfo();
                        int outIndex = mMediaCodec.dequeueOutputBuffer(mInfo, TIMEOUT_US);

                        // Negative status codes such as a format change or a timeout skip the
                        // buffer branch below; the new format is read here but not kept.
                        if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                            mMediaCodec.getOutputFormat();
                        }

                        if (outIndex >= 0) {
                            ByteBuffer outByteBuffer = mMediaCodec.getOutputBuffer(outIndex);
                            byte[] outData = new byte[mInfo.size];
                            outByteBuffer.get(outData);
                            byte[] realData = null;
                            // Flags are compared by exact value: 2 is the codec-config flag and 1
                            // the key-frame flag, so a buffer carrying combined flags falls to the
                            // else branch.
                            if (mInfo.flags == 2) {
                                // Config data is cached and not delivered on its own (realData
                                // stays null).
                                configBuffer = outData;
                            } else if (mInfo.flags == 1) {
                                // Key frame plus config, e.g. 30 config bytes and 5000 frame bytes
                                // give a 5030-byte frame with the config first.
                                realData = new byte[mInfo.size+configBuffer.length];
                                System.arraycopy(configBuffer, 0, realData, 0, configBuffer.length);
                                System.arraycopy(outData, 0, realData, configBuffer.length, outData.length);
                            } else {
                                realData = new byte[mInfo.size];
                                System.arraycopy(outData, 0, realData, 0, outData.length);
                            }

                            if (null != realData) {
                                // Type 1 marks a key frame (with config prepended), 0 any other
                                // frame.
                                int type = mInfo.flags == 1 ? 1 : 0;
                                // A new direct buffer is allocated for every frame, so receivers
                                // may keep it after the call.
                                ByteBuffer realBuffer = ByteBuffer.allocateDirect(realData.length);
                                realBuffer.put(realData);

                                if (encodedCallback != null) {
                                    // The timestamp is wall-clock milliseconds at delivery, not
                                    // the codec's presentation time.
                                    encodedCallback.onEncodedFrame(realBuffer, frameWidth, frameHeight, type, System.currentTimeMillis());
                                } else if (nativeEncoder != 0) {
                                    onVideoEncodedStreamRecv(realBuffer, type, System.currentTimeMillis(), nativeEncoder);
                                }
                            }
                            // The output buffer goes back to the codec only after the frame was
                            // delivered.
                            mMediaCodec.releaseOutputBuffer(outIndex, true);
                        }
                    } catch(Exception ex) {
                    }
                }
            }
        };
    }

    /**
     * Returns the name of the encoder to create for the given MIME type, or null if none fits or
     * an exception occurs; initialize then falls back to createEncoderByType. The first pass only
     * logs every matching encoder's size range and color formats; the second pass chooses.
     */
    public String GetSupportedVideoEncoderName(int width, int height, String mme) {
        try {
            String brand = Build.BRAND;
            ThingCameraSDKManager.Builder().getILog().i(TAG, "ThingVideoEncoderImpl::GetSupportedVideoDecoderName mobile brand:" + brand);
            int numCodecs = MediaCodecList.getCodecCount();

            ThingCameraSDKManager.Builder().getILog().i(TAG, "ThingVideoEncoderImpl::GetSupportedVideoDecoderName video codec supported items:" + numCodecs + " mime type:"+mme);
            for (int i = 0; i < numCodecs; i++) {
                MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
                if (!codecInfo.isEncoder() ) {
                    continue;
                }
                String[] types = codecInfo.getSupportedTypes();
                for (int j = 0; j < types.length; j++) {
                    if (types[j].equalsIgnoreCase(mme)) {
                        MediaCodecInfo.CodecCapabilities capabilities  = codecInfo.getCapabilitiesForType(mme);
                        MediaCodecInfo.VideoCapabilities videoCapabilities = capabilities.getVideoCapabilities();
                        int supportedWidth = videoCapabilities.getSupportedWidths().getUpper();
                        int supportedHeight = videoCapabilities.getSupportedHeights().getUpper();
                        int supportedWidthLower = videoCapabilities.getSupportedWidths().getLower();
                        int supportedHeightLower = videoCapabilities.getSupportedHeights().getLower();
                        ThingCameraSDKManager.Builder().getILog().i(TAG, "ThingVideoEncoderImpl::GetSupportedVideoDecoderName codec list: name=\"" + codecInfo.getName() + "\" max size:" + supportedWidth + "x" + supportedHeight + " min size: " + supportedWidthLower + "x" + supportedHeightLower + " color-formats=" + Arrays.toString(capabilities.colorFormats));
                    }
                }
            }

            for (int i = 0; i < numCodecs; i++) {
                MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
                if (!codecInfo.isEncoder() ) {
                    continue;
                }
                String[] types = codecInfo.getSupportedTypes();
                for (int j = 0; j < types.length; j++) {
                    if (types[j].equalsIgnoreCase(mme)) {
                        MediaCodecInfo.CodecCapabilities capabilities  = codecInfo.getCapabilitiesForType(mme);
                        MediaCodecInfo.VideoCapabilities videoCapabilities = capabilities.getVideoCapabilities();
                        int supportedWidth = videoCapabilities.getSupportedWidths().getUpper();
                        int supportedHeight = videoCapabilities.getSupportedHeights().getUpper();
                        codecInfo.getName();

                        // On devices whose brand is "google", the first "OMX.google" encoder is
                        // returned without checking its size limits.
                        if (brand.equals("google")) {
                            if (codecInfo.getName().contains("OMX.google")) {
                                return codecInfo.getName();
                            }
                        } else {
                            //不使用谷歌编码器
                            if (codecInfo.getName().contains("OMX.google"))
                                continue;

                            //不使用ffmpeg
                            if (codecInfo.getName().contains("OMX.ffmpeg"))
                                continue;

                            //跳过 OMX.SEC 软件编码器
                            if (codecInfo.getName().contains("OMX.SEC") && codecInfo.getName().contains(".sw."))
                                continue;

                            //跳过 c2. 编码器
                            if (codecInfo.getName().contains("c2."))
                                continue;

                            // Compares areas, not each side: a 1920x1088 maximum (2,088,960)
                            // accepts a 1280x720 request (921,600). The first encoder that passes
                            // the name filters and this check is returned.
                            if (videoCapabilities.getSupportedWidths().getUpper()*videoCapabilities.getSupportedHeights().getUpper() >= width*height) {
                                ThingCameraSDKManager.Builder().getILog().i(TAG, "ThingMediaCodecDecoder::GetSupportedVideoDecoderName decoder=\"" + codecInfo.getName() + "\" selected  supported-width=" + supportedWidth + " supported-height=" + supportedHeight + " color-formats=" + Arrays.toString(capabilities.colorFormats));
                                return codecInfo.getName();
                            }
                        }
                    }
                }
            }
            ThingCameraSDKManager.Builder().getILog().i(TAG, "ThingVideoEncoderImpl::GetSupportedVideoDecoderName picture size is out of limit...");
            return null;
        } catch (Exception e) {
            ThingCameraSDKManager.Builder().getILog().e(TAG, "ThingVideoEncoderImpl::GetSupportedVideoDecoderName error happend. msg:" + e.getMessage());
            return null;
        }
    }

    /**
     * Native mode: encoded frames go to onVideoEncodedStreamRecv, and initialize allocates
     * yuvBuffer for encode(long).
     */
    public ThingVideoEncoderImpl(long encoder) {
        encodedCallback = null;
        nativeEncoder = encoder;
    }

    /**
     * Callback mode: encoded frames go to the callback on the drain thread, and frames are fed
     * through encode(ByteBuffer, long).
     */
    public ThingVideoEncoderImpl(EncodedFrameCallback callback) {
        encodedCallback = callback;
        nativeEncoder = 0;
    }

    /**
     * The thread is stopped and joined first, so that it no longer dequeues output from a codec
     * that is being stopped and released.
     */
    public int deInitialize() {
        ThingCameraSDKManager.Builder().getILog().i(TAG, "destroy()");
        if (encodeThread != null) {
            try {
                running = false;
                encodeThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        if (mMediaCodec != null) {
            mMediaCodec.stop();
            mMediaCodec.release();
        }
        yuvBuffer = null;

        return 0;
    }

    /**
     * For native mode only; it requires initialize to have allocated yuvBuffer and native code to
     * have written one frame into it. The rewind resets the position to 0, so the whole frame is
     * copied again on every call.
     */
    public int encode(long currentTimeStamp) {
        ThingCameraSDKManager.Builder().getILog().i(TAG, "encode enter......");
        yuvBuffer.rewind();
        return encode(yuvBuffer, currentTimeStamp);
    }

    /**
     * Checks that the MIME type, the YUV420 semi-planar color format and the frame size are
     * supported, then configures and starts the codec and the drain thread. It returns 0 or one of
     * the negative error codes.
     */
    public int initialize(int type, int width, int height, int fps) {
        ThingCameraSDKManager.Builder().getILog().i(TAG, "initialize width:" + width + " height:" + height);
        String codec;

        if (type != AVC) {
            codec = (MediaFormat.MIMETYPE_VIDEO_HEVC);
        } else {
            codec = (MediaFormat.MIMETYPE_VIDEO_AVC);
        }
        MediaCodecInfo encinfo = null;
        int num = MediaCodecList.getCodecCount();
        // The break leaves only the inner loop, so encinfo ends up as the last encoder in the list
        // that supports the type.
        for (int i = 0; i < num; ++i) {
            MediaCodecInfo minfo = MediaCodecList.getCodecInfoAt(i);
            if (minfo.isEncoder()) {
                String[] mtypees = minfo.getSupportedTypes();
                for (int j = 0; j < mtypees.length; ++j) {
                    ThingCameraSDKManager.Builder().getILog().i(TAG, "The "+mtypees[j]+" encoder supported!!!");
                    if (mtypees[j].equalsIgnoreCase(codec)) {
                        encinfo = minfo;
                        break;
                    }
                }
            }
        }

        if (null == encinfo) {
            ThingCameraSDKManager.Builder().getILog().i(TAG, "initialize codec not supported codec=" + codec);
            return ENCODER_ERROR_MIME_NOTSUPPORTED;
        }

        MediaCodecInfo.CodecCapabilities capabilities = encinfo.getCapabilitiesForType(codec);
        int colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
        boolean colorFormatSupported = false;
        for (int ff : capabilities.colorFormats) {
            if (ff == colorFormat) {
                colorFormatSupported = true;
                break;
            }
        }

        if (!colorFormatSupported) {
            ThingCameraSDKManager.Builder().getILog().i(TAG, "initialize color format not supported ");
            return ENCODER_ERROR_COLORFORMAT_NOTSUPPORTED;
        }

        MediaCodecInfo.VideoCapabilities videoCapabilities = capabilities.getVideoCapabilities();
        int supportedWidth = videoCapabilities.getSupportedWidths().getUpper();
        int supportedHeight = videoCapabilities.getSupportedHeights().getUpper();
        // Each side is checked separately against the maximum width and height of that last
        // encoder, unlike the area check used for choosing by name.
        if (supportedWidth < width || supportedHeight < height) {
            ThingCameraSDKManager.Builder().getILog().i(TAG, "initialize frame size not supported");
            return ENCODER_ERROR_FRAMESIZE_NOTSUPPORTED;
        }

        // The bit rate is 3 bits per pixel per second: 1280x720 gives 2,764,800 bps.
        int videoBitrate = 3 * width * height;
        int keyFrameIntervalSeconds = 5;

        try {
            MediaFormat mediaFormat = MediaFormat.createVideoFormat(codec, width, height);
            mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
            mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, videoBitrate);
            mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, fps);
            mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, keyFrameIntervalSeconds);

            // same profile value for both AVC and HEVC; the level is the highest the encoder reports for it
            mediaFormat.setInteger(MediaFormat.KEY_PROFILE, 1);
            // The level starts at 4 and is raised to the highest level the encoder reports for
            // profile 1.
            int level = 4;
            for (MediaCodecInfo.CodecProfileLevel pl : capabilities.profileLevels) {
                if (pl.profile == 1 && pl.level > level) {
                    level = pl.level;
                }
            }
            mediaFormat.setInteger(MediaFormat.KEY_LEVEL, level);

            mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
            String vencname = GetSupportedVideoEncoderName(width, height, codec);
            if (vencname != null && vencname.length() != 0) {
                ThingCameraSDKManager.Builder().getILog().i(TAG, "ThingVideoEncoderImpl::initialize encoder:" + vencname + " selected.");
                mMediaCodec = MediaCodec.createByCodecName(vencname);
            } else
                mMediaCodec = MediaCodec.createEncoderByType(codec);

            if (null == mMediaCodec) {
                return ENCODER_ERROR_CREATEENCODER_FAILED;
            }
            mMediaCodec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            mMediaCodec.start();

            // The thread is created before running is set and started only after setup, so its
            // loop begins with running already true.
            encodeThread = createEncodeThread();
            running = true;
            frameWidth = width;
            frameHeight = height;

            if (nativeEncoder != 0) {
                // videoBitrate/2 equals width*height*3/2, one YUV420 frame: 1280x720 gives
                // 1,382,400 bytes.
                yuvBuffer = ByteBuffer.allocateDirect(videoBitrate/2);
                nativeCacheDirectBufferAddress(yuvBuffer, nativeEncoder);
            }

            encodeThread.start();
            ThingCameraSDKManager.Builder().getILog().i(TAG, "initialize succeeded.");
        } catch (Exception e) {
            e.printStackTrace();
            ThingCameraSDKManager.Builder().getILog().i(TAG, "initialize failed. Some exception happend." + e.toString());
            return ENCODER_ERROR_CONFIGURE_FAILED;
        }
        return 0;
    }

    /**
     * Waits up to 100 ms for an input buffer and copies the remaining bytes of srcByteBuffer into
     * it. It returns 0 when the frame was queued and -1 when no buffer was free, in which case the
     * frame is dropped.
     */
    public int encode(ByteBuffer srcByteBuffer, long currentTimeStamp) {
        int index = -1;
        int retVal = -1;
        index = mMediaCodec.dequeueInputBuffer(100000);
        if (index >= 0) {
            ByteBuffer dstByteBuffer = mMediaCodec.getInputBuffer(index);
            dstByteBuffer.clear();
            dstByteBuffer.put(srcByteBuffer);
            // The queued size is always one full frame (width*height*3/2), whatever srcByteBuffer
            // held. The timestamp is turned from milliseconds to microseconds, e.g. 40 becomes
            // 40000.
            mMediaCodec.queueInputBuffer(index, 0,
                    frameWidth * frameHeight * 3/ 2,
                    currentTimeStamp * 1000, 0);

            return 0;
        } else {
            ThingCameraSDKManager.Builder().getILog().i(TAG, "dequeueInputBuffer failed. index:" + index);
        }
        return retVal;
    }

    /**
     * Receiver for callback mode: each call gets a new direct buffer with type 1 for a key frame
     * (config data first) or 0 otherwise, and the frame size given to initialize.
     */
    public interface EncodedFrameCallback {
        /**
         * Called for each encoded frame, on self managed encoder thread.
         */
        void onEncodedFrame(ByteBuffer buffer, int width, int height, int type, long timestamp);
    }
}
