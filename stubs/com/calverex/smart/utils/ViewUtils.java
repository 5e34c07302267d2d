// Stand-in for the SDK's view helpers.
package com.calverex.smart.utils;

import android.view.View;

public class ViewUtils {
    public static void setViewGone(View view) {
        if (view != null) view.setVisibility(View.GONE);
    }

    public static void setViewVisible(View view) {
        if (view != null) view.setVisibility(View.VISIBLE);
    }
}
