/*
 * Plain serializable holder for a scene's display and panel settings, read and written through
 * NormalScene's forwarding methods. Most fields take Java defaults. stickyOnTop and validateDevice
 * start as true, and scenarioRule starts as null so an unset value can be told apart from false.
 * List fields are stored and returned as the same references, with no copying.
 */
package com.calverex.smart.scene.model;

import java.io.Serializable;
import java.util.List;

public class NormalSceneExtBean implements Serializable {

    @Deprecated
    private String background;

    /**
     * Starts true, so a new scene is sticky on top unless a caller sets otherwise.
     */
    private boolean stickyOnTop = true;
    private boolean boundForPanel;
    private boolean boundForWiFiPanel;
    private boolean newLocalScene;
    private boolean localLinkage;
    /**
     * Stays 0 for scenes built by the deprecated NormalScene constructors, which never set it.
     */
    private int linkageType;
    private String coverIcon;
    private String displayColor;
    private String arrowIconUrl;
    private int panelType;
    private long disableTime;
    private boolean fullData;
    private int outOfWork;
    private boolean needCleanGidSid;

    /**
     * Boxed so that null can mean "not set"; the getter and setter pass it through unchanged.
     */
    private Boolean scenarioRule = null;

    /**
     * 房间
     */
    private List<String> roomIds;

    /**
     * 标签
     */
    private List<String> categorys;

    /**
     * 绑定网关ID
     */
    private String gwId;

    /**
     * Defaults to true, and the deprecated NormalScene constructors leave it untouched, so those
     * scenes keep true.
     */
    private boolean validateDevice = true;


    @Deprecated
    public String getBackground() {
        return background;
    }

    @Deprecated
    public void setBackground(String background) {
        this.background = background;
    }

    public String getCoverIcon() {
        return coverIcon;
    }

    public String getDisplayColor() {
        return displayColor;
    }

    public boolean isBoundForPanel() {
        return boundForPanel;
    }

    public boolean isStickyOnTop() {
        return stickyOnTop;
    }

    public boolean isBoundForWiFiPanel() {
        return boundForWiFiPanel;
    }

    public boolean isNewLocalScene() {
        return newLocalScene;
    }

    public boolean isLocalLinkage() {
        return localLinkage;
    }

    public String getArrowIconUrl() {
        return arrowIconUrl;
    }

    public void setBoundForPanel(boolean boundForPanel) {
        this.boundForPanel = boundForPanel;
    }

    public void setBoundForWiFiPanel(boolean boundForWiFiPanel) {
        this.boundForWiFiPanel = boundForWiFiPanel;
    }

    public void setCoverIcon(String coverIcon) {
        this.coverIcon = coverIcon;
    }

    public void setDisplayColor(String displayColor) {
        this.displayColor = displayColor;
    }

    public void setStickyOnTop(boolean stickyOnTop) {
        this.stickyOnTop = stickyOnTop;
    }

    public void setNewLocalScene(boolean newLocalScene) {
        this.newLocalScene = newLocalScene;
    }

    public void setLocalLinkage(boolean localLinkage) {
        this.localLinkage = localLinkage;
    }

    public int getLinkageType() {
        return linkageType;
    }

    public void setLinkageType(int linkageType) {
        this.linkageType = linkageType;
    }

    public void setArrowIconUrl(String arrowIconUrl) {
        this.arrowIconUrl = arrowIconUrl;
    }

    public int getPanelType() {
        return panelType;
    }

    public void setPanelType(int panelType) {
        this.panelType = panelType;
    }

    public long getDisableTime() {
        return disableTime;
    }

    public void setDisableTime(long disableTime) {
        this.disableTime = disableTime;
    }

    public boolean isFullData() {
        return fullData;
    }

    public void setFullData(boolean fullData) {
        this.fullData = fullData;
    }

    public int getOutOfWork() {
        return outOfWork;
    }

    public void setOutOfWork(int outOfWork) {
        this.outOfWork = outOfWork;
    }

    public boolean isNeedCleanGidSid() {
        return needCleanGidSid;
    }

    public void setNeedCleanGidSid(boolean needCleanGidSid) {
        this.needCleanGidSid = needCleanGidSid;
    }

    public Boolean getScenarioRule() {
        return scenarioRule;
    }

    public void setScenarioRule(Boolean scenarioRule) {
        this.scenarioRule = scenarioRule;
    }

    public List<String> getRoomIds() {
        return roomIds;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show here; NormalScene's copy
     * constructor therefore shares it between scenes.
     */
    public void setRoomIds(List<String> roomIds) {
        this.roomIds = roomIds;
    }

    public List<String> getCategorys() {
        return categorys;
    }

    public void setCategorys(List<String> categorys) {
        // Stored by reference, the same as roomIds.
        this.categorys = categorys;
    }

    public String getGwId() {
        return gwId;
    }

    public void setGwId(String gwId) {
        this.gwId = gwId;
    }

    public boolean isValidateDevice() {
        return validateDevice;
    }

    public void setValidateDevice(boolean validateDevice) {
        this.validateDevice = validateDevice;
    }
}
