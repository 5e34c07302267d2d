/*
 * Entry points that start an image or video pick for a bridge call. Each one builds an ImagePicker
 * on the UI thread, registers an ImageUploadCallBack as activity-result and lifecycle listener on
 * the hybrid context, and then opens the chooser. Registering first is what lets the later
 * activity result reach that picker. A null context is answered at once with
 * RESPONSE_WEB_CONTAINER_INVALID.
 */
package com.calverex.smart.jsbridge.utils;

import com.alibaba.fastjson.JSON;
import com.calverex.smart.jsbridge.data.ErrorResponseData;
import com.calverex.smart.jsbridge.dsbridge.CompletionHandler;
import com.calverex.smart.jsbridge.runtime.HybridContext;

public class ImagePickerUtil {

    /**
     * Uses request code 3 when cropping and 4 otherwise, with isOrigin false, so picked images are
     * uploaded and answered with a cloudKey. hasVideo adds the video option.
     */
    public static void pickImageAndVideo(final boolean hasVideo,
                                         final String bizCode,
                                         final boolean needCrop,
                                         final boolean needStringify,
                                         final HybridContext context,
                                         final int userCancelCode,
                                         final CompletionHandler<Object> handle) {
        if (null != context) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ImagePicker imagePicker = new ImagePicker(context, hasVideo, needCrop ?
                            ImagePicker.REQUEST_IMAGE_CROP_CODE :
                            ImagePicker.REQUEST_IMAGE_CODE, bizCode, needCrop, needStringify, userCancelCode, false, handle);
                    ImageUploadCallBack imageUploadCallBack = new ImageUploadCallBack(imagePicker, context);
                    context.addActivityEventListeners(imageUploadCallBack);
                    context.addLifecycleEventListener(imageUploadCallBack);
                    imagePicker.selectSingleImage();
                }
            });
        } else {
            // A null context gets an immediate error; handle is called here without a null check.
            ErrorResponseData errorResponseData = new ErrorResponseData();
            errorResponseData.setErrorCode(ErrorResponseData.RESPONSE_WEB_CONTAINER_INVALID);
            if (needStringify) {
                handle.complete(String.format("JSON.stringify(%s)", JSON.toJSONString(errorResponseData)));
            } else {
                handle.complete(JSON.toJSONString(errorResponseData));
            }
        }
    }

    /**
     * Uses code 5 with no video option, an empty bizCode and isOrigin true, so the result goes to
     * sendImage and image bytes are returned instead of uploaded.
     */
    public static void pickImageOrigin(final HybridContext context,
                                       final boolean needCrop,
                                       final boolean needStringify,
                                       final int userCancelCode,
                                       final CompletionHandler<Object> handle) {
        if (null != context) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ImagePicker imagePicker = new ImagePicker(context, false, ImagePicker.REQUEST_IMAGE_ORIGIN_CODE, "", needCrop, needStringify, userCancelCode, true, handle);
                    ImageUploadCallBack imageUploadCallBack = new ImageUploadCallBack(imagePicker, context);
                    context.addActivityEventListeners(imageUploadCallBack);
                    context.addLifecycleEventListener(imageUploadCallBack);
                    imagePicker.selectSingleImage();
                }
            });
        } else {
            ErrorResponseData errorResponseData = new ErrorResponseData();
            errorResponseData.setErrorCode(ErrorResponseData.RESPONSE_WEB_CONTAINER_INVALID);
            if (needStringify) {
                handle.complete(String.format("JSON.stringify(%s)", JSON.toJSONString(errorResponseData)));
            } else {
                handle.complete(JSON.toJSONString(errorResponseData));
            }
        }
    }
}
