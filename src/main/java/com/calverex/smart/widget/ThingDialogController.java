/*
 * Fluent builder that fills a DialogDataBean and shows it in a new ThingDialog. The bean is a
 * static field shared by all controllers: each getInstance replaces it, so setters write into
 * whichever bean was created last. Dismissing the shown dialog sets it to null, so a new
 * getInstance call is needed for each dialog.
 */
package com.calverex.smart.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import com.calverex.smart.widget.bean.DialogBtnBean;
import com.calverex.smart.widget.bean.DialogDataBean;

import java.util.List;

public class ThingDialogController {

    private static DialogDataBean bean;

    public static ThingDialogController getInstance() {
        bean = new DialogDataBean();
        ThingDialogController controller = new ThingDialogController();
        controller.init(bean);
        return controller;
    }

    private void init(DialogDataBean bean) {
        ThingDialogController.bean = bean;
    }

    public ThingDialogController setContent(String content) {
        bean.content = content;
        return this;
    }

    public ThingDialogController setHeadImage(int resID) {
        bean.imgResId = resID;
        return this;
    }

    public ThingDialogController setHeadImage(Uri resID) {
        bean.uri = resID;
        return this;
    }

    public ThingDialogController setListener(ThingDialog.Callback listener) {
        bean.callback = listener;
        return this;
    }

    public ThingDialogController setOperateTextList(List<DialogBtnBean> operateText) {
        bean.operateTextList = operateText;
        return this;
    }

    public ThingDialogController setThingThemeId(String themeID) {
        bean.thingThemeId = themeID;
        return this;
    }

    public ThingDialogController setTitle(String title) {
        bean.title = title;
        return this;
    }

    /**
     * Builds a fresh dialog for the given context and fills it from the shared bean; after
     * dismissal the bean is null, so a second show does nothing.
     */
    public void show(Context context) {
        ThingDialog thingDialog = new ThingDialog(context);
        thingDialog.setData(bean);
        thingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                bean = null;
            }
        });
        thingDialog.show();
    }
}
