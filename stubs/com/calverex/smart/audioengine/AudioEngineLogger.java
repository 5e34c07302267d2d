// Stand-in for the audio engine's AudioEngineLogger: the log set on ThingAudioEngineManager's
// builder, else Android's.
package com.calverex.smart.audioengine;

import android.util.Log;

import com.calverex.smart.audioengine.toolkit.api.ILog;

public class AudioEngineLogger implements ILog {
    private static final AudioEngineLogger INSTANCE = new AudioEngineLogger();

    public static AudioEngineLogger getInstance() {
        return INSTANCE;
    }

    @Override
    public void i(String tag, String msg) {
        ILog log = ThingAudioEngineManager.Builder().getILog();
        if (log != null) {
            log.i(tag, msg);
        } else {
            Log.i(tag, msg);
        }
    }

    @Override
    public void e(String tag, String msg) {
        ILog log = ThingAudioEngineManager.Builder().getILog();
        if (log != null) {
            log.e(tag, msg);
        } else {
            Log.e(tag, msg);
        }
    }
}
