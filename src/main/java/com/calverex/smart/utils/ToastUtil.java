/*
 * Thin wrapper around ThingToast. shortToast shows with LENGTH_SHORT and showToast with
 * LENGTH_LONG, the resource-id overloads resolve their text through Context.getString first, and
 * the make methods return ThingToast's Toast.
 */
package com.calverex.smart.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.calverex.smart.uispecs.component.toast.ThingToast;

@Deprecated
@SuppressLint("ToastUseError")
public class ToastUtil {
    public static void shortToast(Context context, String msg) {
        ThingToast.show(
                context,
                msg,
                Toast.LENGTH_SHORT
        );
    }

    public static void showToast(Context context, int msgId) {
        // getString throws Resources.NotFoundException when msgId is not a valid string resource.
        String msg = context.getString(msgId);
        showToast(context, msg);
    }

    public static void shortToast(Context context, int msgId) {
        String msg = context.getString(msgId);
        shortToast(context, msg);
    }

    public static void showToast(Context context, String msg) {
        ThingToast.show(
                context,
                msg,
                Toast.LENGTH_LONG
        );
    }

    /**
     * Intentionally a no-op, so callers cannot dismiss a toast through this class.
     */
    public static void cancel() {
        //Cancel not supported.
    }

    public static Toast makeToast(Context context, String text, int length,
                                  int offsetX, int offsetY, int gravity) {

        return ThingToast.makeToast(context, text, length, offsetX, offsetY, gravity);
    }

    public static Toast makeViewToast(Context context, View view, int length,
                                      int offsetX, int offsetY, int gravity) {

        return ThingToast.makeViewToast(context, view, length, offsetX, offsetY, gravity);
    }
}
