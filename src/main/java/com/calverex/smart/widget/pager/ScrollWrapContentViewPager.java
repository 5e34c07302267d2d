/*
 * When the height spec is AT_MOST, sizes the pager to its tallest child, clamped to between 33 and
 * 47.5 percent of the screen display height, and fixes that height exactly.
 */
package com.calverex.smart.widget.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.calverex.smart.widget.utils.TabUtils;

/**
 * description:由于viewpager是铺满屏幕的高度，所以导致里面内容没内容的时候，整个界面铺满是空白
 * <p>
 */
public class ScrollWrapContentViewPager extends ScrollViewPager {

    public ScrollWrapContentViewPager(Context context) {
        super(context);
    }

    public ScrollWrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //下面遍历所有child的高度
        int height = 0;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Each child is measured with an unspecified height so it reports its own content
                // height rather than the pager's.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int h = child.getMeasuredHeight();
                if (h > height) {
                    height = h;//采用最大的view的高度
                }
            }
            // With a 2000 px display, maxHeight is 950 and mixHeight 660, so a tallest child of
            // 400 px yields 660 and one of 1200 px yields 950.
            int maxHeight = (int) (TabUtils.getScreenDispalyHeight(getContext()) * 0.475);
            int mixHeight = (int) (TabUtils.getScreenDispalyHeight(getContext()) * 0.33);
            if (height > maxHeight) {
                height = maxHeight;
            } else if (height < mixHeight) {
                height = mixHeight;
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }
}
