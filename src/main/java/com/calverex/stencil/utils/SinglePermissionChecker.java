/*
 * Checks one runtime permission for the held activity and, when it is missing, asks the system for
 * it under the caller's request code, with the answer arriving later through the activity's
 * permission callback.
 */
package com.calverex.stencil.utils;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

@Deprecated
public class SinglePermissionChecker {

    private Activity mActivity;

    public SinglePermissionChecker(Activity activity) {
        mActivity = activity;
    }

    public boolean checkSinglePermission(String permission, int requestCode) {
        if (PermissionUtil.hasPermission(mActivity, permission)) {
            return true;
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission)) {
            ActivityCompat.requestPermissions(mActivity, new String[]{permission}, requestCode);
        } else {
            ActivityCompat.requestPermissions(mActivity, new String[]{permission}, requestCode);
        }
        // False means a request was started, not that the user refused.
        return false;
    }

}
