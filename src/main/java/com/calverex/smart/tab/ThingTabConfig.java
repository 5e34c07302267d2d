/*
 * Holds the app-wide bottom tab settings in a single lazily created instance: icon and title
 * colors, title string ids, icon pairs, a tab change dispatcher, an animation flag and a config
 * file name. The init and set methods store values that the getters read later. getCustomDrawable
 * and getTitle use the stored maps and fall back or return empty when entries are missing. The nav
 * bar and tab item providers are created as defaults on first access, and item creation, style and
 * skipConfig calls go to whichever item provider is current at the time of the call.
 */
package com.calverex.smart.tab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.UiThread;
import androidx.core.util.Pair;

import com.calverex.smart.api.logger.LogUtil;
import com.calverex.smart.api.tab.DefaultNavBarProvider;
import com.calverex.smart.api.tab.DefaultTabItemProvider;
import com.calverex.smart.api.tab.INavBarProvider;
import com.calverex.smart.api.tab.ITabChangeListener;
import com.calverex.smart.api.tab.ITabItemProvider;
import com.calverex.smart.api.tab.bar.INavBar;
import com.calverex.smart.api.tab.bar.ITabItemUi;
import com.calverex.smart.appshell.config.TabConfig;

import java.util.Map;

/**
 * Tab管理器
 *
 */
public class ThingTabConfig {

    public static final String HOME = "home";
    private static final String HOME_NORMAL = "tabconfig_thing_nav_home_normal";
    private static final String HOME_SELECTED = "tabconfig_thing_nav_home_selected";
    public static final String SCENE = "scene";
    private static final String SCENE_NORMAL = "tabconfig_thing_nav_scene_normal";
    private static final String SCENE_SELECTED = "tabconfig_thing_nav_scene_selected";
    public static final String MALL = "mall";
    private static final String MALL_NORMAL = "tabconfig_thing_nav_mall_normal";
    private static final String MALL_SELECTED = "tabconfig_thing_nav_mall_selected";
    public static final String PROFILE = "profile";
    private static final String PROFILE_NORMAL = "tabconfig_thing_nav_profile_normal";
    private static final String PROFILE_SELECTED = "tabconfig_thing_nav_profile_selected";
    public static final String RNA = "rna";
    public static final String RNA_NORMAL = "tabconfig_thing_rna_tab_normal";
    public static final String RNA_SELECTED = "tabconfig_thing_rna_tab_selected";
    public static final String RNB = "rnb";
    public static final String RNB_NORMAL = "tabconfig_thing_rnb_tab_normal";
    public static final String RNB_SELECTED = "tabconfig_thing_rnb_tab_selected";
    public static final String RNC = "rnc";
    public static final String RNC_NORMAL = "tabconfig_thing_rnc_tab_normal";
    public static final String RNC_SELECTED = "tabconfig_thing_rnc_tab_selected";

    private int iconNormalColor;
    private int iconSelectedColor;
    private int titleNormalColor;
    private int titleSelectedColor;
    private Map<String, Integer> titleResIdMap;
    private Map<String,Pair<Integer,Integer>> drawablesMap;
    private ITabItemProvider mTabItemProvider;
    private INavBarProvider mNavBarProvider;
    private final TabChangeManager mTabChangeManager = new TabChangeManager();
    private boolean showTabSwitchAnimation = false;
    /**
     * Returned by getTabConfigFile until setTabConfigFile replaces it.
     */
    private String tabConfigName = "tab_config.json";

    /**
     * volatile so a thread that sees a non-null value in the unlocked check also sees a fully
     * constructed object.
     */
    private static volatile ThingTabConfig sTabConfig;

    private ThingTabConfig() {}

    public static ThingTabConfig getInstance() {
        if (sTabConfig == null) {
            synchronized (ThingTabConfig.class) {
                // Checked again under the lock so two threads that both passed the first check
                // still create only one instance.
                if (sTabConfig == null) {
                    sTabConfig = new ThingTabConfig();
                }
            }
        }
        return sTabConfig;
    }

    /**
     * getIdentifier returns 0 when the app package has no resource of that name and type, and a
     * thrown lookup also yields 0, so callers treat 0 as missing.
     */
    private int getResId(Context context, String resType, String resName) {
        int id = 0;
        try {
            id = context.getResources().getIdentifier(resName, resType, context.getPackageName());
        } catch (Exception e) {
            LogUtil.e("ThingTabConfig", "getResId error", e);
        }
        return id;
    }

    public void addListener(ITabChangeListener listener) {
        mTabChangeManager.registerTabChangeListener(listener);
    }

