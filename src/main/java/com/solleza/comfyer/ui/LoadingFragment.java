/*
 * A non-cancelable dialog that shows a centered spinner on a transparent window. dismissDelay
 * closes it after AppConfig.LOADING_ANIMATION_TIME, and once it has closed, any delay listener
 * that was set is called and cleared.
 */
package com.solleza.comfyer.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.solleza.comfyer.common.AppConfig;
import com.solleza.comfyer.widget.dialog.DelayDismissListener;
import com.solleza.hw.core.base.BaseDialogFragment;

/**
 * The older screens' loading dialog: a spinner; dismissDelay closes it after the loading
 * animation's time and then tells the delay listener.
 */
public class LoadingFragment extends BaseDialogFragment {

    private DelayDismissListener delayListener;

    /**
     * Because the dialog is not cancelable, back presses and outside taps leave the spinner up
     * until code dismisses it.
     */
    public LoadingFragment() {
        setCancelable(false);
    }

    public DelayDismissListener getDelayListener() {
        return delayListener;
    }

    public void setDelayListener(DelayDismissListener listener) {
        delayListener = listener;
    }

    public void dismissDelay() {
        // The main-looper handler runs the close on the UI thread, whichever thread called. The
        // listener is copied to a local and the field is cleared before the call, so a second
        // dismissDelay that runs later finds null and does not call it again.
        // dismissAllowingStateLoss lets the close go through even after the host has saved its
        // state.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            dismissAllowingStateLoss();
            DelayDismissListener listener = delayListener;
            delayListener = null;
            if (listener != null) {
                listener.onFinishDismissDelay();
            }
        }, AppConfig.LOADING_ANIMATION_TIME);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog or its window can be null, for example when the fragment is not shown as a
        // dialog, so both are checked before the background is made transparent.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.addView(new ProgressBar(inflater.getContext()), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }
}
