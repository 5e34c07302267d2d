/*
 * Horizontal tab bar that gives every tab indicator view an equal share of the row and marks the
 * selected fragment tab. onCreateView must run before init, which finds the tab container and
 * divider in the inflated layout, and init must run before onItem or setNavOnClickListener, which
 * use the lists it stores.
 */
package com.calverex.smart.appshell.narbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calverex.smart.api.tab.bar.INavBar;
import com.calverex.smart.appshell.R;

import java.util.List;

/**
 * 类说明：Family NavBar
 *
 */
public class FamilyNavBar implements INavBar {
    private View contentView;
    private View divider;

    /**
     * Stays -1 until the first onItem, so the first valid selection is always applied.
     */
    private int currentIndex = -1;

    private ViewGroup tabLayout;

    private List<View> mAllTabViews;
    private List<View> mFragmentTabViews;

    @Override
    public void init(List<View> allTabViews, List<View> fragmentTabViews) {
        this.mAllTabViews = allTabViews;
        this.mFragmentTabViews = fragmentTabViews;
        tabLayout = (LinearLayout) contentView.findViewById(R.id.tab_widget);

        for(View view : mAllTabViews) {
            // Width 0 with weight 1 splits the row evenly among all tab views, url-only tabs
            // included.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            tabLayout.addView(view, layoutParams);
        }
        divider = contentView.findViewById(R.id.tab_divider);
    }

    @Override
    public View onCreateView(Context context, ViewGroup container) {
        contentView = View.inflate(context, R.layout.appshell_nav_bar, container);
        return contentView;
    }

    @Override
    public void onItem(int index, boolean anim) {
        // Selection indexes the fragment tab views only and clamps out-of-range values: with 3
        // fragment tabs, -2 becomes 0 and 5 becomes 2.
        int size = mFragmentTabViews.size();
        if(size <= 0) {
            return;
        }

        if(index < 0) {
            index = 0;
        } else if(index >= size) {
            index = size - 1;
        }

        //消除重复
        if(currentIndex == index) {
            return;
        }

        //设置当前
        currentIndex = index;

        //Tab选中状态
        for(int i = 0; i < size; i ++) {
           // Url-only tab views are never marked selected, since only fragment tab views are
           // visited.
           View view = mFragmentTabViews.get(i);
           view.setSelected(i == currentIndex);
        }
    }

    @Override
    public void setDivider(int dividerColor, int dividerHeight) {
        // The divider is looked up in init; before that this call does nothing.
        if(divider != null) {
            divider.setBackgroundColor(dividerColor);
            //设置高度
            ViewGroup.LayoutParams layoutParams = divider.getLayoutParams();
            layoutParams.height = dividerHeight;
            divider.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void setNavOnClickListener(View.OnClickListener onClickListener) {
        // Every tab view, url-only or fragment, shares this one listener, which receives the
        // clicked view carrying its config tag.
        for(View view : mAllTabViews) {
            view.setOnClickListener(onClickListener);
        }
    }

    @Override
    public void setTabBackgroundColor(int color) {
        if(tabLayout != null) {
            tabLayout.setBackgroundColor(color);
        }
    }
}
