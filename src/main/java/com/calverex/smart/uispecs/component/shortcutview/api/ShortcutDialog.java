/*
 * Bottom-sheet dialog that forwards countdown and data updates to the content manager held by its
 * CustomDialog base, doing nothing when that manager is not of the matching type.
 */
package com.calverex.smart.uispecs.component.shortcutview.api;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calverex.smart.dp.parser.api.IDpParser;
import com.calverex.smart.uispecs.component.dialog.ContentViewpagerManager;
import com.calverex.smart.uispecs.component.dialog.CustomDialog;
import com.calverex.smart.uispecs.component.dialog.IContentManager;
import com.calverex.smart.uispecs.component.shortcutview.ShortcutContentViewpagerManager;

public class ShortcutDialog extends CustomDialog {

    public ShortcutDialog(@NonNull Context context) {
        super(context);
    }

    public ShortcutDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public ShortcutDialog(@NonNull Context context, boolean cancelable, @Nullable final DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Acts only when the content manager is a ContentViewpagerManager; with any other manager, or
     * none, the call is silently ignored.
     */
    public void setCountDownTimer(int onTick, int onFinish) {
        if (mContentManager instanceof ContentViewpagerManager) {
            ((ContentViewpagerManager) mContentManager).resetCountDown(onTick, onFinish);
        }
    }

    /**
     * Passes the data point id, value and parser on only when the content is a
     * ShortcutContentViewpagerManager; otherwise the call has no effect.
     */
    public void setData(int dpId, Object data, IDpParser parser) {
        if (mContentManager instanceof ShortcutContentViewpagerManager) {
            ((ShortcutContentViewpagerManager) mContentManager).setData(dpId, data, parser);
        }
    }

}
