package com.calverex.smart.camera.middleware;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * ArrayList provides no synchronization of its own.
 */
public final class DpQueryManager {
    @NotNull
    public final ArrayList<TimeoutTask> items = new ArrayList<>();
}
