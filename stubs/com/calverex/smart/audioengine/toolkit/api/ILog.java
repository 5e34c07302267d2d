// Stand-in for the audio engine's ILog (ThingAudioEngineManager's builder).
package com.calverex.smart.audioengine.toolkit.api;

public interface ILog {
    void i(String tag, String msg);

    void e(String tag, String msg);
}
