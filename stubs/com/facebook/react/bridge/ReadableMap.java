// Stand-in for React Native's ReadableMap (React Native is not in this build): a map handed from JS.
package com.facebook.react.bridge;

/**
 * No methods here, unlike React Native's, which reads keyed values.
 */
public interface ReadableMap {
}
