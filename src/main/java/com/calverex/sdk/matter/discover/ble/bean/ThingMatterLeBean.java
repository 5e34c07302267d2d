/*
 * Mutable, serializable holder for one discovered device's attributes: a device type, two boolean
 * markers and three integer values, each read and written through plain getters and setters with
 * no validation or derived logic.
 */
package com.calverex.sdk.matter.discover.ble.bean;

import com.calverex.smart.sdk.enums.MatterDeviceTypeEnum;

import java.io.Serializable;

/**
 * All fields are primitives or an enum, so Java serialization covers the whole object.
 */
public class ThingMatterLeBean implements Serializable {

    /**
     * Stays null until setDeviceType is called, and toString then prints null.
     */
    private MatterDeviceTypeEnum deviceType;
    private boolean isThingMatter = false;

    private boolean bleGateway = false;

    /**
     * Like flag, this has no initializer, so it reads 0 until set.
     */
    private int capability;
    private int msv = 0;
    private int flag;

    public MatterDeviceTypeEnum getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(MatterDeviceTypeEnum deviceType) {
        this.deviceType = deviceType;
    }

    public boolean isThingMatter() {
        return isThingMatter;
    }

    public void setThingMatter(boolean thingMatter) {
        isThingMatter = thingMatter;
    }

    /**
     * The getter spells BLE in capitals while the setter uses Ble, so callers must use these exact
     * names.
     */
    public boolean isBLEGateway() {
        return bleGateway;
    }

    public void setBleGateway(boolean bleGateway) {
        this.bleGateway = bleGateway;
    }

    public int getCapability() {
        return capability;
    }

    public void setCapability(int capability) {
        this.capability = capability;
    }

    public int getMsv() {
        return msv;
    }

    public void setMsv(int msv) {
        this.msv = msv;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    @Override
    public String toString() {
        // Every field except flag appears here, so two beans that differ only in flag print the
        // same text.
        return "ThingMatterLeBean{" +
                "deviceType=" + deviceType +
                ", isThingMatter=" + isThingMatter +
                ", bleGateway=" + bleGateway +
                ", capability=" + capability +
                ", msv=" + msv +
                '}';
    }
}
