/*
 * Holds a device list and a list of groups, where each group carries its own device list, and can
 * be deep-copied through clone. The top-level clone rebuilds both lists and clones each element.
 * Each GroupInfo clone in turn rebuilds its member list. Each DeviceInfo clone is a field-by-field
 * copy, which is enough because its fields are primitives and Strings. Getters and setters hand
 * out and store the live lists without copying them.
 */
package com.calverex.smart.device.multicontrol.bean;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Keep
public class DeviceSyncControlBean implements Cloneable {

    /**
     * Iteration walks a snapshot, so a loop over this list does not throw
     * ConcurrentModificationException when another thread adds or removes entries at the same
     * time.
     */
    public CopyOnWriteArrayList<DeviceInfo> deviceList = new CopyOnWriteArrayList<>();

    public CopyOnWriteArrayList<GroupInfo> mcGroups = new CopyOnWriteArrayList<>();
    

    /**
     * The result shares no list or element with this bean, so changing enabled on a cloned device
     * leaves the original unchanged. A DeviceInfo held both in deviceList and in a group's
     * groupDetail is cloned twice, so the copy holds two separate objects where the original held
     * one. Both lists must be non-null, because the loops iterate over them directly.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {

        // super.clone copies the two list references, so both lists are replaced below; without
        // that step the copy and the original would share lists.
        DeviceSyncControlBean bean = (DeviceSyncControlBean) super.clone();
        bean.deviceList = new CopyOnWriteArrayList<>();
        // The loop iterates a snapshot taken when it starts, so entries that other threads add
        // afterwards are not copied. For example, two devices give two new DeviceInfo objects in
        // the new list, in the same order.
        for (DeviceInfo device : deviceList) {
            bean.deviceList.add((DeviceInfo) device.clone());
        }

        bean.mcGroups = new CopyOnWriteArrayList<>();
        for (GroupInfo group : mcGroups) {
            bean.mcGroups.add((GroupInfo) group.clone());
        }

        return bean;
    }

    public CopyOnWriteArrayList<DeviceInfo> getDeviceList() {
        return deviceList;
    }

    public CopyOnWriteArrayList<GroupInfo> getMcGroups() {
        return mcGroups;
    }

    public void setDeviceList(CopyOnWriteArrayList<DeviceInfo> deviceList) {
        this.deviceList = deviceList;
    }

    public void setMcGroups(CopyOnWriteArrayList<GroupInfo> mcGroups) {
        this.mcGroups = mcGroups;
    }

    /**
     * One group: its id, name, type, member devices, rule and owner ids, a status code, and four
     * flags.
     */
    @Keep
    public static class GroupInfo implements Cloneable {
        public long id;
        public String groupName;
        public int groupType;
        public List<DeviceInfo> groupDetail;
        public String multiRuleId;
        public String ownerId;
        public int status;
        public boolean currentGroup;
        public boolean enabled;
        public boolean currentDev;
        public boolean allOthersFamily;


        public boolean isAllOthersFamily() {
            return allOthersFamily;
        }

        public void setAllOthersFamily(boolean allOthersFamily) {
            this.allOthersFamily = allOthersFamily;
        }

        /**
         * groupDetail must be non-null, or the for-each over it throws a NullPointerException. The
         * copy always gets an ArrayList, whatever List type the original held, and each member is
         * cloned. A group of three devices therefore yields three new DeviceInfo objects.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            GroupInfo groupInfo = (GroupInfo) super.clone();
            groupInfo.groupDetail = new ArrayList<>();
            for (DeviceInfo info : groupDetail) {
                groupInfo.groupDetail.add((DeviceInfo) info.clone());
            }
            return groupInfo;
        }

        public boolean isCurrentDev() {
            return currentDev;
        }

        public void setCurrentDev(boolean currentDev) {
            this.currentDev = currentDev;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isCurrentGroup() {
            return currentGroup;
        }

        public void setCurrentGroup(boolean currentGroup) {
            this.currentGroup = currentGroup;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getOwnerId() {
            return ownerId;
        }

        public void setOwnerId(String ownerId) {
            this.ownerId = ownerId;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getMultiRuleId() {
            return multiRuleId;
        }

        public void setMultiRuleId(String multiRuleId) {
            this.multiRuleId = multiRuleId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public int getGroupType() {
            return groupType;
        }

        public void setGroupType(int groupType) {
            this.groupType = groupType;
        }

        public List<DeviceInfo> getGroupDetail() {
            return groupDetail;
        }

        public void setGroupDetail(List<DeviceInfo> groupDetail) {
            this.groupDetail = groupDetail;
        }


    }

    /**
     * One device entry, used both in deviceList and inside each group's groupDetail.
     */
    @Keep
    public static class DeviceInfo implements Cloneable {

        public long id;
        public String name;
        public int status;
        public String devId;
        public int dpId;
        public String iconUrl;
        public String productId;
        public String devName;
        /**
         * This id is stored as a long, while GroupInfo keeps its multiRuleId as a String.
         */
        public long multiControlId;
        public boolean enabled;
        public boolean currentDev;


        /**
         * Makes a field-by-field copy; the fields are primitives and immutable Strings, so the
         * copy can change without affecting the original. The method returns Object, so callers
         * cast the result to DeviceInfo.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean isCurrentDev() {
            return currentDev;
        }

        public void setCurrentDev(boolean currentDev) {
            this.currentDev = currentDev;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStatus() {
            return status;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getDevId() {
            return devId;
        }

        public void setDevId(String devId) {
            this.devId = devId;
        }

        public int getDpId() {
            return dpId;
        }

        public void setDpId(int dpId) {
            this.dpId = dpId;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getDevName() {
            return devName;
        }

        public void setDevName(String devName) {
            this.devName = devName;
        }

        public long getMultiControlId() {
            return multiControlId;
        }

        public void setMultiControlId(long multiControlId) {
            this.multiControlId = multiControlId;
        }
    }
}
