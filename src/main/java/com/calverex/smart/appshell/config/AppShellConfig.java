/*
 * Turns a list of tab configurations into the views, fragments and getters the app shell shows.
 * The list comes either straight from the caller or from a file through AppShellConfigLoader, and
 * a non-empty preview module stored in secure preferences replaces the file's module. parser calls
 * parserTabList, which instantiates each config's ITabGetter by class name, then sorts the
 * resulting beans into the public lists. With more than one tab, mTabFragments, mFragmentTabView
 * and mFragmentTabGetter grow together, so position i in each matches the index written on that
 * tab's config.
 */
package com.calverex.smart.appshell.config;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.calverex.smart.android.sec.storage.ThingSecurityPreferenceGlobalUtil;
import com.calverex.smart.api.logger.LogUtil;
import com.calverex.smart.api.tab.BaseTabWidget;
import com.calverex.smart.api.tab.ITabGetter;
import com.calverex.smart.appshell.R;
import com.calverex.smart.appshell.model.TabInfoBean;
import com.calverex.smart.appshell.model.TabModule;
import com.calverex.smart.framework.util.AppUtils;
import com.calverex.smart.tab.ThingTabConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 类说明：应用框架配置表
 *
 */
public class AppShellConfig {
    private static final String TAG = "AppShellConfig";
    /**
     * Indicator views of every kept tab, fragment-backed or url-only, in config order; filled only
     * when more than one bean survives parsing.
     */
    public List<View> mTabViews = new ArrayList<>();
    public List<TabConfig> mTabConfigs;
    public List<TabInfoBean> mTabInfoBeans;

    // 有Fragment的Tab
    public List<Fragment> mTabFragments = new ArrayList<>();
    /**
     * Tab to select first, taken from the module; empty when no module was loaded, and left null
     * by the list constructor.
     */
    public String mDefaultSelect;

    /**
     * Indicator views of fragment tabs only, parallel to mTabFragments and mFragmentTabGetter; the
     * presenter reads each view's config tag from this list.
     */
    public List<View> mFragmentTabView = new ArrayList<>();
    public List<ITabGetter> mFragmentTabGetter = new ArrayList<>();

    public AppShellConfig(Context context, List<TabConfig> tabConfigs) {
        mTabConfigs = tabConfigs;
        parser(context);
    }

    public AppShellConfig(Context context, String file) {
        TabModule tabModule = AppShellConfigLoader.getTabModuleInfo(context, file);

        //判断是否开启预览配置，如果开启预览模式，加载当前产品的模拟条目
        TabModule previewModule = getIoTPreview();

        // The preview wins only when getIoTPreview returned a module, which it does only for a
        // non-empty tab list.
        if(previewModule != null && previewModule.tabList != null) {
            tabModule =  previewModule;
        }
        if(tabModule != null) {
            mTabConfigs = tabModule.tabList;
            mDefaultSelect = tabModule.defaultSelect;
        } else {
            // With no module, the empty list makes parser leave every list empty instead of
            // failing.
            mTabConfigs = Collections.emptyList();
            mDefaultSelect = "";
        }
        parser(context);
    }

    private TabModule getIoTPreview() {
        TabModule previewModule = null;
        // The preview is a JSON-serialized TabModule under a fixed key, which fastjson maps back
        // to the same type.
        String previewDataJson = ThingSecurityPreferenceGlobalUtil.getString("iot_preview_tabmodule");
        if(!TextUtils.isEmpty(previewDataJson)) {
            previewModule = JSON.parseObject(previewDataJson, TabModule.class);
            //如果模拟条目为空，不显示模拟界面，走正常流程
            if(previewModule == null || previewModule.tabList == null || previewModule.tabList.isEmpty())  {
                previewModule = null;
            }

        }
        return previewModule;
    }

