/*
 * Per-key cache that holds values only through weak references and calls the subclass's create
 * again once a key's value has been collected. Two threads that miss on the same key together may
 * each create a value, and the last put wins.
 */
package com.calverex.smart.android.tangram.utils;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

public abstract class CacheValueStorage<K, V> {

    private ConcurrentHashMap<K, WeakReference<V>> storage;

    public CacheValueStorage() {
        storage = new ConcurrentHashMap<>();
    }

    public V get(K key) {
        WeakReference<V> reference = storage.get(key);
        V tmp = reference == null ? null : reference.get();
        if (tmp == null) {
            tmp = create(key);
            storage.put(key, new WeakReference<V>(tmp));
        }
        return tmp;
    }

    public abstract V create(K key);
}
