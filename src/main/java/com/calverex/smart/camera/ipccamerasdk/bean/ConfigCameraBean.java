/*
 * Mutable holder for a camera's connection settings: device and local ids, keys, peer-to-peer type
 * and id, password, init string, token, LAN flag, trace ids, parent and node ids, and virtual
 * camera values. Every field has one getter and one setter that read or write it directly, with no
 * validation, so callers can fill it in any order and read back exactly what they set.
 */
package com.calverex.smart.camera.ipccamerasdk.bean;

import androidx.annotation.Keep;

@Keep
public class ConfigCameraBean {
    /**
     * This and the other String fields apart from token stay null until their setters run.
     */
    private String devId;
    private String localId;
    private String configJson;
    private String localKey;
    /**
     * Defaults to 0; the setter accepts any int.
     */
    private int p2pType;
    private String p2pId;
    private String password;
    private String initString;
    private String skill;
    /**
     * Only field with an initial value: getToken returns an empty string rather than null until
     * setToken is called, and setToken(null) makes it null.
     */
    private String token = "";
    /**
     * Defaults to false. Accessors follow the JavaBeans boolean pattern, isLan() and setLan(), so
     * the bean property name is lan.
     */
    private boolean isLan;
    private String connectTraceId;
    private String clientTraceId;
    private String parentId;
    private String nodeId;
    private String splitVideoInfo;
    private String virtualCameraEncryptKey;
    private String virtualCameraUrl;


    public String getClientTraceId() {
        return clientTraceId;
    }

    public String getConfigJson() {
        return configJson;
    }

    public String getConnectTraceId() {
        return connectTraceId;
    }

    public String getDevId() {
        return devId;
    }

    public String getInitString() {
        return initString;
    }

    public String getLocalId() {
        return localId;
    }

    public String getLocalKey() {
        return localKey;
    }

    public String getNodeId() {
        return nodeId;
    }

    public String getP2pId() {
        return p2pId;
    }

    public int getP2pType() {
        return p2pType;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPassword() {
        return password;
    }

    public String getSkill() {
        return skill;
    }

    public String getSplitVideoInfo() {
        return splitVideoInfo;
    }

    public String getToken() {
        return token;
    }

    public String getVirtualCameraEncryptKey() {
        return virtualCameraEncryptKey;
    }

    public String getVirtualCameraUrl() {
        return virtualCameraUrl;
    }

    public boolean isLan() {
        return isLan;
    }

    public void setClientTraceId(String clientTraceId) {
        this.clientTraceId = clientTraceId;
    }

    public void setConfigJson(String configJson) {
        this.configJson = configJson;
    }

    public void setConnectTraceId(String connectTraceId) {
        this.connectTraceId = connectTraceId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setInitString(String initString) {
        this.initString = initString;
    }

    /**
     * The parameter is named lan, so the plain assignment writes the field without needing this.
     */
    public void setLan(boolean lan) {
        isLan = lan;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public void setLocalKey(String localKey) {
        this.localKey = localKey;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setP2pId(String p2pId) {
        this.p2pId = p2pId;
    }

    public void setP2pType(int p2pType) {
        this.p2pType = p2pType;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public void setSplitVideoInfo(String splitVideoInfo) {
        this.splitVideoInfo = splitVideoInfo;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVirtualCameraEncryptKey(String virtualCameraEncryptKey) {
        this.virtualCameraEncryptKey = virtualCameraEncryptKey;
    }

    public void setVirtualCameraUrl(String virtualCameraUrl) {
        this.virtualCameraUrl = virtualCameraUrl;
    }
}
