package com.calverex.smart.base.toast;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.calverex.utilscore.logger.ThingLogUtil;

import java.lang.reflect.Field;

/**
 * On API 25, wraps a Toast's internal handler so that exceptions thrown while
 * dispatching its messages are caught and logged.
 */
public class ToastNougat {

    private static final String TAG = "ToastNougat";

    private static Field sField_TN;
    private static Field sField_TN_Handler;

    private ToastNougat() {
    }

    static {
        // Throwable is caught, so a missing field or access failure leaves both fields null.
        try {
            sField_TN = Toast.class.getDeclaredField("mTN");
            sField_TN.setAccessible(true);
            sField_TN_Handler = sField_TN.getType().getDeclaredField("mHandler");
            sField_TN_Handler.setAccessible(true);
        } catch (Throwable e) {
            ThingLogUtil.w(TAG, "reflect error: " + e);
        }
    }

    /**
     * Replaces the handler of the toast's TN object with a {@link SafeHandler}; only on API 25.
     */
    public static void hook(Toast toast) {

        // Any other API level returns before the reflected fields are touched.
        if (Build.VERSION.SDK_INT != 25) {
            return;
        }

        try {
            // If the static initializer failed, sField_TN is null and the NullPointerException is
            // caught below.
            Object tn = sField_TN.get(toast);
            Handler preHandler = (Handler) sField_TN_Handler.get(tn);
            if (preHandler != null) {
                // Keeps the original handler so messages are still handled by it.
                sField_TN_Handler.set(tn, new SafeHandler(preHandler));
            } else {
                ThingLogUtil.w(TAG, "preHandler is null");
            }
        } catch (Throwable e) {
            ThingLogUtil.w(TAG, "hook error: " + e);
        }
    }

    /**
     * Forwards messages to the original handler and swallows dispatch errors.
     */
    public static class SafeHandler extends Handler {
        /**
         * The wrapped handler that receives every message forwarded from handleMessage.
         */
        private Handler impl;

        public SafeHandler(Handler impl) {
            this.impl = impl;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                // super.dispatchMessage ends up in handleMessage, so errors from the wrapped
                // handler are caught here too.
                super.dispatchMessage(msg);
            } catch (Throwable e) {
                ThingLogUtil.w(TAG, "dispatchMessage error" + e);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            impl.handleMessage(msg);
            ThingLogUtil.d(TAG, "handleMessage, transfer");
        }
    }
}
