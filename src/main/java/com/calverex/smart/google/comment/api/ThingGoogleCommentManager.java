/*
 * Forwards Google comment guide launches to a service implementation found through
 * MicroServiceManager by its interface name. A single instance is created lazily by the nested
 * holder class on the first getInstance call, and its constructor does the only lookup.
 */
package com.calverex.smart.google.comment.api;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.calverex.smart.api.service.MicroServiceManager;

import org.jetbrains.annotations.NotNull;

public class ThingGoogleCommentManager {

    private final static String TAG = "ThingGoogleCommentManage";
    private ThingGoogleCommentService mThingGoogleCommentService;

    public static ThingGoogleCommentManager getInstance() {
        return ThingGoogleCommentManagerHolder.INSTANCE;
    }

    public static final class ThingGoogleCommentManagerHolder {
        private static final ThingGoogleCommentManager INSTANCE = new ThingGoogleCommentManager();

        private ThingGoogleCommentManagerHolder() {
        }
    }

    /**
     * 启动Google评论引导
     *
     * @param context  上下文对象
     * @param bundle   传递的参数
     */
    public void launchGoogleCommentGuide(@NotNull Context context, @NonNull Bundle bundle) {
        // When the lookup found no service, the launch is silently dropped, with no error and no
        // callback.
        if (mThingGoogleCommentService != null) {
            mThingGoogleCommentService.LaunchGoogleCommentGuide(context, bundle);
        }
    }

    private ThingGoogleCommentManager() {
        if (mThingGoogleCommentService == null) {
            // The cast throws ClassCastException if the object registered under this interface
            // name does not implement ThingGoogleCommentService.
            mThingGoogleCommentService = (ThingGoogleCommentService) MicroServiceManager.getInstance().findServiceByInterface(ThingGoogleCommentService.class.getName());
        }


    }
}
