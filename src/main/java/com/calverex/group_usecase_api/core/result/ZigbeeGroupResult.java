/*
 * Carries the outcome of a Zigbee group operation: two string failure lists (addFailList and
 * delFailLst), a map from string to integer error code, and either a numeric group id or a local
 * id. Each constructor sets one of the two identifiers, and the other keeps its default of 0 or
 * null until its setter is called.
 */
package com.calverex.group_usecase_api.core.result;

import java.util.List;
import java.util.Map;

public class ZigbeeGroupResult implements IGroupResult {

    private List<String> addFailList;

    private List<String> delFailLst;

    private Map<String,Integer> errorCodes;

    private long groupId;

    private String localId;

    /**
     * Used when a numeric group id is known; localId remains null.
     */
    public ZigbeeGroupResult(List<String> addFailList, List<String> delFailLst, Map<String, Integer> errorCodes,
            long groupId) {
        this.addFailList = addFailList;
        this.delFailLst = delFailLst;
        this.errorCodes = errorCodes;
        this.groupId = groupId;
    }

    public List<String> getAddFailList() {
        return addFailList;
    }

    public List<String> getDelFailLst() {
        return delFailLst;
    }

    public Map<String, Integer> getErrorCodes() {
        return errorCodes;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getLocalId() {
        return localId;
    }

    public void setAddFailList(List<String> addFailList) {
        this.addFailList = addFailList;
    }

    public void setDelFailLst(List<String> delFailLst) {
        this.delFailLst = delFailLst;
    }

    public void setErrorCodes(Map<String, Integer> errorCodes) {
        this.errorCodes = errorCodes;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    /**
     * Used when only a local id is known; groupId remains 0 until setGroupId is called.
     */
    public ZigbeeGroupResult(List<String> addFailList, List<String> delFailLst, Map<String, Integer> errorCodes,
            String localId) {
        this.addFailList = addFailList;
        this.delFailLst = delFailLst;
        this.errorCodes = errorCodes;
        this.localId = localId;
    }

}
