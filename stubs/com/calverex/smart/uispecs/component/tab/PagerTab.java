// Stand-in for the SDK's ui-spec tab strip bound to a ViewPager, handed on to the SDK widget
// ThingTabs that does the same work; the typeface given is the one of the tab titles.
package com.calverex.smart.uispecs.component.tab;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.calverex.smart.widget.ThingTabs;

public class PagerTab extends ThingTabs {
    public PagerTab(Context context) {
        super(context);
    }

    public PagerTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager, Typeface typeface) {
        setTypeFace(typeface);
        setViewPager(viewPager);
    }
}
