// Stand-in for the SDK's ui-spec zoomable image; shown unzoomed, so the pager takes every swipe.
package com.calverex.smart.uispecs.component.tileView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class TouchImageView extends AppCompatImageView {
    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
