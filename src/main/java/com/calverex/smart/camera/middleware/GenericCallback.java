/*
 * Declares an empty generic interface with no methods to implement.
 */
package com.calverex.smart.camera.middleware;

public interface GenericCallback<T> {
}
