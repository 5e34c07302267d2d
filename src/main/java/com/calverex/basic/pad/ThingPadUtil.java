/*
 * Classifies the device as pad or phone and sizes pad popups from window metrics. getDeviceType
 * walks a fixed decision order. First comes the packaged is_pad_support setting. Then come the
 * comma-separated phone and pad model whitelists read through TangramApiService. Last is the
 * Android screen-layout size bucket combined with a physical diagonal of at least 7 inches. isPad
 * and isPadDevice combine stored preference flags, and in isPadDevice's case that classification,
 * with ThingSplitController's foldable large-screen check. The size helpers measure the default
 * display or the full window and scale dialog dimensions against a 1024x768 reference.
 */
package com.calverex.basic.pad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.window.layout.WindowMetrics;

import com.calverex.basic.split.LargeScreen;
import com.calverex.basic.split.ThingSplitController;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.sec.storage.ThingSecurityPreferenceGlobalUtil;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.basic.wrapper.R;
import com.calverex.smart.thingpackconfig.PackConfig;
import com.calverex.smart.thingtangramapi.TangramApiService;
import com.calverex.utilscore.core.ThingUtilsCore;
import com.calverex.utilscore.logger.ThingLogUtil;

/**
 * Pad 相关工具类
 */
public class ThingPadUtil {

    /**
     * Keys of boolean flags read through ThingSecurityPreferenceGlobalUtil.getBoolean; this class
     * only reads them.
     */
    public static final String IS_PAD_MODE = "app_ui_style_pad";
    public static final String IS_FOLDABLE_DEVICE = "is_foldable_device";
    public static final String DEVICE_AS_PAD = "debug_device_as_pad";


    /**
     * 未知原因
     */
    public static final int UNKNOWN_REASON = 0;
    /**
     * 未配置为支持 PAD 布局
     */
    public static final int NG_CONFIG_NOT_SUPPORT_PAD = 1;
    /**
     * 手机白名单
     */
    public static final int PHONE_IN_WHITE_LIST = 2;
    /**
     * Pad 白名单
     */
    public static final int PAD_IN_WHITE_LIST = 3;
    /**
     * Pad 正常判定
     */
    public static final int PAD_NORMAL = 4;
    /**
     * 手机正常判定
     */
    public static final int PHONE_NORMAL = 5;


    /**
     * 是否是Pad 设备
     * @return
     */
    @SuppressLint("ThingSharedPreferencesMigration")
    public static boolean isPad() {
        // A foldable in its large-screen state counts as a pad whatever the stored pad-mode flag
        // says.
        if (ThingSplitController.isFoldableLargeScreen()){ // 折叠屏大屏优先判断
            return true;
        }
        return isPadLandScapeMode();
    }


    public static boolean isPadDevice() { // 当前的设备是否是 Pad
        // The debug flag short-circuits before any classification runs.
        boolean debugDeviceAsPad = ThingSecurityPreferenceGlobalUtil.getBoolean(DEVICE_AS_PAD);
        if (debugDeviceAsPad){ // debug看把当前的设备当做Pad
            return true;
        }
        // getDeviceType runs even when the foldable flag is already set, so every call that passes
        // the debug check repeats the config and whitelist lookup.
        int t = getDeviceType();
        boolean foldableDevice = ThingSecurityPreferenceGlobalUtil.getBoolean(IS_FOLDABLE_DEVICE);
        // NG_CONFIG_NOT_SUPPORT_PAD, PHONE_IN_WHITE_LIST, PHONE_NORMAL and UNKNOWN_REASON all give
        // false unless the foldable flag is set.
        return foldableDevice || t == PAD_IN_WHITE_LIST ||  t == PAD_NORMAL;
    }

    /**
     * 判断是否是横向 Pad 模式
     * @return
     */
    public static boolean isPadLandScapeMode() {
        return ThingSecurityPreferenceGlobalUtil.getBoolean(IS_PAD_MODE);
    }


    /**
     * With isDeviceInfo true it returns the full physical display metrics including the system
     * bars; with false, it returns the area available to the app.
     */
    public static DisplayMetrics getDisplayMetrics(Context context, boolean isDeviceInfo) {
        // "window" is the value of Context.WINDOW_SERVICE.
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        Display display = windowManager.getDefaultDisplay();

        DisplayMetrics metrics = new DisplayMetrics();
        if (isDeviceInfo) {
            display.getRealMetrics(metrics);
        } else {
            display.getMetrics(metrics);
        }


        return metrics;

    }

    /**
     * @return width, height
     */
    public static double[] getDisplayScreenSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // getMetrics gives the app's usable area, so the system bars are excluded.
        display.getMetrics(dm);

