// Stand-in for the P2P module's IThingP2PCallback: the result code of a connection.
package com.calverex.smart.p2p.callback;

public interface IThingP2PCallback {
    void onResult(int result);
}
