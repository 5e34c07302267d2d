/*
 * Collects string and numeric constants for preference keys, social binding names, intent extras,
 * a text protocol's headers and commands, and device info read from Build. It also has deprecated
 * static methods that either do nothing or forward to ActivityStackUtil.
 */
package com.calverex.stencil.app;

import android.app.Activity;
import android.os.Build;

import com.calverex.smart.utils.ActivityStackUtil;

/**
 * 描述：常量定义
 */
public class Constant {
    /**
     * 日志输出标签
     */
    public static final String TAG = "thing";

    /**
     * platform user field
     */
    public static final String PLATFORM_PHONE = "platform_phone";
    public static final String PLATFORM_MAIL = "platform_mail";
    public static final String PLATFORM_KEY = "platform_key";

    public static final String GESTURE_PASSWORD = "gesture_password"; // 手势密码

    public static final String UPDATE_APK_CHECK_TIME = "update_apk_check_time";
    public static final String UPDATE_APK_REMIND_TIME = "update_apk_remind_time";
    /**
     * Computed in int arithmetic, 24*60*60*1000 = 86,400,000 ms, well below the int limit, then
     * widened to long.
     */
    public static final long UPDATE_APK_CHECK_TIME_PERIOD = 24 * 60 * 60 * 1000; // 1天间隔启动一次（单位ms）
    /**
     * 7*24*60*60*1000 = 604,800,000 ms, seven times the daily period, still fits in int before
     * widening. A period of 25 days or more written this way would exceed the int limit of
     * 2,147,483,647.
     */
    public static final long UPDATE_APK_REMIND_DATE_PERIOD = 7 * 24 * 60 * 60 * 1000; // 一周只提醒一次

    public static final String SEND_USER_DATA_TIME = "send_user_data_time";
    /**
     * Same one-day value as UPDATE_APK_CHECK_TIME_PERIOD, 86,400,000 ms.
     */
    public static final long SEND_USER_DATA_TIME_PERIOD = 24 * 60 * 60 * 1000; // 1天间隔启动一次（单位ms）

    /**
     * The body is empty, so calls have no effect; the same holds for the three attach and detach
     * methods below.
     */
    @Deprecated
    public static void attachActivity(Activity activity) {
    }

    @Deprecated
    public static void attachForeActivity(Activity activity) {
    }

    @Deprecated
    public static void detachActivity(Activity activity) {
    }

    @Deprecated
    public static void detachForeActivity(Activity activity) {
    }


    @Deprecated
    public static void exitApplication() {
        // Each deprecated method from here on passes its arguments straight to ActivityStackUtil
        // and returns its result unchanged.
        ActivityStackUtil.exitApplication();
    }

    @Deprecated
    public static void finishActivity() {
        ActivityStackUtil.finishActivity();
    }

    @Deprecated
    public static void finishLastActivity(int number) {
        ActivityStackUtil.finishLastActivity(number);
    }

    @Deprecated
    public static void finishOtherActivity(String className) {
        ActivityStackUtil.finishOtherActivity(className);
    }

    @Deprecated
    public static Activity getForeActivity() {
        return ActivityStackUtil.getForeActivity();
    }

    @Deprecated
    public static void finishOtherActivity() {
        ActivityStackUtil.finishOtherActivity();
    }

    /**
     * 社会关系绑定
     */
    public static final String SOCIAL_TWITTER = "social_twitter";
    public static final String SOCIAL_QQ = "social_qq";
    public static final String SOCIAL_WECHAT = "social_wechat";
    public static final String SOCIAL_INSTAGRAM = "social_instagram";
    public static final String SOCIAL_FACEBOOK = "social_facebook";
    public static final String SOCIAL_WEIBO = "social_weibo";

    /**
     * intent字符串
     */
    public static final String INTENT_ACTION_CROP = "com.calverex.action.CROP";
    public static final String INTENT_KEY_QQ_APP_ID = "qq_app_id";
    public static final String INTENT_KEY_WX_APP_ID = "wx_app_id";
    public static final String INTENT_KEY_TWITTER_KEY = "twitter_key";
    public static final String INTENT_KEY_TWITTER_SECRET = "twitter_secret";
    public static final String INTENT_KEY_INSTAGRAM_ID = "instagram_id";
    public static final String INTENT_KEY_INSTAGRAM_SECRET = "instagram_secret";
    public static final String INTENT_KEY_INSTAGRAM_URI = "instagram_uri";

    /**
     * 设备信息
     */
    public final static String VERSION = Build.VERSION.RELEASE;
    public final static int SDK = Build.VERSION.SDK_INT;
    public final static String MODEL = Build.MODEL;

    /**
     * 响应状态
     */
    public static final String STATUS_OK = "OK";
    public static final String STATUS_ERROR = "ERROR";

    /**
     * 通讯协议header定义
     */
    public static final String HEADER_LENGTH = "LENGTH";
    public static final String HEADER_CMD = "CMD";
    public static final String HEADER_PATH = "PATH";
    public static final String HEADER_STATUS = "STATUS";
    public static final String HEADER_TOKEN = "TOKEN";
    public static final String HEADER_NEWLINE = "\n";

    /**
     * Built from HEADER_NEWLINE: BODY_SEPARATOR is two newlines and SOCKET_SEPARATOR three, so
     * changing HEADER_NEWLINE changes both.
     */
    public static final String BODY_SEPARATOR = HEADER_NEWLINE + HEADER_NEWLINE;
    public static final String SOCKET_SEPARATOR = HEADER_NEWLINE + HEADER_NEWLINE + HEADER_NEWLINE;


    /**
     * 通讯协议CMD定义
     */
    public static final String CMD_TRANSFER_FILE = "TRANSFER FILE";
    public static final String CMD_GET_LIST = "GET LIST";
    public static final String CMD_PUT_LIST = "PUT LIST";
    public static final String CMD_GET_TOKEN = "GET TOKEN";

}
