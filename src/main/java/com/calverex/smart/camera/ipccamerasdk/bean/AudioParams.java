/*
 * Holds three integer audio settings with plain accessors and no range checks.
 */
package com.calverex.smart.camera.ipccamerasdk.bean;

import androidx.annotation.Keep;

@Keep
public class AudioParams {
    /**
     * Fields are package-private and default to 0 until set.
     */
    int samplerate;
    int channels;
    int bitwidth;

    public AudioParams() {
    }

    public int getSamplerate() {
        return samplerate;
    }

    public int getChannels() {
        return channels;
    }

    public int getBitwidth() {
        return bitwidth;
    }

    public void setBitwidth(int bitwidth) {
        this.bitwidth = bitwidth;
    }

    public void setChannels(int channels) {
        this.channels = channels;
    }

    public void setSamplerate(int samplerate) {
        this.samplerate = samplerate;
    }
}
