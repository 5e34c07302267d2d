/*
 * Implements every callback of an image controller listener with an empty body, so it can be
 * passed where a listener is required or subclassed to override only the events needed.
 */
package com.calverex.smart.widget.core;

import android.graphics.drawable.Animatable;

import androidx.annotation.Nullable;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * None of the six methods reads its arguments or keeps state.
 */
public class DialogControllerListener implements ControllerListener<ImageInfo> {

    @Override
    public void onFailure(String id, Throwable throwable) {

    }

    @Override
    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {

    }

    @Override
    public void onIntermediateImageFailed(String id, Throwable throwable) {

    }

    @Override
    public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {

    }

    @Override
    public void onRelease(String id) {

    }

    @Override
    public void onSubmit(String id, Object callerContext) {

    }
}
