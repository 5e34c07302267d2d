// Stand-in for the camera SDK's UPThreadPoolManager, which no file of this build holds: hands each
// camera session its own thread (CameraExecutor).
package com.calverex.smart.camera.utils.chaos.thread;

import java.util.concurrent.Executor;

public class UPThreadPoolManager {
    public static Executor createIPCSDKExecutor(Object camera) {
        return new CameraExecutor();
    }

    private static Executor global;

    /** The camera SDK's shared thread, for sessions that have none of their own. */
    public static synchronized Executor getInstance() {
        if (global == null) {
            global = new CameraExecutor();
        }
        return global;
    }
}
