/*
 * A RelativeLayout that, from each of its three constructors, paints a themed background and
 * centers one inflated error layout inside itself.
 */
package com.calverex.smart.jsbridge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.calverex.smart.jsbridge.R;

public class WebErrorView extends RelativeLayout {

    public WebErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public WebErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WebErrorView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(getResources().getColor(R.color.thing_theme_color_b1));
        // Inflated with attachToRoot false, so the wrap-content, centered params built next are
        // the ones addView applies.
        View view = LayoutInflater.from(context).inflate(R.layout.error_content_ly, this, false);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(view, layoutParams);
    }
}
