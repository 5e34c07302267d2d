// Stand-in for the SDK's guide mask: told when its mask is taken away.
package com.calverex.smart.uispecs.component.mask.listener;

public interface DismissListener {
    void onDismiss();
}
