/*
 * Shows a modal progress dialog whose circular indicator first spins with no value, then animates
 * toward given percentages once showProgress is called. The constructor builds the dialog and its
 * views at once, so every setter works before showDialog. showDialog and hideDialog act only while
 * the context is an Activity that isn't finishing. mSpin tracks whether the spinner is running, so
 * spin mode and progress mode can switch back and forth. A state listener compares each animation
 * state with the previous one to report when an animation has settled at 100 or more.
 */
package com.calverex.smart.uispecs.component;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.calverex.smart.uispecs.R;
import com.calverex.smart.uispecs.component.circleprogress.AnimationState;
import com.calverex.smart.uispecs.component.circleprogress.AnimationStateChangedListener;
import com.calverex.smart.uispecs.component.circleprogress.CircleProgressView;
import com.calverex.smart.uispecs.component.util.TypefaceUtil;
import com.calverex.smart.uispecs.component.util.Utils;

public class ProgressView {

    protected AlertDialog mAlertDialog;
    protected CircleProgressView mCircleProgressView;
    protected TextView mProgressDesc;
    protected TextView mProgressTip;
    protected final Context mContext;
    protected boolean mSpin;
    private boolean mCanBackDismissed = true;
    /**
     * Last state seen by the animation listener; a finish is detected only on the ANIMATING to
     * IDLE transition, so this starts at IDLE and is reset to IDLE.
     */
    private AnimationState mPreAnimState = AnimationState.IDLE;
    private OnAnimationFinishListener mAnmationFinishlistener;
    /**
     * Used as the dialog window width in pixels when showDialog runs; defaults to 195dp converted
     * with the context's density.
     */
    private int mHeight = 0;

    public interface OnAnimationFinishListener {
        void OnAnimationFinish();
    }

    public ProgressView(Context context) {
        mContext = context;
        mHeight = Utils.convertDpToPixel(context, 195.0F);
        initDialog();
    }


    private void initDialog() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View dialogView = inflater.inflate(R.layout.uispces_dialog_progress, null);
        mAlertDialog = new AlertDialog.Builder(mContext).setView(dialogView).create();
        // A fully transparent window background, so only the layout's own shape shows instead of
        // the dialog frame's default background.
        mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

