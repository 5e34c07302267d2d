/*
 * Wraps an Android MediaCodec video decoder for native code that is identified by a long handle.
 * initDecoder builds a format from the codec-specific data, picks a decoder by name where one
 * qualifies, starts it and starts a background polling thread. decode or decode0 then copy
 * compressed frames into input buffers, and getOutputFrame hands each decoded buffer and its
 * layout to the native callback onReceivedDecodeBuffer. deInitDecoder stops the thread before it
 * releases the codec, because the thread keeps dequeuing from it. The three capability probes walk
 * MediaCodecList in the same order with the same name filter and area test.
 */
package com.calverex.smart.videocodec.bean;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecInfo.CodecCapabilities;
import android.media.MediaCodecInfo.VideoCapabilities;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;

import androidx.annotation.Keep;
import androidx.annotation.RequiresApi;

import com.calverex.smart.avlogger.toolkit.ToolKit;

import java.nio.ByteBuffer;
import java.util.Arrays;

@Keep
public class ThingMediaCodecDecoder {

    private static String TAG = "ThingMediaCodecDecoder";

    /**
     * Polls the enclosing decoder for output roughly every 10 ms until joinThread clears
     * keepAlive. As an inner class it uses the outer decoder field directly.
     */
    @Keep
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public class VideoDecodeThread extends Thread {

        /**
         * Volatile so that a clear made by joinThread from another thread is seen by the run loop
         * at its next check.
         */
        private volatile boolean keepAlive = true;

        /**
         * Clears the flag and then waits for run to finish its current iteration. An
         * InterruptedException is swallowed and the wait repeats, so the method returns only once
         * the thread has ended, or at once if it was never started.
         */
        public void joinThread() {
            keepAlive = false;

            while (this.isAlive()) {
                try {
                    this.join();
                } catch (InterruptedException ignored) {
                }
            }
        }

        public VideoDecodeThread(String threadName) {
            super(threadName);
        }

        @Override
        public void run() {
            // Time of the last poll that delivered a frame; the sleep below is measured from it.
            long lastReceiveFrameTs = System.currentTimeMillis();
            while (keepAlive) {
                try {
                    // Blocks up to 10 ms. A result of 0 means a frame went to native code; -1
                    // means none was ready.
                    int ret = getOutputFrame(0);
                    long sleepTime = 10;
                    long nowDecodeTs = System.currentTimeMillis();
                    // Sleeps only for what remains of 10 ms since the last delivered frame.
                    // Example: a frame delivered at t=100 and a poll returning at t=104 give a 6
                    // ms sleep; a poll at t=112 gives -2, so there is no sleep.
                    sleepTime -= (nowDecodeTs - lastReceiveFrameTs);
                    if (sleepTime > 0) {
                        Thread.sleep(sleepTime);
                    }

                    // Only a delivered frame resets the reference. During a gap in output the loop
                    // stops sleeping and is paced by the dequeue timeout alone.
                    if (ret == 0) {
                        lastReceiveFrameTs = nowDecodeTs;
                    }

                } catch (Exception e) {
                    // Any exception is logged and the loop goes on while keepAlive stays true.
                    ToolKit.L().e(TAG, "SampleMediaCodecDecoder::run thread error happend msg:" + e.getMessage());
                }
            }
        }

        /**
         * Thread.start can run only once per instance, so initDecoder creates a new
         * VideoDecodeThread each time.
         */
        public void startThread() {
            keepAlive = true;
            this.start();
        }
    }

    /**
     * Native handle passed back as the last argument of the onReceivedDecodeBuffer call, so native
     * code can find its decoder.
     */
    private final long nativeDecoder;

    private MediaCodec decoder = null;
    /**
     * Set by initDecoder. decode and decode0 compare it with HEVC to choose between one and two
     * config buffers.
     */
    private String mimeType;

    ByteBuffer decoderInputBuffers = null;
    ByteBuffer[] decoderOutputBuffers = null;

    public ThingMediaCodecDecoder(long nativeDecoder) {
        this.nativeDecoder = nativeDecoder;
    }

