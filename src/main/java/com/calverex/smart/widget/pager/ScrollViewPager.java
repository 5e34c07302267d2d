/*
 * ViewPager that can be locked against touch paging and switched to vertical paging. In vertical
 * mode each touch is copied with its x and y swapped and rescaled, so ViewPager's horizontal drag
 * logic follows vertical finger motion, while VerticalPageTransformer moves the pages up and down.
 * While locked, both touch handlers return false.
 */
package com.calverex.smart.widget.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ScrollViewPager extends ViewPager {

    public ScrollViewPager(Context context) {
        super(context);
    }

    public ScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int orientation = 0;

    private boolean isLocked = false;

    public static final int VERTICAL = 1;

    /**
     * Cancels the horizontal offset ViewPager gives each page and replaces it with a vertical one.
     * A page at position 1 gets a translationX of minus its width and a translationY of plus its
     * height, which puts it straight below. Pages more than one page away are left unchanged.
     */
    public static class VerticalPageTransformer implements PageTransformer {
        public void transformPage(@NonNull View view, float position) {
            if (position >= -1 && position <= 1) { // [-1,1]
                // Counteract the default slide transition
                view.setTranslationX(view.getWidth() * -position);

                //set Y position to swipe in from top
                float yPosition = position * view.getHeight();
                view.setTranslationY(yPosition);
            }
        }
    }

    private MotionEvent swapTouchEvent(MotionEvent event) {
        float width = getWidth();
        float height = getHeight();
        // Maps the vertical fraction onto the width and the horizontal fraction onto the height:
        // on a 1080 by 1920 pager, a touch at (540, 480) becomes (270, 960).
        float swappedX = (event.getY() / height) * width;
        float swappedY = (event.getX() / width) * height;
        event.setLocation(swappedX, swappedY);
        return event;
    }

    @Override
    public boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        return super.canScroll(v, checkV, dx, x, y);
    }

    public boolean isLocked() {
        return isLocked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isLocked) {
            try {
                boolean intercept = false;
                if (orientation == VERTICAL) {
                    intercept = super.onInterceptTouchEvent(swapTouchEvent(MotionEvent.obtain(ev)));
                } else {
                    intercept = super.onInterceptTouchEvent(ev);
                }
                return intercept;
            } catch (IllegalArgumentException e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean scroll = true;
        if (orientation == VERTICAL) {
            scroll = !isLocked && super.onTouchEvent(swapTouchEvent(MotionEvent.obtain(ev)));
        } else {
            scroll = !isLocked && super.onTouchEvent(ev);
        }
        return scroll;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        if (this.orientation == VERTICAL) {
            this.setPageTransformer(true, new VerticalPageTransformer());
        }
    }

    public void toggleLock() {
        isLocked = !isLocked;
    }
}
