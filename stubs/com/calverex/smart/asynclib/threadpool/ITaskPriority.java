// Stand-in for the SDK async library's ITaskPriority: a task's place in a priority pool's queue
// (smaller runs first).
package com.calverex.smart.asynclib.threadpool;

public interface ITaskPriority {
    int priority();
}
