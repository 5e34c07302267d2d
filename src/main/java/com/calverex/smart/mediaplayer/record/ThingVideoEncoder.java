/*
 * Encodes raw YUV 4:2:0 frames to H.264 or H.265 with Android MediaCodec and hands the output to a
 * Callback. initEncode picks the first encoder that lists the MIME type, checks the color format,
 * configures and starts the codec, then creates the frame queue and a dedicated encode thread.
 * encode() only enqueues frames. The thread repeatedly drains one output buffer, takes the next
 * frame and feeds it to an input buffer. In real-time mode a backlog is discarded; otherwise the
 * producer blocks until the thread catches up. A frame with a new resolution makes the thread
 * release and rebuild the codec, and release() stops the thread, which then releases the codec
 * itself.
 */
package com.calverex.smart.mediaplayer.record;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.Keep;
import androidx.annotation.RequiresApi;

import com.calverex.smart.mediaplayer.toolkit.ToolKit;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

@Keep
public class ThingVideoEncoder {
    private static final String TAG = "ThingVideoEncoder";

    /**
     * 10 ms in microseconds; used as the timeout for both input and output buffer dequeues, so
     * neither call blocks the encode thread for long.
     */
    private static final int DEQUEUE_OUTPUT_BUFFER_TIMEOUT_US = 10_000;
    /**
     * Upper bound for release() to wait for the encode thread to finish.
     */
    private static final int MEDIA_CODEC_RELEASE_TIMEOUT_MS = 5000;
    /**
     * Bit flags, so getSupportColorFormat can OR them together: 1 for planar I420, 2 for
     * semi-planar NV12, 3 when the encoder offers both.
     */
    private static final int Mp4_COLOR_FormatI420 = 1;
    private static final int Mp4_COLOR_FormatNV12 =2;

    public static class Settings {
        public int width;
        public int height;
        /**
         * Passed as KEY_I_FRAME_INTERVAL, which MediaCodec reads in seconds.
         */
        public int keyFrameIntervalSec; // Base interval for generating key frames.
        public int bitrate;
        public int fps;
        /**
         * Holds one of the Mp4_COLOR_Format flag values (1 or 2), not a MediaCodecInfo color
         * constant; initEncode maps it.
         */
        public int color_format;
        public Settings(int width,int height,int keyFrameIntervalSec,int bitrate,int fps,int color_fmt) {
            this.width = width;
            this.height = height;
            this.keyFrameIntervalSec = keyFrameIntervalSec;
            this.bitrate = bitrate;
            this.fps = fps;
            this.color_format = color_fmt;
        }
    }

    public enum MimeType {
        H264("video/avc"),
        H265("video/hevc");

        private final String mimeType;
        MimeType(String mimeType) {this.mimeType = mimeType;}
        public String mimeType() {return this.mimeType;}
    }

    /**
     * Positive values are non-error outcomes, 0 is success and negatives are failures; in the
     * shown code the encoder returns OK, NO_OUTPUT, ERROR, ERR_PARAMETER, FALLBACK_SOFTWARE and
     * TIMEOUT.
     */
    public enum VideoCodecStatus {
        REQUEST_SLI(2),
        NO_OUTPUT(1),
        OK(0),
        ERROR(-1),
        LEVEL_EXCEEDED(-2),
        MEMORY(-3),
        ERR_PARAMETER(-4),
        ERR_SIZE(-5),
        TIMEOUT(-6),
        UNINITIALIZED(-7),
        ERR_REQUEST_SLI(-12),
        FALLBACK_SOFTWARE(-13),
        TARGET_BITRATE_OVERSHOOT(-14);

        private final int number;

        VideoCodecStatus(int number) {this.number = number; }
        public int getNumber() {return number;}
    }

    private Settings settings;
    private MimeType mimeType;
    private Callback callback;
    /**
     * Written by initEncode and read from other threads through isEncodeReady, hence volatile.
     */
    private volatile boolean isEncodeReady;
    /**
     * Loop flag of the encode thread; cleared by release() and when the codec reports end of
     * stream, set by initEncode before the thread starts.
     */
    private volatile boolean running;
    private Thread encodeThread;

