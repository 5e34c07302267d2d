/*
 * Wraps a toast's internal handler on API 25 only. hook reaches Toast's mTN object by reflection
 * and swaps its mHandler for a SafeHandler that wraps the original. The reflected fields are
 * looked up once in the static initializer. If that lookup fails they stay null, and hook then
 * fails inside its try block and only logs a warning.
 */
package com.calverex.smart.widget.utils;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.calverex.smart.android.common.utils.L;

import java.lang.reflect.Field;

public class ToastNougat {
    private static final String TAG = "ToastNougat";
    private static Field sField_TN;//static 修饰，一个字节码只加载一次
    private static Field sField_TN_Handler;

    static {
        try {
            sField_TN = Toast.class.getDeclaredField("mTN");
            sField_TN.setAccessible(true);
            sField_TN_Handler = sField_TN.getType().getDeclaredField("mHandler");
            sField_TN_Handler.setAccessible(true);
        } catch (Throwable ignored) {
        }
    }

    private ToastNougat() {
    }

    @SuppressLint("all")
    public static void hook(Toast toast) {
        // Every other API level returns without touching the toast.
        if (Build.VERSION.SDK_INT != 25) {
            return;
        }
        try {
            Object tn = sField_TN.get(toast);
            Handler preHandler = (Handler) sField_TN_Handler.get(tn);
            // A null handler is left in place, since there would be nothing to forward to.
            if (preHandler != null) {
                sField_TN_Handler.set(tn, new SafeHandler(preHandler));
            } else {
                L.w(TAG, "preHandler is null");
            }
        } catch (Throwable e) {
            L.w(TAG, "hook error: " + e);
        }
    }

    /**
     * Logs and drops any Throwable raised while a message is dispatched, instead of letting it
     * propagate to the looper.
     */
    public static class SafeHandler extends Handler {

        private Handler impl;

        public SafeHandler(Handler impl) {
            this.impl = impl;
        }

        @Override
        @SuppressLint("all")
        public void dispatchMessage(Message msg) {
            try {
                // The base dispatch calls handleMessage below, unless the message carries its own
                // callback.
                super.dispatchMessage(msg);
            } catch (Throwable e) {
                L.w(TAG, "dispatchMessage error" + e);
            }
        }

        @Override
        @SuppressLint("all")
        public void handleMessage(Message msg) {
            // Forwards to the wrapped handler, so its original handling still runs, now inside the
            // try in dispatchMessage.
            impl.handleMessage(msg);
            L.d(TAG, "handleMessage, transfer");
        }
    }

}
