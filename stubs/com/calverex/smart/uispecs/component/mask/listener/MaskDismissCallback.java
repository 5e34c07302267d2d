// Stand-in for the SDK's guide mask: told which mask layout was taken away.
package com.calverex.smart.uispecs.component.mask.listener;

public interface MaskDismissCallback {
    void onMaskDismiss(int layoutId);
}
