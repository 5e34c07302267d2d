/*
 * Holds the parameters for setting up a group as a Serializable value object: device and vendor
 * ids, group id and type, Bluetooth and mesh details, and codes. Callers either use the public
 * no-argument constructor and then the setters, or chain the nested Builder's setters and call
 * build. The private constructor copies every Builder field into the new instance. Java
 * serialization of an instance also needs GroupType and the stored list objects to be
 * serializable.
 */
package com.calverex.smart.group.manager;

import com.calverex.group_usecase_api.core.GroupType;

import java.io.Serializable;
import java.util.List;

public class GroupInitBuilder implements Serializable {
    private
    /**
     * 设备的devId
     */
    String devId;
    /**
     * A primitive long, so it reads 0 when neither the setter nor the Builder sets it.
     */
    private
    /**
     * 群组的id
     */
    long groupId;
    private
    /**
     * 设备的 vid
     */
    String vendorId;
    private
    /**
     * 蓝牙设备
     * 蓝牙设备的localId
     */
    String localId;
    private
    /**
     * 蓝牙设备
     * 蓝牙设备的productId
     */
    String productId;
    private
    /**
     * 蓝牙设备
     * 蓝牙设备的categoryCode
     */
    String categoryCode;
    /**
     * Held by reference: the list passed in is the same object returned by getPccs, so edits made
     * on either side are seen by both, and the same holds for codes.
     */
    private
    /**
     * 蓝牙设备
     * 蓝牙设备的Pccs
     */
    List<String> pccs;
    private
    /**
     * 群组类型
     */
    GroupType groupType;

    /**
     * Mesh设备的类型
     */
    private String meshType;

    /**
     * Defaults to false when never set.
     */
    private boolean supportLowPower;
    private
    /**
     * codes
     */
    List<String> codes;

    public String getCategoryCode() {
        return categoryCode;
    }

    public List<String> getCodes() {
        return codes;
    }

    public String getDevId() {
        return devId;
    }

    public long getGroupId() {
        return groupId;
    }

    public GroupType getGroupType() {
        return groupType;
    }

    public String getLocalId() {
        return localId;
    }

    public String getMeshType() {
        return meshType;
    }

    public List<String> getPccs() {
        return pccs;
    }

    public String getProductId() {
        return productId;
    }

    public String getVendorId() {
        return vendorId;
    }

    public boolean isSupportLowPower() {
        return supportLowPower;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setCodes(List<String> codes) {
        this.codes = codes;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setGroupType(GroupType groupType) {
        this.groupType = groupType;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public void setMeshType(String meshType) {
        this.meshType = meshType;
    }

    public void setPccs(List<String> pccs) {
        this.pccs = pccs;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSupportLowPower(boolean supportLowPower) {
        this.supportLowPower = supportLowPower;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }


    /**
     * Its fields have package access so the private constructor can read them directly. A Builder
     * may be reused: each build call creates a new instance, but any list references are still
     * shared.
     */
    public static class Builder {
        String devId;
        long groupId;
        String vendorId;
        String localId;
        String productId;
        String categoryCode;
        List<String> pccs;
        GroupType groupType;
        String meshType;
        boolean supportLowPower;
        List<String> codes;

        /**
         * Does not check for missing values, so unset fields arrive as null, 0 or false.
         */
        public GroupInitBuilder build() {
            return new GroupInitBuilder(this);
        }

        public Builder setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
            return this;
        }

        public Builder setCodes(List<String> codes) {
            this.codes = codes;
            return this;
        }

        public Builder setDevId(String devId) {
            this.devId = devId;
            return this;
        }

        public Builder setGroupId(long groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder setGroupType(GroupType groupType) {
            this.groupType = groupType;
            return this;
        }

        public Builder setLocalId(String localId) {
            this.localId = localId;
            return this;
        }

        public Builder setMeshType(String meshType) {
            this.meshType = meshType;
            return this;
        }

        public Builder setPccs(List<String> pccs) {
            this.pccs = pccs;
            return this;
        }

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setSupportLowPower(boolean supportLowPower) {
            this.supportLowPower = supportLowPower;
            return this;
        }

        public Builder setVendorId(String vendorId) {
            this.vendorId = vendorId;
            return this;

        }
    }

    /**
     * Leaves every field at its default, for callers that fill the object through the setters.
     */
    public GroupInitBuilder() {
    }

    /**
     * Copies all eleven Builder fields. A field added to both classes must also be copied here, or
     * it silently stays at its default.
     */
    private GroupInitBuilder(Builder builder) {
        this.devId = builder.devId;
        this.groupId = builder.groupId;
        this.vendorId = builder.vendorId;
        this.localId = builder.localId;
        this.productId = builder.productId;
        this.categoryCode = builder.categoryCode;
        this.pccs = builder.pccs;
        this.codes = builder.codes;
        this.meshType = builder.meshType;
        this.groupType = builder.groupType;
        this.supportLowPower = builder.supportLowPower;

    }
}
