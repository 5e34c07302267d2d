/*
 * Dialog subclass that FamilyDialog.show creates with its own theme and then fills in: it receives
 * the content manager whose view it hosts and a flag telling whether it is centred or shown as a
 * bottom sheet. It also offers two static device checks, one for a hardware back key and one for
 * the build brand, which need no dialog instance.
 */
package com.calverex.smart.uispecs.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CustomDialog extends Dialog {

    private static final String BRAND_VIVO = "vivo";
    private boolean isCenter;
    protected IContentManager mContentManager;
    private Window window = getWindow();

    public CustomDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Returns true when the key character map reports a back key, and false otherwise.
     */
    public static boolean checkDeviceHasNavigationBar2(Context context) {
        if (KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)) {
            return true;
        }
        return false;
    }

    /**
     * Both sides are lower-cased before comparing, so the brand match ignores case.
     */
    public static boolean isVivo() {
        return TextUtils.equals(BRAND_VIVO.toLowerCase(), Build.BRAND.toLowerCase());
    }

    /**
     * FamilyDialog.show calls this right after adding the manager's view, so the dialog keeps the
     * manager that fills it.
     */
    public void setContentViewPagerManager(IContentManager contentManager) {
        mContentManager = contentManager;
    }

    /**
     * FamilyDialog.show sets this to the opposite of its bottom flag.
     */
    public void setIsCenter(boolean isCenter) {
        this.isCenter = isCenter;
    }

    public CustomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public CustomDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
