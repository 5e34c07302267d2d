// Stand-in for React Native's MapBuilder (React Native is not in this build): a map of the given pairs, in order.
package com.facebook.react.common;

import java.util.LinkedHashMap;
import java.util.Map;

public class MapBuilder {
    /**
     * Keeps insertion order, unlike React Native's, which builds a HashMap.
     */
    public static <K, V> Map<K, V> of(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4, K k5, V v5, K k6, V v6) {
        Map<K, V> map = new LinkedHashMap<>();
        map.put(k1, v1);
        map.put(k2, v2);
        map.put(k3, v3);
        map.put(k4, v4);
        map.put(k5, v5);
        map.put(k6, v6);
        return map;
    }
}
