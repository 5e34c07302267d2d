/*
 * Plain mutable holder for one device as shown in a group list: its home and room names, id, name,
 * product id, icon URL, online state and node id, plus a checked selection flag. It has no logic
 * beyond getters and setters, so each field stays null or false until set.
 */
package com.calverex.smart.group.manager.bean;

public class GroupInfo {

    private String belongHomeName;
    private String belongRoomName;

    private String devId;
    private String devName;
    private String productId;
    private String iconUrl;
    /**
     * Read through isOnline() and written through setOnline(), not through accessors named after
     * the field.
     */
    private boolean isOnline;

    /**
     * Selection state kept beside the device data; it stays false until setChecked(true) is called
     * and changes only through that setter.
     */
    private boolean checked;

    private String nodeId;

    public String getBelongHomeName() {
        return belongHomeName;
    }

    public String getBelongRoomName() {
        return belongRoomName;
    }

    public String getDevId() {
        return devId;
    }

    public String getDevName() {
        return devName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getNodeId() {
        return nodeId;
    }

    public String getProductId() {
        return productId;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setBelongHomeName(String belongHomeName) {
        this.belongHomeName = belongHomeName;
    }

    public void setBelongRoomName(String belongRoomName) {
        this.belongRoomName = belongRoomName;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
