// Stand-in for the P2P module's DefaultLibLoader. The module's native library is not in this build,
// and the camera's P2P sessions are the stand-in camera's (StandInCamera), so nothing here makes
// the module's native calls (ThingP2PSDK): it loads nothing, and the module's Java side
// (ThingP2PManager, which the camera engine's start asks for and which lets no load failure pass)
// comes up; a native call of the module would fail when made.
package com.calverex.smart.p2p;

import com.calverex.smart.p2p.toolkit.api.ILibLoader;

public class DefaultLibLoader implements ILibLoader {
    @Override
    public void loadLibrary(String name) {
    }
}
