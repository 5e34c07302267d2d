/*
 * Adds the lastId, lastVersion and lastGmtModified markers to the shared record. These are plain
 * values with no null mapping, so getLastId can return null, and the numeric fields read 0 until
 * set.
 */
package com.calverex.smart.android.tangram.remote.bean;

public class RequestBeanItem extends BeanItem {
    private long lastGmtModified;
    private String lastId;
    private int lastVersion;

    public long getLastGmtModified() {
        return lastGmtModified;
    }

    public String getLastId() {
        return lastId;
    }

    public int getLastVersion() {
        return lastVersion;
    }

    public void setLastGmtModified(long lastGmtModified) {
        this.lastGmtModified = lastGmtModified;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public void setLastVersion(int lastVersion) {
        this.lastVersion = lastVersion;
    }
}
