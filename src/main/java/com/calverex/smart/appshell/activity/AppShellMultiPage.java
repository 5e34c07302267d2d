/*
 * Multi-tab shell page. It inflates a layout holding a view pager and a nav bar into the content
 * container, fills the pager with the presenter's fragments, and wires the nav bar clicks to the
 * presenter. The presenter calls back onItem to update the bar and switch the pager, and pager
 * selections in turn update the bar and notify the presenter. The first tab comes from the
 * intent's tab extra or the configured default, and later intents can switch tabs by name. Setup
 * runs in a fixed order: presenter, pager, nav bar, then the initial selection.
 */
package com.calverex.smart.appshell.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calverex.smart.api.tab.bar.INavBar;
import com.calverex.smart.appshell.R;
import com.calverex.smart.appshell.adapter.AppShellAdapter;
import com.calverex.smart.appshell.config.AppShellConfig;
import com.calverex.smart.appshell.config.TabConfig;
import com.calverex.smart.appshell.presenter.AppShellPresenter;
import com.calverex.smart.appshell.view.IAppShellView;
import com.calverex.smart.appshell.widget.NoScrollViewPager;
import com.calverex.smart.appshell.widget.SmartCacheViewPager;
import com.calverex.smart.tab.ThingTabConfig;

import java.util.List;

public class AppShellMultiPage extends AppShellPage implements IAppShellView, SmartCacheViewPager.OnPageChangeListener {

    private static final String TAG = "AppShellMultiPage";
    private FragmentActivity mActivity;
    private NoScrollViewPager mAppShellViewPager;
    private AppShellPresenter mPresenter;
    private AppShellAdapter mAdapter;
    private AppShellConfig mConfig;

    /**
     * Passed to the presenter with each tab click. It is read from the tab config in the
     * constructor and can be replaced by setShowTabAnimation.
     */
    private boolean showTabAnimation = false;

