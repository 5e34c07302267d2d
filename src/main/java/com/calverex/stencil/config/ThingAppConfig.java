/*
 * Supplies a process-wide AppConfigBean that is built once and then kept in a static field. The
 * first call to getAppConfigBean prefers a JSON string stored in secure preferences under
 * STENCIL_PREFER. If that string is missing, it reads a fixed list of attributes from the current
 * theme instead. Later calls return the cached bean whatever context they pass.
 */
package com.calverex.stencil.config;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;

import com.alibaba.fastjson.JSON;
import com.calverex.smart.android.sec.storage.ThingSecurityPreferenceGlobalUtil;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.base.R;
import com.calverex.smart.utils.ResourceUtils;
import com.calverex.stencil.app.ThingResConfig;
import com.calverex.stencil.bean.appconfig.AppConfigBean;

public class ThingAppConfig {

    /**
     * Null until the first getAppConfigBean call, then reused for the life of the process.
     */
    private static AppConfigBean mConfigBean;
    private static final String STENCIL_PREFER = "StencilConfig";

    public static AppConfigBean getAppConfigBean(Context context) {
        if (mConfigBean == null) {
            String config = ThingSecurityPreferenceGlobalUtil.getString(STENCIL_PREFER);
            // A non-empty stored string is parsed as the whole bean, and no theme values are
            // merged into it. An empty or absent one falls back to the theme.
            if (!TextUtils.isEmpty(config)) {
                mConfigBean = JSON.parseObject(config, AppConfigBean.class);
            } else {
                initConfigBean(context);
            }
        }
        return mConfigBean;
    }

    private static ThingAppConfig getInstance() {
        return ThingAppConfigHolder.mInstance;
    }

    private static void initConfigBean(Context context) {
        // The order of the attribute array sets the indices read below. For example,
        // is_scene_support is position 3 and is_need_blemesh_support is position 13, so inserting
        // or reordering an attribute shifts every later index.
        TypedArray typedArray = new ContextThemeWrapper(context, ThingResConfig.getThemeId())
                .obtainStyledAttributes(new int[]{
                        R.attr.bg_home,
                        R.attr.app_bg_color,
                        R.attr.app_scheme,
                        R.attr.is_scene_support,
                        R.attr.is_device_type_support,
                        R.attr.is_taste_support,
                        R.attr.navbar_font_color,
                        R.attr.is_shortcut_scene_support,
                        R.attr.is_speech_support,
                        R.attr.is_echo_support,
                        R.attr.is_google_home_support,
                        R.attr.is_ifttt_support,
                        R.attr.is_tmall_genie_support,
                        R.attr.is_need_blemesh_support

                });

        mConfigBean = new AppConfigBean();
        // -1 means there is no background image when the theme leaves bg_home unset.
        mConfigBean.setBgHomeImage(typedArray.getResourceId(0, -1));
        mConfigBean.setAppBgColor(typedArray.getColor(1, ResourceUtils.getColor(MicroContext.getApplication(), R.color.default_bg)));
        // Each support flag defaults to false when its attribute is absent from the theme.
        mConfigBean.setSupportScene(typedArray.getBoolean(3, false));
        mConfigBean.setSupportDeviceType(typedArray.getBoolean(4, false));
        mConfigBean.setSupportExperience(typedArray.getBoolean(5, false));
        // When navbar_font_color is unset, the colour falls back to color_primary, resolved
        // through the caller's context.
        mConfigBean.setSwipeRefreshColor(typedArray.getColor(6, ResourceUtils.getColor(context, R.color.color_primary)));
        mConfigBean.setSupportSceneShortCut(typedArray.getBoolean(7, false));
        mConfigBean.setSupportSpeech(typedArray.getBoolean(8, false));
        mConfigBean.setSupportEcho(typedArray.getBoolean(9, false));
        mConfigBean.setSupportGoogleHome(typedArray.getBoolean(10, false));
        mConfigBean.setSupportIFTTT(typedArray.getBoolean(11, false));
        mConfigBean.setSupportTamllGenie(typedArray.getBoolean(12, false));
        mConfigBean.setSupportMesh(typedArray.getBoolean(13, false));

        // All values are already copied into the bean, so the TypedArray can be returned to the
        // framework here.
        typedArray.recycle();
    }

    private ThingAppConfig() {

    }

    public static class ThingAppConfigHolder {
        static ThingAppConfig mInstance = new ThingAppConfig();

        private ThingAppConfigHolder() {
        }
    }
}
