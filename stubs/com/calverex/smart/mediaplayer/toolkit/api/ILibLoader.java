// Stand-in for the media player's ILibLoader (ThingMediaPlayerManager's builder): loads a native library.
package com.calverex.smart.mediaplayer.toolkit.api;

public interface ILibLoader {
    void loadLibrary(String name);
}
