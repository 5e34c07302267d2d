/*
 * Tracks four separate camera flags: connecting, connected, preview requested and previewing. Each
 * setter writes its own flag, and nothing here keeps the flags consistent. For example, isPreview
 * can be true while isConnected is false. All four start as false.
 */
package com.calverex.smart.android.camera.sdk.bean;

public class CameraStatus {
    private boolean isConnected;
    private boolean isDoingConnect;
    private boolean isPreview;
    private boolean isRequestPreview;

    public boolean isConnected() {
        return this.isConnected;
    }

    public boolean isDoingConnect() {
        return this.isDoingConnect;
    }

    public boolean isPreview() {
        return this.isPreview;
    }

    public boolean isRequestPreview() {
        return this.isRequestPreview;
    }

    public void setConnected(boolean connected) {
        this.isConnected = connected;
    }

    public void setDoingConnect(boolean doingConnect) {
        this.isDoingConnect = doingConnect;
    }

    public void setPreview(boolean preview) {
        this.isPreview = preview;
    }

    public void setRequestPreview(boolean requestPreview) {
        this.isRequestPreview = requestPreview;
    }

    /**
     * Lists the flags in stage order: connecting, connected, preview requested, previewing. This
     * differs from the order in which the fields are declared.
     */
    public String toString() {
        return "CameraStatus{isDoingConnect=" + this.isDoingConnect + ", isConnected=" + this.isConnected + ", isRequestPreview=" + this.isRequestPreview + ", isPreview=" + this.isPreview + '}';
    }
}
