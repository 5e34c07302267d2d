/*
 * Adds the fields of a returned entry to the shared record: full, id, version, data and
 * gmtModified. getId and getData map null to an empty string through nonNull. version and
 * gmtModified read 0 and full reads false until set.
 */
package com.calverex.smart.android.tangram.remote.bean;

public class ReturnBeanItem extends BeanItem {
    private boolean full;
    private String id;
    private int version;
    private String data;
    private long gmtModified;

    public String getData() {
        return nonNull(data);
    }

    public long getGmtModified() {
        return gmtModified;
    }

    public String getId() {
        return nonNull(id);
    }

    public int getVersion() {
        return version;
    }

    public boolean isFull() {
        return full;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setFull(boolean full) {
        this.full = full;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