    /**
     * Created anew by every initEncode, so frames still queued when the codec is rebuilt are left
     * in the old queue.
     */
    private LinkedBlockingQueue<VideoFrame> videoFrameQueue;
    /**
     * Used only when not real-time: encode() waits on condition while the queue holds more than 3
     * frames, and the encode thread signals it after each take and once more on exit.
     */
    private final Lock putLock = new ReentrantLock();
    private final Condition condition = putLock.newCondition();

    /**
     * A raw YUV frame to be encoded.
     */
    public static class VideoFrame {
        private final byte[] data;
        private final int width;
        private final int height;
        private final int framerate;
        private final int pixelFmt;
        private final long timestampMs;

        public VideoFrame(byte[] data, int pixelFmt, int width, int height, int framerate, long timestampMs) {
            this.data = data;
            this.pixelFmt = pixelFmt;
            this.width = width;
            this.height = height;
            this.framerate = framerate;
            this.timestampMs = timestampMs;
        }

        public byte[] getData() { return data; }
        public int getFramerate() { return framerate; }
        public int getHeight() { return height; }
        public int getPixelFmt() {return pixelFmt;}
        /**
         * Returns the millisecond timestamp given to the constructor; encodeByteBuffer multiplies
         * it by 1000 for MediaCodec.
         */
        public long getTimestampNs() { return timestampMs; }
        public int getWidth() { return width; }
    }

    /**
     * Selects the back-pressure policy in encode(): true drops queued frames, false blocks the
     * caller.
     */
    private final boolean isRealTime;
    private MediaCodec codec;
    /**
     * Legacy output buffer array indexed by dequeueOutputBuffer results; refreshed on
     * INFO_OUTPUT_BUFFERS_CHANGED and null after release, in which case deliverEncodedImage skips
     * the buffer.
     */
    private ByteBuffer[] outputBuffers;
    private boolean endOfStream;

    /**
     * Receives the encoder output format and the encoded video frames.
     */
    public interface Callback {
        public void onAddVideoTrack(final MediaFormat format);
        public void onVideoFrame(final ByteBuffer frame, final MediaCodec.BufferInfo info);
    }

    /**
     * Only stores the configuration; no codec, queue or thread exists until initEncode succeeds,
     * so encode() must not be called before that.
     */
    public ThingVideoEncoder(Settings encoderSettings, MimeType mines, boolean useSurface, Callback callback, boolean bRealTime) {
        this.settings = encoderSettings;
        this.callback = callback;
        this.mimeType = mines;
        this.isEncodeReady = false;
        endOfStream = false;
        isRealTime = bRealTime;
    }

    /**
     * Exact string match against the supported types, unlike selectCodec, which ignores case.
     */
    private boolean codecSupportsType(MediaCodecInfo info, MimeType type) {
        for (String mime : info.getSupportedTypes()) {
            if (type.mimeType().equals(mime))
                return true;
        }
        return false;
    }

