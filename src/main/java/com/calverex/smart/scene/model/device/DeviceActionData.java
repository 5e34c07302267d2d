/*
 * Serializable, mutable description of one data point that a scene action can set on a device. It
 * holds the point's identifiers, its value type, its enum or value-range details, an editable
 * flag, and high and low step properties. The constructor fills only id, dpName, dpId, isEditable
 * and the two step properties. Every other field stays null or zero until its setter runs. Lists
 * of these objects travel inside DeviceActionDetailBean.
 */
package com.calverex.smart.scene.model.device;

import com.calverex.smart.scene.model.constant.DatapointType;
import com.calverex.smart.scene.model.constant.DeviceDpValueType;
import com.calverex.smart.scene.model.constant.LightType;

import java.io.Serializable;

public class DeviceActionData implements Serializable {

    String dpCode;
    long id;
    DatapointType datapointType;
    String dpName;
    int dpId;
    DeviceDpValueType dpValueType;
    /**
     * Boxed Boolean, so it holds null whenever null is passed to the constructor or setEditable.
     */
    Boolean isEditable;
    /**
     * Neither value-detail field is taken by the constructor, so both read null until their
     * setters are called.
     */
    DpEnumTypeData dpEnumTypeData;
    DpValueTypeData dpValueTypeData;
    private StepDpProperty stepHighDpProperty;
    private StepDpProperty stepLowDpProperty;
    private String type;
    /**
     * Primitive int, so getStep returns 0 until setStep is called.
     */
    private int step;

    /**
     * Package-private like the other unmarked fields, so classes in this package can assign them
     * directly without going through the setters.
     */
    String capability;
    LightType lightType;

    /**
     * Leaves dpCode, datapointType, dpValueType, type, step, capability and lightType unset, so
     * these read null or 0 until assigned.
     */
    public DeviceActionData(long id,String dpName, int dpId, Boolean isEditable,
                            StepDpProperty stepHighDpProperty,StepDpProperty stepLowDpProperty) {
        this.dpName = dpName;
        this.dpId = dpId;
        this.isEditable = isEditable;
        this.stepHighDpProperty = stepHighDpProperty;
        this.stepLowDpProperty = stepLowDpProperty;
        this.id = id;
    }

    public String getCapability() {
        return capability;
    }

    public DatapointType getDatapointType() {
        return datapointType;
    }

    public String getDpCode() {
        return dpCode;
    }

    public DpEnumTypeData getDpEnumTypeData() {
        return dpEnumTypeData;
    }

    public int getDpId() {
        return dpId;
    }

    public String getDpName() {
        return dpName;
    }

    public DeviceDpValueType getDpValueType() {
        return dpValueType;
    }

    public DpValueTypeData getDpValueTypeData() {
        return dpValueTypeData;
    }

    /**
     * Returns the stored boxed value as is; unboxing a null result into a primitive boolean throws
     * NullPointerException.
     */
    public Boolean getEditable() {
        return isEditable;
    }

    public long getId() {
        return id;
    }

    public LightType getLightType() {
        return lightType;
    }

    public int getStep() {
        return step;
    }

    public StepDpProperty getStepHighDpProperty() {
        return stepHighDpProperty;
    }

    public StepDpProperty getStepLowDpProperty() {
        return stepLowDpProperty;
    }

    public String getType() {
        return type;
    }

    public void setCapability(String capability) {
        this.capability = capability;
    }

    public void setDatapointType(DatapointType datapointType) {
        this.datapointType = datapointType;
    }

    public void setDpCode(String dpCode) {
        this.dpCode = dpCode;
    }

    public void setDpEnumTypeData(DpEnumTypeData dpEnumTypeData) {
        this.dpEnumTypeData = dpEnumTypeData;
    }

    public void setDpId(int dpId) {
        this.dpId = dpId;
    }

    public void setDpName(String dpName) {
        this.dpName = dpName;
    }

    public void setDpValueType(DeviceDpValueType dpValueType) {
        this.dpValueType = dpValueType;
    }

    public void setDpValueTypeData(DpValueTypeData dpValueTypeData) {
        this.dpValueTypeData = dpValueTypeData;
    }

    public void setEditable(Boolean editable) {
        isEditable = editable;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLightType(LightType lightType) {
        this.lightType = lightType;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setStepHighDpProperty(StepDpProperty stepHighDpProperty) {
        this.stepHighDpProperty = stepHighDpProperty;
    }

    public void setStepLowDpProperty(StepDpProperty stepLowDpProperty) {
        this.stepLowDpProperty = stepLowDpProperty;
    }

    public void setType(String type) {
        this.type = type;
    }
}
