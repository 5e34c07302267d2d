/*
 * Runs activator tasks through a two-thread pool, admitting a new one only while runningCount is
 * below maxParallelTasks and otherwise holding it in a FIFO of pending tasks. addTask first starts
 * a product-info lookup whose callback reports the task's bean, then either executes the task or
 * enqueues it. Each finished task decrements runningCount and calls runNextTask, which pulls the
 * next pending task. start must be called to set RUNNING and drain the backlog; cancelAll sets
 * FINISHED, cancels and clears pending tasks and shuts the executor down, and start then rebuilds
 * the executor.
 */
package com.calverex.sdk.config.service.activator.parallel.task;

import android.text.TextUtils;

import com.calverex.sdk.config.service.activator.MultiModeCheckPid;
import com.calverex.sdk.hardware.ActivatorReporter;
import com.calverex.sdk.hardware.ActivatorTask;
import com.calverex.sdk.hardware.ParallelTaskHelper;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.home.sdk.bean.ConfigProductInfoBean;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.MultiModeActivatorBean;

import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskQueue {
    public static final String TAG = "Act_Parallel_TaskQueue";
    /**
     * Checked against runningCount before a task is handed to the executor; with 1, a queued task
     * starts only after the running task's finally block decrements the count.
     */
    public final int maxParallelTasks = 1;
    public AtomicInteger runningCount = new AtomicInteger(0);
    public final Queue<ActivatorTask> pendingTasks = new LinkedBlockingQueue<>();
    public List<String> taskNames = new CopyOnWriteArrayList<>();

    public Status status = Status.PENDING;
    public final ParallelTaskHelper taskHelper = new ParallelTaskHelper();
    public ThreadPoolExecutor executor = new ThreadPoolExecutor(2, 2, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());

    public void addTask(final ActivatorTask task) {
        if (task != null) {
            final MultiModeActivatorBean activatorBean = task.getActivatorBean();
            if (activatorBean != null) {
                // The report is sent from the callback on both success and error; on error or a
                // null result the looked-up product id is passed as an empty string. The report is
                // made even when the task is queued rather than run.
                MultiModeCheckPid.INSTANCE.getProductInfoWithCallback(activatorBean, new IThingDataCallback<ConfigProductInfoBean>() {
                    @Override
                    public void onSuccess(ConfigProductInfoBean result) {
                        String productId = "";
                        if (result != null) {
                            productId = result.getProductId();
                        }
                        ActivatorReporter.getInstance().report(activatorBean.token, activatorBean.deviceType, activatorBean.uuid, activatorBean.productId,
                                productId, activatorBean.mac, activatorBean.address, activatorBean.extendsData);
                    }

                    @Override
                    public void onError(java.lang.String errorCode, java.lang.String errorMessage) {
                        ActivatorReporter.getInstance().report(activatorBean.token, activatorBean.deviceType, activatorBean.uuid, activatorBean.productId,
                                "", activatorBean.mac, activatorBean.address, activatorBean.extendsData);
                    }
                });
            }
        }
        synchronized (this) {
            // Checked under this object's monitor, the same lock runNextTask takes, so a finishing
            // task and a new submission cannot both see the free slot.
            if (status == Status.RUNNING && runningCount.get() < maxParallelTasks) {
                executeTask(task);
            } else {
                boolean add = pendingTasks.offer(task);
                L.i(TAG, "add task success = " + add);
            }
        }
    }

    public final void runNextTask() {
        synchronized (this) {
            if (status == Status.RUNNING && runningCount.get() < maxParallelTasks) {
                // poll returns null when nothing is pending, and executeTask ignores null, so
                // runningCount stays unchanged.
                executeTask(pendingTasks.poll());
            }
        }
    }

    public boolean removeTask(String taskName) {
        // Locks pendingTasks rather than this and removes only the first task whose name matches;
        // returns false if none matches.
        synchronized (pendingTasks) {
            Iterator<ActivatorTask> iterator = pendingTasks.iterator();
            while (iterator.hasNext()) {
                if (TextUtils.equals(taskName, iterator.next().getName())) {
                    iterator.remove();
                    return true;
                }
            }
        }
        return false;
    }

    public void start() {
        if (executor == null || executor.isShutdown()) {
            executor = new ThreadPoolExecutor(2, 2, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        }
        // Set before draining so that a task finishing during the loop can already chain the next
        // one through runNextTask.
        status = Status.RUNNING;
        if (pendingTasks.isEmpty()) {
            L.i(TAG, "tasks is empty");
            return;
        }
        while (runningCount.get() < maxParallelTasks && !pendingTasks.isEmpty()) {
            executeTask(pendingTasks.poll());
        }
    }

    public void cancelAll() {
        L.i(TAG, "TaskQueue cancelAll");
        synchronized (this) {
            // Once FINISHED, runNextTask and addTask start nothing new; later addTask calls only
            // enqueue until start is called again.
            status = Status.FINISHED;
        }
        if (null != taskNames) {
            taskNames.clear();
        }
        synchronized (pendingTasks) {
            Iterator<ActivatorTask> iterator = pendingTasks.iterator();
            while (iterator.hasNext()) {
                ActivatorTask next = iterator.next();
                // Only pending tasks receive cancel; a task already on the executor is not
                // cancelled here, though shutdownNow may interrupt it.
                next.cancel();
            }
            pendingTasks.clear();
        }
        executor.shutdown();
        try {
            // Gives running work 100 ms to end before forcing shutdown.
            if (!executor.awaitTermination(100, TimeUnit.MILLISECONDS)) {
                executor.shutdownNow();
            }
            // The executor is set to null and rebuilt by start(); if the wait is interrupted it
            // stays non-null.
            executor = null;
        } catch (InterruptedException e) {
            L.i(TAG, "shut down executor e -> " + e.getMessage());
        }
    }

    public final void executeTask(final ActivatorTask task) {
        if (null == task) return;
        // Incremented before submission so the slot is taken at once; the finally block frees it
        // even if run throws, then chains the next pending task.
        runningCount.incrementAndGet();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    L.i(TAG, "run ====== " + task.getName());
                    task.run();
                } catch (Exception e) {
                    L.i(TAG, "happened exception " + e.getMessage());
                } finally {
                    runningCount.decrementAndGet();
                    runNextTask();
                }
            }
        });
    }

    public List<String> getTaskNames() {
        // Returns the live list itself, so callers see later clears and removals.
        return taskNames;
    }

    public void removeTaskName(String name) {
        taskNames.remove(name);
    }

    public enum Status {
        PENDING,
        RUNNING,
        FINISHED,
    }
}
