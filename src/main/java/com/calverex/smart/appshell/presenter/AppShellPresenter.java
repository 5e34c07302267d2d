/*
 * Drives tab switching for the app shell from the lists built by AppShellConfig. A click on a tab
 * view is first offered to that tab's BaseTabWidget, then either routed to the tab's url or passed
 * to showTab, which forwards a fragment index to the view. When the displayed page changes,
 * onFragmentPageSelected notifies the tab being left and the tab being entered, with curIndex
 * holding the last notified position.
 */
package com.calverex.smart.appshell.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.calverex.smart.api.logger.LogUtil;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.api.tab.BaseTabWidget;
import com.calverex.smart.api.tab.ITabChangeListener;
import com.calverex.smart.api.tab.ITabChangeListenerEx;
import com.calverex.smart.api.tab.ITabGetter;
import com.calverex.smart.appshell.R;
import com.calverex.smart.appshell.config.AppShellConfig;
import com.calverex.smart.appshell.config.TabConfig;
import com.calverex.smart.appshell.model.TabInfoBean;
import com.calverex.smart.appshell.view.IAppShellView;

import java.util.List;

/**
 * 类说明：Presenter
 *
 */
public class AppShellPresenter {
    private AppShellConfig mConfig;

    private final IAppShellView mHomeView;

    //当前下标
    private int curIndex = -1;


    public AppShellPresenter(final IAppShellView homeView, AppShellConfig config) {
        this.mHomeView = homeView;
        this.mConfig = config;

        //刷新各Tab的Fragment
        for(int i = 0; i < mConfig.mTabFragments.size(); i ++) {
            // Hands each fragment back to the getter at the same position; when only one tab
            // survived, the getter list is empty and updateFragment returns at once.
            updateFragment(i, mConfig.mTabFragments.get(i));
        }
    }

    public List<View> getFragmentTabViews() {
        return mConfig.mFragmentTabView;
    }

    public List<Fragment> getFragments() {
        return mConfig.mTabFragments;
    }


    public List<View> getItemViews() {
        return mConfig.mTabViews;
    }

    //页面切换时通知离开和进入的Tab
    public void onFragmentPageSelected(int position) {
        // Selecting the page that is already current sends no notifications.
        if(curIndex == position) {
            return;
        }

        //离开
        ITabGetter lastTabGetter = mConfig.mFragmentTabGetter.get(curIndex);
        // The tab being left is found at curIndex, which the first showTab call sets; the Ex
        // listener is checked first and gets the tab name from the config tag, or an empty string
        // when the view has no tag.
        if(lastTabGetter instanceof ITabChangeListenerEx) {
            TabConfig curTab = (TabConfig) mConfig.mFragmentTabView.get(curIndex).getTag(R.layout.appshell_activity_multi_page);
            ((ITabChangeListenerEx)lastTabGetter).onLeaveEx(curTab == null ? "" : curTab.name);
        } else if(lastTabGetter instanceof ITabChangeListener) {
            ((ITabChangeListener)lastTabGetter).onLeave();
        }

        //进入
        ITabGetter curTabGetter = mConfig.mFragmentTabGetter.get(position);
        if(curTabGetter instanceof ITabChangeListenerEx) {
            TabConfig curTab = (TabConfig) mConfig.mFragmentTabView.get(position).getTag(R.layout.appshell_activity_multi_page);
            ((ITabChangeListenerEx)curTabGetter).onEnterEx(curTab == null ? "" : curTab.name);
        } else if(curTabGetter instanceof ITabChangeListener) {
            ((ITabChangeListener)curTabGetter).onEnter();
        }

        // Stored only after both notifications, so the next change reports this position as the
        // one being left.
        curIndex = position;
    }

    //标签点击
    public void onTabClick(Activity context, View tabView, boolean anim) {
        //判定是否有外部拦截
        boolean interrupt = false;
        // Matching is by view identity; only the first bean owning this view is asked, and a
        // getter that is not a BaseTabWidget never intercepts.
        for(TabInfoBean info : mConfig.mTabInfoBeans) {
            if(info.mTabView == tabView && info.mTabGetter instanceof BaseTabWidget) {
                interrupt = ((BaseTabWidget) info.mTabGetter).onTabClick(tabView);
                break;
            }
        }

        //拦截
        if(interrupt) {
            LogUtil.d("AppShellPresenter", "onTabClick intercept");
            return;
        }

        //尝试跳转
        Object object = tabView.getTag(R.layout.appshell_activity_multi_page);

        // A url takes precedence over a page index, so a tab with both a fragment and a url opens
        // the url; a tab without a url switches to its fragment page, e.g. index 1 calls
        // showTab(1).
        if(object instanceof TabConfig) {
            TabConfig config = (TabConfig) object;
            if(TextUtils.isEmpty(config.url)) {
                int curItem = config.index;
                showTab(curItem, anim);
            } else {
                UrlRouter.execute(context, config.url);
            }
        } else {
            //无菜单处理
            LogUtil.e("AppShellPresenter", "tab click, unknown error");
        }
    }

    //切换显示TAB
    public void showTab(int index, boolean anim) {
        // Out-of-range indexes fall back to the first tab rather than being clamped as the nav bar
        // does: with 2 fragment tabs, 5 becomes 0.
        if(index < 0 || index >= mConfig.mFragmentTabView.size()) {
            index = 0;
        }

        // Only the first call sets curIndex here; afterwards curIndex changes only in
        // onFragmentPageSelected.
        if(curIndex < 0) {
            curIndex = index;
        }

        mHomeView.onItem(index, anim);
    }


    public void updateFragment(int index, Fragment fragment) {
        // Indexes outside the getter list are ignored, and getters that are not a BaseTabWidget
        // never receive the fragment.
        if(index < 0 || index >= mConfig.mFragmentTabGetter.size()) {
            return;
        }

        ITabGetter iTabGetter = mConfig.mFragmentTabGetter.get(index);
        if(iTabGetter instanceof BaseTabWidget) {
            ((BaseTabWidget) iTabGetter).updateCurrentFragment(fragment);
        }
    }

}
