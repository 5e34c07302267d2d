// Stand-in for the camera SDK's CameraInfoBean, named by IThingSmartCameraP2P.
package com.calverex.smart.camera.ipccamerasdk.bean;

public class CameraInfoBean {

    private String skill;

    /** The camera's abilities (JSON). */
    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    private AudioAttributes audioAttributes;
    private int vedioClarity;
    private int videoNum;
    private int localStorage;
    private int maxZoomInTimes;

    /** Talk-back modes and audio hardware the camera has (lists of mode codes). */
    public AudioAttributes getAudioAttributes() {
        return audioAttributes;
    }

    public void setAudioAttributes(AudioAttributes audioAttributes) {
        this.audioAttributes = audioAttributes;
    }

    /** Default video clarity. */
    public int getVedioClarity() {
        return vedioClarity;
    }

    public void setVedioClarity(int vedioClarity) {
        this.vedioClarity = vedioClarity;
    }

    public int getVideoNum() {
        return videoNum;
    }

    public void setVideoNum(int videoNum) {
        this.videoNum = videoNum;
    }

    /** Bit set of local-storage (playback) abilities. */
    public int getLocalStorage() {
        return localStorage;
    }

    public void setLocalStorage(int localStorage) {
        this.localStorage = localStorage;
    }

    public int getMaxZoomInTimes() {
        return maxZoomInTimes;
    }

    public void setMaxZoomInTimes(int maxZoomInTimes) {
        this.maxZoomInTimes = maxZoomInTimes;
    }

    public static class AudioAttributes {
        private java.util.List<Integer> callMode;
        private java.util.List<Integer> hardwareCapability;

        public java.util.List<Integer> getCallMode() {
            return callMode;
        }

        public void setCallMode(java.util.List<Integer> callMode) {
            this.callMode = callMode;
        }

        public java.util.List<Integer> getHardwareCapability() {
            return hardwareCapability;
        }

        public void setHardwareCapability(java.util.List<Integer> hardwareCapability) {
            this.hardwareCapability = hardwareCapability;
        }
    }
}
