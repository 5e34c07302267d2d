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

/**
 * Queues NSD resolution of operational devices by instance name. Each resolve result or failure
 * clears that name and starts the next queued task.
 */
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

    public void enqueueFirst(String str) {
        // Only names in the operational device map that are not resolving now are queued. addFirst
        // lets this name run ahead of earlier entries.
        if (!this.inProgressNames.contains(str) && ThingMatterDeviceConnectManager.INSTANCE.getOperationalDeviceMap().containsKey(str)) {
            this.taskQueue.addFirst(new ResolvingTask(str, this));
        }
    }

    public void reset() {
        this.inProgressNames.clear();
        this.taskQueue.clear();
        NsdResolver.getInstance().stopResolving();
    }

    @Override
    public void handleServiceBrowse(String[] strArr, String str, long j, long j2) {
        L.d(TAG, "Not support yet.");
    }

    @Override
    public void handleServiceResolve(String str, String str2, String str3, String str4, int i, Map<String, byte[]> map, long j, long j2) {
        L.d(TAG, "handleServiceResolve: "+ str);
        this.inProgressNames.remove(str);
        executeNextResolveTask2();
        // The session manager is told only after the next task has been started. Failed
        // resolutions do not notify it.
        OperationalSessionManager.getInstance().onServiceResolved(str);
    }

    public void enqueue(String str) {
        if (!this.inProgressNames.contains(str) && ThingMatterDeviceConnectManager.INSTANCE.getOperationalDeviceMap().containsKey(str)) {
            this.taskQueue.add(new ResolvingTask(str, this));
        }
    }

    public void executeNextResolveTask2() {
        // Without Wi-Fi nothing is dequeued, and queued tasks wait for the next call.
        if (!NetworkUtil.isWifi(ThingSmartNetWork.getAppContext())) {
            L.d(TAG, "executeNextResolveTask: wifi is not connected");
            return;
        }

        try {
            if (taskQueue.isEmpty()) {
                return;
            }
            L.d(TAG, "executeNextResolveTask");
            ResolvingTask pop = this.taskQueue.remove();
            String instanceName = pop.operationalName;
            // The name is marked before the task runs, so enqueue calls made while it resolves are
            // ignored.
            this.inProgressNames.add(instanceName);
            pop.run();
        } catch (Throwable th) {
            L.e(TAG, "executeNextResolveTask() " + th);
        }
    }

    @Override
    public void onResolveFailed(String str, String str2) {
        L.d(TAG, "onResolveFailed: " + str);
        this.inProgressNames.remove(str);
        executeNextResolveTask2();
    }
}
