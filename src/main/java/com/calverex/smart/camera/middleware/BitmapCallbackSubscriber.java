/*
 * Adapts a Fresco bitmap subscription to an IThingResultCallback. A decoded bitmap goes to
 * onSuccess, and a failed fetch goes to onError with code "-1530" and a fixed message. A null
 * callback makes both events no-ops.
 */
package com.calverex.smart.camera.middleware;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

public final class BitmapCallbackSubscriber extends BaseBitmapDataSubscriber {
    public final IThingResultCallback callback;

    public BitmapCallbackSubscriber(IThingResultCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onNewResultImpl(Bitmap bitmap) {
        if (callback != null) {
            callback.onSuccess(bitmap);
        }
    }

    @Override
    public final void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
        if (callback != null) {
            callback.onError("-1530", "fetch image failed");
        }
    }
}
