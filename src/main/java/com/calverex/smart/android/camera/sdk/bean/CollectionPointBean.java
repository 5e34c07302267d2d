/*
 * A serializable record of one collection point that belongs to a device. It holds identifiers, a
 * name, a picture string, a position string and an untyped encryption value, all accessed through
 * plain getters and setters.
 */
package com.calverex.smart.android.camera.sdk.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding or
 * removing fields therefore stops older serialized instances from being read back.
 */
public class CollectionPointBean implements Serializable {
    private String devId;
    /**
     * Because this field is typed Object, serializing the bean throws NotSerializableException if
     * it holds a value that is not Serializable.
     */
    private Object encryption;
    private String id;
    private String mpId;
    private String name;
    private String pic;
    private String pos;

    public String getDevId() {
        return this.devId;
    }

    public Object getEncryption() {
        return this.encryption;
    }

    public String getId() {
        return this.id;
    }

    public String getMpId() {
        return this.mpId;
    }

    public String getName() {
        return this.name;
    }

    public String getPic() {
        return this.pic;
    }

    public String getPos() {
        return this.pos;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setEncryption(Object encryption) {
        this.encryption = encryption;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMpId(String mpId) {
        this.mpId = mpId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }
}
