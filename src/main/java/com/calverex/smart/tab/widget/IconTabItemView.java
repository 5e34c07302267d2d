/*
 * Tab item view that differs from TabItemView only in the layout it returns from getLayoutId.
 * Every constructor passes its arguments straight to the matching superclass constructor, so
 * inflation and styling follow the parent's rules.
 */
package com.calverex.smart.tab.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.RequiresApi;

import com.calverex.smart.appshell.R;
import com.calverex.smart.appshell.widget.TabItemView;

/**
 * 图标tab
 */
public class IconTabItemView extends TabItemView {
    public IconTabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconTabItemView(Context context) {
        super(context);
    }

    public IconTabItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Usable only on API level 21 and above, as its annotation states.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public IconTabItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The parent inflates whatever layout id this returns.
     */
    @Override
    public int getLayoutId() {
        return R.layout.thing_tab_item_icon;
    }
}
