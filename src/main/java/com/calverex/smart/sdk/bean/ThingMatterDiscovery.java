package com.calverex.smart.sdk.bean;

import com.calverex.sdk.matter.activator.SetupPayload;
import com.calverex.smart.sdk.enums.MatterDeviceTypeEnum;

import java.io.Serializable;

/**
 * Carries what is shown for a discovered device: its setup payload, device type, product name,
 * icon URL string, whether it is a Thing Matter device, and its feature bits. deviceType is public
 * yet also has a getter and setter, while featureInfo is public with no accessor.
 */
public class ThingMatterDiscovery implements Serializable {
    public MatterDeviceTypeEnum deviceType;
    /**
     * Created eagerly, so it is non-null unless it is replaced.
     */
    public MatterFeatureInfo featureInfo = new MatterFeatureInfo();
    private String iconUrlStr;
    private boolean isThingMatter;
    private SetupPayload payload;
    private String productName;

    public MatterDeviceTypeEnum getDeviceType() {
        return deviceType;
    }

    public String getIconUrlStr() {
        return iconUrlStr;
    }

    public SetupPayload getPayload() {
        return payload;
    }

    public String getProductName() {
        return productName;
    }

    public boolean isThingMatter() {
        return isThingMatter;
    }

    public void setDeviceType(MatterDeviceTypeEnum deviceType) {
        this.deviceType = deviceType;
    }

    public void setIconUrlStr(String iconUrlStr) {
        this.iconUrlStr = iconUrlStr;
    }

    public void setPayload(SetupPayload payload) {
        this.payload = payload;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * The setter name drops the "is" prefix: setThingMatter writes the isThingMatter field, which
     * is read back through isThingMatter().
     */
    public void setThingMatter(boolean thingMatter) {
        isThingMatter = thingMatter;
    }

    /**
     * Leaves featureInfo out of the text.
     */
    @Override
    public String toString() {
        return "ThingMatterDiscovery{" +
                "payload=" + payload +
                ", deviceType=" + deviceType +
                ", iconUrlStr='" + iconUrlStr + '\'' +
                ", productName='" + productName + '\'' +
                ", isThingMatter=" + isThingMatter +
                '}';
    }
}