        double[] windowSize = new double[2];
        windowSize[0] = dm.widthPixels;
        windowSize[1] = dm.heightPixels;

        // The fallback triggers only when both sides are zero. It reads real metrics from the
        // application context and replaces any non-positive side with 1, so each entry is at least
        // 1.
        if (windowSize[0] == 0 && windowSize[1] == 0) {
            dm = getDisplayMetrics(ThingUtilsCore.getApplication(), true);
            windowSize[0] = dm.widthPixels > 0 ? dm.widthPixels : 1d;
            windowSize[1] = dm.heightPixels > 0 ? dm.heightPixels : 1d;
        }

        L.d("LargeScreen", "getScreenSize :" + windowSize[0] + "," + windowSize[1]);
        return windowSize;
    }


    /**
     * 获取一个 AlertDialog 在 Pad 平台上适合的宽度，用以高度的计算
     * @return
     */
    public static int getMaxWidthForDialogOnPad (Context context) {
        final DisplayMetrics metrics = getDisplayMetrics(context,false);
        int[] all = getPadPopupSizeSpec(context,metrics);
        int[] safeAreaSize = getSafeAreaSize(context, metrics);
        // The popup width spec is capped by the safe-area width, so whichever of the two is
        // narrower is returned.
        return Math.min(all[0], safeAreaSize[0]);
    }

    /**
     * 获取 Pad 一般弹窗的规格
     * @param context
     * @return
     */
    public static int[] getPadPopupSizeSpec(Context context) {
        final DisplayMetrics metrics = getDisplayMetrics(context, false);
        return getPadPopupSizeSpec(context, metrics);
    }

    /**
     * 获取 Pad 底部栏规格
     * @param context
     * @return
     */
    public static int[] getSafeAreaSize(Context context) {
        return LargeScreen.getSafeAreaSize(context);
    }

    /**
     * 规整 Pad 操作弹窗的尺寸
     * @param context
     * @param metrics
     * @return
     */
    private static int[] getPadPopupSizeSpec(Context context, DisplayMetrics metrics) {
        WindowMetrics windowMetrics = ThingSplitController.getFullWindowSize(context);
        // Scales the full window width from a 1024-wide reference to 375; for example, a 2048-wide
        // window gives 2048 * 375 / 1024 = 750. Multiplying before dividing keeps integer
        // precision.
        int popupWidth = windowMetrics.getBounds().width() * 375 / 1024;
        // On a foldable large screen the width becomes half the window instead, so 2048 gives
        // 1024.
        if (ThingSplitController.isFoldableLargeScreen()) {
            // 折叠屏大屏上宽度为屏幕的 50%
            popupWidth = windowMetrics.getBounds().width() / 2;
        }

        int[] ret = new int[3];
        ret[0] = popupWidth;
        // The margin scales 80 out of a 768-high reference; for example, a height of 1536 gives
        // 160 and a usable height of 1536 - 320 = 1216.
        final int height_80 = windowMetrics.getBounds().height() * 80 / 768;
        ret[1] = windowMetrics.getBounds().height() - height_80 * 2;
        // ret holds the popup width, the height left after a top and a bottom margin, and that
        // margin.
        ret[2] = height_80;
        return ret;
    }

    /**
     * 获取底部安全区域的规格
     * @param context
     * @param metrics
     * @return
     */
    private static int[] getSafeAreaSize(Context context, DisplayMetrics metrics) {
        return LargeScreen.getSafeAreaSize(context);
    }


    public static double[] getWindowScreenSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();

        // Unlike getDisplayScreenSize, this reads real metrics, so the system bars are included.
        display.getRealMetrics(dm);

        double[] windowSize = new double[2];
        windowSize[0] = dm.widthPixels;
        windowSize[1] = dm.heightPixels;

        if (windowSize[0] == 0 && windowSize[1] == 0) {
            dm = getDisplayMetrics(ThingUtilsCore.getApplication(), true);
            windowSize[0] = dm.widthPixels > 0 ? dm.widthPixels : 1d;
            windowSize[1] = dm.heightPixels > 0 ? dm.heightPixels : 1d;
        }

        L.d("LargeScreen", "getScreenSize :" + windowSize[0] + "," + windowSize[1]);
        return windowSize;
    }


    /**
     * 获取状态栏高度
     *
     * @param context
     * @return
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's status_bar_height dimension; the result stays 0 when the
        // resource id is not found.
        int resourceId =
                context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private static boolean isLargeScreen() {
        // The threshold of 7 inches is inclusive and is measured on the real display.
        return getScreenSize() >= 7;
    }

    public static double getScreenSize() {
        DisplayMetrics dm = getDisplayMetrics(ThingUtilsCore.getApplication(), true);
        // For example, 2560x1600 px at 320 dpi is 8 by 5 inches, a diagonal of about 9.43.
        double screenInches = Math.sqrt(Math.pow((double) dm.widthPixels / (double) dm.xdpi, 2D)
                + Math.pow((double) dm.heightPixels / (double) dm.ydpi, 2D));
        return screenInches;
    }

    private static boolean match(String deviceModel, String matchStr) {
        if (TextUtils.isEmpty(deviceModel)) {
            return false;
        }

        String[] typedArray = matchStr.split(",");
        if (null != typedArray && typedArray.length > 0) {
            for (String key : typedArray) {
                // Same rule as elsewhere: comma-split, untrimmed entries compared whole-string and
                // ignoring case.
                if (deviceModel.equalsIgnoreCase(key)) {
                    return true;
                }
            }
        }

        return false;
    }


    private static boolean isPadByGoogle() {
        // True for the large and xlarge screen-layout size buckets.
        return (ThingUtilsCore.getApplication().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
    /**
     * 依赖 NG_CONFIG 配置
     * @return
     */
    private static boolean isPadByNgConfig() {
        // The packaged config value is used when present, and the is_pad_support resource bool is
        // the fallback.
        return PackConfig.getBoolean("is_pad_support", ThingUtilsCore.getApplication().getResources().getBoolean(R.bool.is_pad_support));
    }


    /**
     * 获取设备类型
     *
     * @return 设备类型判定结果
     */
    public static int getDeviceType() {


        // Pad support switched off in config short-circuits everything, including the whitelists.
        if (!isPadByNgConfig()) {// NG 配置没有 pad 相关布局
            ThingLogUtil.v("ThingPadUtil", "config not support pad");
            return NG_CONFIG_NOT_SUPPORT_PAD;
        }

        TangramApiService tangramApiService = (TangramApiService) MicroServiceManager.getInstance()
                .findServiceByInterface(TangramApiService.class.getName());
        if (null != tangramApiService) {
        //手机白名单
            String phoneListKey = "PhoneWhiteList";
            //PadWhiteList
            String padListKey = "PadWhiteList";
            String cmsPath = "HomeBase:padwhitelist";
            String currentDeviceModel = Build.MODEL;

            String phoneWhiteListJson = tangramApiService.path(cmsPath).valueString(phoneListKey, "");

            ThingLogUtil.v("ThingPadUtil","phoneWhiteList => " + phoneWhiteListJson);

            // The phone list is checked first, so a model present in both lists is classified as a
            // phone.
            if (!TextUtils.isEmpty(phoneWhiteListJson) && match(currentDeviceModel,phoneWhiteListJson)) {
                ThingLogUtil.v("ThingPadUtil","exists in phone white list");
                return PHONE_IN_WHITE_LIST;
            }

            //PadWhiteList

            String padWhiteListJson = tangramApiService.path(cmsPath).valueString(padListKey, "");

            ThingLogUtil.v("ThingPadUtil","padWhiteList => " + padWhiteListJson);



            if (!TextUtils.isEmpty(padWhiteListJson) && match(currentDeviceModel,padWhiteListJson)) {
                ThingLogUtil.v("ThingPadUtil","exists in pad white list");
                return PAD_IN_WHITE_LIST;
            }


            // PAD_NORMAL needs both the layout bucket and the 7-inch diagonal; failing either
            // gives PHONE_NORMAL.
            if (isPadByGoogle() && isLargeScreen()) {
                return PAD_NORMAL;
            }else {
                return PHONE_NORMAL;
            }


        }

        // Reached only when config allows pads but no TangramApiService is registered.
        return UNKNOWN_REASON;
    }


    /**
     * 获取设备类型
     *
     * @return ERROR 发生错误时候
     */
    public static String getDeviceTypeAsString() {


        int classification = getDeviceType();

        String result = "ERROR";


        // Every value getDeviceType returns has a case; any other value leaves the result at
        // ERROR.
        switch (classification) {
            case NG_CONFIG_NOT_SUPPORT_PAD:
                result = "NG_CONFIG_NOT_SUPPORT_PAD";
                break;
            case PAD_IN_WHITE_LIST:
                result = "PAD_IN_WHITE_LIST";
                break;
            case PHONE_IN_WHITE_LIST:
                result = "PHONE_IN_WHITE_LIST";
                break;
            case PAD_NORMAL:
                result = "PAD_NORMAL";
                break;
            case PHONE_NORMAL:
                result = "PHONE_NORMAL";
                break;
            case UNKNOWN_REASON:
                result = "UNKNOWN_REASON";
                break;
            default:
                break;
        }



        return result;
    }



}
