/*
 * Carries the format and timing of one audio frame: channel count, bit width, sample rate and
 * timestamp, plus optional playback progress and duration. One constructor fills the four core
 * values and the other fills all six. The object is a Parcelable, and CREATOR rebuilds it through
 * the Parcel constructor.
 */
package com.calverex.smart.camera.camerasdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class ThingAudioFrameInfo implements Parcelable {

    public int nChannelNum;
    public int nBitWidth;
    public int nSampleRate;
    public long nTimeStamp;
    public long progress;
    public long duration;

    /**
     * @param timestamp audio frame time stamp
     */
    public ThingAudioFrameInfo(int samlerate, int channel, int bitwidth, long timestamp) {
        this.nChannelNum = channel;
        this.nBitWidth = bitwidth;
        this.nSampleRate = samlerate;
        this.nTimeStamp = timestamp;
    }

    /**
     * @param timestamp audio frame time stamp
     */
    public ThingAudioFrameInfo(int samlerate, int channel, int bitwidth, long timestamp, long progress, long duration) {
        this.nChannelNum = channel;
        this.nBitWidth = bitwidth;
        this.nSampleRate = samlerate;
        this.nTimeStamp = timestamp;
        // Progress and duration stay 0 unless this constructor or a setter supplies them.
        this.progress = progress;
        this.duration = duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as channel count, sample rate, bit width, timestamp, and the Parcel
        // constructor reads them in exactly that order. Changing one side without the other shifts
        // every value. Progress and duration are not written, so a copy rebuilt from a Parcel has
        // both at 0.
        dest.writeInt(this.nChannelNum);
        dest.writeInt(this.nSampleRate);
        dest.writeInt(this.nBitWidth);
        dest.writeLong(this.nTimeStamp);
    }

    public ThingAudioFrameInfo(Parcel in) {
        this.nChannelNum = in.readInt();
        this.nSampleRate = in.readInt();
        this.nBitWidth = in.readInt();
        this.nTimeStamp = in.readLong();
    }

    public static final Creator<ThingAudioFrameInfo> CREATOR = new Creator<ThingAudioFrameInfo>() {
        @Override
        public ThingAudioFrameInfo createFromParcel(Parcel source) {
            return new ThingAudioFrameInfo(source);
        }

        @Override
        public ThingAudioFrameInfo[] newArray(int size) {
            return new ThingAudioFrameInfo[size];
        }
    };

    public int getBitWidth() {
        return nBitWidth;
    }

    public int getChannelNum() {
        return nChannelNum;
    }

    public long getDuration() {
        return duration;
    }

    public long getProgress() {
        return progress;
    }

    public int getSampleRate() {
        return nSampleRate;
    }

    public long getTimeStamp() {
        return nTimeStamp;
    }

    public void setBitWidth(int nBitWidth) {
        this.nBitWidth = nBitWidth;
    }

    public void setChannelNum(int nChannelNum) {
        this.nChannelNum = nChannelNum;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public void setSampleRate(int nSampleRate) {
        this.nSampleRate = nSampleRate;
    }

    public void setTimeStamp(long nTimeStamp) {
        this.nTimeStamp = nTimeStamp;
    }
}
