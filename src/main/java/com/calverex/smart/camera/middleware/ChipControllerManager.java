/*
 * Fans out progress reports to listeners grouped by an integer type. Callers register
 * WeakReferences with addListener and hand eventDispatcher to whatever produces progress; each
 * report on it goes to dispatch, which calls every live listener of that type and prunes the
 * cleared ones. The maps and lists are concurrent, so registration and dispatch may run on
 * different threads. One shared instance is built lazily by the InstanceHolder class on the first
 * getInstance call.
 */
package com.calverex.smart.camera.middleware;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ChipControllerManager {

    public final ConcurrentHashMap<Integer, AtomicInteger> counters = new ConcurrentHashMap<>();

    /**
     * Single callback object to hand out to progress sources; it forwards every report to
     * dispatch.
     */
    public final ProgressCallback eventDispatcher;

    public final ConcurrentHashMap<Integer, CopyOnWriteArrayList<WeakReference<ProgressCallback>>> listeners;

    public ChipControllerManager() {
        eventDispatcher = (type, progress) -> dispatch(type, progress);
        listeners = new ConcurrentHashMap<Integer, CopyOnWriteArrayList<WeakReference<ProgressCallback>>>();
    }

    private void dispatch(int type, int progress) {
        ConcurrentHashMap<Integer, CopyOnWriteArrayList<WeakReference<ProgressCallback>>> listeners2 = listeners;
        // Creates an empty list for an unseen type, so the get below never returns null;
        // putIfAbsent keeps only one list if two threads race.
        if (!listeners2.containsKey(type)) {
            listeners2.putIfAbsent(type, new CopyOnWriteArrayList<>());
        }
        CopyOnWriteArrayList<WeakReference<ProgressCallback>> list = listeners.get(type);
        if (!list.isEmpty()) {

            // The iterator walks a snapshot of the copy-on-write list, so removing an entry inside
            // the loop is allowed and does not affect this pass.
            Iterator<WeakReference<ProgressCallback>> iterator = list.iterator();
            while (iterator.hasNext()) {
                Reference reference = (Reference) iterator.next();
                // Drop listeners whose referent has been collected
                if (reference.get() == null) {
                    list.remove(reference);
                } else {
                    ((ProgressCallback) reference.get()).reportProgress(type, progress);
                }
            }

        }
    }

    /**
     * A callback added twice is kept twice and then notified twice per report; nothing removes a
     * listener except its referent being collected.
     */
    public void addListener(int type, WeakReference<ProgressCallback> callback) {
        ConcurrentHashMap<Integer, CopyOnWriteArrayList<WeakReference<ProgressCallback>>> listeners2 = listeners;
        if (!listeners2.containsKey(type)) {
            listeners2.putIfAbsent(type, new CopyOnWriteArrayList<>());
        }
        listeners2.get(type).add(callback);
    }

    public static final class InstanceHolder {
        public static final ChipControllerManager instance = new ChipControllerManager();

    }

    public static ChipControllerManager getInstance() {
        return InstanceHolder.instance;
    }
}