    /**
     * Implemented in native code. It receives the decoded buffer with the byte offset of the data,
     * the color format, the crop edges, the row stride and the slice height from the current
     * output format, plus the caller's userdata and the native handle.
     */
    public native void onReceivedDecodeBuffer(ByteBuffer buffer,
                                              int offset,
                                              int colorFormat,
                                              int cropTop,
                                              int cropBottom,
                                              int cropLeft,
                                              int cropRight,
                                              int stride,
                                              int sliceHeight,
                                              long userdata,
                                              long object);

    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private int getOutputFrame(long userdata) {
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        // The timeout is 10,000 µs (10 ms). Every negative index, including try-again and format-
        // or buffer-change notices, is reported as -1 and nothing is released.
        int index = decoder.dequeueOutputBuffer(bufferInfo, 10000);

        if (index < 0) {
            return -1;
        }

        try {
        // The layout is read from the current output format on every frame, so a mid-stream format
        // change is picked up. getInteger throws if a key is missing; the exception then skips the
        // callback, the finally block still releases the buffer, and the caller receives the
        // exception.
        MediaFormat mediaFormat = decoder.getOutputFormat();
        final int width = mediaFormat.getInteger(MediaFormat.KEY_WIDTH);
        final int height = mediaFormat.getInteger(MediaFormat.KEY_HEIGHT);
        // Stride and slice height give the padded plane geometry, which can exceed the visible
        // width and height.
        int stride = mediaFormat.getInteger(MediaFormat.KEY_STRIDE);
        int sliceHeight = mediaFormat.getInteger("slice-height");
        int colorFormat = mediaFormat.getInteger(MediaFormat.KEY_COLOR_FORMAT);
        int crop_top, crop_bottom, crop_left, crop_right;
        // The crop values mark the visible picture inside the padded buffer.
        crop_top = mediaFormat.getInteger(MediaFormat.KEY_CROP_TOP);
        crop_bottom = mediaFormat.getInteger(MediaFormat.KEY_CROP_BOTTOM);
        crop_left = mediaFormat.getInteger(MediaFormat.KEY_CROP_LEFT);
        crop_right = mediaFormat.getInteger(MediaFormat.KEY_CROP_RIGHT);

        ByteBuffer outputBuffer = null;
        outputBuffer = decoder.getOutputBuffer(index);
        if (outputBuffer != null) {
            onReceivedDecodeBuffer(outputBuffer, bufferInfo.offset, colorFormat, crop_top, crop_bottom, crop_left,
                    crop_right, stride, sliceHeight, userdata, nativeDecoder);
        } else {
            // A null buffer is logged and still released below.
            ToolKit.L().i(TAG, "getOutputFrame failed outputBuffer is null..");
        }

        } finally {
            // Released without rendering because no surface is configured. Release has to come
            // after the native callback returns, since the buffer is no longer valid once it is
            // handed back.
            decoder.releaseOutputBuffer(index, false);
        }

        // Returns 0 whenever a buffer was dequeued, even one that came back null.
        return 0;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static boolean isFrameSizeSupported(int PIC_WIDTH, int PIC_HEIGHT, String MIME_TYPE) {
        try {
            int numCodecs = MediaCodecList.getCodecCount();

            for (int i = 0; i < numCodecs; i++) {
                MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);

                if (codecInfo.isEncoder()) {
                    continue;
                }

                String[] types = codecInfo.getSupportedTypes();
                for (String type : types) {
                    if (type.equalsIgnoreCase(MIME_TYPE)) {
                        CodecCapabilities codecCapabilities = codecInfo.getCapabilitiesForType(MIME_TYPE);
                        VideoCapabilities videoCapabilities = codecCapabilities.getVideoCapabilities();

                        // skip software decoders
                        if (codecInfo.getName().contains("OMX.google") || codecInfo.getName().contains("OMX.ffmpeg")
                                || codecInfo.getName().contains("OMX.SEC") && codecInfo.getName().contains(".sw.")
                                || codecInfo.getName().contains("c2.android.")
                                || codecInfo.getName().contains("c2.qti.")) {
                            continue;
                        }

                        int width = (int) videoCapabilities.getSupportedWidths().getUpper();
                        int height = (int) videoCapabilities.getSupportedHeights().getUpper();

                        ToolKit.L()
                                .i(TAG, "video decoder info :decoder=\"" + codecInfo.getName() + "\" supported-width="
                                        + width + " supported-height=" + height + " color-formats="
                                        + Arrays.toString(codecCapabilities.colorFormats));

                        if ((int) videoCapabilities.getSupportedWidths().getUpper()
                                * (int) videoCapabilities.getSupportedHeights().getUpper() >= PIC_WIDTH * PIC_HEIGHT) {
                            return true;
                        }
                    }
                }
            }

            ToolKit.L().i(TAG, "ThingMediaCodecDecoder::isFrameSizeSupported picture size is out of limit. width:"
                    + PIC_WIDTH + "  height:" + PIC_HEIGHT);
            return false;
        } catch (Exception exception) {
            ToolKit.L().e(TAG, "ThingMediaCodecDecoder::isFrameSizeSupported error happend. msg:" + exception.getMessage());
            return false;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public String GetSupportedVideoDecoderName(int PIC_WIDTH, int PIC_HEIGHT, String MIME_TYPE) {
        try {
            int numCodecs = MediaCodecList.getCodecCount();

            ToolKit.L()
                    .i(TAG, "ThingMediaCodecDecoder::GetSupportedVideoDecoderName video codec supported items:"
                            + numCodecs + " mime type:" + MIME_TYPE);

            for (int i = 0; i < numCodecs; i++) {
                MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);

                if (codecInfo.isEncoder()) {
                    continue;
                }

                String[] types = codecInfo.getSupportedTypes();
                for (String type : types) {
                    if (type.equalsIgnoreCase(MIME_TYPE)) {
                        CodecCapabilities codecCapabilities = codecInfo.getCapabilitiesForType(MIME_TYPE);
                        VideoCapabilities videoCapabilities = codecCapabilities.getVideoCapabilities();
                        int width = (int) videoCapabilities.getSupportedWidths().getUpper();
                        int height = (int) videoCapabilities.getSupportedHeights().getUpper();

                        ToolKit.L()
                                .i(TAG, "ThingMediaCodecDecoder::GetSupportedVideoDecoderName codec list: name=\""
                                        + codecInfo.getName() + "\" supported-width=" + width + " supported-height="
                                        + height + " color-formats=" + Arrays.toString(codecCapabilities.colorFormats));
                    }
                }
            }

            // isLowLatencySupport stops at the same codec under the same rule, so the low-latency
            // answer in initDecoder concerns the decoder this method selects.
            for (int i = 0; i < numCodecs; i++) {
                MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);

                if (codecInfo.isEncoder()) {
                    continue;
                }

                String[] types = codecInfo.getSupportedTypes();
                for (String type : types) {
                    if (type.equalsIgnoreCase(MIME_TYPE)) {
                        CodecCapabilities codecCapabilities = codecInfo.getCapabilitiesForType(MIME_TYPE);
                        VideoCapabilities videoCapabilities = codecCapabilities.getVideoCapabilities();

                        // skip software decoders
                        if (codecInfo.getName().contains("OMX.google") || codecInfo.getName().contains("OMX.ffmpeg")
                                || codecInfo.getName().contains("OMX.SEC") && codecInfo.getName().contains(".sw.")
                                || codecInfo.getName().contains("c2.android.")
                                || codecInfo.getName().contains("c2.qti.")) {
                            continue;
                        }

                        int width = (int) videoCapabilities.getSupportedWidths().getUpper();
                        int height = (int) videoCapabilities.getSupportedHeights().getUpper();

                        if ((int) videoCapabilities.getSupportedWidths().getUpper()
                                * (int) videoCapabilities.getSupportedHeights().getUpper() >= PIC_WIDTH * PIC_HEIGHT) {
                            ToolKit.L()
                                    .i(TAG,
                                            "ThingMediaCodecDecoder::GetSupportedVideoDecoderName decoder=\""
                                                    + codecInfo.getName() + "\" selected  supported-width=" + width
                                                    + " supported-height=" + height + " color-formats="
                                                    + Arrays.toString(codecCapabilities.colorFormats));

                            return codecInfo.getName();
                        }
                    }
                }
            }

            ToolKit.L()
                    .i(TAG, "ThingMediaCodecDecoder::GetSupportedVideoDecoderName picture size is out of limit...");

            return null;
        } catch (Exception exception) {
            ToolKit.L().e(TAG,
                    "ThingMediaCodecDecoder::GetSupportedVideoDecoderName error happend. msg:" + exception.getMessage());
            return null;
        }
    }

