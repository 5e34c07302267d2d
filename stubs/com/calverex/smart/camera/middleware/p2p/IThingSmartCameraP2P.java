// Stand-in for the camera SDK's IThingSmartCameraP2P, until the camera part brings the real
// interface (src/main/java/com/calverex/smart/camera/middleware/p2p/IThingSmartCameraP2P.java, out
// of the build) in: the members that AppService calls; the stand-in goes when the real file comes in.
package com.calverex.smart.camera.middleware.p2p;

import com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;

public interface IThingSmartCameraP2P<T> {
    void registerP2PCameraListener(AbsP2pCameraListener p2PCameraListener);

    void removeOnP2PCameraListener(AbsP2pCameraListener p2PCameraListener);

    void connect(String devId, OperationDelegateCallBack callback);

    void disconnect(OperationDelegateCallBack callback);

    void destroyP2P();

    /** Talk: 0 two-way, 1 one-way (the phone's sound muted). */
    void setMute(int mute, OperationDelegateCallBack callback);

    /** The view that the video goes to, or null for none. */
    void generateCameraView(Object view);

    /** Whether the session is connected to its camera. */
    boolean isConnecting();

    void startPreview(int clarity, OperationDelegateCallBack callback);
}
