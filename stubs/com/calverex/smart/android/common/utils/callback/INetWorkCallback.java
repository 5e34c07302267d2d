// Stand-in for the IoT SDK's network connect callback: the network once available, or that none
// became available.
package com.calverex.smart.android.common.utils.callback;

import android.net.Network;

public interface INetWorkCallback {
    void onAvailable(Network network);

    void onUnavailable();
}
