/*
 * Lays out adapter-supplied child views in wrapping rows and rebinds them whenever the adapter
 * reports a change. setAdapter registers this layout as the adapter's change listener and binds at
 * once. Each later onChange repeats that binding. Views are shown for the adapter's current count,
 * and surplus cached views are hidden rather than removed.
 */
package com.calverex.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.calverex.smart.uispecs.component.flowLayout.FlowAdapter;
import com.calverex.smart.uispecs.component.util.ViewUtil;

/**
 * 基于OnAdapterDataChanged回调，由数据驱动子View的显示与绑定
 */
public class FlowLayout extends FlexboxLayout implements FlowAdapter.OnAdapterDataChanged {

    private FlowAdapter mAdapter;

    public FlowLayout(Context context) {
        super(context);
        init();
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setFlexDirection(FlexDirection.ROW);
        setFlexWrap(FlexWrap.WRAP);
    }

    private void dataChanged() {
        if (mAdapter != null) {
            int count = mAdapter.getCount();
            // With a count of 3 and 5 cached views, indices 0 to 2 are made visible and bound, and
            // indices 3 and 4 are set gone.
            for (int i = 0; i < count; i++) {
                View view = mAdapter.getView(this, i).itemView;
                ViewUtil.setViewVisible(view);
                mAdapter.onBindViewHolder(mAdapter.getView(this, i), i);
            }
            if (mAdapter.getCacheViewCount() > mAdapter.getCount()) {
                for (int i = mAdapter.getCount(); i < mAdapter.getCacheViewCount(); i++) {
                    View view = mAdapter.getView(this, i).itemView;
                    ViewUtil.setViewGone(view);
                }
            }
        }
    }

    public FlowAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(FlowAdapter adapter) {
        // Clears the children of a previous adapter before switching; the first assignment skips
        // this step.
        if (mAdapter != null) {
            removeAllViews();
        }
        mAdapter = adapter;
        mAdapter.setOnAdapterDataChanged(this);
        dataChanged();
    }

    @Override
    public void onChange() {
        dataChanged();
    }
}
