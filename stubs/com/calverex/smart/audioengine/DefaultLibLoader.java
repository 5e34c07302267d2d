// Stand-in for the audio engine's DefaultLibLoader: the native libraries are not part of this
// build, so loading one fails with an exception that the caller catches and logs.
package com.calverex.smart.audioengine;

import com.calverex.smart.audioengine.toolkit.api.ILibLoader;

public class DefaultLibLoader implements ILibLoader {
    @Override
    public void loadLibrary(String name) {
        throw new UnsupportedOperationException("native library " + name + " is not part of this build");
    }
}
