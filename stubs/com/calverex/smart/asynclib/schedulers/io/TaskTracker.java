// Stand-in for the SDK async library's TaskTracker: the times of one task, set by the pool that
// runs it.
package com.calverex.smart.asynclib.schedulers.io;

import com.calverex.smart.asynclib.schedulers.ITaskTracker;

public class TaskTracker implements ITaskTracker {
    public final long createTime = System.currentTimeMillis();
    public long startTime;
    public long finishTime;

    @Override
    public long getCreateTime() {
        return createTime;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public long getFinishTime() {
        return finishTime;
    }
}