    private void parser(Context context) {
        // Only configs whose getter returned a fragment, or an indicator view for a url tab, reach
        // mTabInfoBeans; a url tab's bean may carry no fragment.
        mTabInfoBeans = parserTabList(context, mTabConfigs);
        // With a single surviving tab, only mTabFragments is filled and the view and getter lists
        // stay empty, so that tab must carry a fragment or construction throws.
        if(mTabInfoBeans.size() == 1) {
            LogUtil.w(TAG, "single tab");
            //只显示top
            if(mTabInfoBeans.get(0).mTabFragment == null) {
                LogUtil.e(TAG, "no tab for single config");
                throw new RuntimeException("invalid tab config");
            }
            mTabFragments.add(mTabInfoBeans.get(0).mTabFragment);
        } else {
            int index = 0;
            for(TabInfoBean config : mTabInfoBeans) {
                //Tab上的View
                if(config.mTabView != null) {
                    //有效性判定Tab上View
                    if(TextUtils.isEmpty(config.mConfig.url) && config.mTabFragment == null) {
                        LogUtil.w(TAG, "no valid url or fragment");
                        continue;
                    }
                    mTabViews.add(config.mTabView);

                    // Only fragment tabs get a page index, counted among fragment tabs alone:
                    // configs A (fragment), B (url only), C (fragment) give A index 0 and C index
                    // 1, while B keeps its index and is reached through its url on click.
                    if(config.mTabFragment != null) {
                        mTabFragments.add(config.mTabFragment);
                        mFragmentTabView.add(config.mTabView);
                        mFragmentTabGetter.add(config.mTabGetter);
                        config.mConfig.index = index ++;
                    }
                } else {
                    // A bean kept for its fragment but lacking an indicator view ends up in none
                    // of the lists.
                    LogUtil.w(TAG, "no valid BaseTabView: " + config.mConfig.tabGetter);
                }
            }
        }
    }



    private List<TabInfoBean> parserTabList(Context context, List<TabConfig> tabConfigs) {
        List<TabInfoBean> list = new ArrayList<>();
        for(TabConfig config : tabConfigs) {
            TabInfoBean tabInfoBean = new TabInfoBean();
            tabInfoBean.mConfig = config;

            //tabGetter
            if(!TextUtils.isEmpty(config.tabGetter)) {
                try {
                    // The class named in the config is loaded through the app class loader and
                    // built with its no-argument constructor; any failure here, a failed cast
                    // included, falls to the catch and skips the config.
                    tabInfoBean.mTabGetter = (ITabGetter) AppUtils.getClassLoader().loadClass(config.tabGetter).newInstance();
                    tabInfoBean.mTabView = tabInfoBean.mTabGetter.getIndicatorView(context);
                    if(tabInfoBean.mTabGetter instanceof BaseTabWidget) {
                        ((BaseTabWidget) tabInfoBean.mTabGetter).setChangeListener(ThingTabConfig.getInstance().getTabChangeManager());
                    }

                    // The config is stored on the view with the layout id as tag key;
                    // AppShellPresenter reads it back to find the url, index and name of a clicked
                    // or selected tab.
                    if(tabInfoBean.mTabView != null) {
                        tabInfoBean.mTabView.setTag(R.layout.appshell_activity_multi_page,config);
                    } else {
                        //无效面板
                        ThingTabConfig.getInstance().skipConfig(config);
                        LogUtil.d(TAG, "parser tabGetter tabview is null: " +config.tabGetter);
                    }

                    Fragment fragment = tabInfoBean.mTabGetter.getFragment();
                    if(fragment != null) {
                        tabInfoBean.mTabFragment = fragment;
                    }
                    if(fragment != null || (tabInfoBean.mTabView != null && !TextUtils.isEmpty(config.url))) {
                        list.add(tabInfoBean);
                    }
                    LogUtil.d(TAG, "parser tabGetter finish: " + config.tabGetter);
                } catch (Exception e) {
                    //无效面板
                    ThingTabConfig.getInstance().skipConfig(config);
                    LogUtil.e(TAG, "parser tab config failed : " + config.tabGetter, e);
                }
            } else {
                //无效面板
                ThingTabConfig.getInstance().skipConfig(config);
                LogUtil.e(TAG, "tabGetter is null: " + config.name);
            }
        }
        return list;
    }


}
