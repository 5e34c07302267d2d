/*
 * Carries the inputs of a group operation: group id, group name, the selected device ids, and four
 * callbacks for progress, success, failure and device queries. It is filled either through the
 * setters after the no-argument constructor, or through the nested Builder, whose build copies all
 * seven fields into a new instance. Java serialization of an instance also needs the stored list
 * and each non-null callback to be serializable; otherwise NotSerializableException is thrown.
 */
package com.calverex.smart.group.manager;

import com.calverex.smart.group.manager.callback.FailureCallback;
import com.calverex.smart.group.manager.callback.ProcessCallback;
import com.calverex.smart.group.manager.callback.QueryDeviceCallback;
import com.calverex.smart.group.manager.callback.SuccessCallback;

import java.io.Serializable;
import java.util.List;

public class GroupOperateBuilder implements Serializable {
    /**
     * Primitive, so it reads 0 when not set.
     */
    private long groupId;

    private String groupName;

    /**
     * Kept by reference, so the caller's list and getAllSelectDeviceList share one object.
     */
    private List<String> allSelectDeviceList;

    /**
     * The four callbacks are only stored and returned. Nothing in this class calls them, and each
     * may be null.
     */
    private ProcessCallback processCallback;

    private SuccessCallback successCallback;

    private FailureCallback failureCallback;

    private QueryDeviceCallback queryDeviceCallback;

    public List<String> getAllSelectDeviceList() {
        return allSelectDeviceList;
    }

    public FailureCallback getFailureCallback() {
        return failureCallback;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public ProcessCallback getProcessCallback() {
        return processCallback;
    }

    public QueryDeviceCallback getQueryDeviceCallback() {
        return queryDeviceCallback;
    }

    public SuccessCallback getSuccessCallback() {
        return successCallback;
    }

    public void setAllSelectDeviceList(List<String> allSelectDeviceList) {
        this.allSelectDeviceList = allSelectDeviceList;
    }

    public void setFailureCallback(FailureCallback failureCallback) {
        this.failureCallback = failureCallback;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setProcessCallback(ProcessCallback processCallback) {
        this.processCallback = processCallback;
    }

    public void setQueryDeviceCallback(QueryDeviceCallback queryDeviceCallback) {
        this.queryDeviceCallback = queryDeviceCallback;
    }

    public void setSuccessCallback(SuccessCallback successCallback) {
        this.successCallback = successCallback;
    }

    /**
     * The private constructor reads these package-access fields directly. build does no
     * validation, so unset callbacks reach the result as null.
     */
    public static class Builder {
        long groupId;
        String groupName;
        List<String> allSelectDeviceList;
        ProcessCallback processCallback;
        SuccessCallback successCallback;
        FailureCallback failureCallback;
        QueryDeviceCallback queryDeviceCallback;

        public GroupOperateBuilder build() {
            return new GroupOperateBuilder(this);
        }

        public Builder setAllSelectDeviceList(List<String> allSelectDeviceList) {
            this.allSelectDeviceList = allSelectDeviceList;
            return this;
        }

        public Builder setFailureCallback(FailureCallback failureCallback) {
            this.failureCallback = failureCallback;
            return this;
        }

        public Builder setGroupId(long groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder setGroupName(String groupName) {
            this.groupName = groupName;
            return this;
        }

        public Builder setProcessCallback(ProcessCallback processCallback) {
            this.processCallback = processCallback;
            return this;
        }

        public Builder setQueryDeviceCallback(QueryDeviceCallback queryDeviceCallback) {
            this.queryDeviceCallback = queryDeviceCallback;
            return this;
        }

        public Builder setSuccessCallback(SuccessCallback successCallback) {
            this.successCallback = successCallback;
            return this;
        }
    }

    /**
     * Leaves all fields at null or 0, for setter-based filling.
     */
    public GroupOperateBuilder() {
    }

    /**
     * Copies all seven Builder fields. A new field must be added here too, or it stays at its
     * default.
     */
    private GroupOperateBuilder(Builder builder) {
        this.groupId = builder.groupId;
        this.groupName = builder.groupName;
        this.allSelectDeviceList = builder.allSelectDeviceList;
        this.processCallback = builder.processCallback;
        this.successCallback = builder.successCallback;
        this.failureCallback = builder.failureCallback;
        this.queryDeviceCallback = builder.queryDeviceCallback;
    }
}
