/*
 * Connects the hybrid container's activity results and lifecycle events to one ImagePicker. Each
 * result is routed by its request code, and the picker's upload model is released when the host is
 * destroyed.
 */
package com.calverex.smart.jsbridge.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.calverex.smart.jsbridge.base.ActivityEventListener;
import com.calverex.smart.jsbridge.base.LifecycleEventListener;
import com.calverex.smart.jsbridge.base.PermissionListener;

class ImageUploadCallBack implements PermissionListener, ActivityEventListener, LifecycleEventListener {
    private ImagePicker mImagePicker;
    private Context mContext;

    public ImageUploadCallBack(ImagePicker imagePicker, Context context) {
        this.mImagePicker = imagePicker;
        this.mContext = context;
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        return true;
    }

    /**
     * Request codes other than ImagePicker's four are ignored, so results meant for other bridge
     * calls pass through without effect.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent i) {
        // Crop and plain image codes both go to uploadImage, which checks mNeedCrop itself; a
        // non-OK video result is a user cancel, as uploadImage treats a non-OK image result.
        if (requestCode == ImagePicker.REQUEST_IMAGE_CROP_CODE || requestCode == ImagePicker.REQUEST_IMAGE_CODE) {
            mImagePicker.uploadImage(i, resultCode);
        } else if (requestCode == ImagePicker.REQUEST_IMAGE_ORIGIN_CODE) {
            mImagePicker.sendImage(i, resultCode);
        }else if(requestCode == ImagePicker.REQUEST_VIDEO_ORIGIN_CODE && resultCode == Activity.RESULT_OK){
            mImagePicker.uploadVideo(i);
        }else if(requestCode == ImagePicker.REQUEST_VIDEO_ORIGIN_CODE){
            mImagePicker.userCancel();
        }
    }

    /**
     * Resume, pause and stop need no handling for the picker.
     */
    @Override
    public void onHostResume() {

    }

    @Override
    public void onHostPause() {

    }

    @Override
    public void onHostStop() {

    }

    @Override
    public void onHostDestroy() {
        // Releases the picker's upload model when the host goes away.
        if (null != mImagePicker) {
            mImagePicker.onDestroy();
        }
    }
}
