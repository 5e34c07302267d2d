package com.calverex.smart.uispecs.component.toast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.calverex.smart.base.toast.ToastNougat;
import com.calverex.smart.base.utils.ThingSizeUtils;
import com.calverex.smart.theme.ThingTheme;
import com.calverex.smart.uispecs.R;
import com.calverex.smart.uispecs.component.toast.core.ToastIcon;
import com.calverex.smart.uispecs.component.util.DrawableUtils;

/**
 * Toast helpers in two styles: "plain" uses the untheme background, 70% alpha and white text,
 * while "theme" tints the background and text from the theme palette.
 */
@SuppressLint({"ToastUseError"})
public class ThingToast {
    // Builds a text-only toast from the simple layout. The returned toast is not shown, so the
    // caller decides when to call show().
    private static Toast makeSimpleToast(Context context, String messageText, int duration, boolean plainStyle) {
        int background;

        // 构建布局
        LayoutInflater inflater = LayoutInflater.from(context.getApplicationContext());
        @SuppressLint("InflateParams")
        View view = inflater.inflate(R.layout.uispecs_view_simple_toast, null);

        if (plainStyle) {
            background = R.drawable.uispecs_toast_untheme_bg;
            view.setAlpha(0.7f);
        } else {
            background = R.drawable.uispecs_toast_theme_bg;
        }

        // 设置背景
        Drawable backgroundDrawable = ContextCompat.getDrawable(context, background);
        // If the drawable lookup returns null, the view keeps whatever background the layout
        // itself defines.
        if (backgroundDrawable != null) {
            if (!plainStyle) {
                // Tinting is applied only to the themed background; the plain background is used
                // as drawn.
                DrawableUtils.tintDrawable(
                        backgroundDrawable, ContextCompat.getColor(context, R.color.thing_theme_color_b1_n5)
                );
            }
            view.setBackground(backgroundDrawable);
        }

        final TextView tvTips = view.findViewById(R.id.tv_tip);

        if (plainStyle) {
            tvTips.setTextColor(Color.WHITE);
        } else {
            tvTips.setTextColor(ContextCompat.getColor(context, R.color.thing_theme_color_m1_n1));
        }
        tvTips.setText(messageText);

        // makeText supplies the system toast instance. Its default text view is then replaced by
        // setView below, so the message is set on tvTips as well.
        Toast toast = Toast.makeText(context.getApplicationContext(), messageText, duration);
        // The hook is applied before the view and duration are set, and every toast built here
        // goes through it.
        ToastNougat.hook(toast);
        toast.setView(view);

        toast.setDuration(duration);

        return toast;
    }

    // Themed style only. gravity, xOffset and yOffset position the toast.
    public static Toast makeToast(Context context, String messageText, int duration, int gravity, int xOffset, int yOffset) {
        Toast toast = makeSimpleToast(context, messageText, duration, false);
        toast.setGravity(gravity, xOffset, yOffset);

        return toast;
    }

    /**
     * create a toast showing the given view
     */
    public static Toast makeViewToast(Context context, View view, int duration, int gravity, int xOffset, int yOffset) {
        // A null view gives a null toast rather than an empty one, so callers must check before
        // calling show().
        if (null == view) {
            return null;
        }
        Toast toast = new Toast(context.getApplicationContext());
        ToastNougat.hook(toast);
        toast.setDuration(duration);
        toast.setGravity(gravity, xOffset, yOffset);
        toast.setView(view);
        return toast;
    }

