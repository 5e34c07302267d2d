/*
 * A ScrollViewPager whose height follows its tallest child when laid out with wrap_content,
 * bounded to a fixed share of the screen height. Any other height mode keeps the spec it was
 * given.
 */
package com.calverex.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.calverex.smart.uispecs.component.util.Utils;

/**
 * Use for wrap_content height
 *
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

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // AT_MOST is the mode a wrap_content height receives. Each child is measured with the
        // pager's width spec and an unbounded height to find its natural height.
        if (heightMode == MeasureSpec.AT_MOST) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int h = child.getMeasuredHeight();
                if (h > height) {
                    height = h;
                }
            }
            // clamp the tallest child between 33% and 47.5% of the screen height
            int maxHeight =(int)(Utils.getScreenDispalyHeight(getContext())*0.475);
            int minHeight =(int)(Utils.getScreenDispalyHeight(getContext())*0.33);
            // With a display height of 2000px the bounds are 950 and 660. A tallest child of 1200
            // becomes 950, one of 400 becomes 660, and 800 is kept.
            if (height > maxHeight) {
                height = maxHeight;
            } else if (height < minHeight) {
                height = minHeight;
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }

        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }
}
