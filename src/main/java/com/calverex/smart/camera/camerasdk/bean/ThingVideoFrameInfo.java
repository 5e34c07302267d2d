/*
 * Carries the properties of one video frame: codec id, size, frame rate, key-frame flag,
 * timestamp, playback progress and duration, and optional SEI text. It also carries display size,
 * rotation, fragment id, first-frame flag, type and index. Three constructors fill overlapping
 * subsets of these values, and setters supply the rest. As a Parcelable it is written by
 * writeToParcel and rebuilt by the Parcel constructor in one fixed order that covers only part of
 * the fields.
 */
package com.calverex.smart.camera.camerasdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class ThingVideoFrameInfo implements Parcelable {


    /**
     * Stays 0 unless the nine-argument constructor, the Parcel constructor or setCodecId sets it.
     */
    public int codecId;
    public boolean firstFrame;
    public int nFragmentId;
    /**
     * Width
     */
    public int nWidth;
    /**
     * Height
     */
    public int nHeight;
    /**
     * Frame rate
     */
    public int nFrameRate;
    /**
     * Key frame flag
     */
    public int nIsKeyFrame;

    /**
     * Timestamp
     */
    public long nTimeStamp;
    public long nDuration;

    public long nProgress;

    /**
     * SEI data
     */
    public String seiInfo;
    public int showWidth;
    public int showHeight;
    public int nRotationSei;

    /**
     * Shared default for type and index, so a frame whose type or index was never set reads back
     * -1 rather than 0.
     */
    final int defaultType = -1;
    public int type = defaultType;

    public int index = defaultType;

    public boolean isFirstFrame() {
        return firstFrame;
    }

    public void setFirstFrame(boolean isFirst) {
        this.firstFrame = isFirst;
    }

    /**
     * Leaves every field at its Java default except type and index, which start at -1 from their
     * initializers.
     */
    public ThingVideoFrameInfo() {
    }

    public int getCodecId() {
        return codecId;
    }

    public long getDuration() {
        return nDuration;
    }

    public int getFragmentId() {
        return nFragmentId;
    }

    public int getFrameRate() {
        return nFrameRate;
    }

    public int getHeight() {
        return nHeight;
    }

    public int getIndex() {
        return index;
    }

    public int getIsKeyFrame() {
        return nIsKeyFrame;
    }

    public long getProgress() {
        return nProgress;
    }

    public String getSeiInfo() {
        return seiInfo;
    }

    public int getShowHeight() {
        return showHeight;
    }

    public int getShowWidth() {
        return showWidth;
    }

    public long getTimeStamp() {
        return nTimeStamp;
    }

    public int getType() {
        return type;
    }

    public int getWidth() {
        return nWidth;
    }

    public int getnRotationSei() {
        return nRotationSei;
    }

    /**
     * Same as the nine-argument constructor without the codec id, which stays 0.
     */
    public ThingVideoFrameInfo(int width, int height, int frameRate, int isKeyFrame, long timestamp, long progress, long duration, String seiInfo) {
        nWidth = width;
        nHeight = height;
        nFrameRate = frameRate;
        nIsKeyFrame = isKeyFrame;
        this.nTimeStamp = timestamp;
        this.nProgress = progress;
        this.nDuration = duration;
        this.seiInfo = seiInfo;
    }


    /**
     * Leaves the codec id at 0 and seiInfo null.
     */
    public ThingVideoFrameInfo(int width, int height, int frameRate, int isKeyFrame, long timestamp, long progress, long duration) {
        nWidth = width;
        nHeight = height;
        nFrameRate = frameRate;
        nIsKeyFrame = isKeyFrame;
        this.nTimeStamp = timestamp;
        this.nProgress = progress;
        this.nDuration = duration;
    }


    public ThingVideoFrameInfo(int codecId, int width, int height, int frameRate, int isKeyFrame, long timestamp, long progress, long duration, String seiInfo) {
        this.codecId = codecId;
        nWidth = width;
        nHeight = height;
        nFrameRate = frameRate;
        nIsKeyFrame = isKeyFrame;
        this.nTimeStamp = timestamp;
        this.nProgress = progress;
        this.nDuration = duration;
        this.seiInfo = seiInfo;
    }

    public void setCodecId(int codecId) {
        this.codecId = codecId;
    }

    public void setDuration(long duration) {
        this.nDuration = duration;
    }

    public void setFragmentId(int fragmentId) {
        this.nFragmentId = fragmentId;
    }

    public void setFrameRate(int frameRate) {
        this.nFrameRate = frameRate;
    }

    public void setHeight(int height) {
        this.nHeight = height;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIsKeyFrame(int isKeyFrame) {
        this.nIsKeyFrame = isKeyFrame;
    }

    public void setProgress(long progress) {
        this.nProgress = progress;
    }

    public void setSeiInfo(String info) {
        this.seiInfo = info;
    }

    public void setShowHeight(int showHeight) {
        this.showHeight = showHeight;
    }

    public void setShowWidth(int showWidth) {
        this.showWidth = showWidth;
    }

    public void setTimeStamp(long timeStamp) {
        this.nTimeStamp = timeStamp;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWidth(int width) {
        this.nWidth = width;
    }

    public void setnRotationSei(int nRotationSei) {
        this.nRotationSei = nRotationSei;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "ThingVideoFrameInfo{" +
                "codecId= " + codecId +
                "nWidth=" + nWidth +
                ", nHeight=" + nHeight +
                ", nFrameRate=" + nFrameRate +
                ", nIsKeyFrame=" + nIsKeyFrame +
                ", nTimeStamp=" + nTimeStamp +
                ", nDuration=" + nDuration +
                ", nProgress=" + nProgress +
                ", type=" + type +
                ", index=" + index +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as codec id, width, height, frame rate, key flag, timestamp,
        // duration, progress, SEI text, and the Parcel constructor must read the same order. Any
        // mismatch shifts every later value. Fragment id, first-frame flag, display size,
        // rotation, type and index are not written. A rebuilt copy therefore has 0 or false in
        // those fields, while type and index come back as -1 from their initializers.
        dest.writeInt(this.codecId);
        dest.writeInt(this.nWidth);
        dest.writeInt(this.nHeight);
        dest.writeInt(this.nFrameRate);
        dest.writeInt(this.nIsKeyFrame);
        dest.writeLong(this.nTimeStamp);
        dest.writeLong(this.nDuration);
        dest.writeLong(this.nProgress);
        // writeString accepts null and readString then returns null, so seiInfo can be absent
        // after a round trip.
        dest.writeString(this.seiInfo);
    }

    public ThingVideoFrameInfo(Parcel in) {
        this.codecId = in.readInt();
        this.nWidth = in.readInt();
        this.nHeight = in.readInt();
        this.nFrameRate = in.readInt();
        this.nIsKeyFrame = in.readInt();
        this.nTimeStamp = in.readLong();
        this.nDuration = in.readLong();
        this.nProgress = in.readLong();
        this.seiInfo = in.readString();
    }

    public static final Parcelable.Creator<ThingVideoFrameInfo> CREATOR = new Parcelable.Creator<ThingVideoFrameInfo>() {
        @Override
        public ThingVideoFrameInfo createFromParcel(Parcel source) {
            return new ThingVideoFrameInfo(source);
        }

        @Override
        public ThingVideoFrameInfo[] newArray(int size) {
            return new ThingVideoFrameInfo[size];
        }
    };
}
