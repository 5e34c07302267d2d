package com.calverex.smart.widget.loading.api;

import android.content.Context;

/**
 * Setters return the controller for chaining. Values set before show are used when the dialog is
 * built.
 */
public interface IThingLoadingToastController {

    /**
     * dialog dismiss 取消显示 只有在点击或者用dismiss方法或者时间到的时候才会dismiss
     * @return IThingLoadingToastController
     */
    IThingLoadingToastController setCancelable(boolean cancelable);

    /**
     * 是否背景变暗
     * @return IThingLoadingToastController
     */
    IThingLoadingToastController setDimBehind(boolean open);

    /**
     * 自动消失时间
     * @return IThingLoadingToastController
     */
    IThingLoadingToastController setDismissTime(int time);

    /**
     * 主题id
     * @return IThingLoadingToastController
     */
    IThingLoadingToastController setThemeId(String id);

    /**
     * 提示文字
     * @return IThingLoadingToastController
     */
    IThingLoadingToastController setTips(String tips);

    /**
     * 显示
     */
    void show(Context context);

    /**
     * dismiss
     */
    void dismiss();
}
