/*
 * A primary button: an AppCompatButton whose three constructors each replace the background with
 * uispecs_selector_button. This runs after the superclass applies XML and style attributes, so any
 * background given there is overridden.
 */
package com.calverex.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.calverex.smart.uispecs.R;

/**
 * 主按钮封装控件
 */
public class Button extends AppCompatButton {

    public Button(Context context) {
        super(context);
        init();
    }

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Button(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundResource(R.drawable.uispecs_selector_button);
    }
}
