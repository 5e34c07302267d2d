package com.solleza.hw.core.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.solleza.hw.res.R;

/**
 * Short toasts. Calls from any thread are shown on the main thread; the calls without a context
 * use the application (AppUtils). A new toast replaces the one still showing.
 */
public class ToastUtils {

    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    private static Toast sToast;

    private ToastUtils() {
    }

    public static void showToast(int resId) {
        Context context = AppUtils.getInstance().getApplication();
        if (context != null) {
            show(context, context.getString(resId), false);
        }
    }

    public static void showToast(CharSequence text) {
        Context context = AppUtils.getInstance().getApplication();
        if (context != null) {
            show(context, text, false);
        }
    }

    public static void showToast(Context context, int resId) {
        show(context, context.getString(resId), false);
    }

    public static void showToast(Context context, CharSequence text) {
        show(context, text, false);
    }

    public static void showCenterToast(Context context, int resId) {
        show(context, context.getString(resId), true);
    }

    public static void showCenterToast(Context context, CharSequence text) {
        show(context, text, true);
    }

    /** Centered toast of a message (e.g. a delete result) shown over the message list. */
    public static void showCenterUnRedMessageToast(Context context, CharSequence text) {
        show(context, text, true);
    }

    /** Centered toast confirming that a new room order or room assignment was saved. */
    public static void showCenterRoomChangeToast(Context context) {
        show(context, context.getString(R.string.save_success), true);
    }

    private static void show(Context context, CharSequence text, boolean center) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Runnable task = () -> {
            if (sToast != null) {
                sToast.cancel();
            }
            sToast = Toast.makeText(appContext, text, Toast.LENGTH_SHORT);
            if (center) {
                sToast.setGravity(Gravity.CENTER, 0, 0);
            }
            sToast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            sHandler.post(task);
        }
    }
}
