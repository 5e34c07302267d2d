// Stand-in for the SDK's ui-spec compound button: a platform compound button whose subclasses
// style themselves in applyStyle, called once they are made.
package com.calverex.smart.uispecs.component.switchview;

import android.content.Context;
import android.util.AttributeSet;

public class CompoundButton extends android.widget.CompoundButton {
    public CompoundButton(Context context) {
        this(context, null);
    }

    public CompoundButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyle(context, attrs, defStyleAttr, 0);
    }

    public void applyStyle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    }
}
