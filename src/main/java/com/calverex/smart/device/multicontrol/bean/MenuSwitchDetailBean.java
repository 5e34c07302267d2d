/*
 * Holds three lists, of dp entries, groups and parent rules, whose element types are static
 * classes defined inside it. Each group and each parent rule carries its own list of dp id and
 * name pairs. All fields are public with plain accessors, and every nested class also has @Keep,
 * so shrinking keeps each one's members.
 */
package com.calverex.smart.device.multicontrol.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class MenuSwitchDetailBean {

    /**
     * Each entry gives a dp's code, numeric id and name.
     */
    public List<DatapointsBean> datapoints;
    /**
     * Groups, each listing its member dp pairs.
     */
    public List<McGroupsBean> mcGroups;
    /**
     * Parent rules, each with an id, a name and a dp list.
     */
    public List<ParentRulesBean> parentRules;

    public List<DatapointsBean> getDatapoints() {
        return datapoints;
    }

    public List<McGroupsBean> getMcGroups() {
        return mcGroups;
    }

    public List<ParentRulesBean> getParentRules() {
        return parentRules;
    }

    public void setDatapoints(List<DatapointsBean> datapoints) {
        this.datapoints = datapoints;
    }

    public void setMcGroups(List<McGroupsBean> mcGroups) {
        this.mcGroups = mcGroups;
    }

    public void setParentRules(List<ParentRulesBean> parentRules) {
        this.parentRules = parentRules;
    }

    /**
     * A dp id and name pair inside a parent rule. It has the same fields as GroupDetailBean but is
     * a separate type, so instances of one cannot go into a list of the other.
     */
    @Keep
    public static class DpListBean {

        public int dpId;
        public String dpName;

        public int getDpId() {
            return dpId;
        }

        public String getDpName() {
            return dpName;
        }

        public void setDpId(int dpId) {
            this.dpId = dpId;
        }

        public void setDpName(String dpName) {
            this.dpName = dpName;
        }
    }

    @Keep
    public static class ParentRulesBean {

        /**
         * This id is a String, unlike the long id of McGroupsBean.
         */
        public String id;
        public String name;
        public List<DpListBean> dpList;

        public List<DpListBean> getDpList() {
            return dpList;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setDpList(List<DpListBean> dpList) {
            this.dpList = dpList;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * The dp id and name pair listed under a group.
     */
    @Keep
    public static class GroupDetailBean {

        public int dpId;
        public String dpName;

        public int getDpId() {
            return dpId;
        }

        public String getDpName() {
            return dpName;
        }

        public void setDpId(int dpId) {
            this.dpId = dpId;
        }

        public void setDpName(String dpName) {
            this.dpName = dpName;
        }
    }

    @Keep
    public static class McGroupsBean {

        /**
         * This id is a long, while ParentRulesBean uses a String id, so the two kinds of id cannot
         * be compared directly.
         */
        public long id;
        public String groupName;
        public List<GroupDetailBean> groupDetail;

        public List<GroupDetailBean> getGroupDetail() {
            return groupDetail;
        }

        public String getGroupName() {
            return groupName;
        }

        public long getId() {
            return id;
        }

        public void setGroupDetail(List<GroupDetailBean> groupDetail) {
            this.groupDetail = groupDetail;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setId(long id) {
            this.id = id;
        }
    }

    /**
     * dpId is an int here, as in ControlDpBean, unlike the String dpId of DeviceDpInfoBean.
     */
    @Keep
    public static class DatapointsBean {

        public String code;
        public int dpId;
        public String name;

        public String getCode() {
            return code;
        }

        public int getDpId() {
            return dpId;
        }

        public String getName() {
            return name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDpId(int dpId) {
            this.dpId = dpId;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
