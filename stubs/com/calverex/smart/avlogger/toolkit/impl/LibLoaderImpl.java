// Stand-in for the AV logger's LibLoaderImpl: the native libraries are not part of this build, so
// loading one fails with an exception that the caller catches and logs.
package com.calverex.smart.avlogger.toolkit.impl;

import com.calverex.smart.avlogger.toolkit.api.ILibLoader;

public class LibLoaderImpl implements ILibLoader {
    @Override
    public void loadLibrary(String name) {
        throw new UnsupportedOperationException("native library " + name + " is not part of this build");
    }
}
