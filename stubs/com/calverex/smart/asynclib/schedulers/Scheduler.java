// Stand-in for the SDK async library's Scheduler: runs a task on its thread(s).
package com.calverex.smart.asynclib.schedulers;

public interface Scheduler {
    void execute(Runnable runnable);
}
