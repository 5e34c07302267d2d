/*
 * Records encoded audio, video or both into an MPEG-4 file. startRecord builds a bitmask mode,
 * opens a MediaMuxer, creates the encoders and starts a writer thread; callers then push raw PCM
 * through writeAudioSample and frames through writeVideoFrame. The encoders call back with their
 * output formats and encoded samples, and those samples go onto a queue. The writer thread adds
 * muxer tracks once formats are known, starts the muxer when the tracks the mode needs exist, and
 * writes samples. stopRecord ends the thread, which then releases the encoders and the muxer, so
 * startRecord must run first because it creates the queue and thread.
 */
package com.calverex.smart.camera.record;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import androidx.annotation.Keep;

import com.calverex.smart.camera.ThingCameraSDKManager;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Both encoders are given this object as their callback, so their formats and encoded buffers
 * arrive through the on* methods below.
 */
@Keep
public class ThingMediaRecorder implements ThingVideoEncoder.VideoEncoderCallback, ThingAudioEncoder.AudioEncoderCallback {
    private static final String TAG = "ThingMediaRecorder";

    private MediaMuxer mediaMuxer;
    /**
     * -1 means the writer thread has not yet added this track to the muxer; samples tagged with -1
     * are skipped.
     */
    private int audioTrackIndex = -1;
    private int videoTrackIndex = -1;
    private MediaFormat audioFormat;
    private MediaFormat videoFormat;
    private ThingAudioEncoder thingAudioEncoder;
    private ThingVideoEncoder thingVideoEncoder;
    private final Object audioEncoderLock = new Object();
    private boolean isVideoAdd = false;
    private boolean isAudioAdd = false;
    private boolean isMediaMuxerStart = false;
    /**
     * Bit flags combined into recordMode: audio and video together give 1 | 2 = 3.
     */
    private static int AUDIO_ONLY = 1;
    private static int VIDEO_ONLY = 2;
    private int recordMode;
    /**
     * Gates video writing; reset by both startRecord and stopRecord.
     */
    private boolean isKeyFrameArrived;

    private volatile boolean running;
    private Thread writeThread;
    /**
     * Filled by the encoder callbacks and drained only by writeThread; it is unbounded, so put
     * does not wait for space.
     */
    private LinkedBlockingQueue<MediaTrackData> mediaTrackData;

    public class MediaTrackData {
        public ByteBuffer buffer;
        /**
         * Holds the track index current when the sample was queued, not when it is written.
         */
        public long trackIndex;
        public MediaCodec.BufferInfo bufferInfo;

        public MediaTrackData(ByteBuffer buffer, int trackIndex, MediaCodec.BufferInfo bufferInfo) {
            this.buffer = buffer;
            this.trackIndex = trackIndex;
            this.bufferInfo = bufferInfo;
        }
    }

