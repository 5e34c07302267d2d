// Stand-in for the audio engine's ILibLoader (ThingAudioEngineManager's builder): loads a native library.
package com.calverex.smart.audioengine.toolkit.api;

public interface ILibLoader {
    void loadLibrary(String name);
}
