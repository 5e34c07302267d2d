/*
 * Shell page for a single tab. It adds the presenter's first fragment directly into the main
 * container, with no pager or nav bar, and reports that fragment as both the current fragment and
 * the only fragment.
 */
package com.calverex.smart.appshell.activity;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.calverex.smart.appshell.R;
import com.calverex.smart.appshell.config.AppShellConfig;
import com.calverex.smart.appshell.presenter.AppShellPresenter;
import com.calverex.smart.appshell.view.IAppShellView;

import java.util.ArrayList;
import java.util.List;

public class AppShellSinglePage extends AppShellPage implements IAppShellView {
    private AppShellPresenter mPresenter;
    /**
     * Set once in initView and never replaced.
     */
    private Fragment baseFragment;

    public AppShellSinglePage(FragmentActivity activity, AppShellConfig config, @IdRes int contentId) {
        super(activity, config, contentId);
        initView(config);
    }

    private void initView(AppShellConfig config){
        mPresenter = new AppShellPresenter(this, config);
        // Requires at least one fragment from the presenter; an empty list throws at this point.
        baseFragment = (Fragment) mPresenter.getFragments().get(0);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // The fragment's toString serves as its tag. commitAllowingStateLoss lets the add go ahead
        // even after the activity has saved its state.
        transaction.add(R.id.fl_main,baseFragment, baseFragment.toString()).commitAllowingStateLoss();
    }

    @Override
    public List<Fragment> getFragments() {
        // Builds a new one-element list on every call.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(baseFragment);
        return fragments;
    }

    @Override
    public Fragment getCurrentFragment() {
        return baseFragment;
    }

    /**
     * With a single tab there is nothing to switch, so tab callbacks from the presenter are
     * ignored.
     */
    @Override
    public void onItem(int tabIndex, boolean isSelected) {

    }
}