    public Runnable writeTask = new Runnable() {
        @Override
        public void run() {
            // stopRecord clears running before interrupting, so an InterruptedException from take
            // is caught below and the loop then exits on the running check.
            while (running && !Thread.interrupted()) {
                try {
                    MediaTrackData track_data = mediaTrackData.take();
                    // Tracks are added here on the writer thread, the first time a dequeued item
                    // finds a format set by a callback, because MediaMuxer needs every addTrack
                    // before start.
                    if (!isVideoAdd && videoFormat != null) {
                        videoTrackIndex = mediaMuxer.addTrack(videoFormat);
                        isVideoAdd = true;
                    }
                    if (!isAudioAdd && audioFormat != null) {
                        audioTrackIndex = mediaMuxer.addTrack(audioFormat);
                        isAudioAdd = true;
                    }
                    // With mode 3 both tracks are needed; for example, if only the video format
                    // has arrived, the muxer stays stopped and the item is dropped by the next
                    // check.
                    if (!isMediaMuxerStart && (
                            (isVideoAdd && isAudioAdd)
                                    || (recordMode == VIDEO_ONLY && isVideoAdd)
                                    || (recordMode == AUDIO_ONLY && isAudioAdd))) {
                        isMediaMuxerStart = true;
                        mediaMuxer.start();
                    }
                    // Items taken before the muxer starts are discarded, not put back.
                    if (!isMediaMuxerStart) {
                        continue;
                    }

                    // A sample queued before its track was added carries -1 and is dropped even
                    // after the muxer starts.
                    if (track_data.trackIndex == -1) {
                        continue;
                    }
                    if (track_data.trackIndex == audioTrackIndex) {
                        mediaMuxer.writeSampleData(audioTrackIndex, track_data.buffer, track_data.bufferInfo);
                    } else if (track_data.trackIndex == videoTrackIndex) {
                        // Each video sample before the first key frame triggers a key-frame
                        // request; the flag is read from the current sample, so the key frame
                        // itself passes the check below and is written.
                        if (!isKeyFrameArrived) {
                            MediaCodec.BufferInfo bufferInfo = track_data.bufferInfo;
                            thingVideoEncoder.requestKeyFrame(10);
                            isKeyFrameArrived = ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME)) != 0;
                        }
                        // Video samples are dropped until the first key frame arrives
                        if (isKeyFrameArrived) {
                            mediaMuxer.writeSampleData(videoTrackIndex, track_data.buffer, track_data.bufferInfo);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Items still queued at exit are discarded before the encoders and muxer are released.
            mediaTrackData.clear();
            stopRecoredThread();
        }
    };

    /**
     * Use the MediaCodec default Color Format
     *
     * @return MediaCodec Color Format
     */
    public static int getColorFormat() {
        // The static helpers here and below query H264 encoder capabilities only.
        return ThingVideoEncoder.getSupportColorFormat(ThingVideoEncoder.VideoCodec.H264);
    }

    /**
     * Use the MediaCodec default support max width
     *
     * @return max width
     */
    public static int getMaxSupportWidth() {
        return ThingVideoEncoder.getMaxSupportWidth(ThingVideoEncoder.VideoCodec.H264);
    }

    /**
     * Use the MediaCodec default support max height
     *
     * @return max height
     */
    public static int getMaxSupportHeight() {
        return ThingVideoEncoder.getMaxSupportHeight(ThingVideoEncoder.VideoCodec.H264);
    }

    /**
     * Called only from the writer thread after its loop, so no sample write can overlap the
     * release.
     */
    private void stopRecoredThread() {
        if (thingVideoEncoder != null) {
            thingVideoEncoder.release();
            thingVideoEncoder = null;
        }

        // Held under the same lock as writeAudioSample, so an encode call cannot run on an encoder
        // being released.
        synchronized (audioEncoderLock) {
            if (thingAudioEncoder != null) {
                thingAudioEncoder.release();
                thingAudioEncoder = null;
            }
        }

        isAudioAdd = false;
        isVideoAdd = false;

        // The muxer is stopped and released only if it was started; stop and release are caught
        // separately, so release is still attempted when stop throws.
        if (isMediaMuxerStart) {
            try {
                mediaMuxer.stop();
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
            }
            try {
                mediaMuxer.release();
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
            }
        }
        isMediaMuxerStart = false;
    }

    @Override
    public synchronized void onAddAudioTrack(MediaFormat format) {
        ThingCameraSDKManager.Builder().getILog().d(TAG, "onAddAudioTrack " + format.toString());
        audioFormat = format;
    }

    @Override
    public synchronized void onAddVideoTrack(MediaFormat format) {
        ThingCameraSDKManager.Builder().getILog().d(TAG, "onAddVideoTrack " + format.toString());
        videoFormat = format;
    }

    @Override
    public synchronized void onAudioSample(ByteBuffer data, MediaCodec.BufferInfo bufferInfo) {
        // recordMode equal to 3 means audio and video; this only logs, and the sample is still
        // queued.
        if (!isKeyFrameArrived && recordMode == (VIDEO_ONLY | AUDIO_ONLY)) {
            ThingCameraSDKManager.Builder().getILog().e(TAG, "Wait video key frame to write.");
        }
        ThingCameraSDKManager.Builder().getILog().d(TAG, "Write audio ts " + bufferInfo.presentationTimeUs + "size" + bufferInfo.size + " key " + bufferInfo.flags);
        try {
            // Tagged with audioTrackIndex as it is now, so audio arriving before the writer thread
            // added the track is dropped.
            mediaTrackData.put(new MediaTrackData(data, audioTrackIndex, bufferInfo));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized void onVideoFrame(ByteBuffer data, MediaCodec.BufferInfo bufferInfo) {
        try {
            mediaTrackData.put(new MediaTrackData(data, videoTrackIndex, bufferInfo));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    /**
     * Start Record
     *
     * @param enableAudio           enable audio yes/no
     * @param audioSampleRate       audio sample rate
     * @param audioChannelCount     audio channel count
     * @param audioBitrate          audio bitrate
     * @param enableVideo           enable video yes/no
     * @param videoWidth            video widht
     * @param videoHeight           video height
     * @param videoFrameRate        video frame rate
     * @param videoRotation         video rotation
     * @param videoBitrate          video bit rate
     * @param videoGop              video GOP
     * @param videoUseFrameInterval video frame sync
     * @param outputFile            output file
     * @return success 0, other fail.
     */
    public int startRecord(
            // Audio config
            boolean enableAudio, int audioSampleRate, int audioChannelCount, int audioBitrate,
            // Video config
            boolean enableVideo, int videoWidth, int videoHeight, int videoFrameRate, int videoRotation,
            int videoBitrate, int videoGop, boolean videoUseFrameInterval, String outputFile) {
        ThingCameraSDKManager.Builder().getILog().d(TAG, "startRecord enter.");
        // mode
        recordMode = 0;
        if (enableAudio) {
            recordMode = AUDIO_ONLY;
        }
        if (enableVideo) {
            recordMode |= VIDEO_ONLY;
        }
        // Muxer init
        try {
            // If the muxer cannot be opened, -1 is returned before any encoder or thread is
            // created.
            mediaMuxer = new MediaMuxer(outputFile, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            mediaMuxer.setOrientationHint(videoRotation);
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
        // Audio init
        if (enableAudio) {
            ThingAudioEncoder.AudioEncodeConfig audioEncodeConfig =
                    new ThingAudioEncoder.AudioEncodeConfig(audioSampleRate, audioChannelCount, audioBitrate, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            thingAudioEncoder = new ThingAudioEncoder(audioEncodeConfig, this);
            // initEncode is called only if the encoder reports it is not ready yet.
            if (!thingAudioEncoder.isEncodeReady()) {
                thingAudioEncoder.initEncode();
            }
        }

        // Video init
        if (enableVideo) {
            ThingVideoEncoder.VideoEncodeConfig videoConfig = new ThingVideoEncoder.VideoEncodeConfig(
                    videoWidth, videoHeight,
                    MediaCodecInfo.CodecProfileLevel.AVCProfileMain,
                    videoBitrate,
                    videoFrameRate,
                    videoGop);
            thingVideoEncoder = new ThingVideoEncoder(videoConfig,
                    ThingVideoEncoder.VideoCodec.H264, true,
                    this,
                    videoUseFrameInterval);
            if (!thingVideoEncoder.isEncodeReady()) {
                thingVideoEncoder.initEncode();
            }
        }
        // Clears track state and formats left from an earlier recording, so the encoders'
        // callbacks must supply formats again.
        isAudioAdd = false;
        isVideoAdd = false;
        videoFormat = null;
        audioFormat = null;
        audioTrackIndex = -1;
        videoTrackIndex = -1;
        isKeyFrameArrived = false;

        // start thread
        mediaTrackData = new LinkedBlockingQueue<>();
        running = true;
        writeThread = new Thread(writeTask);
        writeThread.start();
        ThingCameraSDKManager.Builder().getILog().d(TAG, "startRecord leave.");
        return 0;
    }

    /**
     * release record
     *
     * @return success 0, other fail.
     */
    public int stopRecord() {
        // Setting running false before the interrupt is what lets the writer loop end once take is
        // interrupted.
        isKeyFrameArrived = false;
        running = false;
        ThingCameraSDKManager.Builder().getILog().d(TAG, "stopRecord enter.");
        try {
            if (writeThread != null) {
                writeThread.interrupt();
                // Waits until the writer thread has released the encoders and, if started, stopped
                // and released the muxer.
                writeThread.join();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        ThingCameraSDKManager.Builder().getILog().d(TAG, "stopRecord leave.");
        return 0;
    }

    /**
     * write audio pcm data
     *
     * @param pcmData pcm data
     */
    public void writeAudioSample(byte[] pcmData) {
        // Ignored unless the audio bit is set in recordMode.
        if ((recordMode & AUDIO_ONLY) == 0) {
            return;
        }
        // Shares audioEncoderLock with stopRecoredThread, which sets the field to null after
        // release.
        synchronized (audioEncoderLock) {
            if (thingAudioEncoder != null) {
                thingAudioEncoder.encode(pcmData);
            }
        }
    }

    /**
     * write video's frame
     *
     * @param videoFrame video frame {@link ThingVideoEncoder.VideoFrame}
     */
    public void writeVideoFrame(ThingVideoEncoder.VideoFrame videoFrame) {
        // Ignored unless the video bit is set in recordMode.
        if ((recordMode & VIDEO_ONLY) == 0) {
            return;
        }
        // A local copy makes the null check and the encode call use the same encoder even if the
        // writer thread clears the field meanwhile.
        ThingVideoEncoder videoEncoder = thingVideoEncoder;
        if (videoEncoder != null) {
            videoEncoder.encode(videoFrame, false);
        }
    }

    /**
     * write video's frame data
     *
     * @param frameBuffer    video frame data.
     * @param width          video width
     * @param height         video height
     * @param format         video format
     * @param type           video type
     * @param timeStampMilli video time stamp   in millisecond.
     */
    public void writeVideoFrame(byte[] frameBuffer, int width, int height, int format, int type, long timeStampMilli) {
        // Wraps the raw buffer with its size, format and millisecond timestamp, then takes the
        // same path as the VideoFrame overload.
        ThingVideoEncoder.VideoFrame frame = new ThingVideoEncoder.VideoFrame(frameBuffer, width, height, format, type, timeStampMilli);
        ThingCameraSDKManager.Builder().getILog().d(TAG, "writeVideoFrame  now " + System.currentTimeMillis() + " timestamp " + timeStampMilli);
        writeVideoFrame(frame);
    }
}
