/*
 * Immutable snapshot of one P2P session's state: a remote id, a session handle and four integer
 * codes, all set by the constructor and readable only through getters.
 * ThingP2PSDK.onSessionStateChanged builds one instance per native state change and hands that
 * same object to every registered session-state callback.
 */
package com.calverex.smart.p2p.bean;

public class SessionState {
    private String remoteId;
    private int handle;
    private int isPre;
    private int state;
    private int activeState;
    private int error;

    /**
     * Arguments are stored by position, so callers must pass them in this exact order; no field
     * can be changed after construction.
     */
    public SessionState(String remoteId, int handle, int isPre, int state, int activeState, int error) {
        this.remoteId = remoteId;
        this.handle = handle;
        this.isPre = isPre;
        this.state = state;
        this.activeState = activeState;
        this.error = error;
    }

    public int getActiveState() {
        return this.activeState;
    }

    public int getError() {
        return this.error;
    }

    public int getHandle() {
        return this.handle;
    }

    public int getIsPre() {
        return this.isPre;
    }

    public String getRemoteId() {
        return this.remoteId;
    }

    public int getState() {
        return this.state;
    }
}
