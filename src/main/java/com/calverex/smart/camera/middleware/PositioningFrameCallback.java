/*
 * Declares an interface that extends IRegistorIOTCListener and adds no methods of its own.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.camera.camerasdk.thingplayer.callback.IRegistorIOTCListener;

public interface PositioningFrameCallback extends IRegistorIOTCListener {
}
