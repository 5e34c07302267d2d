// Stand-in for the app shell's AppShellAdapter: the pager adapter of the tab fragments. When the
// fragment manager hands back a restored fragment in place of the listed one, the list takes it
// and the listener is told.
package com.calverex.smart.appshell.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AppShellAdapter extends FragmentPagerAdapter {

    public interface FragmentRestoredListener {
        void onFragmentRestored(int pos, Fragment originFragment, Fragment fragment);
    }

    private final List<Fragment> mFragments = new ArrayList<>();
    private FragmentRestoredListener mRestoredListener;

    public AppShellAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setRestoredListener(FragmentRestoredListener listener) {
        mRestoredListener = listener;
    }

    public void addFragments(List<Fragment> fragments) {
        mFragments.addAll(fragments);
        notifyDataSetChanged();
    }

    public List<Fragment> getFragments() {
        return mFragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        Fragment origin = mFragments.get(position);
        if (fragment != origin) {
            mFragments.set(position, fragment);
            if (mRestoredListener != null) {
                mRestoredListener.onFragmentRestored(position, origin, fragment);
            }
        }
        return fragment;
    }
}
