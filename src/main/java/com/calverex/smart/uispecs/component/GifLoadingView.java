/*
 * Shows an autoplaying animated drawable resource through Fresco, tinted with the theme's M1
 * color, and sizes itself once the image is ready. Each constructor fixes a target width and
 * height before calling init. The size is 30dp by default, or comes from XML attributes when an
 * AttributeSet is passed. The controller listener then writes that size into the layout params.
 * Because SRC_IN is used, the drawable's pixels take the theme color while keeping their own
 * alpha.
 */
package com.calverex.smart.uispecs.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.calverex.smart.theme.ThingTheme;
import com.calverex.smart.uispecs.R;
import com.calverex.smart.uispecs.component.util.DisplayUtil;

public class GifLoadingView extends SimpleDraweeView {
    /**
     * Target size in pixels, applied only after Fresco reports the final image, not at
     * construction.
     */
    private int mWidth;

    private int mHeight;

    private static final int LENGTH_DEFAULT = 30;

    public GifLoadingView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
        mHeight = mWidth = DisplayUtil.dp2px(context, LENGTH_DEFAULT);
        init();
    }

    public GifLoadingView(Context context) {
        super(context);
        mHeight = mWidth = DisplayUtil.dp2px(context, LENGTH_DEFAULT);
        init();
    }

    public GifLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        int defValue = DisplayUtil.dp2px(context, LENGTH_DEFAULT);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GifLoadingView);
        // Each attribute falls back to the 30dp default independently when it is absent from the
        // XML.
        mWidth = a.getDimensionPixelOffset(R.styleable.GifLoadingView_gif_loading_view_width, defValue);
        mHeight = a.getDimensionPixelOffset(R.styleable.GifLoadingView_gif_loading_view_height, defValue);
        a.recycle();
        init();
    }

    private void init() {
        BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);
                // The existing layout params are changed in place, so the view must already have
                // params when the image finishes loading.
                ViewGroup.LayoutParams params = getLayoutParams();
                params.width = mWidth;
                params.height = mHeight;
                setLayoutParams(params);
            }
        };

        setColorFilter(ThingTheme.INSTANCE.getM1(), PorterDuff.Mode.SRC_IN);
        DraweeController controller = ((PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse("res://" + getContext().getPackageName() + "/" + R.drawable.uispecs_homepage_anim_upgrade))
                .setAutoPlayAnimations(true))
                .setControllerListener(controllerListener)
                .build();
        setController(controller);
    }

}