    /**
     * Taken from the shared tab config in navbarInit, and receives every later selection and style
     * call.
     */
    private INavBar mNarBar;

    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Sends the clicked view and the current animation flag. mPresenter already exists,
            // because initView creates it before the listener is registered.
            mPresenter.onTabClick(mActivity, v, showTabAnimation);
        }
    };

    public AppShellMultiPage(FragmentActivity activity, AppShellConfig config, @IdRes int contentId) {
        super(activity, config, contentId);
        mActivity = activity;
        mConfig = config;
        initView(contentId);
        // Runs after initView, so the initial selection in tabSelectInit happens before this value
        // is set.
        showTabAnimation = ThingTabConfig.getInstance().isShowTabSwitchAnimation();
    }

    private void containerInit() {
        mAdapter = new AppShellAdapter(mActivity.getSupportFragmentManager());
        // When the adapter reports that a restored fragment replaced the original at a position,
        // the presenter's entry is updated so both refer to the fragment actually shown.
        mAdapter.setRestoredListener(new AppShellAdapter.FragmentRestoredListener() {
            @Override
            public void onFragmentRestored(int pos,  Fragment originFragment, Fragment fragment) {
                mPresenter.updateFragment(pos, fragment);
            }
        });
        mAdapter.addFragments(mPresenter.getFragments());
        mAppShellViewPager = (NoScrollViewPager) mActivity.findViewById(R.id.app_shell_container);
        // Swiping is disabled, so pages change only through tab clicks or showTab.
        mAppShellViewPager.setScrollEnabled(false);
        mAppShellViewPager.setAdapter(mAdapter);
    }

    /**
     * Maps a tab name to its configured index by exact match. Returns -1 when no tab config has
     * that name.
     */
    private int getTabIndex(String tabName) {
        for (TabConfig tabConfig : mConfig.mTabConfigs) {
            if (TextUtils.equals(tabName, tabConfig.name)) {
                return tabConfig.index;
            }
        }
        return -1;
    }

    private void initPresenter(AppShellConfig config) {
        mPresenter = new AppShellPresenter(this, config);
    }

    private void initView(int contentId) {
        // Uses the inherited activity field, which the super constructor set to the same object as
        // mActivity.
        ViewGroup root = (ViewGroup) activity.findViewById(contentId);
        mActivity.getLayoutInflater().inflate(R.layout.appshell_activity_multi_page, root, true);
        // The presenter comes first because the pager and nav bar take their fragments and item
        // views from it. The pager must exist before navbarInit adds this page as its page
        // listener.
        initPresenter(mConfig);
        containerInit();
        navbarInit();
        tabSelectInit();
    }

    private void navbarInit() {
        ViewGroup root = (ViewGroup) mActivity.findViewById(R.id.ll_narbar);
        mNarBar = ThingTabConfig.getInstance().getNavBar();

        mNarBar.onCreateView(mActivity, root);
        mNarBar.init(mPresenter.getItemViews(), mPresenter.getFragmentTabViews());
        mNarBar.setNavOnClickListener(mClickListener);
        mAppShellViewPager.addOnPageChangeListener(this);
    }

    private void tabSelectInit() {
        // The intent's tab name takes priority over the configured default. For example, a tab
        // extra naming the second configured tab selects that tab's index instead of the default
        // tab's.
        String tabStr = mActivity.getIntent().getStringExtra("tab");
        if (!TextUtils.isEmpty(tabStr)) {
            mPresenter.showTab(getTabIndex(tabStr), false);
        } else {
            mPresenter.showTab(getTabIndex(mConfig.mDefaultSelect), false);
        }
    }

    @Override
    public Fragment getCurrentFragment() {
        // Looks up the fragment in the adapter at the pager's current position.
        int pos = mAppShellViewPager.getCurrentItem();
        return mAdapter.getItem(pos);
    }

    @Override
    public int getCurrentItem() {
        return mAppShellViewPager.getCurrentItem();
    }


    @Override
    public List<Fragment> getFragments() {
        return mAdapter.getFragments();
    }

    @Override
    public void onItem(int tabIndex, boolean isSelected) {
        // Called by the presenter when a tab is shown. The bar is updated before the pager moves.
        mNarBar.onItem(tabIndex, isSelected);
        mAppShellViewPager.setCurrentItem(tabIndex, isSelected);
    }

    @Override
    public void onNewIntent(Intent intent) {
        String tabStr = intent.getStringExtra("tab");
        if (!TextUtils.isEmpty(tabStr)) {
            			int index = getTabIndex(tabStr);
            			// Names that match no tab are ignored, so the current tab stays selected.
            			if(index>=0){
                				mPresenter.showTab(index,false);
            			}
        }
    }

    /**
     * This method will be invoked when the current page is scrolled,
     * either as part of a programmatically initiated smooth scroll or
     * a user initiated touch scroll.
     *
     * @param position             Position index of the first page currently being displayed.
     *                             Page position+1 will be visible if positionOffset is nonzero.
     * @param positionOffset       Value from [0, 1) indicating the offset from the page at position.
     * @param positionOffsetPixels Value in pixels indicating the offset from position.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the bar in step with the pager's selected page, then lets the presenter react to
        // the new position.
        mNarBar.onItem(position, false);
        mPresenter.onFragmentPageSelected(position);
    }

    @Override
    public void setDivider(int color, int height) {
        // The base call does nothing. The divider takes effect through the nav bar.
        super.setDivider(color, height);
        mNarBar.setDivider(color, height);
    }

    @Override
    public void setOffscreenPageLimit(int num) {
        mAppShellViewPager.setOffscreenPageLimit(num);
    }

    @Override
    public void setShowTabAnimation(boolean animation) {
        showTabAnimation = animation;
    }

    @Override
    public void setTabBackgroundColor(int color) {
        // The base call does nothing. The color takes effect through the nav bar.
        super.setTabBackgroundColor(color);
        mNarBar.setTabBackgroundColor(color);
    }
}
