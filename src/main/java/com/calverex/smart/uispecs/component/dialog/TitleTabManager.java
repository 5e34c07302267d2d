/*
 * Dialog header that holds a PagerTab tied to the caller's ViewPager. newStyle chooses between two
 * tab layouts. When faceBold is null the PagerTab is given only the pager; otherwise it is given
 * the pager and that typeface.
 */
package com.calverex.smart.uispecs.component.dialog;

import android.content.Context;
import android.graphics.Typeface;

import androidx.viewpager.widget.ViewPager;

import com.calverex.smart.uispecs.R;
import com.calverex.smart.uispecs.component.tab.PagerTab;

public class TitleTabManager extends ITitleManager {

    private PagerTab mPagerTab;
    private ViewPager mViewPager;

    public TitleTabManager(Context context, ViewPager pager, int offscreenPageLimit, boolean newStyle) {
        // Passes a null typeface, so the PagerTab gets the pager only.
        this(context, pager, offscreenPageLimit, newStyle, null);
    }

    public TitleTabManager(Context context, ViewPager pager, int offscreenPageLimit, boolean newStyle, Typeface faceBold) {
        super(context, newStyle ? R.layout.uispecs_layout_family_dialog_title_pagertab_colorful : R.layout.uispecs_layout_family_dialog_title_pagertab);
        // Must be stored before initView, because initView binds the tab strip to this pager.
        mViewPager = pager;
        initView(faceBold);
    }

    private void initView(Typeface faceBold) {
        mPagerTab = (PagerTab) mContentView.findViewById(R.id.pagertab);
        if (faceBold == null) {
            mPagerTab.setViewPager(mViewPager);
        } else {
            mPagerTab.setViewPager(mViewPager, faceBold);
        }
    }

    /**
     * Acts on the PagerTab that was bound in the constructor.
     */
    public void setHasIndicator(boolean value) {
        mPagerTab.setHasIndicator(value);
    }
}
