// Stand-in for the P2P module's IThingP2PSessionStateChangeCallback: hears a session's new state.
package com.calverex.smart.p2p.callback;

import com.calverex.smart.p2p.bean.SessionState;

public interface IThingP2PSessionStateChangeCallback {
    void onSessionStateChanged(SessionState state);
}
