/*
 * A Business subclass that adds no members, so it behaves exactly like Business.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.android.network.Business;

public final class CloudBusinessRequest extends Business {
}
