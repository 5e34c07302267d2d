// Stand-in for the SDK's ui-spec view helper: visibility setters and a click listener that drops
// a second click within half a second.
package com.calverex.smart.uispecs.component.util;

import android.os.SystemClock;
import android.view.View;

public class ViewUtil {
    private static final long REPEAT_INTERVAL = 500;

    public static void preventRepeatedClick(View view, final View.OnClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            private long last;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (now - last < REPEAT_INTERVAL) return;
                last = now;
                listener.onClick(v);
            }
        });
    }

    public static void setViewVisible(View view) {
        if (view != null) view.setVisibility(View.VISIBLE);
    }

    public static void setViewGone(View view) {
        if (view != null) view.setVisibility(View.GONE);
    }
}
