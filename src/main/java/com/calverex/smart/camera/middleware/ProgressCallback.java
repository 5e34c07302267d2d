/*
 * Declares one method that reports a current progress value against a maximum.
 */
package com.calverex.smart.camera.middleware;

public interface ProgressCallback {
    void reportProgress(int currentProgress, int maxProgress);
}