    /**
     * name must not be null when no map entry matches, because a switch on a null String throws
     * NullPointerException.
     */
    public Drawable getCustomDrawable(Context context, String name) {
        int iconId = 0, iconId2 = 0;
        // An explicit mapping wins over the built-in names; the pair's first element is passed
        // first to makeTabDrawable and the second element second.
        if (drawablesMap != null) {
            final Pair<Integer, Integer> iconIdPair = drawablesMap.get(name);
            // A pair with either half null is ignored and the built-in names are tried instead.
            if (iconIdPair != null && iconIdPair.first != null && iconIdPair.second != null) {
                iconId = iconIdPair.first;
                iconId2 = iconIdPair.second;
                return TabUtils.makeTabDrawable(context, iconId, iconId2);
            }
        }
        // Built-in tags map to a pair of resource names, for example "home" to
        // tabconfig_thing_nav_home_normal and tabconfig_thing_nav_home_selected. An unknown tag
        // leaves both ids at 0.
        switch (name) {
            case HOME:
                iconId = getResId(context, "drawable", HOME_NORMAL);
                iconId2 = getResId(context, "drawable", HOME_SELECTED);
                break;
            case SCENE:
                iconId = getResId(context, "drawable", SCENE_NORMAL);
                iconId2 = getResId(context, "drawable", SCENE_SELECTED);
                break;
            case MALL:
                iconId = getResId(context, "drawable", MALL_NORMAL);
                iconId2 = getResId(context, "drawable", MALL_SELECTED);
                break;
            case PROFILE:
                iconId = getResId(context, "drawable", PROFILE_NORMAL);
                iconId2 = getResId(context, "drawable", PROFILE_SELECTED);
                break;
            case RNA:
                iconId = getResId(context, "drawable", RNA_NORMAL);
                iconId2 = getResId(context, "drawable", RNA_SELECTED);
                break;
            case RNB:
                iconId = getResId(context, "drawable", RNB_NORMAL);
                iconId2 = getResId(context, "drawable", RNB_SELECTED);
                break;
            case RNC:
                iconId = getResId(context, "drawable", RNC_NORMAL);
                iconId2 = getResId(context, "drawable", RNC_SELECTED);
                break;
        }
        // Both resources must exist; if, say, the selected icon is missing, iconId2 stays 0 and
        // null is returned even though the normal icon was found.
        if (iconId != 0 && iconId2 != 0) {
            return TabUtils.makeTabDrawable(context, iconId, iconId2);
        } else {
            LogUtil.d("TabConfig", "no cuntom drawable found: " + name);
            return null;
        }
    }

    public int getIconNormalColor() {
        return iconNormalColor;
    }

    public int getIconSelectedColor() {
        return iconSelectedColor;
    }

    /**
     * 生成新的底部导航条
     */
    @UiThread
    public INavBar getNavBar() {
        // Each call builds a new bar from the current provider.
        return getNavBarProvider().makeNavBar();
    }

    public INavBarProvider getNavBarProvider() {
        // This class has no setter for this provider, so it is always the DefaultNavBarProvider
        // created here.
        if (mNavBarProvider == null) {
            mNavBarProvider = new DefaultNavBarProvider();
        }

        return mNavBarProvider;
    }

    /**
     * Calling onEnterEx or onLeaveEx on the returned object dispatches to every listener added
     * through addListener.
     */
    public ITabChangeListener getTabChangeManager() {
        return mTabChangeManager;
    }

    public String getTabConfigFile(){
        return this.tabConfigName;
    }

    public ITabItemProvider getTabItemProvider() {
        if (mTabItemProvider == null) {
            mTabItemProvider = new DefaultTabItemProvider();
        }
        return mTabItemProvider;
    }

    public String getTitle(Context context, String key) {
        // Returns an empty string with a warning when initTitle was never called or the key has no
        // id.
        if (titleResIdMap != null && titleResIdMap.get(key) != null) {
            return context.getString(titleResIdMap.get(key));
        } else {
            LogUtil.w("TabConfig", "no default title found: " + key);
            return "";
        }
    }

    public ColorStateList getTitleColor(Context context) {
        // A negative attribute means "state absent", so the first row matches unselected views and
        // the second matches selected ones. A selected tab therefore gets titleSelectedColor.
        int[][] states = new int[][] {
                new int[] { -android.R.attr.state_selected },
                new int[] { android.R.attr.state_selected }
        };
        // Both colors are 0 until initTitleColor is called.
        int[] colors = new int[] { titleNormalColor, titleSelectedColor };
        return new ColorStateList(states, colors);
    }

    /**
     * The caller's map itself is stored, so later changes to it affect getCustomDrawable.
     */
    public void initDrawable(Map<String,Pair<Integer,Integer>> map) {
        this.drawablesMap = map;
    }

    /**
     * These ints stay 0 until this is called.
     */
    public void initDrawableColor(int normalColor, int selectedColor) {
        this.iconNormalColor = normalColor;
        this.iconSelectedColor = selectedColor;
    }

    public void initTitle(Map<String, Integer> map) {
        this.titleResIdMap = map;
    }

    public void initTitleColor(int normalColor, int selectedColor) {
        this.titleNormalColor = normalColor;
        this.titleSelectedColor = selectedColor;
    }

    public boolean isShowTabSwitchAnimation(){
        return this.showTabSwitchAnimation;
    }
    /**
     * Each call asks the current item provider for a new item.
     */
    public ITabItemUi makeTabItem(Context context) {
        return getTabItemProvider().makeItem(context);
    }

    public void removeListener(ITabChangeListener listener) {
        mTabChangeManager.unregisterTabChangeListener(listener);
    }

    /**
     * 设置当前TAB样式
     *
     * @param style 样式
     */
    public void setIconTabStyle(String style) {
        // Only the provider current now gets the style; a provider set later through
        // setTabItemProvider does not.
        getTabItemProvider().setIconTabStyle(style);
    }

    /**
     * 设置tab切换动画
     *
     * @param show true为展示
     */
    public void setShowTabSwitchAnimation(boolean show){
        this.showTabSwitchAnimation = show;
    }

    public void setTabConfigFile(String tabConfigName){
        this.tabConfigName = tabConfigName;
    }

    /**
     * Passing null makes the next getTabItemProvider call create a new DefaultTabItemProvider.
     */
    public void setTabItemProvider(ITabItemProvider mTabItemProvider) {
        this.mTabItemProvider = mTabItemProvider;
    }

    /**
     * Delegates to the current item provider, creating the default one if none is set.
     */
    public void skipConfig(TabConfig tabConfig) {
        getTabItemProvider().skipConfig(tabConfig);
    }

}