    /**
     * show a short duration popup toast dialog
     *
     * @param context context instance
     */
    public static void show(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    /**
     * show a short duration popup toast dialog
     *
     * @param context context instance
     */
    public static void showByTheme(Context context, String message) {
        showByTheme(context, message, Toast.LENGTH_SHORT);
    }

    /**
     * show a short duration popup toast dialog and image
     *
     * @param context   context
     * @param message   message
     * @param iconColor icon
     */
    public static void showIcon(Context context, String message, ToastIcon iconColor) {
        showIcon(context, message, iconColor.getResId(), Toast.LENGTH_SHORT);
    }

    /**
     * show a short duration popup toast dialog and image
     *
     * @param context context
     * @param message message
     */
    public static void showIconByTheme(Context context, String message, ToastIcon iconColor) {
        showIconByTheme(context, message, iconColor.getResId(), Toast.LENGTH_SHORT);
    }

    // Same as the six-argument overload, but this one lets the caller pick the style.
    public static Toast makeToast(Context context, String message, int duration, int gravity, int xOffset, int yOffset, boolean plainStyle) {
        Toast toast = makeSimpleToast(context, message, duration, plainStyle);
        toast.setGravity(gravity, xOffset, yOffset);
        return toast;
    }

    /**
     * show a popup toast dialog with the given duration
     *
     * @param context  context instance
     * @param duration display duration
     */
    public static void show(Context context, String message, int duration) {
        // The public show overloads use the plain style, and the ByTheme variants use the themed
        // style.
        show(context, message, duration, true);
    }

    /**
     * show a popup toast dialog with the given duration
     *
     * @param context  context instance
     * @param duration display duration
     */
    public static void showByTheme(Context context, String message, int duration) {
        show(context, message, duration, false);
    }

    /**
     * show a short duration popup toast dialog with image
     *
     * @param context context
     * @param resId   image.
     * @param message message
     */
    public static void showIcon(Context context, String message, @DrawableRes int resId) {
        showIcon(context, message, resId, Toast.LENGTH_SHORT);
    }

    /**
     * show a short duration popup toast dialog with image
     *
     * @param context context
     * @param resId   image.
     * @param message message
     */
    public static void showIconByTheme(Context context, String message, @DrawableRes int resId) {
        showIconByTheme(context, message, resId, Toast.LENGTH_SHORT);
    }

    // A null context is ignored silently, and nothing is shown.
    private static void show(Context context, String message, int duration, boolean plainStyle) {
        if (null == context) {
            return;
        }
        makeSimpleToast(context, message, duration, plainStyle).show();
    }

    /**
     * show a popup toast dialog with image and the given duration
     *
     * @param context  context
     * @param resId    image.
     * @param message  message
     * @param duration show duration
     */
    public static void showIcon(Context context, String message, @DrawableRes int resId, int duration) {
        showIcon(context, message, resId, duration, true);
    }

    /**
     * show a popup toast dialog with image and the given duration
     *
     * @param context  context
     * @param resId    image.
     * @param message  message
     * @param duration show duration
     */
    public static void showIconByTheme(Context context, String message, @DrawableRes int resId, int duration) {
        showIcon(context, message, resId, duration, false);
    }

    // Shows an icon toast placed from the top of the screen. A resId of 0 leaves the icon view as
    // the layout defines it.
    private static void showIcon(Context context, String message, @DrawableRes int resId, int duration, boolean plainStyle) {
        if (null == context) {
            return;
        }
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.uispecs_view_toast, null);
        View layout = view.findViewById(R.id.toast);
        Drawable backgroundDrawable;
        if (plainStyle) {
            backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.uispecs_toast_untheme_bg);
            view.setAlpha(0.7f);
        } else {
            backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.uispecs_toast_theme_bg);
        }

        if (backgroundDrawable != null) {
            if (!plainStyle) {
                // The theme colours here come from ThingTheme, not from colour resources as in
                // makeSimpleToast.
                DrawableUtils.tintDrawable(backgroundDrawable, ThingTheme.INSTANCE.B1().getN5());
            }
            layout.setBackground(backgroundDrawable);
        }
        ImageView imageView = view.findViewById(R.id.iv_icon);
        if (resId != 0) {
            imageView.setImageResource(resId);
            if (!plainStyle) {
                // SRC_IN keeps the icon's shape and replaces its colours with the theme's text
                // colour.
                imageView.setColorFilter(ThingTheme.INSTANCE.B1().N5().getN1(), PorterDuff.Mode.SRC_IN);
            }
        }

        TextView textView = view.findViewById(R.id.tv_tip);

        // 设置记录文字
        if (plainStyle) {
            textView.setTextColor(Color.WHITE);
        } else {
            textView.setTextColor(ThingTheme.INSTANCE.B1().N5().getN1());
        }
        textView.setText(message);

        // Unlike the other builders, this uses the passed context rather than the application
        // context.
        final Toast toast = new Toast(context);
        ToastNougat.hook(toast);

        WindowManager wmManager;
        Object obj = context.getSystemService(Context.WINDOW_SERVICE);
        // If there is no WindowManager, the method returns without showing anything, even though
        // the view has already been built.
        if (obj instanceof WindowManager) {
            wmManager = (WindowManager) obj;
        } else {
            return;
        }

        Display display = wmManager.getDefaultDisplay();

        // 第一个参数 位置
        // 第二个参数  x方向的偏移量
        // 第三个参数 y方向的偏移量
        toast.setGravity(Gravity.TOP, 0, display.getHeight() / 2 - ThingSizeUtils.dip2px(context, 120));
        toast.setDuration(duration);
        toast.setView(view);
        toast.show();
    }
}
