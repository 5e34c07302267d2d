/*
 * Activity lifecycle callback that reports a page view each time an activity starts. It keeps the
 * current page identity and the five pages seen before it, newest first, and sends both through
 * the page builder. All other lifecycle callbacks do nothing.
 */
package com.calverex.loguploader.tracker;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.Keep;

import com.calverex.loguploader.builder.DotDogBuilder;

import java.util.Arrays;

/**
 * 页面统计工具类
 *
 */
@Keep
public final class PagerTracker implements Application.ActivityLifecycleCallbacks {
    public final static int HISTORY_COUNT = 5;

    private String[] history = new String[HISTORY_COUNT];
    /**
     * Starts empty, so the first started activity records "" as its previous page.
     */
    private String currentAct = "";

    public PagerTracker() {
        // Empty strings, not nulls, fill unused slots, so the early reports carry "" entries.
        Arrays.fill(history, "");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    /**
     * The page identity is the class name plus "@" plus hashCode, so two instances of one activity
     * class normally show as different pages. With history [A,B,C,D,E] and current F, starting G
     * gives current G and history [F,A,B,C,D]: arraycopy shifts four entries right and drops E.
     * Returning to an activity records it again.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        // 判断当前的Activity是否为空
        if (activity != null) {
            // 当前页面地址为暂存值
            String prevAct = currentAct;

            // 当前页面地址 = 类名 + "@" + hashcode
            currentAct = activity.getClass().getName() + "@" + activity.hashCode();

            // currentAct存放的是当前页面，
            // prevAct存放当前的上一个页面

            String[] previous = new String[HISTORY_COUNT];

            // 将history的值后移一位复制到新数组中，丢弃最旧的一条
            System.arraycopy(history, 0, previous, 1, HISTORY_COUNT - 1);

            // 将prevAct的值放入到previous的首个位置
            previous[0] = prevAct;
            // A new array is built rather than shifting in place, and that same array is both kept
            // as history and passed to historyPage.
            history = previous;
            DotDogBuilder.pageBuilder(activity.getBaseContext())
                    .currentPage(currentAct)
                    .historyPage(previous)
                    .commit();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
