// Stand-in for the IoT SDK's HomeResponseBean: a home as the cloud answers it (its id, and whether
// the user manages it).
package com.calverex.sdk.home.bean;

public class HomeResponseBean {
    private long gid;
    private boolean managmentStatus;

    public long getGid() {
        return gid;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public boolean isManagmentStatus() {
        return managmentStatus;
    }

    public void setManagmentStatus(boolean managmentStatus) {
        this.managmentStatus = managmentStatus;
    }

    private int role;

    /** The user's role in the home (below 0 for one who sees only the devices a rule gives). */
    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }
}
