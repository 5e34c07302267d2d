/*
 * Fresco image view that loads a URI through a decrypting request. Each setImageURI overload
 * builds an ImageRequestBuilder with disk caching disabled and wraps it in a DecryptImageRequest
 * that carries the key bytes. It then installs a new PipelineDraweeController, passing the current
 * controller as the old one so the builder can reuse it. Rotation is automatic at render time
 * unless the three-argument overload is given 90, 180 or 270. Any exception while building the
 * request or controller is printed and swallowed.
 */
package com.calverex.drawee.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.calverex.imagepipeline.okhttp3.DecryptImageRequest;

public class DecryptImageView extends SimpleDraweeView {
    public DecryptImageView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public DecryptImageView(Context context) {
        super(context);
    }

    public DecryptImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DecryptImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DecryptImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setImageURI(String uri, byte[] decryptKey) {
        try {
            // Disk caching is off for this request, and rotation is decided at render time from
            // the image itself rather than forced.
            ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uri)).setRotationOptions(RotationOptions.autoRotateAtRenderTime()).disableDiskCache();

            DecryptImageRequest decryptImageRequest = new DecryptImageRequest(builder, decryptKey);
            PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                                                                                   .setImageRequest(decryptImageRequest)
                                                                                   .setOldController(getController())
                                                                                   .build();
            setController(controller);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Unlike the other overloads, a null key here produces a plain ImageRequest, so this overload
     * can also load images that need no decryption.
     */
    public void setImageURI(String uri, byte[] decryptKey, int rotatinDegree) {
        try {
            ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uri)).disableDiskCache();

            // Only the exact values 90, 180 and 270 force a rotation; anything else, for example
            // 0, 45, 360 or -90, falls back to automatic rotation at render time.
            if (rotatinDegree == 90) {
                builder.setRotationOptions(RotationOptions.forceRotation(90));
            } else if (rotatinDegree == 180) {
                builder.setRotationOptions(RotationOptions.forceRotation(180));
            } else if (rotatinDegree == 270) {
                builder.setRotationOptions(RotationOptions.forceRotation(270));
            } else {
                builder.setRotationOptions(RotationOptions.autoRotateAtRenderTime());
            }

            ImageRequest imageRequest;
            if (decryptKey == null) {
                imageRequest = builder.build();
            } else {
                imageRequest = new DecryptImageRequest(builder, decryptKey);
            }
            PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest)
                    .setOldController(getController())
                    .build();
            setController(controller);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Deprecated
    public void setImageURI(String uri, String path, String key, byte decryptKey[]) {
        try {

            ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uri)).setRotationOptions(RotationOptions.autoRotateAtRenderTime()).disableDiskCache();

            // Same flow as the two-argument overload, but the request also receives the path and
            // key strings alongside the key bytes.
            DecryptImageRequest decryptImageRequest = new DecryptImageRequest(builder, path, key, decryptKey);
            PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                                                                                   .setImageRequest(decryptImageRequest)
                                                                                   .setOldController(getController())
                                                                                   .build();
            setController(controller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
