// Stand-in for the camera SDK's recording video encoder (record.ThingVideoEncoder, which
// ThingMediaRecorder calls and no file holds): the media player's MediaCodec encoder
// (mediaplayer.record.ThingVideoEncoder) under the recorder's names: its codec, config, frame and
// callback.
package com.calverex.smart.camera.record;

public class ThingVideoEncoder extends com.calverex.smart.mediaplayer.record.ThingVideoEncoder {

    public enum VideoCodec {
        H264(MimeType.H264),
        H265(MimeType.H265);

        private final MimeType mimeType;

        VideoCodec(MimeType mimeType) {
            this.mimeType = mimeType;
        }
    }

    public interface VideoEncoderCallback extends Callback {
    }

    /** The encoder's settings: a key frame each [gop] frames, in the colour format the codec takes. */
    public static class VideoEncodeConfig extends Settings {
        public final int profile;

        public VideoEncodeConfig(int width, int height, int profile, int bitrate, int frameRate, int gop) {
            super(width, height, Math.max(1, gop / Math.max(1, frameRate)), bitrate, frameRate,
                    preferredColorFormat(getSupportColorFormat(VideoCodec.H264)));
            this.profile = profile;
        }

        /** I420 where the codec takes it, else NV12. */
        private static int preferredColorFormat(int supported) {
            return supported > 0 && (supported & 1) == 0 ? 2 : 1;
        }
    }

    /** A raw frame; [type], the kind of frame that its source gave, doesn't change its encoding. */
    public static class VideoFrame extends com.calverex.smart.mediaplayer.record.ThingVideoEncoder.VideoFrame {
        public VideoFrame(byte[] data, int width, int height, int format, int type, long timestampMs) {
            super(data, format, width, height, 0, timestampMs);
        }
    }

    public ThingVideoEncoder(VideoEncodeConfig config, VideoCodec codec, boolean useSurface,
                             VideoEncoderCallback callback, boolean realTime) {
        super(config, codec.mimeType, useSurface, callback, realTime);
    }

    public static int getSupportColorFormat(VideoCodec codec) {
        return getSupportColorFormat(codec.mimeType);
    }

    public static int getMaxSupportWidth(VideoCodec codec) {
        return getMaxSupportWidth(codec.mimeType);
    }

    public static int getMaxSupportHeight(VideoCodec codec) {
        return getMaxSupportHeight(codec.mimeType);
    }
}
