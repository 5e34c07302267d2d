/*
 * Holds a tag and optional success and failure handlers for an operation under a time limit. It
 * starts a DpQueryTimer with that timeout as soon as it is built. The finished flag and the timer
 * reference stay public and mutable, and nothing here reads them.
 */
package com.calverex.smart.camera.middleware;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.Nullable;

public final class TimeoutTask {
    @Nullable
    public DpQueryTimer timerThread;
    public boolean finished;

    @Nullable
    public final Function3<String, String, String, Unit> failureHandler;

    @Nullable
    public final Function2<String, Object, Unit> successHandler;

    @Nullable
    public final String tag;

    public TimeoutTask(@Nullable String tag, @Nullable Function2<String, Object, Unit> successHandler, @Nullable Function3<String, String, String, Unit> failureHandler, long timeout) {
        this.tag = tag;
        this.successHandler = successHandler;
        this.failureHandler = failureHandler;
        // The timer receives this task and is started during construction, so callers need no
        // separate start call.
        this.timerThread = new DpQueryTimer(this, timeout);
        this.timerThread.start();
    }
}
