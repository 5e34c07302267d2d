// Stand-in for the audio engine's DefaultLibLoader: loads a native library from the app's own.
package com.calverex.smart.audioengine;

import com.calverex.smart.audioengine.toolkit.api.ILibLoader;

public class DefaultLibLoader implements ILibLoader {
    @Override
    public void loadLibrary(String name) {
        System.loadLibrary(name);
    }
}
