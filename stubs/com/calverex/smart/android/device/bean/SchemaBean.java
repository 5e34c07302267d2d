// Stand-in for the SDK's device bean: the schema of one data point (id, code, type, value schema).
package com.calverex.smart.android.device.bean;

public class SchemaBean {
    public String id;
    public String code;
    public String name;
    public String type;
    public String mode;
    public String property;
}
