/*
 * Declares an empty final class with no fields or methods.
 */
package com.calverex.smart.camera.middleware;

public final class CommissioningListener {
}