    /**
     * Non-null from a successful thread start in initDecoder until deInitDecoder.
     */
    private VideoDecodeThread videoDecodeThread = null;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public int deInitDecoder() {
        ToolKit.L().i(TAG, "ThingMediaCodecDecoder::deInitDecoder enter..");

        if (videoDecodeThread != null) {
            videoDecodeThread.joinThread();
            videoDecodeThread = null;
        }

        if (decoder != null) {
            decoder.release();
            decoder = null;
        }

        return 0;
    }

    @SuppressLint("WrongConstant")
    public int decode(byte[] stream, int iframe, byte[] csd0, byte[] csd1, long userdata) {

        long enterTs = System.currentTimeMillis();

        try {
            int index;
            // wait at most one second for a free input buffer
            do {
                // Each try blocks up to 5 ms (5000 µs) and the loop continues only while the
                // result is -1, so about 200 tries fit in the second.
                index = decoder.dequeueInputBuffer(5000);
                if (index >= 0) {
                    break;
                }
                if (System.currentTimeMillis() - enterTs > 1000) {
                    ToolKit.L().e(TAG, "decode get the input buffer failed.");
                    return -2;
                }
            } while (index == -1);

            ByteBuffer decodeInputBuffer = decoder.getInputBuffer(index);

            if (iframe == 1) {
                if (mimeType.equals(MediaFormat.MIMETYPE_VIDEO_HEVC)) {
                    // The test is a strict greater-than, so data exactly equal to the capacity is
                    // refused.
                    if (decodeInputBuffer.capacity() > csd0.length) {
                        decodeInputBuffer.put(csd0);
                    } else {
                        ToolKit.L().e(TAG,
                                "ThingMediaCodecDecoder::decode failed, stream size out of limit iframe==1..");
                        return -1;
                    }

                    // Presentation time 0 and the codec-config flag tell the decoder that these
                    // bytes are parameter sets, not a picture.
                    decoder.queueInputBuffer(index, 0, csd0.length, 0, MediaCodec.BUFFER_FLAG_CODEC_CONFIG);
                } else {
                    if (decodeInputBuffer.capacity() > csd0.length + csd1.length) {
                        decodeInputBuffer.put(csd0);
                        decodeInputBuffer.put(csd1);
                    } else {
                        ToolKit.L().e(TAG,
                                "ThingMediaCodecDecoder::decode failed, stream size out of limit iframe==1..");
                        return -1;
                    }

                    decoder.queueInputBuffer(index, 0, csd0.length + csd1.length, 0,
                            MediaCodec.BUFFER_FLAG_CODEC_CONFIG);
                }

                // Second wait, for a buffer to hold the frame itself. It has no one-second limit
                // and repeats while the result is -1.
                do {
                    index = decoder.dequeueInputBuffer(5000);
                } while (!(index >= 0) && index == -1);

                decodeInputBuffer = decoder.getInputBuffer(index);
            }

            // An oversized frame's buffer is queued back empty so that it returns to the codec,
            // and then -1 is returned.
            if (decodeInputBuffer.capacity() > stream.length) {
                decodeInputBuffer.put(stream);
            } else {
                ToolKit.L().i(TAG, "ThingMediaCodecDecoder::decode failed, stream size out of limit..");
                decoder.queueInputBuffer(index, 0, 0, 0, 0);
                return -1;
            }

            // Offset 0 and length stream.length cover exactly the bytes just put; flag 0 marks an
            // ordinary frame.
            decoder.queueInputBuffer(index, 0, stream.length, 0, 0);
        } catch (Exception e) {
            ToolKit.L().e(TAG, "ThingMediaCodecDecoder::decode failed. msg:" + e.getMessage());
            return -1;
        }

        return 0;
    }

