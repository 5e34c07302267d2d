// Stand-in for the camera SDK's recording audio encoder (record.ThingAudioEncoder, which
// ThingMediaRecorder calls and no file holds): 16-bit PCM to AAC through the platform's
// MediaCodec; the output format and each encoded sample go to the callback.
package com.calverex.smart.camera.record;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;

public class ThingAudioEncoder {
    private static final String TAG = "ThingAudioEncoder";
    private static final int DEQUEUE_TIMEOUT_US = 10_000;

    public interface AudioEncoderCallback {
        void onAddAudioTrack(MediaFormat format);

        void onAudioSample(ByteBuffer data, MediaCodec.BufferInfo bufferInfo);
    }

    public static class AudioEncodeConfig {
        public final int sampleRate;
        public final int channelCount;
        public final int bitrate;
        public final int profile;

        public AudioEncodeConfig(int sampleRate, int channelCount, int bitrate, int profile) {
            this.sampleRate = sampleRate;
            this.channelCount = channelCount;
            this.bitrate = bitrate;
            this.profile = profile;
        }
    }

    private final AudioEncodeConfig config;
    private final AudioEncoderCallback callback;
    private MediaCodec codec;
    private long samples;

    public ThingAudioEncoder(AudioEncodeConfig config, AudioEncoderCallback callback) {
        this.config = config;
        this.callback = callback;
    }

    public synchronized boolean isEncodeReady() {
        return codec != null;
    }

    public synchronized void initEncode() {
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, config.sampleRate, config.channelCount);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, config.profile);
        format.setInteger(MediaFormat.KEY_BIT_RATE, config.bitrate);
        try {
            codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
            samples = 0;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Cannot create the audio encoder", e);
            codec = null;
        }
    }

    /** Encodes [pcm] (16-bit samples, interleaved channels) and hands on what the codec gives. */
    public synchronized void encode(byte[] pcm) {
        if (codec == null || pcm == null) {
            return;
        }
        int index = codec.dequeueInputBuffer(DEQUEUE_TIMEOUT_US);
        if (index >= 0) {
            ByteBuffer input = codec.getInputBuffer(index);
            input.clear();
            int size = Math.min(pcm.length, input.remaining());
            input.put(pcm, 0, size);
            codec.queueInputBuffer(index, 0, size, samples * 1_000_000L / config.sampleRate, 0);
            samples += size / (2 * Math.max(1, config.channelCount));
        }
        drain();
    }

    private void drain() {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int index;
        while ((index = codec.dequeueOutputBuffer(info, 0)) != MediaCodec.INFO_TRY_AGAIN_LATER) {
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                callback.onAddAudioTrack(codec.getOutputFormat());
            } else if (index >= 0) {
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0) {
                    // A copy: the recorder writes it later, on its own thread.
                    ByteBuffer output = codec.getOutputBuffer(index);
                    output.position(info.offset);
                    output.limit(info.offset + info.size);
                    ByteBuffer sample = ByteBuffer.allocate(info.size);
                    sample.put(output).flip();
                    MediaCodec.BufferInfo sampleInfo = new MediaCodec.BufferInfo();
                    sampleInfo.set(0, info.size, info.presentationTimeUs, info.flags);
                    callback.onAudioSample(sample, sampleInfo);
                }
                codec.releaseOutputBuffer(index, false);
            }
        }
    }

    public synchronized void release() {
        if (codec == null) {
            return;
        }
        try {
            codec.stop();
        } catch (RuntimeException e) {
            Log.e(TAG, "Audio encoder stop failed", e);
        }
        codec.release();
        codec = null;
    }
}
