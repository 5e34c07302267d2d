/*
 * Serializable triple of sid, gid and gwId strings, built empty, from three separate values, or
 * from an array.
 */
package com.calverex.smart.scene.model.device;

import java.io.Serializable;

public class StandardSceneInfo implements Serializable {

    private String sid;
    private String gid;
    private String gwId;

    public StandardSceneInfo() {
    }

    public String getGid() {
        return gid;
    }

    public String getGwId() {
        return gwId;
    }

    public String getSid() {
        return sid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setGwId(String gwId) {
        this.gwId = gwId;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public StandardSceneInfo(String sid, String gid, String gwId) {
        this.sid = sid;
        this.gid = gid;
        this.gwId = gwId;
    }

    /**
     * Reads indexes 0, 1 and 2 into sid, gid and gwId in that order. An array shorter than three
     * throws ArrayIndexOutOfBoundsException, and extra entries are ignored.
     */
    public StandardSceneInfo(String[] standardSceneIds) {
        sid = standardSceneIds[0];
        gid = standardSceneIds[1];
        gwId = standardSceneIds[2];
    }
}
