// Stand-in for the P2P module's ThingP2PSdk: its builder, as the P2P plug-in hands it out.
package com.calverex.smart.p2p;

import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.p2p.toolkit.api.IBuilder;

public final class ThingP2PSdk {
    private ThingP2PSdk() {
    }

    public static IBuilder getP2PBuilder() {
        return ThingIPCSdk.P2PBuilder();
    }
}
