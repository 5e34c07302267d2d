/*
 * Holds the outcome of a mesh group operation: the group id, a list of per-device failure beans,
 * and a local id that only the setter fills in. It implements IGroupResult so it can be handled
 * alongside the other group result types.
 */
package com.calverex.group_usecase_api.core.result;

import com.calverex.group_usecase_api.bean.MeshGroupFailBean;

import java.util.ArrayList;

public class MeshGroupResult implements IGroupResult {

    private ArrayList<MeshGroupFailBean> meshGroupFailList;

    private long groupId;

    private String localId;

    /**
     * Stores the given list reference as is; localId stays null until setLocalId is called.
     */
    public MeshGroupResult(ArrayList<MeshGroupFailBean> meshGroupFailList, long groupId) {
        this.meshGroupFailList = meshGroupFailList;
        this.groupId = groupId;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getLocalId() {
        return localId;
    }

    public ArrayList<MeshGroupFailBean> getMeshGroupFailList() {
        return meshGroupFailList;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public void setMeshGroupFailList(ArrayList<MeshGroupFailBean> meshGroupFailList) {
        this.meshGroupFailList = meshGroupFailList;
    }



}
