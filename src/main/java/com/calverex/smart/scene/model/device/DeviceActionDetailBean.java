/*
 * Mutable holder for one function entry in a scene action's device detail, pairing a function id,
 * name and type with the selected value, the target entity and the DeviceActionData list behind
 * it. The constructors chain from fewer to more arguments. The seven-argument form passes null for
 * the light-specific fields, the ten-argument form sets deviceId to null and deviceType to
 * COMMON_DEVICE, and the twelve-argument form assigns every field. The two shortest constructors
 * set no currentValue, data list or deviceType, leaving them null. isLightAdvancedAbilityAction
 * reads the three light-specific fields together.
 */
package com.calverex.smart.scene.model.device;

import androidx.annotation.Nullable;

import com.calverex.smart.scene.model.constant.DeviceType;

import java.util.List;

public class DeviceActionDetailBean {

    /**
     * The default -1 remains when the four-argument constructor is used, since that is the only
     * constructor that does not assign itemIndex.
     */
    int itemIndex = -1;
    int functionType;
    Long functionId;
    String functionName;
    /**
     * Typed as Object so any kind of value can be held; getCurrentValue is marked nullable because
     * the two shortest constructors never set it.
     */
    Object currentValue;
    /**
     * Both flags start false, and only their setters change them; no constructor takes either
     * flag.
     */
    boolean hasEdit = false;
    boolean hasChoose = false;
    String entityId;
    List<DeviceActionData> deviceActionDataList;
    /**
     * These null defaults are what the shorter constructors leave behind, and
     * isLightAdvancedAbilityAction treats null and empty the same way.
     */
    String scenarioLibType = null;
    String appletCode =null;
    List<ActionDeviceDataPointList> advancedFunctions = null;
    String deviceId;
    DeviceType deviceType;

    public DeviceActionDetailBean(int itemIndex,Long functionId, String functionName, int functionType, String entityId) {
        this.itemIndex = itemIndex;
        this.functionId = functionId;
        this.functionName = functionName;
        this.functionType = functionType;
        this.entityId = entityId;
    }

    public DeviceActionDetailBean(Long functionId, String functionName, int functionType, String entityId) {
        this.functionId = functionId;
        this.functionName = functionName;
        this.functionType = functionType;
        this.entityId = entityId;
    }

    public List<ActionDeviceDataPointList> getAdvancedFunctions() {
        return advancedFunctions;
    }

    public String getAppletCode() {
        return appletCode;
    }

    @Nullable
    public Object getCurrentValue() {
        return currentValue;
    }

    public List<DeviceActionData> getDeviceActionDataList() {
        return deviceActionDataList;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public String getEntityId() {
        return entityId;
    }

    public Long getFunctionId() {
        return functionId;
    }

    public String getFunctionName() {
        return functionName;
    }

    public int getFunctionType() {
        return functionType;
    }

    public int getItemIndex() {
        return itemIndex;
    }

    public String getScenarioLibType() {
        return scenarioLibType;
    }

    public boolean isHasChoose() {
        return hasChoose;
    }

    public boolean isHasEdit() {
        return hasEdit;
    }


    /**
     * True only when scenarioLibType and appletCode are both non-null, non-empty strings and
     * advancedFunctions is a non-null, non-empty list. For example, a bean built with the
     * seven-argument constructor has all three null and returns false, and a bean whose
     * advancedFunctions list is empty also returns false.
     */
    public boolean isLightAdvancedAbilityAction() {
        return scenarioLibType != null && !scenarioLibType.isEmpty()
                && appletCode != null && !appletCode.isEmpty()
                && advancedFunctions != null && !advancedFunctions.isEmpty();
    }

    public void setAdvancedFunctions(List<ActionDeviceDataPointList> advancedFunctions) {
        this.advancedFunctions = advancedFunctions;
    }

    public void setAppletCode(String appletCode) {
        this.appletCode = appletCode;
    }

    public void setCurrentValue(Object currentValue) {
        this.currentValue = currentValue;
    }

    public void setDeviceActionDataList(List<DeviceActionData> deviceActionDataList) {
        this.deviceActionDataList = deviceActionDataList;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setFunctionId(Long functionId) {
        this.functionId = functionId;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public void setFunctionType(int functionType) {
        this.functionType = functionType;
    }

    public void setHasChoose(boolean hasChoose) {
        this.hasChoose = hasChoose;
    }

    public void setHasEdit(boolean hasEdit) {
        this.hasEdit = hasEdit;
    }

    public void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    public void setScenarioLibType(String scenarioLibType) {
        this.scenarioLibType = scenarioLibType;
    }

    public DeviceActionDetailBean(int itemIndex, Long functionId, String functionName, int functionType,
                                Object currentValue, String entityId,
                                  List<DeviceActionData> dataList) {
        // Delegates with null scenarioLibType, appletCode and advancedFunctions, so
        // isLightAdvancedAbilityAction always returns false for beans created this way.
        this(itemIndex, functionId, functionName, functionType, currentValue, entityId, dataList, null, null, null);
    }

    public DeviceActionDetailBean(int itemIndex, Long functionId, String functionName, int functionType,
                                  Object oldValue, String entityId,
                                  List<DeviceActionData> deviceActionDataList, String scenarioLibType,
                                  String appletCode, List<ActionDeviceDataPointList> advancedFunctionList) {
        // The oldValue argument is stored as currentValue; deviceId is left null and deviceType is
        // fixed to COMMON_DEVICE whatever entity is passed.
        this(itemIndex, functionId, functionName, functionType, oldValue, entityId, deviceActionDataList, scenarioLibType, appletCode, advancedFunctionList, null, DeviceType.COMMON_DEVICE);
    }


    public DeviceActionDetailBean(int itemIndex, Long functionId, String functionName, int functionType,
                                  Object currentValue, String entityId,
                                  List<DeviceActionData> deviceActionDataList, String scenarioLibType,
                                  String appletCode, List<ActionDeviceDataPointList> advancedFunctionList,
                                  String deviceId, DeviceType deviceType) {
        // Both lists are stored by reference, so later changes to the caller's lists show through
        // the getters.
        this.itemIndex = itemIndex;
        this.functionId = functionId;
        this.functionName = functionName;
        this.functionType = functionType;
        this.currentValue = currentValue;
        this.entityId = entityId;
        this.deviceActionDataList = deviceActionDataList;
        this.scenarioLibType = scenarioLibType;
        this.appletCode = appletCode;
        this.advancedFunctions = advancedFunctionList;
        this.deviceId = deviceId;
        this.deviceType = deviceType;

    }

}
