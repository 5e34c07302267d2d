// Stand-in for the SDK's circle progress view: whether its value is moving.
package com.calverex.smart.uispecs.component.circleprogress;

public enum AnimationState {
    IDLE, SPINNING, ANIMATING
}
