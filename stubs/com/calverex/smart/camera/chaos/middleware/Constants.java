// Stand-in for the camera SDK's middleware Constants, which no file of this build holds: the
// shared executor of the camera's cloud requests.
package com.calverex.smart.camera.chaos.middleware;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Constants {
    public static final Executor sNetExecutors = Executors.newCachedThreadPool();
}
