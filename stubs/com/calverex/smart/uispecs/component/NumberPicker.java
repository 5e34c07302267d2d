// Stand-in for the SDK's ui-spec number wheel, handed on to the SDK widget ThingPicker that does
// the same work; its own Formatter and OnValueChangeListener types are adapted to ThingPicker's.
package com.calverex.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.calverex.smart.widget.ThingPicker;

public class NumberPicker extends ThingPicker {

    public interface Formatter extends ThingPicker.Formatter {
    }

    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnValueChangedListener(final OnValueChangeListener listener) {
        super.setOnValueChangedListener(listener == null ? null
                : (picker, oldVal, newVal) -> listener.onValueChange(NumberPicker.this, oldVal, newVal));
    }

    /** The wheel is scrolled only; no value can be typed in. */
    public void disableInput() {
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    public void setInputTextVisible(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) child.setVisibility(visibility);
        }
    }
}
