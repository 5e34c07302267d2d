// Stand-in for the SDK's IPlugPrivateCloud: the private cloud the app is packed for (1 and 2 are
// private clouds).
package com.calverex.smart.privatecloud.plug.api;

public interface IPlugPrivateCloud {
    int getCloudEnv();
}
