/*
 * Holds one page of warning devices as fetched by PushAlarmBusiness.getWarnDeviceList, together
 * with the hasMore flag that comes with that page. Each WarnDevice carries an id, name, icon URL
 * and two counters, and can be duplicated through its clone method.
 */
package com.calverex.smart.personal.message.core.bean;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class WarnDeviceBean {
    /**
     * Null until setDevices is called; getDevices hands back this same list, so a caller that
     * edits it also changes this bean.
     */
    private ArrayList<WarnDevice> devices;

    private boolean hasMore;

    public ArrayList<WarnDevice> getDevices() {
        return devices;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setDevices(ArrayList<WarnDevice> devices) {
        this.devices = devices;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * Implements Cloneable only so clone can be overridden publicly; the copy is built by hand
     * below.
     */
    public static class WarnDevice implements Cloneable {
        private String iconUrl;
        private String id;
        private String name;
        /**
         * Both counters are primitive ints and default to 0 when unset.
         */
        private int selectedNum;
        private int totalNum;

        public String getIconUrl() {
            return iconUrl;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getSelectedNum() {
            return selectedNum;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelectedNum(int selectedNum) {
            this.selectedNum = selectedNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        /**
         * Creates a fresh WarnDevice and copies all five fields instead of calling super.clone, so
         * the body never throws CloneNotSupportedException even though it declares it; the String
         * fields are shared by reference.
         */
        @NonNull
        @Override
        public WarnDevice clone() throws CloneNotSupportedException {
            WarnDevice device = new WarnDevice();
            device.id = this.id;
            device.name = this.name;
            device.iconUrl = this.iconUrl;
            device.selectedNum = this.selectedNum;
            device.totalNum = this.totalNum;
            return device;
        }
    }
}
