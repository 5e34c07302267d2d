// Stand-in for the camera SDK's CameraExecutor (which no file holds): a camera session's own
// thread, until it quits.
package com.calverex.smart.camera.utils.chaos.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CameraExecutor implements java.util.concurrent.Executor {
    private final ExecutorService thread = Executors.newSingleThreadExecutor();

    /** Ends the thread once its running task is done. */
    public void quite() {
        thread.shutdown();
    }

    @Override
    public void execute(Runnable command) {
        thread.execute(command);
    }
}
