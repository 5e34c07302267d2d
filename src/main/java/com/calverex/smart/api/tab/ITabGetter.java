/*
 * Contract a tab exposes to its host: layout options, an indicator view, a fragment, and a bit
 * mask of activity callbacks to deliver.
 */
package com.calverex.smart.api.tab;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

public interface ITabGetter {
    /**
     * Bit flags combined in getDeliveryCallbacks: 1 stands for activity results and 2 for
     * permission results.
     */
    int ACTIVITY_RESULT = 1;
    int ACTIVITY_PERMISSION = 1 << 1;

    boolean autoPadding();

    boolean immersive();

    View getIndicatorView(Context context);

    Fragment getFragment();

    int getDeliveryCallbacks();
}
