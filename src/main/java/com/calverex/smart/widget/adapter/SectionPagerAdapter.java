/*
 * Feeds a ViewPager from parallel arrays of fragments, titles, icon paths and icon-font spans, all
 * indexed by page position. The fragment array sets the page count and the title array must be at
 * least as long. The two icon arrays are optional and may be null or shorter. resetData swaps in
 * new arrays and raises the item-id base, so FragmentPagerAdapter looks up fresh fragments instead
 * of reattaching ones cached under old ids.
 */
package com.calverex.smart.widget.adapter;

import android.net.Uri;
import android.text.Spanned;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * @description TabLayout 3.0的适配器，继承FragmentPagerAdapter
 */
public class SectionPagerAdapter extends FragmentPagerAdapter implements ITabPagerAdapter {

    private Fragment[] fragments;
    private String[] title;
    private String[] icons;
    private Spanned[] iconFonts;
    // Grows with each resetData, so a new set of fragments gets new item ids.
    private long idBase;

    public SectionPagerAdapter(FragmentManager fm, String[] title, Fragment[] fragments,
                               String[] iconPaths, Spanned[] iconFonts) {
        super(fm);
        this.title = title;
        this.fragments = fragments;
        this.icons = iconPaths;
        this.iconFonts = iconFonts;
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter tags its cached fragments by this id. For example, after a first
        // set of 3 fragments is replaced, idBase is 3 and position 0 gets id 3 instead of 0.
        return idBase + position;
    }

    @Override
    public int getItemPosition(Object object) {
        // Matching is by identity: a fragment still in the current array reports its index, and
        // any other fragment gets POSITION_NONE so the pager removes it.
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] == object) {
                return i;
            }
        }
        return POSITION_NONE;
    }

    @Override
    public Spanned getPageImage(int position) {
        // Returns null when no icon-font array was given or it has no entry for this position.
        return (iconFonts != null && iconFonts.length > position) ? iconFonts[position] : null;
    }

    @Override
    public Uri getPageImageUri(int position) {
        // Parses the path into a new Uri on each call, and returns null when the paths are absent
        // or too short.
        return (icons != null && icons.length > position) ? Uri.parse(icons[position]) : null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title[position];
    }


    public void resetData(String[] title, Fragment[] fragments) {
        // Passes null for both icon arrays, so image lookups return null after this reset.
        resetData(title, fragments, null, null);
    }

    public void resetData(String[] title, Fragment[] fragments, String[] iconPaths,
                          Spanned[] iconFonts) {
        this.title = title;
        // Must run before fragments is replaced because it adds the old count. With ids 0..2 for 3
        // old fragments, the new set starts at 3 and no ids overlap.
        this.idBase += this.fragments.length;
        this.fragments = fragments;
        this.icons = iconPaths;
        this.iconFonts = iconFonts;
        notifyDataSetChanged();
    }
}
