// Stand-in for the AV logger's ILibLoader: loads a native library.
package com.calverex.smart.avlogger.toolkit.api;

public interface ILibLoader {
    void loadLibrary(String name);
}
