// Stand-in for the IoT SDK's DeviceBean: a device of the home as the cloud reports it (ids, how it
// communicates and whether it is online, its data points and schema; its name, product and owner
// in a home of the stand-in cloud, StandInDevices).
package com.calverex.smart.sdk.bean;

import com.calverex.smart.android.device.bean.SchemaBean;
import com.calverex.smart.home.sdk.bean.DeviceBizPropBean;
import com.calverex.smart.interior.device.bean.CommunicationEnum;

import java.io.Serializable;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DeviceBean implements Serializable {
    public String devId;
    private String communicationId;
    private String nodeId;
    private String meshId;
    private String category;
    private boolean cloudOnline;
    private boolean localOnline;
    private boolean sigMesh;
    private boolean blueMesh;
    private boolean singleBle;
    private boolean beacon;
    private boolean virtual;
    private boolean infraredSubDev;
    private boolean zigBeeSubDev;
    private String schemaExt;
    private ProductStandardConfig productStandardConfig;
    private final Set<CommunicationEnum> onlineWays = EnumSet.noneOf(CommunicationEnum.class);
    private final Map<String, Object> dps = new HashMap<>();
    private final Map<String, Long> dpsTime = new HashMap<>();
    private final Map<String, SchemaBean> schemaMap = new HashMap<>();
    private String name;
    private String productId;
    private String ip;
    private String ownerId;
    private String mac;

    public String getDevId() {
        return devId;
    }

    /** The device that carries this one's messages (a gateway), or the device itself. */
    public String getCommunicationId() {
        return communicationId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public String getMeshId() {
        return meshId;
    }

    /** Online over any way. */
    public boolean isOnline() {
        return cloudOnline || localOnline;
    }

    public String getCategory() {
        return category;
    }

    public boolean isCloudOnline() {
        return cloudOnline;
    }

    public boolean isLocalOnline() {
        return localOnline;
    }

    public boolean isSigMesh() {
        return sigMesh;
    }

    public boolean isBlueMesh() {
        return blueMesh;
    }

    public boolean isSingleBle() {
        return singleBle;
    }

    public boolean isBeacon() {
        return beacon;
    }

    public boolean isVirtual() {
        return virtual;
    }

    public boolean isInfraredSubDev() {
        return infraredSubDev;
    }

    public boolean isZigBeeSubDev() {
        return zigBeeSubDev;
    }

    /** Whether the device is online over the given way (LAN, MQTT...). */
    public boolean getCommunicationOnline(CommunicationEnum way) {
        return onlineWays.contains(way);
    }

    public String getSchemaExt() {
        return schemaExt;
    }

    public ProductStandardConfig getProductStandardConfig() {
        return productStandardConfig;
    }

    public Map<String, Object> getDps() {
        return dps;
    }

    /** When each data point was last reported, in milliseconds. */
    public Map<String, Long> getDpsTime() {
        return dpsTime;
    }

    public Map<String, SchemaBean> getSchemaMap() {
        return schemaMap;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    /** Online or offline, as the cloud sees the device. */
    public void setCloudOnline(boolean cloudOnline) {
        this.cloudOnline = cloudOnline;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    private int displayOrder;
    private ProductBean productBean = new ProductBean();

    /** The device's place in its room's list. */
    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public ProductBean getProductBean() {
        return productBean;
    }

    public void setProductBean(ProductBean productBean) {
        this.productBean = productBean;
    }

    /** The product's key; the stand-in's products have one id, the product id. */
    public String getProductKey() {
        return productId;
    }

    /** The device's icon; the stand-in cloud holds none. */
    public String getIconUrl() {
        return null;
    }

    /** Bound to its home, not shared to this user: the stand-in cloud shares no devices. */
    public boolean isSingle() {
        return true;
    }

    /** The device's skills from the cloud (such as its P2P type); the stand-in cloud's devices have none. */
    public Map<String, Object> getSkills() {
        return null;
    }

    /** The panel's configuration of the product; the stand-in cloud holds none. */
    public Map<String, Object> getPanelConfig() {
        return null;
    }

    /** The name of the product's panel; the stand-in cloud holds none. */
    public String getUiName() {
        return null;
    }

    /** Found on the phone's network without the cloud: the stand-in cloud's devices are not. */
    public boolean isLocalDevice() {
        return false;
    }

    /** The gateway of a sub-device; the stand-in cloud's devices are no sub-devices. */
    public String getParentDevId() {
        return parentDevId;
    }

    private DeviceBizPropBean deviceBizPropBean;

    /** The device's business properties as the cloud answers them, or null. */
    public DeviceBizPropBean getDeviceBizPropBean() {
        return deviceBizPropBean;
    }

    public void setDeviceBizPropBean(DeviceBizPropBean deviceBizPropBean) {
        this.deviceBizPropBean = deviceBizPropBean;
    }

    private long devAttribute;

    /** The device's attribute bits (0x1000: it keeps backup networks). */
    public long getDevAttribute() {
        return devAttribute;
    }

    public void setDevAttribute(long devAttribute) {
        this.devAttribute = devAttribute;
    }

    private Map<String, String> dpName;

    /** The names that the user gave data points, by id. */
    public Map<String, String> getDpName() {
        return dpName;
    }

    public void setDpName(Map<String, String> dpName) {
        this.dpName = dpName;
    }

    private String productVer;

    /** The product's version. */
    public String getProductVer() {
        return productVer;
    }

    public void setProductVer(String productVer) {
        this.productVer = productVer;
    }

    private String uuid;
    private long attribute;
    private String localKey;
    private String pv;

    public String getUuid() {
        return uuid;
    }

    /** The device's attribute bits (0x2000: it supports cloud storage). */
    public long getAttribute() {
        return attribute;
    }

    /** The parent device's id, as the SDK also names it. */
    public String getParentId() {
        return getParentDevId();
    }

    /** The key of the device's local traffic. */
    public String getLocalKey() {
        return localKey;
    }

    /** The device's protocol version. */
    public String getPv() {
        return pv;
    }

    // The network kinds that group models tell apart: the stand-in devices are Wi-Fi devices.
    public boolean isBleMesh() {
        return blueMesh || sigMesh;
    }

    public boolean isWifiDevice() {
        return !blueMesh && !sigMesh && !singleBle && !beacon && !zigBeeSubDev && !infraredSubDev;
    }

    public boolean isThreadSubDev() {
        return false;
    }

    public boolean is433SubDev() {
        return false;
    }

    private String categoryCode;

    /** The product's category code (such as "dj"). */
    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    // Matter devices, own or of other makers: the stand-in cloud keeps none.
    public boolean isThingMatter() {
        return false;
    }

    public boolean isTripartiteMatter() {
        return false;
    }

    private com.calverex.smart.home.sdk.bean.ProductRefBean productRefBean;

    /** The product's reference data (its config metas); the stand-in's products have none set. */
    public com.calverex.smart.home.sdk.bean.ProductRefBean getProductRefBean() {
        return productRefBean;
    }

    public void setProductRefBean(com.calverex.smart.home.sdk.bean.ProductRefBean productRefBean) {
        this.productRefBean = productRefBean;
    }

    public boolean isMatter() {
        return false;
    }

    public int getProtocolAttribute() {
        return 0;
    }

    private String parentDevId;

    /** Set by pairing when a device joins under a gateway. */
    public void setParentDevId(String parentDevId) {
        this.parentDevId = parentDevId;
    }

    private long time;

    /** When the device was activated (paired); a camera session drops its cached config when it changes. */
    public long getTime() {
        return time;
    }

    /** Whether the device came to the user through a share; the stand-in cloud's devices are the user's own. */
    public boolean isShare;

    /** The device's time zone: the stand-in cloud's devices keep the phone's (as StandInDeviceDetail reports). */
    public String getTimezoneId() {
        return java.util.TimeZone.getDefault().getID();
    }
}
