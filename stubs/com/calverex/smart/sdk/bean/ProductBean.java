// Stand-in for the IoT SDK's ProductBean: the product a device is made from.
package com.calverex.smart.sdk.bean;

public class ProductBean implements java.io.Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String category;

    /** The product's category (such as "sp", a camera). */
    public String getCategory() {
        return category;
    }

    private SchemaInfo schemaInfo;

    public SchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    public void setSchemaInfo(SchemaInfo schemaInfo) {
        this.schemaInfo = schemaInfo;
    }

    /** The data point schema of the product, by data point id. */
    public static class SchemaInfo implements java.io.Serializable {
        private java.util.Map<String, com.calverex.smart.android.device.bean.SchemaBean> schemaMap;

        public java.util.Map<String, com.calverex.smart.android.device.bean.SchemaBean> getSchemaMap() {
            return schemaMap;
        }

        public void setSchemaMap(java.util.Map<String, com.calverex.smart.android.device.bean.SchemaBean> schemaMap) {
            this.schemaMap = schemaMap;
        }

        private String schemaExt;

        /** The JSON of the schema's extension (the input type of each data point). */
        public String getSchemaExt() {
            return schemaExt;
        }
    }

    private ShortCutBean shortcut;

    /** The quick controls of the device card. */
    public ShortCutBean getShortcut() {
        return shortcut;
    }

    public void setShortcut(ShortCutBean shortcut) {
        this.shortcut = shortcut;
    }

    private boolean infraredSubDevDisplayInList;

    /** Whether the product's infrared sub-devices show in the device list. */
    public boolean isInfraredSubDevDisplayInList() {
        return infraredSubDevDisplayInList;
    }

    private boolean supportSGroup;

    /** Whether the product joins standard groups. */
    public boolean isSupportSGroup() {
        return supportSGroup;
    }

    public void setSupportSGroup(boolean supportSGroup) {
        this.supportSGroup = supportSGroup;
    }

    private long resptime;

    /** When the cloud answered. */
    public long getResptime() {
        return resptime;
    }

    public void setResptime(long resptime) {
        this.resptime = resptime;
    }

    private long bizAttribute;

    /** Bit set of the product's business attributes (bit 1: a camera). */
    public long getBizAttribute() {
        return bizAttribute;
    }

    private int capability;
    private boolean wifi;

    /** The product's communication capability bits; the stand-in cloud's products carry none. */
    public int getCapability() {
        return capability;
    }

    /** Whether the product joins over Wi-Fi; the stand-in cloud's products don't say. */
    public boolean hasWifi() {
        return wifi;
    }
}
