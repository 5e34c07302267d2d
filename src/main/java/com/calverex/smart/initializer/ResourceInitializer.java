/*
 * Feeds app-supplied resource ids into the SDK's global config holders. initResource registers the
 * theme and the small push icon with ThingResConfig, then builds one service notification and
 * hands it to the ServiceNotification singleton. initTabConfig keys four tab titles and resolves
 * the tab title color for ThingTabConfig. Both methods only pass values on and keep no state of
 * their own.
 */
package com.calverex.smart.initializer;

import android.app.Notification;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.common.utils.NotificationHelper;
import com.calverex.smart.android.common.utils.ThingUtil;
import com.calverex.smart.sdk.ThingSdk;
import com.calverex.smart.sdk.constant.ServiceNotification;
import com.calverex.smart.tab.ThingTabConfig;
import com.calverex.stencil.app.ThingResConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * the class is used to init some resource that sdk need
 */
public class ResourceInitializer {

    public static void initResource(Context context,int themeId,
                                    @DrawableRes int smallIcon,
                                    @DrawableRes int largeIcon,
                                    @StringRes int titleRes,
                                    @StringRes int textRes) {
        // Only the theme and the small icon are registered here; the large icon, title and text go
        // only into the notification below.
        Map<String,Integer> resIdMap = new HashMap<>(2);
        resIdMap.put(ThingResConfig.THEME_ID,themeId);
        resIdMap.put(ThingResConfig.PUSH_ICON_RES_ID,smallIcon);
        ThingResConfig.init(resIdMap);

        // An empty channel label falls back to "default_channel", so the builder never gets a
        // blank channel name, while the channel id stays "service" either way.
        String channelName = context.getString(R.string.push_channel_default);
        // The title is the application name, a space, then the titleRes string: a name "Home" with
        // a title "is running" gives "Home is running".
        final Notification notification = new NotificationHelper.Builder(ThingSdk.getApplication())
                .setChannelId("service")
                .setChannelName(TextUtils.isEmpty(channelName)?"default_channel":channelName)
                .setSmallIconRes(smallIcon)
                .setLargeIconRes(largeIcon)
                .setAutoCancel(false)
                .setTitle(ThingUtil.getApplicationName(ThingSmartSdk.getApplication()) + " " +context.getString(titleRes))
                .setText(context.getString(textRes))
                .build();
        ServiceNotification.getInstance().setNotification(notification);
    }

    /***
     *
     * @param context
     * @param homeTitle home vc title
     * @param sceneTitle scene vc title
     * @param mallTitle mall vc title
     * @param profileTitle profile vc title
     * @param tabLayoutId tab bar layout list
     * @param imageColorId tab bar item icon tint color
     */
    public static void initTabConfig(Context context,int homeTitle,int sceneTitle,int mallTitle,
                                     int profileTitle,int tabLayoutId,int imageColorId){
        Map<String,Integer> titleMap = new HashMap<>(4);
        titleMap.put("home",homeTitle);
        titleMap.put("scene",sceneTitle);
        titleMap.put("mall",mallTitle);
        titleMap.put("profile",profileTitle);
        ThingTabConfig.getInstance().initTitle(titleMap);
        // The title color is resolved to a color value from the theme color resource, while
        // imageColorId is passed on as a raw resource id, unresolved.
        int titleColor = ContextCompat.getColor(context,R.color.thing_theme_color_m5);
        ThingTabConfig.getInstance().initTitleColor(tabLayoutId,titleColor);
        ThingTabConfig.getInstance().initDrawableColor(tabLayoutId,imageColorId);
    }
}
