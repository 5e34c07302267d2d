/*
 * The reflective lookups of Toast's private mTN field and of the mHandler field on its type run
 * once, in the static initializer. hook reuses them for each toast, reading the current handler
 * and swapping in a SafeHandler that delegates to it. On other API levels the fields stay null,
 * and hook returns before touching them.
 */
package com.calverex.utilscore.ui;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.calverex.utilscore.logger.ThingLogUtil;

import java.lang.reflect.Field;

/**
 * Wraps the toast's internal handler on API 25 so that exceptions thrown while
 * dispatching its messages are caught and logged.
 */
public class ToastNougat {
    private static final String TAG = "ToastNougat";

    private static Field sField_TN;
    private static Field sField_TN_Handler;

    static {
        try {
            if (Build.VERSION.SDK_INT == 25) {
                sField_TN = Toast.class.getDeclaredField("mTN");
                sField_TN.setAccessible(true);
                sField_TN_Handler = sField_TN.getType().getDeclaredField("mHandler");
                sField_TN_Handler.setAccessible(true);
            }
        } catch (Throwable e) {
            // If the lookup fails, the fields stay null, and later hook calls fail with a
            // NullPointerException that hook's own catch logs.
            ThingLogUtil.w(TAG, "reflect error: " + e);
        }
    }

    private ToastNougat() {

    }

    public static void hook(Toast toast) {
        if (Build.VERSION.SDK_INT != 25) {
            return;
        }
        try {
            Object tn = sField_TN.get(toast);
            Handler preHandler = (Handler) sField_TN_Handler.get(tn);

            if (preHandler != null) {
                // The default Handler constructor binds SafeHandler to the calling thread's
                // Looper; with no Looper it throws, and the catch below logs it.
                sField_TN_Handler.set(tn, new SafeHandler(preHandler));
            } else {
                ThingLogUtil.w(TAG, "preHandler is null");
            }
        } catch (Throwable e) {
            ThingLogUtil.w(TAG, "hook error: " + e);
        }
    }

    public static class SafeHandler extends Handler {
        private Handler impl;

        public SafeHandler(Handler impl) {
            this.impl = impl;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                // Handler.dispatchMessage runs a message's callback Runnable directly and
                // otherwise reaches handleMessage below, which forwards to the wrapped handler.
                super.dispatchMessage(msg);
            } catch (Throwable e) {
                ThingLogUtil.w(TAG, "dispatchMessage error" + e);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // Calls the original handler's handleMessage rather than its dispatchMessage, so a
            // Callback set on the original handler is not consulted.
            impl.handleMessage(msg);
            ThingLogUtil.d(TAG, "handleMessage, transfer");
        }
    }
}
