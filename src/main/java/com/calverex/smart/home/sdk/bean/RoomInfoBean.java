/*
 * Serializable room data holding one list of devices or groups with their display order and one
 * list of scenes. Both are plain fields with getters and setters. SceneInRoom also turns its
 * stored background into a color string that starts with '#'.
 */
package com.calverex.smart.home.sdk.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class RoomInfoBean implements Serializable {
    /**
     * Null until set; the setters store the list reference they are given.
     */
    private List<DeviceOrGroupInRoom> deviceSortList;
    private List<SceneInRoom> ruleList;

    public List<DeviceOrGroupInRoom> getDeviceSortList() {
        return deviceSortList;
    }

    public List<SceneInRoom> getRuleList() {
        return ruleList;
    }

    public void setDeviceSortList(List<DeviceOrGroupInRoom> deviceSortList) {
        this.deviceSortList = deviceSortList;
    }

    public void setRuleList(List<SceneInRoom> ruleList) {
        this.ruleList = ruleList;
    }

    /**
     * This nested class implements Serializable, so a RoomInfoBean with a non-empty deviceSortList
     * can be serialized.
     */
    public static class DeviceOrGroupInRoom implements Serializable {
        private String bizId;

        private int bizType;

        private int displayOrder;

        public String getBizId() {
            return bizId;
        }

        public int getBizType() {
            return bizType;
        }

        public int getDisplayOrder() {
            return displayOrder;
        }

        public void setBizId(String bizId) {
            this.bizId = bizId;
        }

        public void setBizType(int bizType) {
            this.bizType = bizType;
        }

        public void setDisplayOrder(int displayOrder) {
            this.displayOrder = displayOrder;
        }
    }

    /**
     * Also Serializable, so a RoomInfoBean whose ruleList holds entries can be serialized.
     */
    public static class SceneInRoom implements Serializable {
        private String background;
        private String icon;
        private String ruleId;
        private String ruleName;

        public String getBackground() {
            return background;
        }

        /**
         * Null or empty background gives null, "#FF0000" is returned unchanged, and "FF0000"
         * becomes "#FF0000"; the text is not checked as a valid color.
         */
        public String getBackgroundColor() {
            if (TextUtils.isEmpty(background)) {
                return null;
            }
            if (background.startsWith("#")) {
                return background;
            }
            return "#" + background;
        }

        public String getIcon() {
            return icon;
        }

        public String getRuleId() {
            return ruleId;
        }

        public String getRuleName() {
            return ruleName;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setRuleId(String ruleId) {
            this.ruleId = ruleId;
        }

        public void setRuleName(String ruleName) {
            this.ruleName = ruleName;
        }
    }
}
