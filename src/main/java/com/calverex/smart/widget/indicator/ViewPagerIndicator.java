/*
 * Keeps a row of dot images in a supplied LinearLayout in step with a ViewPager, one dot per group
 * of items. resetDot clears the layout and rebuilds the dots from an item count and items per
 * page; onPageSelected then marks the dot at position modulo the dot count as selected and the
 * rest as unselected. onPageScrolled records the last scrolled position so a rebuild keeps that
 * page highlighted. All three pager callbacks are passed on to one optional listener, and the
 * caller must register this object as the pager's page change listener.
 */
package com.calverex.smart.widget.indicator;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.viewpager.widget.ViewPager;

import com.calverex.smart.baseuicomponents.R;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerIndicator implements ViewPager.OnPageChangeListener {

    public interface PagerChangeIndicatorListener{

        void onPageScrollStateChanged(int state);

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);
    }

    private @DrawableRes
    int selectedDotRes = R.drawable.thing_base_ui_scene_indicator_radius;

    private @DrawableRes int unselectedDotRes = R.drawable.thing_base_ui_scene_indicator_gray_radius;

    /**
     * Number of dots; zero until resetDot runs, so onPageSelected changes nothing before then.
     */
    private int mSize;

    /**
     * Dot width and height in raw pixels, passed straight to the layout params.
     */
    private int dotSize =9;

    private Context context;

    private LinearLayout dotLayout;

    private List<ImageView> dotViewLists = new ArrayList<>();

    /**
     * Last position from onPageScrolled, used by initDot to restore the selection after a rebuild.
     */
    private int mCurPage = 0;

    private PagerChangeIndicatorListener mListenr;

    public ViewPagerIndicator(Context context, LinearLayout dotLayout) {
        this.context = context;
        this.dotLayout = dotLayout;
    }

    private void initDot(int maxCount, int countPerPage) {
        // Ceiling division: 10 items at 4 per page give 2 + 1 = 3 dots, and 8 items at 4 give 2.
        mSize = maxCount / countPerPage + (maxCount % countPerPage > 0 ? 1: 0);
        for (int i = 0; i < mSize; i++) {
            ImageView dotView = new ImageView(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Margins are raw pixel values, not converted from dp.
            lp.leftMargin = 6;
            lp.rightMargin = 6;
            lp.width = dotSize;
            lp.height = dotSize;
            if (i == 0) {
                dotView.setBackgroundResource(selectedDotRes);
            } else {
                dotView.setBackgroundResource(unselectedDotRes);
            }
            dotLayout.addView(dotView, lp);
            dotViewLists.add(dotView);
        }
        // If the last scrolled page is not the first and still exists, the selection moves from
        // dot 0 to that page's dot; the modulo leaves mCurPage unchanged here since it is below
        // mSize.
        if (mCurPage != 0 && mSize > mCurPage) {
            for (int i = 0; i < mSize; i++) {
                if (mCurPage % mSize == i) {
                    dotViewLists.get(i).setBackgroundResource(selectedDotRes);
                } else {
                    dotViewLists.get(i).setBackgroundResource(unselectedDotRes);
                }
            }
        }
    }




    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListenr != null) {
            mListenr.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurPage = position;
        if (mListenr != null) {
            mListenr.onPageScrolled(position,positionOffset,positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < mSize; i++) {
            // The modulo wraps positions past the last dot back onto the row; with 3 dots,
            // position 4 selects dot 1.
            if (position % mSize  == i) {
                dotViewLists.get(i).setBackgroundResource(selectedDotRes);
            } else {
                dotViewLists.get(i).setBackgroundResource(unselectedDotRes);
            }
        }
        if (mListenr != null) {
            mListenr.onPageSelected(position);
        }
    }


    /**
     * Clearing both the views and the list keeps dotViewLists index-aligned with the layout's
     * children after the rebuild.
     */
    public  void resetDot(int maxCount, int countPerPage){
        dotLayout.removeAllViews();
        dotViewLists.clear();
        initDot(maxCount, countPerPage);
    }

    /**
     * Only one listener is kept; a new call replaces the old one, and null stops forwarding.
     */
    public void setPagerChangerIndicatorListener(PagerChangeIndicatorListener listener){
        this.mListenr = listener;
    }
}
