/*
 * Carries the parameters of a group operation: ids for the device, group, mesh, vendor, local
 * entry and product, several DeviceBean lists, category and code lists, a low-power flag, a mesh
 * type and a room id. Values are collected on the nested Builder, copied by reference into a new
 * GroupBuilder by build(), and can still be changed afterwards through the outer setters. Most
 * getters turn a null string into "" and a null list into a new empty list; getGroupName and
 * getGroupBindRoomid return the stored field as is.
 */
package com.calverex.group_usecase_api.builder;

import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class GroupBuilder  {
    String devId;
    long groupId;
    String meshId;
    String vendorId;
    String localId;
    String productId;

    //向群组添加的灯泡列表
    ArrayList<DeviceBean> addBeans;
    ArrayList<DeviceBean> removeBeans;
    String groupName;
    ArrayList<DeviceBean> allSelectedBeans;

    String categoryCode;
    List<String> pccList;
    List<String> codeList;

    boolean supportLowPowerDevice;
    private String meshType;
    /**
     * The only constructor overwrites this with the Builder's value, which is null unless
     * Builder.setGroupBindRoomid was called, so a built instance reads null rather than -1 in that
     * case.
     */
    Long groupBindRoomid = Long.valueOf(-1L);

    public boolean isSupportLowPowerDevice() {
        return supportLowPowerDevice;
    }


    /**
     * A null field yields a new empty list that is never stored, so items added to it are lost; a
     * non-null field is returned directly and is the same list the caller handed to the Builder.
     */
    public ArrayList<DeviceBean> getAddBeans() {
        return addBeans==null?new ArrayList<>():addBeans;
    }

    public ArrayList<DeviceBean> getAllSelectedBeans() {
        return allSelectedBeans==null?new ArrayList<>():allSelectedBeans;
    }

    /**
     * Null becomes "", so callers never get null here; the same fallback applies to the other
     * String getters except getGroupName.
     */
    public String getCategoryCode() {
        return categoryCode==null?"":categoryCode;
    }

    public List<String> getCodeList() {
        return codeList==null?new ArrayList<>():codeList;
    }

    public String getDevId() {
        return devId==null?"":devId;
    }

    public Long getGroupBindRoomid() {
        return groupBindRoomid;
    }

    public long getGroupId() {
        return groupId;
    }

    /**
     * Returned as stored, so it is null when no name was given to the Builder.
     */
    public String getGroupName() {
        return groupName;
    }

    public String getLocalId() {
        return localId==null?"":localId;
    }

    public String getMeshId() {
        return meshId==null?"":meshId;
    }

    public List<String> getPccList() {
        return pccList==null?new ArrayList<>():pccList;
    }

    public String getProductId() {
        return productId==null?"":productId;
    }

    public ArrayList<DeviceBean> getRemoveBeans() {
        return removeBeans==null?new ArrayList<>():removeBeans;
    }


    public String getVendorId() {
        return vendorId==null?"":vendorId;
    }



    /**
     * Chained collector for the values; build() can be called more than once, and every result
     * shares the list objects held by this Builder.
     */
    public static class Builder {
        String devId;
        /**
         * When not set, groupId is -1 and vendorId is "FFFF"; setting vendorId to null instead
         * makes the built object's getVendorId return "".
         */
        long groupId=-1;

        String meshId;
        String vendorId = "FFFF";
        String localId;
        String productId;


        //向群组添加的灯泡列表
        ArrayList<DeviceBean> addBeans;
        ArrayList<DeviceBean> removeBeans;
        String groupName;
        ArrayList<DeviceBean> allSelectedBeans;

        String categoryCode;
        List<String> pccList;
        List<String> codeList;

        boolean supportLowPowerDevice=false;
        private String meshType;

        /**
         * Public, so it can also be assigned directly without the setter; either way it is null
         * until assigned.
         */
        public Long groupBindRoomid;


        public GroupBuilder build() {
            GroupBuilder groupBuilder = new GroupBuilder(this);
            return groupBuilder;
        }

        public Long getGroupBindRoomid() {
            return groupBindRoomid;
        }

        public Builder isSupportLowPowerDevice(boolean supportLowPowerDevice) {
            this.supportLowPowerDevice = supportLowPowerDevice;
            return this;
        }

        public Builder setAddBeans(ArrayList<DeviceBean> addBeans) {
            this.addBeans = addBeans;
            return this;
        }


        public Builder setAllSelectedBeans(ArrayList<DeviceBean> allSelectedBeans) {
            this.allSelectedBeans = allSelectedBeans;
            return this;
        }

        public Builder setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
            return this;
        }

        public Builder setCodeList(List<String> codeList) {
            this.codeList = codeList;
            return this;
        }

        public Builder setDevId(String devId) {
            this.devId = devId;
            return this;
        }

        /**
         * Returns void unlike the other Builder setters, so it cannot sit in a chain and must be
         * called as its own statement before build().
         */
        public void setGroupBindRoomid(Long groupBindRoomid) {
            this.groupBindRoomid = groupBindRoomid;
        }

        public Builder setGroupId(long groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder setGroupName(String groupName) {
            this.groupName = groupName;
            return this;
        }

        public Builder setLocalId(String localId) {
            this.localId = localId;
            return this;
        }

        public Builder setMeshId(String meshId) {
            this.meshId = meshId;
            return this;
        }

        public Builder setPccList(List<String> pccList) {
            this.pccList = pccList;
            return this;
        }

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setRemoveBeans(ArrayList<DeviceBean> removeBeans) {
            this.removeBeans = removeBeans;
            return this;
        }

        public Builder setVendorId(String vendorId) {
            this.vendorId = vendorId;
            return this;
        }

        public Builder setMeshType(String meshType) {
            this.meshType = meshType;
            return this;
        }
    }

    /**
     * The outer setters let a built instance be changed later; they store exactly what they get,
     * including null, which the getters then replace with "" or an empty list where they have a
     * fallback.
     */
    public void setAddBeans(ArrayList<DeviceBean> addBeans) {
        this.addBeans = addBeans;
    }

    public void setAllSelectedBeans(ArrayList<DeviceBean> allSelectedBeans) {
        this.allSelectedBeans = allSelectedBeans;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setCodeList(List<String> codeList) {
        this.codeList = codeList;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setGroupBindRoomid(Long groupBindRoomid) {
        this.groupBindRoomid = groupBindRoomid;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public void setMeshId(String meshId) {
        this.meshId = meshId;
    }

    public void setMeshType(String meshType) {
        this.meshType = meshType;
    }

    public void setPccList(List<String> pccList) {
        this.pccList = pccList;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRemoveBeans(ArrayList<DeviceBean> removeBeans) {
        this.removeBeans = removeBeans;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }


    /**
     * Copies references, not contents: the lists passed to the Builder are the same objects held
     * here, so later changes made through either side show in both.
     */
    private GroupBuilder(Builder builder) {
        this.devId = builder.devId;
        this.groupId = builder.groupId;
        this.meshId = builder.meshId;
        this.vendorId = builder.vendorId;
        this.localId = builder.localId;
        this.productId = builder.productId;

        this.addBeans = builder.addBeans;
        this.removeBeans = builder.removeBeans;
        this.groupName = builder.groupName;
        this.allSelectedBeans = builder.allSelectedBeans;

        this.categoryCode = builder.categoryCode;
        this.pccList = builder.pccList;
        this.codeList = builder.codeList;
        // The nested Builder's private meshType is readable here because Java lets an outer class
        // access its nested class's private members; getMeshType turns a null value into "".
        this.meshType = builder.meshType;
        this.supportLowPowerDevice = builder.supportLowPowerDevice;
        this.groupBindRoomid = builder.groupBindRoomid;
    }

    public String getMeshType() {
        return meshType==null?"":meshType;
    }
}
