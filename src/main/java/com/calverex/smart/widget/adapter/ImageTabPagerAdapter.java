/*
 * A PagerAdapter for tab pages with image icons that, as written, reports zero pages, matches no
 * view to any page object and returns no icon span or icon URI for any position.
 */
package com.calverex.smart.widget.adapter;

import android.net.Uri;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * @description TabLayout+ViewPager的适配器，导航栏有图标
 */
public class ImageTabPagerAdapter extends PagerAdapter implements ITabPagerAdapter {

    @Override
    public void destroyItem(@NonNull ViewGroup container,
                            int position, @NonNull Object object) {
        // The page object must be the View that was added to the container, or this cast throws
        // ClassCastException.
        container.removeView((View) object);
    }


    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return false;
    }

    @Override
    public Uri getPageImageUri(int position) {
        return null;
    }

    @Override
    public Spanned getPageImage(int position) {
        return null;
    }
}
