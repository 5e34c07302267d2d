// Stand-in for React Native's ReadableArray (React Native, a whole engine, is not in this build): an array handed from JS.
package com.facebook.react.bridge;

/**
 * No methods here, unlike React Native's, which reads indexed values.
 */
public interface ReadableArray {
}