    @SuppressLint("WrongConstant")
    public int decode0(byte[] stream, int iframe, byte[] csd0, byte[] csd1, long userdata) {

        System.currentTimeMillis();

        try {
            int index;
            // drain decoded frames while waiting for a free input buffer
            do {
                index = decoder.dequeueInputBuffer(5000);
                if (index >= 0) {
                    break;
                }
                // The drain result is ignored; releasing output can let the decoder accept input
                // again.
                getOutputFrame(userdata);
            } while (index == -1);

            ByteBuffer decodeInputBuffer = decoder.getInputBuffer(index);

            if (iframe == 1) {
                if (mimeType.equals(MediaFormat.MIMETYPE_VIDEO_HEVC)) {
                    if (decodeInputBuffer.capacity() > csd0.length) {
                        decodeInputBuffer.put(csd0);
                    } else {
                        ToolKit.L().e(TAG,
                                "ThingMediaCodecDecoder::decode failed, stream size out of limit iframe==1..");
                        getOutputFrame(userdata);
                        return -1;
                    }

                    decoder.queueInputBuffer(index, 0, csd0.length, 0, MediaCodec.BUFFER_FLAG_CODEC_CONFIG);
                } else {
                    if (decodeInputBuffer.capacity() > csd0.length + csd1.length) {
                        decodeInputBuffer.put(csd0);
                        decodeInputBuffer.put(csd1);
                    } else {
                        ToolKit.L().e(TAG,
                                "ThingMediaCodecDecoder::decode failed, stream size out of limit iframe==1..");
                        getOutputFrame(userdata);
                        return -1;
                    }

                    decoder.queueInputBuffer(index, 0, csd0.length + csd1.length, 0,
                            MediaCodec.BUFFER_FLAG_CODEC_CONFIG);
                }

                do {
                    // A -1 result drains once and retries. Any other negative value leaves the
                    // loop holding that index.
                    index = decoder.dequeueInputBuffer(5000);

                    if (index >= 0) {
                        break;
                    } else {
                        getOutputFrame(userdata);
                        if (index != -1) {
                            break;
                        }
                    }

                } while (true);

                decodeInputBuffer = decoder.getInputBuffer(index);
            }

            if (decodeInputBuffer.capacity() > stream.length) {
                decodeInputBuffer.put(stream);
            } else {
                ToolKit.L().i(TAG, "ThingMediaCodecDecoder::decode failed, stream size out of limit..");
                decoder.queueInputBuffer(index, 0, 0, 0, 0);
                getOutputFrame(userdata);
                return -1;
            }

            decoder.queueInputBuffer(index, 0, stream.length, 0, 0);

            // One drain per queued frame. Further output is left to later calls and to the
            // background thread, which initDecoder starts in this mode too.
            getOutputFrame(userdata);
        } catch (Exception e) {
            ToolKit.L().e(TAG, "======xxx" + e.getMessage());
            return -1;
        }

        return 0;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public int initDecoder(int PIC_WIDTH, int PIC_HEIGHT, byte[] csd0, byte[] csd1, String MIME_TYPE) {
        ToolKit.L()
                .i(TAG, "ThingMediaCodecDecoder::initDecoder enter width:" + PIC_WIDTH + " height:" + PIC_HEIGHT
                        + " mime type:" + MIME_TYPE);

        mimeType = MIME_TYPE;

        try {
            MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, PIC_WIDTH, PIC_HEIGHT);
            if (MIME_TYPE.equals(MediaFormat.MIMETYPE_VIDEO_HEVC)) {
                // HEVC carries its parameter sets in csd-0 alone; other types take two buffers,
                // for H.264 the SPS and then the PPS.
                format.setByteBuffer("csd-0", ByteBuffer.wrap(csd0));
            } else {
                format.setByteBuffer("csd-0", ByteBuffer.wrap(csd0));
                format.setByteBuffer("csd-1", ByteBuffer.wrap(csd1));
            }

            // Requests semi-planar YUV 4:2:0 output. The decoder may still report another format,
            // which getOutputFrame reads back and passes on as colorFormat.
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, CodecCapabilities.COLOR_FormatYUV420SemiPlanar);

            if (isLowLatencySupport(PIC_WIDTH, PIC_HEIGHT, MIME_TYPE)) {
                try {
                    // only set low latency when the platform knows the key
                    Class c = MediaFormat.class;
                    // getField throws NoSuchFieldException where MediaFormat lacks the constant.
                    // The returned field serves only as a probe, and the literal key is what gets
                    // set.
                    java.lang.reflect.Field field = c.getField("KEY_LOW_LATENCY");
                    format.setInteger("low-latency", 1);
                } catch (NoSuchFieldException f) {
                    ToolKit.L().i(TAG, "ThingMediaCodecDecoder::initDecoder low latency not supported.");
                }
            }

            // Null means no decoder outside the name filter was large enough, or the lookup
            // failed; the platform default for the type is then created.
            String decoderCodecName = GetSupportedVideoDecoderName(PIC_WIDTH, PIC_HEIGHT, MIME_TYPE);
            if (decoderCodecName == null || decoderCodecName.length() == 0) {
                decoder = MediaCodec.createDecoderByType(MIME_TYPE);
                ToolKit.L().i(TAG, "ThingMediaCodecDecoder::initDecoder createDecoderByType");
            } else {
                decoder = MediaCodec.createByCodecName(decoderCodecName);
                ToolKit.L().i(TAG, "ThingMediaCodecDecoder::initDecoder createByCodecName:" + decoderCodecName);
            }

            // No surface, crypto or flags are passed, so output goes to ByteBuffers that
            // getOutputFrame reads.
            decoder.configure(format, null, null, 0);
            decoder.start();

            String dbgName = this + "xxx";
            videoDecodeThread = new VideoDecodeThread(dbgName);
            videoDecodeThread.startThread();
        } catch (Exception exception) {
            ToolKit.L().e(TAG, "ThingMediaCodecDecoder::initDecoder failed! msg:" + exception.getMessage());
            return -1;
        }

