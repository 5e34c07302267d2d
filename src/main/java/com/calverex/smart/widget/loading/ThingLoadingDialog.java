/*
 * Shows a centered dialog with a spinning icon and optional tip text, configured from a data bean
 * passed to setData. setData must run before the dialog is shown: it inflates the content, applies
 * the theme, schedules an optional auto-dismiss and sets window flags and back-key behaviour. Back
 * presses, the timer runnable and outside callers all close the dialog through onDismiss, which
 * also clears any pending timer.
 */
package com.calverex.smart.widget.loading;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.baseuicomponents.R;
import com.calverex.smart.widget.ThingImageView;
import com.calverex.smart.widget.ThingTextView;
import com.calverex.smart.widget.bean.ThingToastDataBean;
import com.calverex.smart.widget.utils.ToastUtils;

/**
 * description: loading弹窗，内部toast使用
 * <p>
 */
public class ThingLoadingDialog extends Dialog {
    /**
     * Used to inflate the layout and apply themes, and to check whether an owning Activity is
     * already destroyed.
     */
    private Context mContext;

    public ThingLoadingDialog(@NonNull Context context) {
        super(context, R.style.ThingBaseUIToastLoading);
        mContext = context;
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
    }

    @Override
    public void onBackPressed() {
        // Sends back presses to onDismiss whatever the cancelable flag says; when the dialog is
        // not cancelable, the key listener in setData blocks back instead.
        onDismiss();
    }

    public void onDismiss() {
        // Does nothing once the owning Activity is destroyed; a context that is not an Activity
        // never stops here.
        if (mContext instanceof Activity && ((Activity) mContext).isDestroyed()) {
            return;
        }
        if (isShowing()) {
            cancel();
            dismiss();
        }
        if (handler != null) {
            // Drops a pending auto-dismiss so it cannot fire after a manual close.
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * Built with no looper argument, so it posts to the looper of the thread that constructs the
     * dialog.
     */
    private final Handler handler = new Handler();
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            onDismiss();
        }
    };

    @SuppressLint("all")
    public void setData(ThingToastDataBean data) {
        if (data == null) {return;}
        // Each call inflates a fresh layout and replaces the content view, so a repeat call
        // restarts the animation and applies every setting again.
        View toastRoot = LayoutInflater.from(mContext).inflate(R.layout.widget_thing_toast_loading, null);
        setContentView(toastRoot);

        ThingTextView tv_tips = toastRoot.findViewById(R.id.tv_tip);
        ThingImageView iv_icon = toastRoot.findViewById(R.id.iv_icon);
        iv_icon.setImageResource(R.drawable.thing_base_ui_ic_loading_56dp);

        Animation rotateAnim = AnimationUtils.loadAnimation(getContext(), R.anim.thing_base_ui_rotate_anim);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        rotateAnim.setInterpolator(linearInterpolator);
        iv_icon.startAnimation(rotateAnim);

        if (data.tips != null && !data.tips.isEmpty()) {
            tv_tips.setVisibility(View.VISIBLE);
        } else {
            tv_tips.setVisibility(View.GONE);
        }
        tv_tips.setText(data.tips);
        // With no theme id the default theme is used; otherwise the theme is applied, and the
        // callback falls back to the default when setTitleTheme reports no theme.
        if (TextUtils.isEmpty(data.thingThemeID)){
            ToastUtils.defaultTheme(toastRoot);
        }else {
            ToastUtils.setViewTheme(mContext,data.thingThemeID,toastRoot);
            ToastUtils.setTitleTheme(data.thingThemeID, tv_tips, iv_icon, isTheme -> {
                if (!isTheme){
                    ToastUtils.defaultTheme(toastRoot);
                }
            });
        }

        // Values from 1 to 99 are read as seconds, so 3 becomes 3000 ms. A timer starts only for
        // results above 1000 ms, so 0, negative values and 100 to 1000 leave the dialog open until
        // it is closed.
        if (data.dismissTime > 0 && data.dismissTime < 100) {
            data.dismissTime *= 1000;
        }
        if (data.dismissTime > 1000) {
            L.d( "loading","postDelayed");
            handler.postDelayed(runnable, data.dismissTime);
        }
        Window window = getWindow();
        if (data.dimBehind) {
            window.getAttributes().flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Dim amount on the 0 to 1 scale, where 0 leaves the content behind undimmed.
            layoutParams.dimAmount = 0.3f;
            window.setAttributes(layoutParams);
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        this.setCancelable(data.cancelable);
        // Consumes the back key's ACTION_UP when not cancelable, which keeps onBackPressed, and so
        // its unconditional onDismiss, from running.
        this.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP && !data.cancelable) {
                    return true;
                }
            }
            return false;
        });
    }
}
