// Stand-in for the P2P module's DefaultLibLoader: loads a native library from the app's own.
package com.calverex.smart.p2p;

import com.calverex.smart.p2p.toolkit.api.ILibLoader;

public class DefaultLibLoader implements ILibLoader {
    @Override
    public void loadLibrary(String name) {
        System.loadLibrary(name);
    }
}