        mProgressDesc = dialogView.findViewById(R.id.tv_upgrade_device_cut_off);
        mProgressTip = dialogView.findViewById(R.id.tv_upgrade_progress_tip);
        // Both text lines stay hidden until showDesc or showTip makes them visible.
        mProgressDesc.setVisibility(View.GONE);
        mProgressTip.setVisibility(View.GONE);
        mCircleProgressView = dialogView.findViewById(R.id.circleView);
        mCircleProgressView.setTextTypeface(TypefaceUtil.getNumberFont(mContext));
        mCircleProgressView.setValue(0);
        // The dialog starts in spin mode and mSpin is set to match further down; showProgress
        // stops the spin before animating a value.
        mCircleProgressView.spin();
        mCircleProgressView.setBarWidth(7);
        mCircleProgressView.setOnAnimationStateChangedListener(new AnimationStateChangedListener() {
            @Override
            public void onAnimationStateChanged(AnimationState animationState) {
                // Fires only when an animation ends with the bar at 100 or more. Animating to 60
                // and settling reports nothing; animating to 100 reports once, when the state goes
                // idle.
                if (mPreAnimState == AnimationState.ANIMATING && animationState == AnimationState.IDLE && mAnmationFinishlistener != null) {
                    if (mCircleProgressView != null && mCircleProgressView.getCurrentValue() >= 100) {
                        mAnmationFinishlistener.OnAnimationFinish();
                    }
                }
                mPreAnimState = animationState;
            }
        });
        mSpin = true;
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // When back dismissal is allowed, the dialog is cancelled, which runs any
                    // cancel listener, and false is still returned. After setDialogCannotCancel
                    // the key is consumed, so the dialog stays open.
                    if (mCanBackDismissed) {
                        mAlertDialog.cancel();
                    } else {
                        return true;
                    }
                }
                return false;
            }
        });

    }

    public void hideDialog() {
        // Dismissal is skipped for a non-Activity context or a finishing Activity, and the dialog
        // is left as it is.
        if (isShow() && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            mAlertDialog.dismiss();
        }
    }

    public boolean isShow() {
        return mAlertDialog.isShowing();
    }

    public void onDestroy() {
        if (mSpin) {
            mCircleProgressView.stopSpinning();
            mSpin = false;
        }
        // Resets the value and the previous animation state. A later showProgress on the same
        // instance then starts from zero, and a stale ANIMATING state cannot trigger the finish
        // listener.
        mCircleProgressView.setValue(0);
        mCircleProgressView.clearAnimation();
        mPreAnimState = AnimationState.IDLE;
        hideDialog();
    }

    public void setBarColor(int mFont_normal) {
        mCircleProgressView.setBarColor(mFont_normal);
        mCircleProgressView.setSpinBarColor(mFont_normal);
    }

    public void setBgBarColor(int r90_1) {
        mCircleProgressView.setRimColor(r90_1);
    }

    public void setDescTextColor(int g40) {
        mProgressDesc.setTextColor(g40);
    }

    public void setDescTextSize(int size) {
        mProgressDesc.setTextSize(size);
    }

    public void setDialogCannotCancel() {
        mCanBackDismissed = false;
    }

    public void setHeight(int height) {
        // Takes effect only on the next showDialog call, where it becomes the window width.
        this.mHeight = height;
    }

    public void setOnAnimationFinishListener(OnAnimationFinishListener listener) {
        this.mAnmationFinishlistener = listener;
    }

    public void setOnViewCancelListener(DialogInterface.OnCancelListener cancelListener) {
        if(mAlertDialog != null) {
            mAlertDialog.setOnCancelListener(cancelListener);
        }
    }

    public void setOnViewDismissListener(DialogInterface.OnDismissListener dismissListener) {
        if(mAlertDialog != null) {
            mAlertDialog.setOnDismissListener(dismissListener);
        }
    }

    public void setTextColor(int color) {
        mCircleProgressView.setTextColor(color);
    }

    public void setTipTextColor(int color) {
        mProgressTip.setTextColor(color);
    }

    public void setTipTextSize(int size) {
        mProgressTip.setTextSize(size);
    }

    public void showDesc(String string) {
        mProgressDesc.setVisibility(View.VISIBLE);
        // Skips setText when the shown text already equals the string, so repeated calls with the
        // same text don't reset it.
        if (!mProgressDesc.getText().equals(string))
            mProgressDesc.setText(string);
    }

    public void showDialog() {
        if (!isShow() && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            mAlertDialog.show();
            // The width is applied after show(), replacing the shown window's default width with
            // mHeight.
            WindowManager.LayoutParams params = mAlertDialog.getWindow().getAttributes();
            params.width = mHeight;
            mAlertDialog.getWindow().setAttributes(params);
        }
    }

    public void showProgress(int value, long delayMillis) {
        // Spin mode is left only once; later calls just animate from the current value to the new
        // one.
        if (mSpin) {
            mCircleProgressView.stopSpinning();
            mSpin = false;
        }
        mCircleProgressView.setValueAnimated(value, delayMillis);
    }

    public void showProgress(int value) {
        if (mSpin) {
            mCircleProgressView.stopSpinning();
            mSpin = false;
        }
        mCircleProgressView.setValueAnimated(value);
    }

    public void showProgressSpin() {
        // The value is reset even when already spinning, so returning to spin mode always clears
        // the last percentage.
        mCircleProgressView.setValue(0);
        if (mSpin) {
            return;
        }
        mCircleProgressView.spin();
        mSpin = true;
    }

    public void showTip(String string) {
        mProgressTip.setVisibility(View.VISIBLE);
        if (!mProgressTip.getText().equals(string))
            mProgressTip.setText(string);
    }
}
