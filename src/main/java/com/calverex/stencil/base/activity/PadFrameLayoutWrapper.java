/*
 * Wraps a content view in a new FrameLayout sized for tablet screens. modify derives a width from
 * the display's long side and a height from its short side, then hands them to addViewToContainer.
 * addViewToContainer centers the view at that size on a background of the configured color, which
 * is white unless the int constructor sets another.
 */
package com.calverex.stencil.base.activity;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * 在PAD 端，FrameLayout的Wrapper .
 */
public class PadFrameLayoutWrapper implements PadStyleAdapter {

    private int defaultBackgroundColor = Color.WHITE;

    /**
     * Builds layout params in one of two ways. A view with no params gets fresh ones, and a view
     * that has params gets a new set built from them. In both cases the computed width and height
     * replace whatever was there and gravity becomes CENTER. The container background is repainted
     * on every call.
     */
    public void addViewToContainer(Context context, FrameLayout frameLayout, View contentView,
                                   int wrapperWidth, int margin, int height) {
        FrameLayout.LayoutParams layoutParams = null;
        if (contentView.getLayoutParams() == null) {
            layoutParams = new FrameLayout.LayoutParams(wrapperWidth, height);
        } else {
            layoutParams = new FrameLayout.LayoutParams(contentView.getLayoutParams());
            layoutParams.width = wrapperWidth;
            layoutParams.height = height;
        }
        layoutParams.gravity = Gravity.CENTER;
        frameLayout.setBackgroundColor(defaultBackgroundColor);
        frameLayout.addView(contentView, layoutParams);
    }

    @Override
    public View modify(@NonNull Context context, @NonNull View contentView) {
        FrameLayout frameLayout = new FrameLayout(context);
        // Example for a 2048x1536 display: width is 2048*375/1024 = 750 and margin is 1536*80/768
        // = 160. Taking max and min gives the same result in portrait and landscape. Multiplying
        // before dividing keeps integer precision.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // 宽度按长边 375/1024 缩放，上下边距按短边 80/768 缩放
        int wrapperWidth = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels) * 375 / 1024;
        int margin = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) * 80 / 768;
        // Height is the short side minus a margin at top and bottom, e.g. 1536 - 2*160 = 1216.
        int height = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) - margin * 2;
        addViewToContainer(context, frameLayout, contentView, wrapperWidth, margin, height);
        return frameLayout;
    }

    /**
     * Replaces the white default background for every container this instance builds.
     */
    public PadFrameLayoutWrapper(int defaultBackgroundColor) {
        this.defaultBackgroundColor = defaultBackgroundColor;
    }

    public PadFrameLayoutWrapper() {
    }
}
