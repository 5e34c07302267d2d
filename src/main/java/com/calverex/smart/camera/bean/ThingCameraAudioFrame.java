package com.calverex.smart.camera.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.calverex.smart.camera.api.ThingCameraConstants;

@Keep
public class ThingCameraAudioFrame implements Parcelable {

    /**
     * The number of channels during audio encoding
     */
    public int nChannelNum;

    /**
     * Bidirectional voice bit width
     */
    public int nBitWidth;
    /**
     * Sampling rate
     */
    public int nSampleRate;
    /**
     * Timestamp
     */
    public long nTimeStamp;
    /**
     * Current playback position
     */
    public long progress;
    /**
     * Total time
     */
    public long duration;

    public ThingCameraConstants.AudioType audioType;

    /**
     * Audio decibel value
     */
    public long pcmdb  = 0;

    /**
     * The int audio type is mapped through AudioType.intToEnum; pcmdb keeps its default of 0 with
     * this constructor.
     */
    public ThingCameraAudioFrame(int audioType, int nSampleRate, int nChannelNum, int nBitWidth, long nTimeStamp,
                                 long progress, long duration) {
        this.nChannelNum = nChannelNum;
        this.nBitWidth = nBitWidth;
        this.nSampleRate = nSampleRate;
        this.nTimeStamp = nTimeStamp;
        this.progress = progress;
        this.duration = duration;
        this.audioType = ThingCameraConstants.AudioType.intToEnum(audioType);
    }

    public ThingCameraAudioFrame(int audioType, int nSampleRate, int nChannelNum, int nBitWidth, long nTimeStamp,
                                 long progress, long duration, int pcmDecibel) {
        this.nChannelNum = nChannelNum;
        this.nBitWidth = nBitWidth;
        this.nSampleRate = nSampleRate;
        this.nTimeStamp = nTimeStamp;
        this.progress = progress;
        this.duration = duration;
        this.pcmdb = pcmDecibel;
        this.audioType = ThingCameraConstants.AudioType.intToEnum(audioType);
    }
    /**
     * Initialize all values
     *
     * @param nChannelNum Number of channels
     * @param nSampleRate Sampling rate
     * @param nBitWidth   Bidirectional voice bit width
     * @param progress    Current playback position
     * @param duration    Total time
     */
    public ThingCameraAudioFrame(int nSampleRate, int nChannelNum, int nBitWidth, long nTimeStamp, long progress,
                                 long duration) {
        this.nChannelNum = nChannelNum;
        this.nBitWidth = nBitWidth;
        this.nSampleRate = nSampleRate;
        this.nTimeStamp = nTimeStamp;
        this.progress = progress;
        this.duration = duration;
    }

    /**
     * Construction function
     */
    public ThingCameraAudioFrame(int nSampleRate, int nChannelNum, int nBitWidth, long nTimeStamp) {
        this.nChannelNum = nChannelNum;
        this.nBitWidth = nBitWidth;
        this.nSampleRate = nSampleRate;
        this.nTimeStamp = nTimeStamp;
    }

    /**
     * Audio frame information
     *
     * @param in Parcel
     */
    public ThingCameraAudioFrame(Parcel in) {
        nChannelNum = in.readInt();
        nSampleRate = in.readInt();
        nBitWidth = in.readInt();
        nTimeStamp = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gets the audio frame bitwidth
     */
    public int getBitWidth() {
        return nBitWidth;
    }

    /**
     * Get the number of channels
     */
    public int getChannelNum() {
        return nChannelNum;
    }

    /**
     * Gets the audio frame duration
     */
    public long getDuration() {
        return duration;
    }

    /**
     * Gets the current playback position
     */
    public long getProgress() {
        return progress;
    }

    /**
     * Get the audio frame sampling rate
     */
    public int getSampleRate() {
        return nSampleRate;
    }

    /**
     * Get the audio frame timestamp
     */
    public long getTimeStamp() {
        return nTimeStamp;
    }

    /**
     * Sets the audio frame bitwidth
     */
    public void setBitWidth(int nBitWidth) {
        this.nBitWidth = nBitWidth;
    }

    /**
     * Sets the number of audio frame channels
     */
    public void setChannelNum(int nChannelNum) {
        this.nChannelNum = nChannelNum;
    }

    /**
     * Set the audio frame duration
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Sets the audio frame playback position
     */
    public void setProgress(long progress) {
        this.progress = progress;
    }

    /**
     * Sets the audio frame sampling rate
     */
    public void setSampleRate(int nSampleRate) {
        this.nSampleRate = nSampleRate;
    }

    /**
     * Sets the timestamp of an audio frame
     */
    public void setTimeStamp(long nTimeStamp) {
        this.nTimeStamp = nTimeStamp;
    }

    /**
     * The field order here must match the Parcel constructor exactly, since Parcel values are read
     * back by position alone; adding a field means adding it in both places at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(nChannelNum);
        dest.writeInt(nSampleRate);
        dest.writeInt(nBitWidth);
        dest.writeLong(nTimeStamp);
    }

    public static final Creator<ThingCameraAudioFrame> CREATOR = new Creator<ThingCameraAudioFrame>() {
        @Override
        public ThingCameraAudioFrame createFromParcel(Parcel in) {
            return new ThingCameraAudioFrame(in);
        }

        @Override
        public ThingCameraAudioFrame[] newArray(int size) {
            return new ThingCameraAudioFrame[size];
        }
    };
}
