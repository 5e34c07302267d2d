/*
 * Gives empty bodies for the video-view callback methods shown, so subclasses override only the
 * events they need.
 */
package com.calverex.smart.camera.middleware.widget;

import androidx.annotation.Keep;

@Keep
public abstract class AbsVideoViewCallback implements ThingCameraView.CreateVideoViewCallback {

    @Override
    public void onCreated(Object view) {
    }

    @Override
    public void videoViewClick() {
    }

    @Override
    public void startCameraMove(int state) {
    }

    @Override
    public void onActionUP() {
    }

}
