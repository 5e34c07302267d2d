/*
 * Draws a row of page dots in the given LinearLayout and keeps one dot highlighted in step with a
 * ViewPager it listens to. resetDot must run before paging so that mSize and the dot list exist;
 * it rebuilds one dot per page of items. Each page-change callback updates state where needed and
 * is then forwarded to the optional listener. mCurPage, recorded while scrolling, lets a rebuild
 * keep the current page's dot highlighted.
 */
package com.calverex.smart.uispecs.component;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.calverex.smart.uispecs.R;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerIndicator implements ViewPager.OnPageChangeListener {
    private int img1 = R.drawable.scene_indicator_radius;
    private int img2 = R.drawable.scene_indicator_gray_radius;
    private int imgSize = 9;
    private List<ImageView> dotViewLists = new ArrayList<ImageView>();
    private Context context;
    private LinearLayout dotLayout;
    private int mCurPage = 0;
    private int mSize;
    private PagerChangeIndicatorListener mListenr;

    public ViewPagerIndicator(Context context, LinearLayout dotLayout) {
        this.context = context;
        this.dotLayout = dotLayout;
    }

    private void initDot(int dataSize, int adapterSize) {
        int index = 0;
        // Dot count is dataSize divided by adapterSize, rounded up; for example, 10 items at 4 per
        // page gives 2 + 1 = 3 dots. adapterSize must not be zero.
        mSize = (dataSize / adapterSize) + ((dataSize % adapterSize > 0) ? 1 : 0);
        
        //add mSize nums of the dot
        for (index = 0 ; index < mSize ; index++) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            mParams.leftMargin = 6;
            mParams.rightMargin = 6;

            // Dot width and height are raw pixel values, as are the 6-pixel side margins.
            mParams.width = mParams.height = imgSize;
            if (index == 0) {
                imageView.setBackgroundResource(img1);
            } else {
                imageView.setBackgroundResource(img2);
            }
            dotLayout.addView(imageView, mParams);
            dotViewLists.add(imageView);
        }

        // After a rebuild, moves the highlight off dot 0 to the page last seen by onPageScrolled,
        // if that page still has a dot.
        if(mCurPage != 0 && mSize > mCurPage) {
        	for (index = 0 ; index < mSize ; index++) {
        		if(mCurPage%mSize == index ) {
        			dotViewLists.get(index).setBackgroundResource(img1);
        		} else {
        			dotViewLists.get(index).setBackgroundResource(img2);
        		}
        	}
        }
    }

    public interface PagerChangeIndicatorListener {
        void onPageSelected(int pos);
        void onPageScrollStateChanged(int state);
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
    }


    @Override
    public void onPageScrollStateChanged(int state) {
    	if (mListenr != null) {
    		mListenr.onPageScrollStateChanged(state);
    	}
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Kept so a later resetDot can restore the highlight for this page.
        mCurPage = position;
    	if (mListenr != null) {
    		mListenr.onPageScrolled(position, positionOffset, positionOffsetPixels);
    	}
    }

    @Override
    public void onPageSelected(int position) {
        //update pager dot background
        int index;
        // Positions wrap onto the dots, so position 7 with 3 dots highlights dot 1. With no dots
        // the loop is skipped.
        for (index = 0 ; index < mSize ; index++) {
            if (position%mSize == index) {
                dotViewLists.get(index).setBackgroundResource(img1);
            } else {
                dotViewLists.get(index).setBackgroundResource(img2);
            }
        }
        
        if (mListenr != null) {
            mListenr.onPageSelected(position);
        }
    }
    
    public void resetDot(int dataSize, int adapterSize) {
    	// Clearing both the layout and the list keeps views and list indices matched across
    	// rebuilds.
    	dotLayout.removeAllViews();
    	dotViewLists.clear();
        initDot(dataSize, adapterSize);
    }

    public void setPagerChangerIndicatorListener(
            PagerChangeIndicatorListener listener) {
        mListenr = listener;
    }
}
