/*
 * Holds one failure entry for a mesh group operation. Name, tip text, icon URL and error code are
 * given at construction, while the device id is optional and is set afterwards. All fields are
 * package-private and can be changed through the setters.
 */
package com.calverex.group_usecase_api.bean;

public class MeshGroupFailBean {
    String name;
    String tip;
    String iconUrl;
    String errorCode;

    /**
     * Not assigned by the constructor, so it stays null until setDevId is called.
     */
    String devId;

    public MeshGroupFailBean(String name, String tip, String iconUrl, String errorCode) {
        this.name = name;
        this.tip = tip;
        this.iconUrl = iconUrl;
        this.errorCode = errorCode;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }



}
