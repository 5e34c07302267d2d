// Stand-in for the camera SDK's IThingP2pPlugin, the P2P plug-in that ThingIPCSdk looks up (the
// committed ThingP2PPlugin implements it; it stays out with the native P2P module).
package com.calverex.smart.android.camera.sdk.api;

import com.calverex.smart.p2p.api.IThingP2P;
import com.calverex.smart.p2p.toolkit.api.IBuilder;

public interface IThingP2pPlugin {
    IThingP2P getP2P();

    IBuilder getP2PBuilder();
}
