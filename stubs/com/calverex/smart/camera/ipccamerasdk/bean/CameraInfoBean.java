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

    // The P2P configuration that the camera session connects with (P2P id, password, policy,
    // trace id, the engine's type and its config object) and the camera's video sizes.
    private String id;
    private String p2pId;
    private String password;
    private int p2pPolicy;
    private String sessionTid;
    private int p2pSpecifiedType;
    private com.alibaba.fastjson.JSONObject p2pConfig;
    private java.util.List<MediaParams> ipcVideoParams;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getP2pId() {
        return p2pId;
    }

    public void setP2pId(String p2pId) {
        this.p2pId = p2pId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /** 1: connect over the local network where the device is there. */
    public int getP2pPolicy() {
        return p2pPolicy;
    }

    public void setP2pPolicy(int p2pPolicy) {
        this.p2pPolicy = p2pPolicy;
    }

    /** The server's trace id of this configuration. */
    public String getSessionTid() {
        return sessionTid;
    }

    public void setSessionTid(String sessionTid) {
        this.sessionTid = sessionTid;
    }

    /** Which P2P engine the camera speaks (2 or 4). */
    public int getP2pSpecifiedType() {
        return p2pSpecifiedType;
    }

    public void setP2pSpecifiedType(int p2pSpecifiedType) {
        this.p2pSpecifiedType = p2pSpecifiedType;
    }

    public com.alibaba.fastjson.JSONObject getP2pConfig() {
        return p2pConfig;
    }

    public void setP2pConfig(com.alibaba.fastjson.JSONObject p2pConfig) {
        this.p2pConfig = p2pConfig;
    }

    /** The P2P config as the engine's token: its JSON text, or null without one. */
    public String getP2PConfigStr() {
        return p2pConfig == null ? null : p2pConfig.toJSONString();
    }

    /** The engine's init string of the P2P config. */
    public String getP2PConfigInitStr() {
        return p2pConfig == null ? null : p2pConfig.getString("initStr");
    }

    /** The engine's key of the P2P config. */
    public String getP2PConfigKeyStr() {
        return p2pConfig == null ? null : p2pConfig.getString("p2pKey");
    }

    public java.util.List<MediaParams> getIPCVideoParams() {
        return ipcVideoParams;
    }

    public void setIPCVideoParams(java.util.List<MediaParams> ipcVideoParams) {
        this.ipcVideoParams = ipcVideoParams;
    }

    /** A video stream's size. */
    public static class MediaParams {
        private int width;
        private int height;

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }
}
