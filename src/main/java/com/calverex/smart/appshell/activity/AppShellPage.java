/*
 * Base for shell pages, and a factory that picks the page kind. It builds a config from a file
 * name or a list of tab configs, then returns a multi-tab page when there is more than one tab
 * view and a single-fragment page otherwise. Lifecycle, styling and pager methods are empty here,
 * so the activity can call them on either kind, and subclasses override the ones that apply. It
 * also reports which tab to show first, taken from the intent or the config default.
 */
package com.calverex.smart.appshell.activity;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calverex.smart.appshell.config.AppShellConfig;
import com.calverex.smart.appshell.config.TabConfig;

import java.util.List;

public abstract class AppShellPage {
    private static final String DEFAULT_FILE_NAME = "tab_config.json";
    /**
     * Static, so every page shares it. The factories only ever set it to false.
     */
    private static boolean existTabConfig = true;
    protected final FragmentActivity activity;
    protected AppShellConfig config;
    protected int contentId;

    public AppShellPage(FragmentActivity activity, AppShellConfig config, @IdRes int contentId) {
        this.activity = activity;
        this.config = config;
        this.contentId = contentId;
    }

    /**
     * Uses tab_config.json as the config file name.
     */
    public static AppShellPage getAppshellPage(FragmentActivity activity, @IdRes int contentId) {
        return getAppshellPage(activity, DEFAULT_FILE_NAME, contentId);
    }

    public static AppShellPage getAppshellPage(FragmentActivity activity, String configFile, @IdRes int contentId) {
        AppShellConfig config = new AppShellConfig(activity, configFile);
        // A null or empty tab config list marks tab config as absent, but a page is still built.
        if(config.mTabConfigs == null || config.mTabConfigs.size() < 1){
            existTabConfig = false;
        }
        // Zero or one tab view gives a single page, while two or more tab views give the multi
        // page.
        if (config.mTabViews.size() > 1) {
            return new AppShellMultiPage(activity, config, contentId);
        } else {
            return new AppShellSinglePage(activity, config, contentId);
        }
    }

    /**
     * Same selection as the file-based factory, but the config is built from the given tab
     * configs.
     */
    public static AppShellPage getAppshellPage(FragmentActivity activity, List<TabConfig> tabConfigs, @IdRes int contentId) {
        AppShellConfig config = new AppShellConfig(activity, tabConfigs);
        if(config.mTabConfigs == null || config.mTabConfigs.size() < 1){
            existTabConfig = false;
        }
        if (config.mTabViews.size() > 1) {
            return new AppShellMultiPage(activity, config, contentId);
        } else {
            return new AppShellSinglePage(activity, config, contentId);
        }
    }

    public List<TabConfig> getConfigs(){
        return config.mTabConfigs;
    }

    /**
     * The intent's tab extra takes priority. A missing intent, a missing extra or an empty string
     * falls back to the configured default, which may itself be null.
     */
    public String getDefaultTabName(){
        String target = null;
        if(activity.getIntent() != null){
            target = activity.getIntent().getStringExtra("tab");
        }
        if(TextUtils.isEmpty(target)){
            target = config.mDefaultSelect;
        }
        return target;
    }

    /**
     * just used for multi page, so return null
     *
     * @return fragment list
     */
    public List<Fragment> getFragments() {
        return null;
    }


    /**
     * get current fragment
     *
     * @return fragment
     */
    public Fragment getCurrentFragment() {
        return null;
    }

    /**
     * just used for multi page, so return -1
     *
     * @return index
     */
    public int getCurrentItem() {
        return -1;
    }

    /**
     * use default divider, if external want to set another divider ,set here
     *
     * @param dividerColor color
     * @param dividerHeight height
     */
    public void setDivider(int dividerColor, int dividerHeight) {

    }

    /**
     * just used for multi page, so do nothing
     *
     * @param num number
     */
    public void setOffscreenPageLimit(int num) {

    }

    public void onPause() {
    }

    public void onResume() {
    }

    /**
     * use default backgroundColor, if external want to set another backgroundColor ,set here
     *
     * @param color color
     */
    public void setTabBackgroundColor(int color) {
    }

    /**
     * Reflects the static flag, so it can report false because of a config loaded for an earlier
     * page.
     */
    public boolean isExistTabConfig() {
        return existTabConfig;
    }

    public void setShowTabAnimation(boolean showTabSwitchAnimation) {

    }

    public void onDestroy(){

    }

    public void onRestart() {
    }

    public void onStop() {
    }

    public void onNewIntent(Intent intent) {
    }

}
