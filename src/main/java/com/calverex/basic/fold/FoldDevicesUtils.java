/*
 * Decides once whether the device is a foldable and caches the answer for later reads. init runs
 * the private detection chain. A remote model whitelist read through TangramApiService can force
 * the answer to phone or to foldable. Otherwise the platform hinge-sensor feature and the OPPO,
 * vivo, Xiaomi and Huawei probes are tried in turn, and the first hit wins. The cached flag is
 * written under the class lock in init and is false until init has run. isFoldLargeSrceenDevice
 * combines that flag with a fresh geometry test of the activity's display, so its result follows
 * the current display size and shape.
 */
package com.calverex.basic.fold;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.thingtangramapi.TangramApiService;
import com.calverex.utilscore.logger.ThingLogUtil;

import java.lang.reflect.Method;

public class FoldDevicesUtils {
    private static final String TAG = "FoldDevicesUtils";

    /**
     * 是否是折叠屏设备
     */
    private static boolean isFoldDevice = false;

    /**
     * 手机(非大屏)白名单
     */
    public static final int FOLD_PHONE_IN_WHITE_LIST = 2;

    /**
     * 折叠屏设备白名单
     */
    public static final int FOLD_IN_WHITE_LIST = 3;


    /**
     * Runs the full detection chain, which may read remote config and probe vendor classes by
     * reflection. The activity is used only as a Context for the feature checks.
     */
    public synchronized static void init(Activity activity) {
        isFoldDevice = isFoldDevice(activity);
        L.i(TAG, "init  isFoldDevice :" + isFoldDevice);

    }

    /**
     * @return true:是折叠屏设备
     */
    public static synchronized boolean isFoldDevice() {
        // Returns the value cached by init and does no detection of its own.
        return isFoldDevice;

    }

    /**
     * 是否折叠屏大屏模式
     *
     * @param activity
     * @return
     */
    public static final boolean isFoldLargeSrceenDevice(Activity activity) {
        // Reads the cached flag, so it is false before init whatever the screen size. The screen
        // test is recomputed on every call.
        return isFoldDevice && isLargeScreen(activity);
    }


    /**
     * 通过config判断当前设备为手机(非折叠大屏)还是折叠屏大屏
     *
     * @return
     */
    public static int getDeviceType() {
        // Returns FOLD_PHONE_IN_WHITE_LIST when Build.MODEL is listed under PhoneWhiteList,
        // otherwise FOLD_IN_WHITE_LIST when it is listed under FoldWhiteList, otherwise 0. It also
        // returns 0 when no TangramApiService is registered.
        TangramApiService tangramApiService = (TangramApiService) MicroServiceManager.getInstance()
                .findServiceByInterface(TangramApiService.class.getName());
        if (null != tangramApiService) {
            //获取白名单
            String phoneListKey = "PhoneWhiteList";
            String foldListKey = "FoldWhiteList";
            String cmsPath = "HomeBase:foldwhitelist";
            String currentDeviceModel = Build.MODEL;
            // 设备PhoneWhiteList白名单
            String phoneWhiteListJson = tangramApiService.path(cmsPath).valueString(phoneListKey, "");


            ThingLogUtil.d(TAG, "phoneWhiteList => " + phoneWhiteListJson);

            // An empty value, which is also the default when the key is absent, skips matching
            // entirely. The phone list is checked first, so a model present in both lists counts
            // as a phone.
            if (!TextUtils.isEmpty(phoneWhiteListJson) && equalmatch(currentDeviceModel, phoneWhiteListJson)) {
                // 设备PhoneWhiteList白名单
                ThingLogUtil.i(TAG, "exists in phone white list");
                return FOLD_PHONE_IN_WHITE_LIST;
            }

            //FoldWhiteList
            String padWhiteListJson = tangramApiService.path(cmsPath).valueString(foldListKey, "");

            ThingLogUtil.d(TAG, "foldWhiteList => " + padWhiteListJson);


            if (!TextUtils.isEmpty(padWhiteListJson) && equalmatch(currentDeviceModel, padWhiteListJson)) {
                ThingLogUtil.i(TAG, "exists in fold white list");
                return FOLD_IN_WHITE_LIST;
            }

        }

        return 0;

    }

