/*
 * Listener for status changes with an active-cache flag, optionally tagged by a non-null string.
 */
package com.calverex.smart.camera.middleware;

import org.jetbrains.annotations.NotNull;

public interface StateListener {
    void onStateChanged(boolean activeCache, int status);

    void onStateChanged(@NotNull String tag, boolean activeCache, int status);
}