        ToolKit.L().i(TAG, "ThingMediaCodecDecoder::initDecoder succeeded..");
        return 0;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public boolean isLowLatencySupport(int PIC_WIDTH, int PIC_HEIGHT, String MIME_TYPE) {

        try {
            int numCodecs = MediaCodecList.getCodecCount();

            for (int i = 0; i < numCodecs; i++) {
                MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);

                if (codecInfo.isEncoder()) {
                    continue;
                }

                String[] types = codecInfo.getSupportedTypes();
                for (String type : types) {
                    if (type.equalsIgnoreCase(MIME_TYPE)) {
                        CodecCapabilities codecCapabilities = codecInfo.getCapabilitiesForType(MIME_TYPE);
                        VideoCapabilities videoCapabilities = codecCapabilities.getVideoCapabilities();

                        // skip software decoders
                        if (codecInfo.getName().contains("OMX.google") || codecInfo.getName().contains("OMX.ffmpeg")
                                || codecInfo.getName().contains("OMX.SEC") && codecInfo.getName().contains(".sw.")
                                || codecInfo.getName().contains("c2.android.")
                                || codecInfo.getName().contains("c2.qti.")) {
                            continue;
                        }

                        int width = (int) videoCapabilities.getSupportedWidths().getUpper();
                        int height = (int) videoCapabilities.getSupportedHeights().getUpper();

                        if ((int) videoCapabilities.getSupportedWidths().getUpper()
                                * (int) videoCapabilities.getSupportedHeights().getUpper() >= PIC_WIDTH * PIC_HEIGHT) {
                            boolean result = codecCapabilities.isFeatureSupported("low-latency");
                            ToolKit.L().i(TAG, "ThingMediaCodecDecoder::isLowLatencySupport . result=" + result);
                            return result;
                        }
                    }
                }
            }
        } catch (Exception e) {

        }

        return false;
    }
}
