// Stand-in for the IoT SDK's SchemaBean: the schema of one data point of a device (its access mode,
// kind, value type and range).
package com.calverex.smart.android.device.bean;

import java.io.Serializable;

public class SchemaBean implements Serializable {
    private String mode;

    public String getMode() {
        return mode;
    }

    private String type;
    private String schemaType;
    private String property;

    /** The data point's kind: "obj" (a typed value) or "raw" (bytes). */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /** The value type of an "obj" data point: bool, value, enum or string. */
    public String getSchemaType() {
        return schemaType;
    }

    public void setSchemaType(String schemaType) {
        this.schemaType = schemaType;
    }

    /** The JSON of the value's range (e.g. an enum's values). */
    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String code;

    /** The data point's code (such as "switch_led"). */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    private String name;

    /** The data point's name. */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String iconname;

    /** The data point's icon font name. */
    public String getIconname() {
        return iconname;
    }

    public void setIconname(String iconname) {
        this.iconname = iconname;
    }

    private String id;

    /** The data point's id (the key of a device's dps). */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
