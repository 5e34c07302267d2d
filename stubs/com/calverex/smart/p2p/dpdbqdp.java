// Stand-in for the P2P module's renamed holder of the camera's MQTT channel (under the names the
// code reads): the channel that the camera plug-in hands out.
package com.calverex.smart.p2p;

import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.camera.api.IThingHomeCamera;
import com.calverex.smart.android.camera.sdk.api.IThingIPCPlugin;

public final class dpdbqdp {
    private dpdbqdp() {
    }

    public static final class pbddddb {
        public static final IThingHomeCamera bdpdqbp = PluginManager.service(IThingIPCPlugin.class).getMqtt();

        private pbddddb() {
        }
    }
}
