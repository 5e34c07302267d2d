/*
 * Swipe-to-refresh container that can be given the child view whose scroll position decides when a
 * pull starts a refresh. List views are checked directly; anything else falls back to the base
 * class.
 */
package com.calverex.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SimpleSwipeRefreshLayout extends SwipeRefreshLayout {

    private View view;

    public SimpleSwipeRefreshLayout(Context context) {
        super(context);
    }

    public SimpleSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canChildScrollUp() {
        if (view != null && view instanceof AbsListView) {

            AbsListView listView = (AbsListView) view;

            // True only if the list has rows and is scrolled: the first visible row is past 0, or
            // its top sits above the padding. An empty list returns false.
            return listView.getChildCount() > 0
                    && (listView.getFirstVisiblePosition() > 0 || listView.getChildAt(0)
                    .getTop() < listView.getPaddingTop());
        } else {
            return super.canChildScrollUp();
        }
    }

    public void setViewGroup(View view) {
        this.view = view;
    }
}
