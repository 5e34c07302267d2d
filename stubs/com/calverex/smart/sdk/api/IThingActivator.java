// Stand-in for the IoT SDK's IThingActivator: a running pairing (a gateway's Thread sub-device search).
package com.calverex.smart.sdk.api;

public interface IThingActivator {
    void start();

    void stop();

    void onDestroy();
}
