// Stand-in for the camera SDK's AbsConnectCallBack: a P2P connect callback, which may take the
// connection's result for itself (intercept) before the session goes on; by default it doesn't.
package com.calverex.smart.camera.camerasdk.thingplayer.callback;

public abstract class AbsConnectCallBack implements OperationDelegateCallBack {
    public boolean isIntercept() {
        return false;
    }
}
