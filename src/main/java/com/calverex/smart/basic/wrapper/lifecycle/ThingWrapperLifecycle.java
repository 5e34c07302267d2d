/*
 * Wraps another Lifecycle so observers can be added or removed from any thread: calls made on the
 * main thread go straight to the wrapped lifecycle, and calls from other threads are posted to
 * ThreadEnv's UI executor. A null wrapped lifecycle turns adding and removing into no-ops.
 */
package com.calverex.smart.basic.wrapper.lifecycle;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import com.calverex.smart.asynclib.schedulers.ThreadEnv;

public class ThingWrapperLifecycle extends Lifecycle {
    private Lifecycle mLifecycle;
    public ThingWrapperLifecycle(Lifecycle lifecycle) {
        mLifecycle = lifecycle;
    }
    /**
     * Compares the calling thread with the main looper's thread.
     */
    private boolean isUiThread(){
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }
    @Override
    public void addObserver(@NonNull LifecycleObserver observer) {
        if (mLifecycle == null){
            return;
        }
        if (isUiThread()) {
            mLifecycle.addObserver(observer);
        } else {
            // The posted call runs later, so an observer added from a background thread is not yet
            // registered when this method returns.
            ThreadEnv.ui().execute(new Runnable() {
                @Override
                public void run() {
                    mLifecycle.addObserver(observer);
                }
            });
        }
    }

    @NonNull
    @Override
    public State getCurrentState() {
        return mLifecycle.getCurrentState();
    }

    @Override
    public void removeObserver(@NonNull LifecycleObserver observer) {
        if (mLifecycle == null){
            return;

        }
        if (isUiThread()) {
            mLifecycle.removeObserver(observer);
        } else {
            ThreadEnv.ui().execute(new Runnable() {
                @Override
                public void run() {
                    mLifecycle.removeObserver(observer);
                }
            });
        }
    }
}
