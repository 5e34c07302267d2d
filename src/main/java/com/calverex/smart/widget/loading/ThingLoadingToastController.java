/*
 * Process-wide singleton that gathers loading-dialog settings into one shared bean through chained
 * setters, then shows a ThingLoadingDialog built from that bean. show acts only for an Activity
 * context that is not finishing, and only when no dialog from this controller is already showing.
 * After each close, the dismiss listener resets dismissTime, tips and the theme id, while
 * cancelable and dimBehind carry over to later shows.
 */
package com.calverex.smart.widget.loading;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.calverex.smart.widget.bean.ThingToastDataBean;
import com.calverex.smart.widget.loading.api.IThingLoadingToastController;

public class ThingLoadingToastController implements IThingLoadingToastController {
    private ThingLoadingDialog dialog;
    private ThingToastDataBean dataBean = new ThingToastDataBean();

    public static IThingLoadingToastController newBuilder(){
        return Inner.mInstance;
    }

    /**
     * Holder class: the instance is created when newBuilder first reads it, and class
     * initialization keeps it to one instance.
     */
    public static class Inner{
        private static final ThingLoadingToastController mInstance = new ThingLoadingToastController();
    }
    private ThingLoadingToastController() {
    }

    @Override
    public void dismiss() {
        if (dialog != null) {
            // Exceptions from closing are swallowed and the reference is dropped either way, so a
            // later show starts fresh.
            try {
                dialog.onDismiss();
            } catch (Exception ignored) {}
            dialog = null;
        }
    }

    @Override
    public IThingLoadingToastController setCancelable(boolean cancelable) {
        dataBean.cancelable = cancelable;
        return this;
    }

    @Override
    public IThingLoadingToastController setDimBehind(boolean open) {
        dataBean.dimBehind = open;
        return this;
    }

    @Override
    public IThingLoadingToastController setDismissTime(int time) {
        dataBean.dismissTime = time;
        return this;
    }

    @Override
    public IThingLoadingToastController setThemeId(String id) {
        dataBean.thingThemeID = id;
        return this;
    }

    @Override
    public IThingLoadingToastController setTips(String tips) {
        dataBean.tips = tips;
        return this;
    }

    @Override
    public void show(Context context) {
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
            // Calling show while a dialog is visible keeps that dialog and its settings.
            if (dialog != null && dialog.isShowing()) {
                return;
            }
            dialog = new ThingLoadingDialog(context);
            dialog.setData(dataBean);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (dataBean != null) {
                        dataBean.dismissTime = 0;
                        dataBean.tips = null;
                        dataBean.thingThemeID = null;
                    }
                }
            });
            if (!dialog.isShowing()){
                dialog.show();
            }
        }
    }
}