    private Thread createEncodeThread() {
        return new Thread() {
            @Override
            public void run() {
                // The identity check ends a thread that resetCodec has replaced: after initEncode
                // installs a new thread, the old one leaves the loop even though running is true
                // again.
                while (running && encodeThread == this) {
                    try {
                        // Draining one output buffer before each blocking take keeps encoded data
                        // flowing while the thread would otherwise sit idle; with no output ready
                        // it returns after the 10 ms timeout.
                        deliverEncodedImage();
                        // Blocks until a frame arrives; release() interrupts this wait, and after
                        // the caught exception the loop re-reads running.
                        VideoFrame frame = videoFrameQueue.take();
                        // Wakes a producer blocked in encode() now that the queue has shrunk by
                        // one.
                        if (!isRealTime) {
                            try {
                                putLock.lock();
                                condition.signalAll();
                            }finally {
                                putLock.unlock();
                            }
                        }

                        int width = frame.getWidth();
                        int height = frame.getHeight();
                        // YUV 4:2:0 size: full luma plus two quarter-size chroma planes; 1280x720
                        // gives 1280*720*3/2 = 1382400 bytes.
                        int requiredSize = width * height * 3/2;
                        boolean requiredReset = false;
                        // Check if the resolution changed.
                        if (width != settings.width || height != settings.height) {
                            requiredReset = true;
                        }
                        // Short-circuit: resetCodec runs only when the resolution differs. If the
                        // reset fails the frame is dropped and the loop goes on.
                        if (!requiredReset || resetCodec(width, height) == VideoCodecStatus.OK) {
                            VideoCodecStatus c = encodeByteBuffer(frame, requiredSize, frame.getTimestampNs());
                            // NO_OUTPUT here means no input buffer was free, so the frame was
                            // dropped; draining output releases buffers for later frames.
                            if (c == VideoCodecStatus.NO_OUTPUT) {
                                deliverEncodedImage();
                            }
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // A final signal, so a producer waiting in encode() is not left blocked after the
                // loop ends.
                if (!isRealTime) {
                    try {
                        putLock.lock();
                        condition.signalAll();
                    } finally {
                        putLock.unlock();
                    }
                }
                ToolKit.L().e(TAG, "createOutputThread enter");
                // Only the thread still registered as encodeThread releases the codec; a thread
                // replaced by resetCodec must not touch the new codec.
                if (encodeThread == this) {
                    releaseCodecOnOutputThread();
                }
                ToolKit.L().e(TAG, "createOutputThread leave");
            }
        };
    }

    /**
     * Returns ERROR if the codec throws at any step, NO_OUTPUT if no input buffer freed up within
     * 10 ms, and OK once the frame is queued.
     */
    private VideoCodecStatus encodeByteBuffer(VideoFrame videoFrame, int requiredSize, long timestampMs) {
        int index;
        try {
            index = codec.dequeueInputBuffer(DEQUEUE_OUTPUT_BUFFER_TIMEOUT_US);
        }catch (IllegalStateException e) {
            ToolKit.L().e(TAG, "dequeueInputBuffer failed", e);
            return VideoCodecStatus.ERROR;
        }

        // -1 is MediaCodec.INFO_TRY_AGAIN_LATER, returned when the timeout passes with no free
        // input buffer.
        if (index == -1) {
            // MediaCodec doesn't have any input buffers right now.
            ToolKit.L().e(TAG, "Dropped frame, no input buffers available");
            return VideoCodecStatus.NO_OUTPUT;
        }

        ByteBuffer buffer;
        try {
            buffer = codec.getInputBuffers()[index];
        } catch (IllegalStateException e) {
            ToolKit.L().e(TAG, "getInputBuffers failed", e);
            return VideoCodecStatus.ERROR;
        }

        fillInputBuffer(buffer, videoFrame);

        try {
            // The millisecond timestamp becomes microseconds, e.g. 40 ms becomes 40000 us; the
            // length is the computed frame size, not the buffer capacity.
            codec.queueInputBuffer(index, 0, requiredSize, timestampMs * 1000, 0);
        } catch (IllegalStateException e) {
            ToolKit.L().e(TAG, "queueInputBuffer failed", e);
            return VideoCodecStatus.ERROR;
        }

        return VideoCodecStatus.OK;
    }

    /**
     * MediaCodecInfo.getVideoCapabilities needs API 21; returns the top of the supported height
     * range of the encoder selectCodec picks, or -1 if none matches.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static int getMaxSupportHeight(MimeType mimeType) {
        MediaCodecInfo codecInfo = selectCodec(mimeType.mimeType);
        if (codecInfo == null) {
            ToolKit.L().i(TAG, "initVideoParam Unable to find an appropriate codec for " + mimeType.mimeType());
            return -1;
        }
        int ret = codecInfo.getCapabilitiesForType(mimeType.mimeType())
                .getVideoCapabilities().getSupportedHeights().getUpper();
        return ret;
    }

    /**
     * Same as getMaxSupportHeight but for the supported width range.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static int getMaxSupportWidth(MimeType mimeType) {
        MediaCodecInfo codecInfo = selectCodec(mimeType.mimeType);
        if (codecInfo == null) {
            ToolKit.L().e(TAG, "initVideoParam Unable to find an appropriate codec for " + mimeType.mimeType);
            return -1;
        }
        int ret = codecInfo.getCapabilitiesForType(mimeType.mimeType)
                .getVideoCapabilities().getSupportedWidths().getUpper();
        return ret;
    }

    /**
     * Returns an OR of the flags for the formats the chosen encoder lists, e.g. 3 if it offers
     * both planar and semi-planar YUV 420, or -1 if there is no encoder or neither format.
     */
    public static int getSupportColorFormat(MimeType mimeType) {
        MediaCodecInfo codecInfo = selectCodec(mimeType.mimeType);
        if (codecInfo == null) {
            ToolKit.L().e(TAG, "getColorFormat Unable to find an appropriate codec for " + mimeType.mimeType);
            return -1;
        }
        ToolKit.L().i(TAG, "getColorFormat found video codec: " + codecInfo.getName());

        int[] pixelFmt = codecInfo.getCapabilitiesForType(mimeType.mimeType()).colorFormats;
        int ret = 0;
        for (int colorFmt: pixelFmt) {
            if (colorFmt == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar) {
                ret |= Mp4_COLOR_FormatI420;
            }
            if (colorFmt == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar) {
                ret |= Mp4_COLOR_FormatNV12;
            }
        }
        if (0 == ret) {
            ToolKit.L().e(TAG, "getColorFormat Unable to find an appropriate colorFormat " + mimeType.mimeType);
            return -1;
        }
        return ret;
    }

    /**
     * Waits for thread to end for at most timeoutMs in total, re-entering join with the remaining
     * time after each interrupt, and returns true only if the thread has finished.
     */
    private boolean joinUninterruptibly(final Thread thread, long timeoutMs) {
        // 记录一个开始时间
        final long startTimeMs = SystemClock.elapsedRealtime();
        // remain的意思就是还有多久到最大的等待时间
        long timeRemainingMs = timeoutMs;
        // 标志：中断前false，中断了就是true
        boolean wasInterrupted = false;
        // 直到某些条件发生, 直到remain时间为0, 才会停止
        while (timeRemainingMs > 0) {
            try {
                thread.join(timeRemainingMs);
                // join返回(线程结束或超时), 结束循环
                break;
            } catch (InterruptedException e) {
                wasInterrupted = true;
                final long elapsedTimeMs = SystemClock.elapsedRealtime() - startTimeMs;
                timeRemainingMs = timeoutMs - elapsedTimeMs;
            }
        }
        // Re-asserts the swallowed interrupt so the caller can still see it.
        if (wasInterrupted) {
            Thread.currentThread().interrupt();
        }
        return !thread.isAlive();
    }

    // Reconfigure to match |resolution| if needed.
    private VideoCodecStatus resetCodec(int newWidth, int newHeight) {
        VideoCodecStatus status = release();
        if (status != VideoCodecStatus.OK) {
            return status;
        }
        this.settings.width = newWidth;
        this.settings.height = newHeight;
        return initEncode();
    }

    /**
     * Returns the first encoder in MediaCodecList order that lists the MIME type, compared
     * case-insensitively, or null if none does.
     */
    private static MediaCodecInfo selectCodec(String mineTypeStr) {
        int numCodecs = MediaCodecList.getCodecCount();
        for (int i = 0; i < numCodecs; ++i) {
            MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
            if (!info.isEncoder())
                continue;

            String[] types = info.getSupportedTypes();
            for (int j = 0; j < types.length; j++) {
                if (types[j].equalsIgnoreCase(mineTypeStr)) {
                    // 找到之后处理流程（这里也可以不找到结束, 继续寻找其他的）
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * stop and release sit in separate try blocks so release is still attempted when stop throws.
     */
    private void releaseCodecOnOutputThread() {
        ToolKit.L().d(TAG, "Releasing MediaCodec on output thread - video");
        MediaCodec codec = this.codec;
        if (null != codec) {
            try {
                codec.stop();
            } catch (Exception e) {
                ToolKit.L().e(TAG, "Media encoder stop failed", e);
            }

            try {
                this.codec.release();
            } catch (Exception e) {
                ToolKit.L().e(TAG, "Media encoder release failed", e);
            }
        }
        ToolKit.L().d(TAG, "Release on output thread done - video");
    }

    /**
     * Handles at most one dequeue per call: negative indices are status codes; a codec-config
     * buffer is not passed on (its size is zeroed) but is still released, as is a normal frame
     * after it goes to the callback.
     */
    public void deliverEncodedImage() {
        int index;
        try {
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // 使用工具去获取这个索引是哪个索引
            index = codec.dequeueOutputBuffer(info, DEQUEUE_OUTPUT_BUFFER_TIMEOUT_US);
            if (index < 0) {
                switch (index) {
                    // The old array is stale after this event; later indices refer to the new
                    // array.
                    case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                        outputBuffers = codec.getOutputBuffers();
                        break;
                    case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                        // The first output format carries the codec setup data, so the callback
                        // can add a track to a muxer before any frame arrives.
                        final MediaFormat format = codec.getOutputFormat();
                        callback.onAddVideoTrack(format);
                        break;
                    case MediaCodec.INFO_TRY_AGAIN_LATER:
                    default:
                        break;
                }
                ToolKit.L().i(TAG, "deliverEncodedImage index " + index);
                return;
            }

            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                ToolKit.L().i(TAG, "Recv Video Encoder BUFFER_FLAG_END_OF_STREAM");
                // Stops the encode loop; the return skips releaseOutputBuffer for this buffer.
                this.running = false;
                return;
            }

            ByteBuffer buffer;
            if (outputBuffers != null) {
                 buffer = outputBuffers[index];
            } else {
                ToolKit.L().i(TAG, "outputBuffers = null ");
                return;
            }
            // Restricts the buffer to the valid bytes so slice() exposes exactly info.size bytes
            // starting at info.offset.
            buffer.position(info.offset);
            buffer.limit(info.offset + info.size);
            if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                ToolKit.L().i(TAG, "Config frame generated. Offset: " + info.offset + ". Size: " + info.size);
                info.size = 0;
            } else {
                if ((info.flags & MediaCodec.BUFFER_FLAG_SYNC_FRAME) != 0) {
                    ToolKit.L().i(TAG, "Sync frame generated");
                }

                // The slice shares content with the codec buffer, which is released right after
                // the callback returns, so the callback must finish with the data before
                // returning.
                final ByteBuffer slice = buffer.slice();
                if(!endOfStream)
                    this.callback.onVideoFrame(slice, info);
            }
        } catch (IllegalStateException e) {
            ToolKit.L().e(TAG, "deliverOutput failed", e);
            e.printStackTrace();
            return;
        }

        try {
            // 释放这个buffer
            codec.releaseOutputBuffer(index, false);
        }catch (Exception e){
            ToolKit.L().e(TAG, "releaseOutputBuffer failed", e);
        }
    }

    /**
     * Always returns OK; the endOfStream argument is not used by this method.
     */
    public VideoCodecStatus encode(VideoFrame frame, boolean endOfStream) {
        try {
            if (isRealTime) {
                // More than 3 queued means 4 or more; all of them are discarded so live output
                // stays current, and only the new frame is kept.
                if (videoFrameQueue.size() > 3) {
                    videoFrameQueue.clear();
                    ToolKit.L().e(TAG, "Throw some video frame...!!");
                }
                videoFrameQueue.put(frame);
            } else {
                if (running) {
                    // Up to 3 queued frames are accepted without waiting.
                    if (videoFrameQueue.size() <= 3) {
                        videoFrameQueue.put(frame);
                    } else {
                        try {
                            putLock.lock();
                            // Holding putLock from put until await means a signal sent by the
                            // encode thread after its next take cannot slip in before the wait
                            // starts.
                            videoFrameQueue.put(frame);
                            // Skips waiting once the encoder is stopping, since no further signal
                            // is guaranteed.
                            if (running) {
                                condition.await();
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } finally {
                            putLock.unlock();
                        }
                    }
                } else {
                    // After the encoder has stopped, non-real-time frames are discarded.
                    ToolKit.L().e(TAG, "Stop throw some video frame...!!");
                }
            }

        } catch(InterruptedException e) {
                e.printStackTrace();
        }
        return VideoCodecStatus.OK;
    }

    /**
     * Copies the whole frame array at the buffer's current position; nothing is written when the
     * buffer or frame is null.
     */
    public void fillInputBuffer(ByteBuffer buffer, VideoFrame f) {
        if(buffer != null && f != null) {
            buffer.put(f.getData());
        }
   }

    public VideoCodecStatus initEncode() {
        // An existing codec counts as success; release() must clear it before a new configuration
        // can take effect.
        if (this.codec != null) {
            return VideoCodecStatus.OK;
        }

        MediaCodecInfo codecInfo = selectCodec(mimeType.mimeType());
        if (codecInfo == null) {
            ToolKit.L().e(TAG, "initVideoParam Unable to find an appropriate codec for " + mimeType.mimeType());
            return VideoCodecStatus.ERR_PARAMETER;
        }
        ToolKit.L().i(TAG, "initVideoParam found video codec: " + codecInfo.getName());

        // 检查色彩空间
        int ourFmt = settings.color_format;
        int codecFmt = getSupportColorFormat(mimeType);
        // check format类型, 只接受2种, 一种是YUV420p, 一种是NV12
        if (codecFmt < 0 || ourFmt != (codecFmt & ourFmt)) {
            ToolKit.L().e(TAG, "initVideoParam Unable to find an appropriate color fomat for " + mimeType.mimeType());
            return VideoCodecStatus.ERR_PARAMETER;
        }
        int colorFmt = 0;
        if (Mp4_COLOR_FormatNV12 == ourFmt)
            colorFmt = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
        else if (Mp4_COLOR_FormatI420 == ourFmt)
            colorFmt = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar;

        // 创建视频视频流
        MediaFormat videoFormat = MediaFormat.createVideoFormat(mimeType.mimeType(), settings.width, settings.height);
        // Constant bitrate mode, using settings.bitrate as the target.
        videoFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
        videoFormat.setInteger(MediaFormat.KEY_BIT_RATE, this.settings.bitrate);
        videoFormat.setInteger(MediaFormat.KEY_FRAME_RATE, this.settings.fps);
        videoFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFmt);
        videoFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, this.settings.keyFrameIntervalSec);
        ToolKit.L().i(TAG, "initVideoParam video format: " + videoFormat.toString());

        // 配置编码器
        try
        {
            // Creates the exact encoder selectCodec found; a failure here returns
            // FALLBACK_SOFTWARE instead of throwing.
            this.codec = MediaCodec.createByCodecName(codecInfo.getName());
        }
        catch (IOException | IllegalArgumentException e)
        {
            ToolKit.L().e(TAG, "Cannot create media encoder " + codecInfo.getName());
            return VideoCodecStatus.FALLBACK_SOFTWARE;
        }

        try {
            // No surface is given, so input comes only through the byte buffers that
            // encodeByteBuffer fills.
            this.codec.configure(videoFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            this.codec.start();
        } catch (RuntimeException e) {
            // Frees the half-configured codec and clears the field so a later initEncode can
            // retry, then lets the exception reach the caller.
            this.codec.release();
            this.codec = null;
            throw e;
        }
        this.outputBuffers = this.codec.getOutputBuffers();
        // running, the queue and the field must be set before start(): the new thread checks
        // running and encodeThread == this at once, and takes from the queue.
        this.running = true;
        videoFrameQueue = new LinkedBlockingQueue<>();
        this.encodeThread = createEncodeThread();
        this.encodeThread.start();
        this.isEncodeReady = true;

        return VideoCodecStatus.OK;
    }

    public boolean isEncodeReady() {
        return this.isEncodeReady;
    }

    /**
     * Clears running and, unless called on the encode thread, interrupts it and waits up to 5 s
     * for it. The thread stops and releases the codec itself. The fields are cleared whether or
     * not the join timed out, and a timeout returns TIMEOUT.
     */
    public VideoCodecStatus release() {
        VideoCodecStatus ret = VideoCodecStatus.OK;
        if (this.encodeThread != null) {
            this.running = false;
            // On the encode thread itself (the resetCodec path) a join would wait on itself, so
            // the codec is released here.
            if (Thread.currentThread() == this.encodeThread) {
                releaseCodecOnOutputThread();
            } else {
                // Interrupts the thread's take so it can see running is false, exit its loop and
                // release the codec.
                this.encodeThread.interrupt();
                if (!joinUninterruptibly(this.encodeThread, MEDIA_CODEC_RELEASE_TIMEOUT_MS)) {
                    ToolKit.L().e(TAG, "Media encoder release timeout");
                    ret = VideoCodecStatus.TIMEOUT;
                }
            }
        }

        // Cleared even after a timeout, so initEncode will build a new codec; the lingering thread
        // no longer uses this field once the loop has exited.
        this.codec = null;
        this.outputBuffers = null;
        return ret;
    }

    /**
     * Does nothing without a codec; otherwise it asks the running encoder for a sync frame soon,
     * and a failure is only logged.
     */
    public void requestKeyFrame(long presentationTimestampNs) {
        if (this.codec == null) {
            return;
        }
        try {
            Bundle b = new Bundle();
            b.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
            this.codec.setParameters(b);
        } catch (IllegalStateException e) {
            ToolKit.L().e(TAG, "requestKeyFrame failed", e);
        }
    }
}
