// Stand-in for the SDK's circle progress view: told when its animation state changes.
package com.calverex.smart.uispecs.component.circleprogress;

public interface AnimationStateChangedListener {
    void onAnimationStateChanged(AnimationState animationState);
}