    /**
     * 包含模式匹配
     *
     * @param deviceModel
     * @param matchStr
     * @return
     */
    private static boolean containMatch(String deviceModel, String matchStr) {
        if (TextUtils.isEmpty(deviceModel)) {
            return false;
        }

        String[] typedArray = matchStr.split(",");
        if (null != typedArray && typedArray.length > 0) {
            for (String key : typedArray) {
                // An entry matches when it is a case-sensitive substring of the model or equals it
                // ignoring case; for example, entry SM-F9 matches model SM-F936B.
                if (deviceModel.contains(key) || key.equalsIgnoreCase(deviceModel)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 等于模式匹配
     *
     * @param deviceModel
     * @param matchStr
     * @return
     */
    private static boolean equalmatch(String deviceModel, String matchStr) {
        if (TextUtils.isEmpty(deviceModel)) {
            return false;
        }

        // Entries are split on commas and are not trimmed. In "ModelA, ModelB" the second entry is
        // " ModelB", which only matches a model that itself starts with a space.
        String[] typedArray = matchStr.split(",");
        if (null != typedArray && typedArray.length > 0) {
            for (String key : typedArray) {
                // Matching is whole-string and case-insensitive: entry modelx matches model
                // ModelX, but not ModelX1.
                if (deviceModel.equalsIgnoreCase(key)) {
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * 判断是否是华为折叠屏
     *
     * @param context
     * @return
     */
    public static boolean isHwFoldableDevice(Context context) {
        // Any Throwable raised during the checks is logged and yields false.
        boolean flag = false;
        try {
            if (context == null) {
                L.e(TAG, "isHwFoldableDevice context is null");
                return false;
            }
            // 判断设备是否是HUAWEI
            if (!"HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) {
                return false;
            }
            // 判断设备是否支持折叠屏特性
            PackageManager pm = context.getPackageManager();
            String FEATURE_HUAWEI_HW_SENSOR_POSTURE = "com.huawei.hardware.sensor.posture";
            if (pm.hasSystemFeature(FEATURE_HUAWEI_HW_SENSOR_POSTURE)) {
                flag = true;
            }
        } catch (Throwable e) {
            L.e(TAG, "isHwFoldableDevice devices error");
            flag = false;
        }
        return flag;
    }

    public static boolean isLargeScreen(Activity activity) {
        boolean isScreenRatio = false;
        // 判断屏幕比例是否在 3:4 与 4:3 之间
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();

        // Real metrics include the system bars, so the test uses the full physical display rather
        // than the app window.
        display.getRealMetrics(dm);

        // 屏幕尺寸
        double screenInches =
                Math.sqrt(Math.pow(dm.widthPixels / dm.xdpi, 2) + Math.pow(dm.heightPixels / dm.ydpi, 2));
        // The diagonal in inches comes from pixels divided by dpi on each axis. For example,
        // 1840x2208 px at 373 dpi gives about 4.93 by 5.92 inches and a 7.7-inch diagonal, which
        // passes the strict > 7 check.
        boolean inchBig = screenInches > 7;

        double width = dm.widthPixels;
        double height = dm.heightPixels;
        L.i("LargeScreen", "getScreenSize :" + width + "," + height + ",inchBig:" + inchBig + ", "
                + activity.getClass().getName());
        if (!inchBig) {
            // 屏幕尺寸不符合折叠屏特征 直接返回
            return false;
        }

        // The long-to-short side ratio must be strictly under 4:3 in either orientation. 2208/1840
        // = 1.2 passes, while a 2400x1080 display at about 2.22 fails. A perfectly square display
        // matches neither branch and returns false.
        if (height / width > 1) {
            isScreenRatio = (height / width) < (4d / 3d);
        } else if (height / width < 1) {
            isScreenRatio = (height / width) > (3d / 4d);
        }

        return isScreenRatio;
    }

    public static boolean isOPPOFold() {
        boolean isFold = false;
        try {
            // Looked up by reflection so the code runs on devices without this class. Any failure,
            // or a result that is not a Boolean, leaves the answer false.
            Class<?> clazz = Class.forName("com.oplus.content.OplusFeatureConfigManager");
            Method getInstance = clazz.getMethod("getInstance");
            Object newsInfo = getInstance.invoke(null);
            Method hasFeature = clazz.getDeclaredMethod("hasFeature", String.class);
            Object result = hasFeature.invoke(newsInfo, "oplus.hardware.type.fold");
            if (result instanceof Boolean) {
                isFold = (Boolean) result;
            }
        } catch (Throwable e) {
            L.e(TAG, "isOPPOFold devices error");
        }
        return isFold;
    }

    public static boolean isSystemFold(Context context) {
        // Uses the platform hinge-angle sensor feature. context must be non-null, because it is
        // dereferenced directly.
        boolean hasHinge =
                context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_HINGE_ANGLE);
        L.e(TAG, "isOisSystemFoldPPOFold hinge :" + hasHinge);
        return hasHinge;
    }

    public static boolean isXiaomiFold() {
        boolean isFold = false;
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("getInt", String.class, int.class);
            // Reads the system property through reflection with a default of 0. The result is true
            // only when the property reads exactly 2.
            Object result = method.invoke(clazz, "persist.sys.muiltdisplay_type", (Integer) 0);
            if (result instanceof Integer) {
                isFold = (Integer) result == 2;
            }
        } catch (Throwable e) {
            L.e(TAG, "isXiaomiFold devices error");
            isFold = false;
        }
        return isFold;
    }

    private static boolean isVivoFoldableDevice() {
        boolean flag = false;
        try {
            final Class<?> deviceTypeClass = Class.forName("android.util.FtDeviceInfo");
            final Method getFTDeviceTypeMethod = deviceTypeClass.getMethod("getDeviceType");
            // getDeviceType is invoked as a static method, so the receiver passed to invoke is
            // ignored. Only the exact string foldable counts, and a null result gives false.
            final Object deviceType = getFTDeviceTypeMethod.invoke(deviceTypeClass);
            flag = "foldable".equals(deviceType);
        } catch (Throwable e) {
            L.e(TAG, "isVivoFoldableDevice devices error");
            flag = false;
        }
        return flag;
    }

    /**
     * Whitelist verdicts override hardware probing: a phone-listed model returns false even if a
     * probe would report foldable. Otherwise the probes run in a fixed order, and the first true
     * returns at once, skipping the later probes.
     */
    private static final boolean isFoldDevice(Context context) {

        //不是折叠屏设备,需要当做手机处理
        int t = getDeviceType();
        if (t == FOLD_PHONE_IN_WHITE_LIST) {
            return false;
        } else if (t == FOLD_IN_WHITE_LIST) {
            return true;
        }

        //判断系统是否支持折叠
        if (isSystemFold(context)) {
            L.i(TAG, "is isSystem  Fold devices");
            return true;
        }

        // oppo 折叠屏
        if (isOPPOFold()) {
            L.i(TAG, "is OPPO Fold devices");
            return true;
        }

        // vivo 折叠屏
        if (isVivoFoldableDevice()) {
            L.i(TAG, "is VIVO Fold devices");
            return true;
        }

        // 小米 折叠屏
        if (isXiaomiFold()) {
            L.i(TAG, "is Xiaomi Fold devices");
            return true;
        }


        //判断是否为华为折叠屏
        if (isHwFoldableDevice(context)) {
            L.i(TAG, "is HW Fold devices");
            return true;
        }

        L.i(TAG, "is Fold devices false");
        return false;
    }

}
