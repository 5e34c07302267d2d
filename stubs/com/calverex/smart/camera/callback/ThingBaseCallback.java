// Stand-in for the camera SDK's ThingBaseCallback: answers a call into the native camera engine
// (its response, and events on the way).
package com.calverex.smart.camera.callback;

public interface ThingBaseCallback {
    void onResponse(String response, int errCode);

    default void onEvent(int eventType, int arg1, int arg2, String data) {
    }
}
