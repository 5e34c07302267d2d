// Stand-in for the IoT SDK's IThingBlueMeshActivator: a running mesh pairing.
package com.calverex.smart.sdk.api.bluemesh;

public interface IThingBlueMeshActivator {
    void startActivator();

    void stopActivator();
}
