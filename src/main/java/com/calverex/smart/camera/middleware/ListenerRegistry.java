/*
 * Keeps StateListener lists keyed by integer type, with one shared instance held in ListenerSets.
 * getListeners never returns null: it creates an empty list for an unseen type, and putIfAbsent
 * keeps a single list if two threads race. registeredTypes is a separate concurrent list that
 * nothing in this class fills.
 */
package com.calverex.smart.camera.middleware;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
    public final ConcurrentHashMap<Integer, CopyOnWriteArrayList<StateListener>> listenersByType = new ConcurrentHashMap<>();

    public final CopyOnWriteArrayList<Integer> registeredTypes = new CopyOnWriteArrayList<>();

    public final CopyOnWriteArrayList<StateListener> getListeners(int type) {
        if (!listenersByType.containsKey(type)) {
            listenersByType.putIfAbsent(type, new CopyOnWriteArrayList<>());
        }
        return listenersByType.get(type);
    }

    public static final class ListenerSets {
        public static final ListenerRegistry instance = new ListenerRegistry();
    }


}
