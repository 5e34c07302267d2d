/*
 * Keeps one camera's connection and preview state as a four-bit status in a shared registry keyed
 * by camera id, and turns registry progress reports into CameraStatus objects for statusCallback.
 * Bit 0 means connecting, bit 1 connected, bit 2 preview requested and bit 3 previewing. The
 * setters read, change and write back the bits under stateLock.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.android.camera.sdk.api.ICameraStatusUpdateCallback;
import com.calverex.smart.android.camera.sdk.bean.CameraStatus;
import com.calverex.smart.camera.utils.chaos.L;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

public final class CameraStatusMachine {
    public ICameraStatusUpdateCallback statusCallback;
    public final int cameraId;
    public final Object stateLock = new Object();
    private final ProgressCallback progressCallback;

    /**
     * Example: status 9 (binary 1001) with bit 3 gives mask 8, and 9 & 8 == 8, so the bit is set.
     */
    public static boolean isStatusBitSet(int status, int bit) {
        int mask = 1 << bit;
        return (status & mask) == mask;
    }

    public CameraStatusMachine(int cameraId) {
        ProgressCallback progressCallback = new ProgressCallback() {

            @Override // com.calverex.smart.camera.middleware.ProgressCallback
            public void reportProgress(int id, int status) {
                ICameraStatusUpdateCallback callback = CameraStatusMachine.this.statusCallback;
                // Reports for other camera ids are ignored.
                if (callback != null && CameraStatusMachine.this.cameraId == id) {
                    CameraStatus cameraStatus = new CameraStatus();
                    cameraStatus.setDoingConnect(CameraStatusMachine.isStatusBitSet(status, 0));
                    cameraStatus.setConnected(CameraStatusMachine.isStatusBitSet(status, 1));
                    cameraStatus.setRequestPreview(CameraStatusMachine.isStatusBitSet(status, 2));
                    cameraStatus.setPreview(CameraStatusMachine.isStatusBitSet(status, 3));
                    callback.update(cameraStatus);
                }
            }
        };
        CameraStatusRegistry instance = CameraStatusRegistry.getInstance();
        // The registry keeps only a weak reference, so this machine holds the strong one and
        // progress updates continue for as long as the machine is reachable.
        this.progressCallback = progressCallback;
        instance.registerProgressCallback(cameraId, new WeakReference<ProgressCallback>(progressCallback));
        this.cameraId = cameraId;
    }

    public final void setConnected(boolean connected) {
        synchronized (this.stateLock) {
            int status = getStatus();
            // Connecting clears bit 0 and sets bit 1, keeping the preview bits; disconnecting
            // zeroes everything, preview included. Example: 1 becomes (~1 & 1) | 2 = 2.
            if (!connected) {
                status = 0;
            } else {
                status = (~1) & status | 2;
            }
            setStatus(status);
        }
    }

    public final void setPreview(boolean previewing) {
        synchronized (this.stateLock) {
            int status = getStatus();
            // Starting preview clears the request bit and sets bit 3; stopping clears bits 2 and 3
            // together (mask 12). Example: 5 (0101) becomes (~4 & 5) | 8 = 9 (1001).
            setStatus(previewing ? (~4) & status | 8 : status & (~12));
        }
    }

    public final int getStatus() {
        CameraStatusRegistry registry = CameraStatusRegistry.SingletonHolder.instance;
        int id = this.cameraId;
        // The counter is created lazily; putIfAbsent keeps the first one if two threads race past
        // containsKey. A camera that was never set reads as 0.
        if (!registry.statusMap.containsKey(Integer.valueOf(id))) {
            registry.statusMap.putIfAbsent(Integer.valueOf(id), new AtomicInteger());
        }
        AtomicInteger atomicInteger = registry.statusMap.get(Integer.valueOf(id));
        if (atomicInteger != null) {
            return atomicInteger.get();
        }
        return 0;
    }

    public final void setStatus(int status) {
        L.i("CameraStatusMachine", "set status=" + Integer.toBinaryString(status));
        CameraStatusRegistry registry = CameraStatusRegistry.SingletonHolder.instance;
        int id = this.cameraId;
        if (!registry.statusMap.containsKey(Integer.valueOf(id))) {
            registry.statusMap.putIfAbsent(Integer.valueOf(id), new AtomicInteger());
        }
        AtomicInteger atomicInteger = registry.statusMap.get(Integer.valueOf(id));
        // getAndSet returns the previous value, so writing an unchanged status sends no
        // notification.
        if (atomicInteger != null && atomicInteger.getAndSet(status) != status) {
            registry.notifier.notifyStatusChanged(id, status);
        }
    }
}
