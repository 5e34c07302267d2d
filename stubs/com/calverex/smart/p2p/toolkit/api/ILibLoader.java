// Stand-in for the P2P module's ILibLoader: loads a native library by name.
package com.calverex.smart.p2p.toolkit.api;

public interface ILibLoader {
    void loadLibrary(String name);
}
