/*
 * Carries the metadata of one video frame: codec, size, frame rate, key-frame flag, timestamp,
 * playback progress and duration, SEI text, fragment id and rotation. Values arrive through one of
 * several constructor overloads and are read through public fields or getters. As a Parcelable,
 * the frame is written by writeToParcel and rebuilt by CREATOR through the Parcel constructor,
 * which reads the same fields back in the same order.
 */
package com.calverex.smart.camera.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class ThingCameraVideoFrame implements Parcelable {

    /**
     * type and index are -1 unless a constructor takes them. The first constructor sets both, and
     * the one that starts with type before codecId sets only type.
     */
    public int type;
    public int index;
    /**
     * codecId stays 0 when the frame is built by either constructor that takes only size, rate and
     * timing values.
     */
    public int codecId;
    /**
     * Video frame width
     */
    public int nWidth;
    /**
     * Video frame height
     */
    public int nHeight;
    /**
     * Video frame rate
     */
    public int nFrameRate;
    /**
     * 1 indicates I frame, others indicate intermediate frames
     */
    public int nIsKeyFrame;
    /**
     * Frame timestamp
     */
    public long nTimeStamp;
    /**
     * Total duration
     */
    public long nDuration;
    /**
     * Playing progress
     */
    public long nProgress;
    /**
     * SEI information of the frame
     */
    public String seiInfo;

    /**
     * Fragment id of play video
     */
    public int nFragmentId;

    /**
     * Set only by the constructor ending in nFragmentId and nRotationSei, and every other
     * constructor leaves it 0. There is no getter or setter, so it is reached only as a public
     * field.
     */
    public int nRotationSei;

    /**
     * Takes every value except fragment id and rotation. The parameter order puts nProgress before
     * nDuration, the reverse of the Parcel order.
     */
    public ThingCameraVideoFrame(int type, int index, int codecId, int nWidth, int nHeight, int nFrameRate,
                                 int nIsKeyFrame, long nTimeStamp, long nProgress, long nDuration, String seiInfo) {
        this.type = type;
        this.index = index;
        this.codecId = codecId;
        this.nWidth = nWidth;
        this.nHeight = nHeight;
        this.nFrameRate = nFrameRate;
        this.nIsKeyFrame = nIsKeyFrame;
        this.nTimeStamp = nTimeStamp;
        this.nProgress = nProgress;
        this.nDuration = nDuration;
        this.seiInfo = seiInfo;
    }


    /**
     * Same as the first constructor but without type and index, which are set to -1.
     */
    public ThingCameraVideoFrame(int codecId, int nWidth, int nHeight, int nFrameRate, int nIsKeyFrame, long nTimeStamp,
                                 long nProgress, long nDuration, String seiInfo) {
        this.index = -1;
        this.type = -1;
        this.codecId = codecId;
        this.nWidth = nWidth;
        this.nHeight = nHeight;
        this.nFrameRate = nFrameRate;
        this.nIsKeyFrame = nIsKeyFrame;
        this.nTimeStamp = nTimeStamp;
        this.nProgress = nProgress;
        this.nDuration = nDuration;
        this.seiInfo = seiInfo;
    }

    /**
     * Has ten parameters like the overload below, but with a leading int for type instead of a
     * trailing fragment id. An int rather than a long in sixth place is what selects this
     * overload, and index is still -1.
     */
    public ThingCameraVideoFrame(int type, int codecId, int nWidth, int nHeight, int nFrameRate, int nIsKeyFrame, long nTimeStamp,
                                 long nProgress, long nDuration, String seiInfo) {
        this.index = -1;
        this.type = type;
        this.codecId = codecId;
        this.nWidth = nWidth;
        this.nHeight = nHeight;
        this.nFrameRate = nFrameRate;
        this.nIsKeyFrame = nIsKeyFrame;
        this.nTimeStamp = nTimeStamp;
        this.nProgress = nProgress;
        this.nDuration = nDuration;
        this.seiInfo = seiInfo;
    }

    /**
     * Adds nFragmentId, while nRotationSei stays 0.
     */
    public ThingCameraVideoFrame(int codecId, int nWidth, int nHeight, int nFrameRate, int nIsKeyFrame, long nTimeStamp,
                                 long nProgress, long nDuration, String seiInfo, int nFragmentId) {
        this.index = -1;
        this.type = -1;
        this.codecId = codecId;
        this.nWidth = nWidth;
        this.nHeight = nHeight;
        this.nFrameRate = nFrameRate;
        this.nIsKeyFrame = nIsKeyFrame;
        this.nTimeStamp = nTimeStamp;
        this.nProgress = nProgress;
        this.nDuration = nDuration;
        this.seiInfo = seiInfo;
        this.nFragmentId = nFragmentId;
    }

    public ThingCameraVideoFrame(int codecId, int nWidth, int nHeight, int nFrameRate, int nIsKeyFrame, long nTimeStamp,
                                 long nProgress, long nDuration, String seiInfo, int nFragmentId, int nRotationSei) {
        this.index = -1;
        this.type = -1;
        this.codecId = codecId;
        this.nWidth = nWidth;
        this.nHeight = nHeight;
        this.nFrameRate = nFrameRate;
        this.nIsKeyFrame = nIsKeyFrame;
        this.nTimeStamp = nTimeStamp;
        this.nProgress = nProgress;
        this.nDuration = nDuration;
        this.seiInfo = seiInfo;
        this.nFragmentId = nFragmentId;
        this.nRotationSei = nRotationSei;
    }

    /**
     * Initialize the frame information
     *
     * @param nWidth         frame width
     * @param nHeight        frame height
     * @param nFrameRate     frame rate
     * @param nIsKeyFrame    1 indicates I frame, others indicate intermediate frames
     * @param nTimeStamp     time stamp
     * @param nProgress      Playing progress
     * @param nDuration      Total duration
     */
    public ThingCameraVideoFrame(int nWidth, int nHeight, int nFrameRate, int nIsKeyFrame, long nTimeStamp,
                                 long nProgress, long nDuration) {
        // Leaves codecId, seiInfo, nFragmentId and nRotationSei at their defaults of 0, null, 0
        // and 0.
        this.type = -1;
        this.index = -1;

        this.nWidth = nWidth;
        this.nHeight = nHeight;
        this.nFrameRate = nFrameRate;
        this.nIsKeyFrame = nIsKeyFrame;
        this.nTimeStamp = nTimeStamp;
        this.nProgress = nProgress;
        this.nDuration = nDuration;
    }

    /**
     * Initialize the frame information
     *
     * @param nWidth         frame width
     * @param nHeight        frame height
     * @param nFrameRate     frame rate
     * @param nIsKeyFrame    1 indicates I frame, others indicate intermediate frames
     * @param nTimeStamp     time stamp
     * @param nProgress      Playing progress
     * @param nDuration      Total duration
     * @param seiInfo        seiInfo
     */
    public ThingCameraVideoFrame(int nWidth, int nHeight, int nFrameRate, int nIsKeyFrame, long nTimeStamp,
                                 long nProgress, long nDuration, String seiInfo) {
        this.type = -1;
        this.index = -1;

        this.nWidth = nWidth;
        this.nHeight = nHeight;
        this.nFrameRate = nFrameRate;
        this.nIsKeyFrame = nIsKeyFrame;
        this.nTimeStamp = nTimeStamp;
        this.nProgress = nProgress;
        this.nDuration = nDuration;
        this.seiInfo = seiInfo;
    }

    public ThingCameraVideoFrame(Parcel in) {
        this.type = -1;
        this.index = -1;

        // read in the same order as writeToParcel
        type = in.readInt();
        index = in.readInt();
        codecId = in.readInt();
        nWidth = in.readInt();
        nHeight = in.readInt();
        nFrameRate = in.readInt();
        nIsKeyFrame = in.readInt();
        // The longs come back as timestamp, duration, progress, matching writeToParcel rather than
        // the constructor parameter order; swapping two of these reads would silently exchange
        // duration and progress.
        nTimeStamp = in.readLong();
        nDuration = in.readLong();
        nProgress = in.readLong();
        // seiInfo may come back null, since Parcel.writeString accepts null and readString returns
        // it. nFragmentId and nRotationSei are not in the parcel form, so a rebuilt frame holds 0
        // for both.
        seiInfo = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel form holds no file descriptors or other special objects.
        return 0;
    }

    public int getCodecId() {
        return codecId;
    }

    public long getDuration() {
        return nDuration;
    }

    public int getFrameRate() {
        return nFrameRate;
    }

    /**
     * Gets the video frame height
     */
    public int getHeight() {
        return nHeight;
    }

    public int getIndex() {
        return index;
    }

    public int getIsKeyFrame() {
        return nIsKeyFrame;
    }

    /**
     * play video current progress
     */
    public long getProgress() {
        return nProgress;
    }

    public String getSeiInfo() {
        return seiInfo;
    }

    public long getTimeStamp() {
        return nTimeStamp;
    }

    /**
     * Gets the video type
     */
    public int getType() {
        return type;
    }

    /**
     * The width of the video frame
     */
    public int getWidth() {
        return nWidth;
    }

    public void setCodecId(int codecId) {
        this.codecId = codecId;
    }

    public void setDuration(long nDuration) {
        this.nDuration = nDuration;
    }

    public void setFrameRate(int nFrameRate) {
        this.nFrameRate = nFrameRate;
    }

    /**
     * Set the height of the video frame
     */
    public void setHeight(int nHeight) {
        this.nHeight = nHeight;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIsKeyFrame(int nIsKeyFrame) {
        this.nIsKeyFrame = nIsKeyFrame;
    }

    /**
     * Set the playing progress of the current video
     */
    public void setProgress(long nProgress) {
        this.nProgress = nProgress;
    }

    public void setSeiInfo(String seiInfo) {
        this.seiInfo = seiInfo;
    }

    public void setTimeStamp(long nTimeStamp) {
        this.nTimeStamp = nTimeStamp;
    }

    /**
     * Set the video type
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Set the width of the video frame
     */
    public void setWidth(int nWidth) {
        this.nWidth = nWidth;
    }

    @Override
    public String toString() {
        // With type -1, index -1, codecId 0 and width 1920, the text begins
        // ThingVideoFrameInfo{type=-1index=-1codecId= 0nWidth=1920, nHeight=, since only the later
        // fields get a comma. seiInfo and nFragmentId are not printed.
        return "ThingVideoFrameInfo{" +
                "type=" + type +
                "index=" + index +
                "codecId= " + codecId +
                "nWidth=" + nWidth +
                ", nHeight=" + nHeight +
                ", nFrameRate=" + nFrameRate +
                ", nIsKeyFrame=" + nIsKeyFrame +
                ", nTimeStamp=" + nTimeStamp +
                ", nDuration=" + nDuration +
                ", nProgress=" + nProgress +
                ", nRotationSei=" + nRotationSei +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout is seven ints, three longs and one string, eleven values in all. The Parcel
        // constructor must read them in this exact order, and a field added to one method must be
        // added at the same position in the other.
        dest.writeInt(type);
        dest.writeInt(index);
        dest.writeInt(codecId);
        dest.writeInt(nWidth);
        dest.writeInt(nHeight);
        dest.writeInt(nFrameRate);
        dest.writeInt(nIsKeyFrame);
        dest.writeLong(nTimeStamp);
        dest.writeLong(nDuration);
        dest.writeLong(nProgress);
        dest.writeString(seiInfo);
    }


    /**
     * Required by Parcelable: Android calls createFromParcel to rebuild a frame and newArray to
     * size arrays, whose slots start as null.
     */
    public static final Parcelable.Creator<ThingCameraVideoFrame> CREATOR = new Parcelable.Creator<ThingCameraVideoFrame>() {
        @Override
        public ThingCameraVideoFrame createFromParcel(Parcel in) {
            return new ThingCameraVideoFrame(in);
        }

        @Override
        public ThingCameraVideoFrame[] newArray(int size) {
            return new ThingCameraVideoFrame[size];
        }
    };
}
