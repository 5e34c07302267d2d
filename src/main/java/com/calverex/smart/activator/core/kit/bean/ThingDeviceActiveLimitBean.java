/*
 * Serializable description of one device together with an error code and message, plus three
 * public string constants. Its one piece of logic, getUniqueId, picks the key that identifies the
 * device: the mac for the three mesh modes, and otherwise the uuid, falling back to the mac when
 * the uuid is empty.
 */
package com.calverex.smart.activator.core.kit.bean;

import android.text.TextUtils;

import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum;

import java.io.Serializable;

/**
 * @description: 强发现设备
 */
public class ThingDeviceActiveLimitBean implements Serializable {

    private ThingDeviceActiveModeEnum mode;
    private String id;
    private String uuid;
    private String iconUrl;
    private String name;

    private String errorCode;
    private String errorMsg;
    private String mac;
    /**
     * Boxed Boolean, so it is null until setRelyCloud runs; the setter takes a primitive, so once
     * set it cannot go back to null, and callers that unbox getRelyCloud must handle the null
     * case.
     */
    private Boolean relyCloud;

    //deviceBean 强绑失败,被限制的设备
    public static final String DEVICE_ALREADY_BIND = "DEVICE_ALREADY_BIND";
    public static final String GUEST_NOT_SUPPORT_STRONG_BIND = "GUEST_NOT_SUPPORT_STRONG_BIND";

    //其他固定IP的设备，不能被其他手机绑定
    public static final String ACTIVE_IP_NOT_MATCHED = "ACTIVE_IP_NOT_MATCHED";


    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getId() {
        return id;
    }

    public String getMac() {
        return mac;
    }

    public ThingDeviceActiveModeEnum getMode() {
        return mode;
    }

    public String getName() {
        return name;
    }


    public Boolean getRelyCloud() {
        return relyCloud;
    }

    /**
     * For MESH_GW, MESH_SUB or SIGMESH_SUB the mac is returned even when it is null or empty. Any
     * other mode, a null mode included, uses uuid unless TextUtils.isEmpty reports it null or "":
     * for example uuid "" with mac "AA" gives "AA", while uuid "u1" gives "u1" whatever the mac.
     */
    public String getUniqueId() {
        if (mode == ThingDeviceActiveModeEnum.MESH_GW || mode == ThingDeviceActiveModeEnum.MESH_SUB
                || mode == ThingDeviceActiveModeEnum.SIGMESH_SUB) {
            return mac;
        }
        return TextUtils.isEmpty(uuid) ? mac : uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMode(ThingDeviceActiveModeEnum mode) {
        this.mode = mode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRelyCloud(boolean relyCloud) {
        this.relyCloud = relyCloud;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        return "ThingDeviceActiveLimitBean{" +
                "mode=" + mode +
                ", id='" + id + '\'' +
                ", uuid='" + uuid + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", name='" + name + '\'' +
                ", errorCode='" + errorCode + '\'' +
                ", errorMsg='" + errorMsg + '\'' +
                ", mac='" + mac + '\'' +
                ", relyCloud='" + relyCloud + '\'' +
                '}';
    }
}
