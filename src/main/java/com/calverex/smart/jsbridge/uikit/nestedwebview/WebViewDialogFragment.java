/*
 * Shows a caller-supplied WebView in a dialog whose size, gravity, dim mask,
 * close-on-outside-touch and background transparency come from a Builder. showPopup stores the
 * Builder before calling show, so the Builder is already set when onCreateDialog reads it. On
 * dismiss, the optional listener is notified and the WebView is detached from its parent, since a
 * view can have only one parent and the same WebView may be shown again.
 */
package com.calverex.smart.jsbridge.uikit.nestedwebview;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.calverex.smart.jsbridge.R;

public class WebViewDialogFragment extends DialogFragment {

    private Builder mBuilder;
    @Nullable
    private DialogInterface.OnDismissListener mOnDismissListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored by the system (e.g. on rotation) without showPopup, it has no WebView to show,
        // so it closes without making a dialog.
        if (mBuilder == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.PopupWebDialog);
        WebView webView = mBuilder.getWebView();
        // The content view gets the Builder's width and height as layout params; only the width is
        // also written to the window attributes further down.
        dialog.setContentView(mBuilder.getWebView(), new ViewGroup.LayoutParams(mBuilder.getWidth(), mBuilder.getHeight()));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        int gravity = Gravity.CENTER;
        View decorView = window.getDecorView();
        decorView.setPadding(0,0,0,0);
        // A transparent popup uses a software layer and a transparent WebView and decor view.
        // Otherwise the page gets a hardware layer and a white background on both.
        if (mBuilder.isTransparent()) {
            // 透明背景
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            webView.setBackgroundColor(Color.TRANSPARENT);
            decorView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            webView.setBackgroundColor(Color.WHITE);
            decorView.setBackgroundColor(Color.WHITE);
        }
        // "bottom" and "top" pin the dialog to that edge; "center" and any other string fall back
        // to centered.
        switch (mBuilder.getGravity()) {
            case "bottom":
                gravity = Gravity.BOTTOM;
                break;
            case "top":
                gravity = Gravity.TOP;
                break;
            case "center":
            default:
                gravity = Gravity.CENTER;
        }
        window.setWindowAnimations(R.style.PopupWebDialog_Animate);
        layoutParams.gravity = gravity;
        // 不需要遮罩时去掉背景变暗
        layoutParams.dimAmount = mBuilder.isMask() ? layoutParams.dimAmount : 0f;
        // Window width is forced to the Builder's width so the window matches the content view's
        // width.
        layoutParams.width = mBuilder.getWidth();
        dialog.getWindow().setAttributes(layoutParams);
        // Outside touches close the dialog only when maskClosable is true, independent of whether
        // the dim mask is shown.
        dialog.setCanceledOnTouchOutside(mBuilder.isMaskClosable());
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The external listener runs before the WebView is detached, so it still sees the WebView
        // attached to the dialog.
        super.onDismiss(dialog);
        if (null != mOnDismissListener) {
            mOnDismissListener.onDismiss(dialog);
        }
        if (mBuilder.getWebView() != null) {
            ViewParent viewParent = mBuilder.getWebView().getParent();
            if (null != viewParent && viewParent instanceof ViewGroup) {
                ((ViewGroup) viewParent).removeView(mBuilder.getWebView());
            }
        }
    }

    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    /**
     * The Builder's popup id becomes the fragment tag, so it is the key FragmentManager uses to
     * find this popup.
     */
    public void showPopup(FragmentManager fragmentManager, Builder builder) {
        mBuilder = builder;
        show(fragmentManager, builder.getPopupId());
    }

    /**
     * Plain holder with chainable setters. Unset values stay at 0, false or null, so a Builder
     * without setWidth and setHeight gives a zero-sized content view.
     */
    public static class Builder {
        private String mPopupId;
        private WebView mWebView;
        private String mGravity; //方向
        private int mWidth;
        private int mHeight;
        private boolean mMask;
        private boolean mMaskClosable;
        private boolean mTransparent;

        public Builder() {

        }

        public String getGravity() {
            return mGravity;
        }

        public int getHeight() {
            return mHeight;
        }

        public String getPopupId() {
            return mPopupId;
        }


        public WebView getWebView() {
            return mWebView;
        }

        public int getWidth() {
            return mWidth;
        }

        public boolean isMask() {
            return mMask;
        }

        public boolean isMaskClosable() {
            return mMaskClosable;
        }

        public boolean isTransparent() {
            return mTransparent;
        }

        public Builder setGravity(String gravity) {
            this.mGravity = gravity;
            return this;
        }

        public Builder setHeight(int height) {
            this.mHeight = height;
            return this;
        }

        public Builder setMask(boolean mask) {
            this.mMask = mask;
            return this;
        }

        public Builder setMaskClosable(boolean maskClosable) {
            this.mMaskClosable = maskClosable;
            return this;
        }

        public Builder setPopupId(String popupId) {
            this.mPopupId = popupId;
            return this;
        }


        public Builder setTransparent(boolean transparent) {
            this.mTransparent = transparent;
            return this;
        }

        public Builder setWebView(WebView webView) {
            this.mWebView = webView;
            return this;
        }
        public Builder setWidth(int width) {
            this.mWidth = width;
            return this;
        }
    }
}
