/*
 * Keeps pending dp queries as TimeoutTask entries in the order they were added. A query is removed
 * by its dp code, which also cancels its timer. A failure report for that code invokes the task's
 * failure handler.
 */
package com.calverex.smart.camera.middleware;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class DpQueryManager {
    @NotNull
    public final ArrayList<TimeoutTask> items = new ArrayList<>();

    public final void addCall(TimeoutTask task) {
        items.add(task);
    }

    /** Drops the first query of the dp and stops its timer. */
    public final TimeoutTask removeCall(String dpCode) {
        for (TimeoutTask task : items) {
            if (task.tag != null && task.tag.equals(dpCode)) {
                items.remove(task);
                if (task.timerThread != null) {
                    task.timerThread.cancel();
                    task.timerThread = null;
                }
                // Returning right after remove stops the for-each from continuing over the
                // modified list, which would otherwise throw ConcurrentModificationException.
                return task;
            }
        }
        return null;
    }

    public final void onQueryDpFailed(String dpCode, String errorCode, String errorMessage) {
        TimeoutTask task = removeCall(dpCode);
        if (task != null && task.failureHandler != null) {
            task.failureHandler.invoke(dpCode, errorCode, errorMessage);
        }
    }
}
