/*
 * Queues names of operational services for resolution and runs them one at a time through
 * ResolvingTask objects that report back to this shared instance. enqueue and enqueueFirst accept
 * a name only when it is not in inProgressNames and is a key of the connection manager's
 * operational device map. executeNextResolveTask takes the head of the queue, marks the name in
 * progress and runs the task, but only while the device is on Wi-Fi. A resolve result or a failure
 * frees the name and starts the next task, and only a successful resolve is passed on to
 * OperationalSessionManager.
 */
package com.calverex.sdk.matterlib;

import android.os.Handler;
import android.os.Looper;

import com.calverex.sdk.matter.discover.nsd.NsdResolver;
import com.calverex.sdk.matter.presenter.ThingMatterDeviceConnectManager;
import com.calverex.sdk.matter.presenter.connect.bean.ResolvingTask;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.NetworkUtil;
import com.calverex.smart.android.network.ThingSmartNetWork;

import java.util.Deque;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.CopyOnWriteArraySet;

public class DeviceOnlineNotifier implements NsdServiceListener {
    public static final String TAG = "onlineManager  LowQualityDeviceConnectionManager";

    public static final DeviceOnlineNotifier instance = new DeviceOnlineNotifier();

    public static boolean enabled = false;
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public final Set<String> inProgressNames = new CopyOnWriteArraySet<>();
    public final Deque<ResolvingTask> taskQueue = new ConcurrentLinkedDeque<>();

    public static DeviceOnlineNotifier getInstance() {
        return instance;
    }

    /**
     * Adds the task at the head, so this name runs before names queued earlier with enqueue.
     */
    public void enqueueFirst(String instanceName) {
        if (!this.inProgressNames.contains(instanceName) && ThingMatterDeviceConnectManager.INSTANCE.getOperationalDeviceMap().containsKey(instanceName)) {
            this.taskQueue.addFirst(new ResolvingTask(instanceName, this));
        }
    }

    /**
     * Drops both the queue and the in-progress marks, then asks NsdResolver to stop the resolve
     * that is running.
     */
    public void reset() {
        this.inProgressNames.clear();
        this.taskQueue.clear();
        NsdResolver.getInstance().stopResolving();
    }

    @Override
    public void handleServiceBrowse(String[] instanceNames, String serviceType, long callbackHandle, long contextHandle) {
        L.d(TAG, "Not support yet.");
    }

    @Override
    public void handleServiceResolve(String instanceName, String serviceType, String hostName, String address, int port, Map<String, byte[]> textEntries, long callbackHandle, long contextHandle) {
        L.d(TAG, "handleServiceResolve: "+ instanceName);
        // Freeing the name lets enqueue accept it again. The next queued task starts before the
        // session manager is told about this result.
        this.inProgressNames.remove(instanceName);
        executeNextResolveTask();
        OperationalSessionManager.getInstance().onServiceResolved(instanceName);
    }

    public void enqueue(String instanceName) {
        if (!this.inProgressNames.contains(instanceName) && ThingMatterDeviceConnectManager.INSTANCE.getOperationalDeviceMap().containsKey(instanceName)) {
            this.taskQueue.add(new ResolvingTask(instanceName, this));
        }
    }

    public void executeNextResolveTask() {
        // Without Wi-Fi the queue is left untouched, and nothing runs until a later call finds
        // Wi-Fi up.
        if (!NetworkUtil.isWifi(ThingSmartNetWork.getAppContext())) {
            L.d(TAG, "executeNextResolveTask: wifi is not connected");
            return;
        }

        try {
            if (taskQueue.isEmpty()) {
                return;
            }
            L.d(TAG, "executeNextResolveTask");
            // remove throws NoSuchElementException on an empty deque; if the queue empties between
            // the check above and this call, the catch below only logs it.
            ResolvingTask pop = this.taskQueue.remove();
            String instanceName = pop.operationalName;
            // The name is marked before run, so enqueue calls made while the resolve is pending
            // skip it.
            this.inProgressNames.add(instanceName);
            pop.run();
        } catch (Throwable th) {
            L.e(TAG, "executeNextResolveTask() " + th);
        }
    }

    @Override
    public void onResolveFailed(String instanceName, String message) {
        L.d(TAG, "onResolveFailed: " + instanceName);
        // A failure frees the name and moves the queue on, but OperationalSessionManager hears
        // nothing.
        this.inProgressNames.remove(instanceName);
        executeNextResolveTask();
    }
}
