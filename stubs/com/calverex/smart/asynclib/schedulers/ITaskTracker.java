// Stand-in for the SDK async library's ITaskTracker: when a task was made, started and finished
// (milliseconds), for the pools' task log.
package com.calverex.smart.asynclib.schedulers;

public interface ITaskTracker {
    long getCreateTime();

    long getStartTime();

    long getFinishTime();
}
