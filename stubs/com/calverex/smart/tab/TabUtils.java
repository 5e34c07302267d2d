// Stand-in for the SDK tab's TabUtils: a tab icon that shows one drawable when its tab is
// selected and the other otherwise.
package com.calverex.smart.tab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import androidx.core.content.ContextCompat;

class TabUtils {

    static Drawable makeTabDrawable(Context context, int normalId, int selectedId) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_selected}, ContextCompat.getDrawable(context, selectedId));
        drawable.addState(new int[]{}, ContextCompat.getDrawable(context, normalId));
        return drawable;
    }
}
