/*
 * Holds process-wide UI settings in static fields that init() sets together. Until init() runs,
 * the defaults apply: SDK mode off, home mode on, family modify on and no injector. Callers read
 * the settings through static getters. A user config object is created lazily or supplied through
 * setUserConfig, and fragment lifecycle hooks go through an injector interface that has a
 * do-nothing default.
 */
package com.calverex.stencil.app;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

public class AppUiSdkConfig {

    private static UserConfig sUserConfig;


    /**
     * 通用配置
     */
    private static boolean sAppUiSdk;
    /**
     * The default true holds until init() passes another value.
     */
    private static boolean sUseThingHome = true;
    private static boolean sEnableFamilyModify = true;

    /**
     * 是否开启多人能力
     *
     * @return 默认开启
     */
    public static boolean enableFamilyModify() {
        return sEnableFamilyModify;
    }


    /**
     * Null until init() is called, and init() may also store null, so getInjector() callers must
     * handle null.
     */
    private static FragmentViewInjector sInjector;

    public static FragmentViewInjector getInjector() {
        return sInjector;
    }

    public static UserConfig getUserConfig() {
        // Created with both flags true on first access; after setUserConfig(null), the next call
        // makes a fresh default.
        if (null == sUserConfig) {
            sUserConfig = new UserConfig();
        }
        return sUserConfig;
    }

    /**
     * Overwrites all four settings at once, so a caller changing one setting must pass the current
     * values of the others.
     */
    public static void init(boolean isAppUiSdk, boolean isUseThingHome, boolean enableFamilyModify,
                            FragmentViewInjector injector) {
        sAppUiSdk = isAppUiSdk;
        sUseThingHome = isUseThingHome;
        sEnableFamilyModify = enableFamilyModify;
        sInjector = injector;
    }

    /**
     * App-UI 模板工程/ 微组件列表工程。默认 false
     *
     * @return true:包含App-UI模板     false：不能单独运行采用微组件模式
     */
    public static boolean isAppUiSdk() {
        return sAppUiSdk;
    }

    /**
     * 微组件模式下采用 内置 ThingHome 模式
     *
     * @return true：内置ThingHome，并显示 ThingHome 入口    false: 不内置ThingHome
     */
    public static boolean isUseThingHome() {
        return sUseThingHome;
    }

    public static void setUserConfig(UserConfig userConfig) {
        sUserConfig = userConfig;
    }

    /**
     * 用户资料
     */
    public static class UserConfig {
        /**
         * 是否开启多人管理
         */
        public boolean enableFamilyMembers = true;
        /**
         * 是否开启设备分享
         */
        public boolean enableDeviceShare = true;
    }

    public interface FragmentViewInjector {
        void onAttach(Context context, Fragment fragment);

        void onDetach(Fragment fragment);

        void onViewCreated(Fragment fragment, View view, Toolbar toolbar, int childCount);

        void onResume(Fragment fragment);

        void onPause(Fragment fragment);

        void onDestroyView(Fragment fragment);

        void onDestroy(Fragment fragment);
    }

    /**
     * Every callback is empty, so passing this to init() gives a non-null injector that has no
     * effect on fragments.
     */
    public static class DefaultFragmentViewInjector implements FragmentViewInjector {
        @Override
        public void onAttach(Context context, Fragment fragment) {

        }

        @Override
        public void onDetach(Fragment fragment) {

        }

        @Override
        public void onViewCreated(Fragment fragment, View view, Toolbar toolbar, int childCount) {

        }

        @Override
        public void onResume(Fragment fragment) {

        }

        @Override
        public void onPause(Fragment fragment) {

        }

        @Override
        public void onDestroyView(Fragment fragment) {

        }

        @Override
        public void onDestroy(Fragment fragment) {

        }
    }
}
