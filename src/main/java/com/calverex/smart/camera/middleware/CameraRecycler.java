/*
 * Keeps one CameraConfigState per P2P camera object, keyed by its identity hash, along with a weak
 * reference to that object. When the object has been garbage collected, it frees the state's
 * resources. getResInfo finds or creates a state. The executor started by the constructor checks
 * every 60 seconds for cleared references and calls recycleCamera, which destroys the camera
 * interface, stops the camera executor, and removes the entry from the registry, the map and the
 * list. Each run also calls SafeDevListenerManager's removeDeadListeners.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.calverex.smart.camera.utils.chaos.L;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class CameraRecycler {
    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully built recycler.
     */
    public static volatile CameraRecycler instance;
    public ScheduledThreadPoolExecutor recycleExecutor;
    public final CopyOnWriteArrayList<CameraConfigState> cameraResInfoList = new CopyOnWriteArrayList<>();
    /**
     * Weak values let the P2P object be collected; a cleared reference is the signal to recycle
     * its state.
     */
    public final ConcurrentHashMap<Integer, WeakReference<ICameraP2P>> p2pHolderMap = new ConcurrentHashMap<>();
    private static final String TAG = "CameraRecycler";

    public CameraRecycler() {
        startRecycler();
    }

    public static CameraRecycler getInstance() {
        if (instance == null) {
            synchronized (CameraRecycler.class) {
                if (instance == null) {
                    instance = new CameraRecycler();
                }
            }
        }
        return instance;
    }

    public void startRecycler() {
        // Schedules only when no live executor exists, so repeated calls do not add a second
        // periodic task.
        if (recycleExecutor == null || recycleExecutor.isShutdown()) {
            recycleExecutor = new ScheduledThreadPoolExecutor(1);
            recycleExecutor.setKeepAliveTime(10, TimeUnit.MILLISECONDS);
            // With a 10 ms keep-alive and core thread timeout, the single thread exits between
            // runs instead of idling for 60 seconds.
            recycleExecutor.allowCoreThreadTimeOut(true);
            recycleExecutor.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    L.d(TAG,"cameraResInfoList size="+cameraResInfoList.size()+" cameraP2pHolderMap size="+p2pHolderMap.size());
                    // Exceptions are swallowed because an exception thrown from a fixed-rate task
                    // would cancel all later runs.
                    try{
                        SafeDevListenerManager.InstanceHolder.INSTANCE.removeDeadListeners();
                        if (ThingIPCSdk.getCameraInstance() != null && cameraResInfoList.size()>0){
                            // The copy-on-write iterator walks a snapshot, so recycleCamera can
                            // remove entries during the loop.
                            for (CameraConfigState cameraConfigState : cameraResInfoList){
                                WeakReference<ICameraP2P> p2PWeakReference= p2pHolderMap.get(cameraConfigState.identityHash);
                                // A state with no map entry is never recycled here.
                                if (p2PWeakReference != null) {
                                    if (p2PWeakReference.get()==null){
                                        recycleCamera(CameraRecycler.this, cameraConfigState);
                                    }
                                }
                            }
                        }
                    }catch (Exception ignored){

                    }

                }
            }, 60, 60, TimeUnit.SECONDS);
        }
    }



    public static void recycleCamera(CameraRecycler recycler, CameraConfigState resInfo) {
        L.i(TAG, "recycleCamera, hashCode=" + resInfo.identityHash + ", devId=" + resInfo.devId);
        if (resInfo.cameraInterface != null) {
            resInfo.cameraInterface.destroy();
        }
        if (resInfo.cameraExecutor != null) {
            resInfo.cameraExecutor.quite();
        }
        CameraStatusRegistry.getInstance().removeCameraConfigState(resInfo.identityHash);
        recycler.p2pHolderMap.remove(resInfo.identityHash);
        recycler.cameraResInfoList.remove(resInfo);
    }

    public CameraConfigState getResInfo(Object p2pInstance) {
        for (CameraConfigState it : cameraResInfoList) {
            if (it.identityHash == System.identityHashCode(p2pInstance)) {
                return it;
            }
        }

        CameraConfigState ret = new CameraConfigState(System.identityHashCode(p2pInstance));
        cameraResInfoList.addIfAbsent(ret);
        try {
            // If p2pInstance is not an ICameraP2P, the failed cast is only logged; the state is
            // still returned, but without a weak reference the periodic check never recycles it.
            p2pHolderMap.put(System.identityHashCode(p2pInstance), new WeakReference<ICameraP2P>((ICameraP2P) p2pInstance));
        } catch (Exception e) {
            L.e(TAG, "save camera weak ref error: " + e.toString());
        }
        return ret;
    }
}
