// Stand-in for RxPermissions 3 (com.tbruyelle.rxpermissions3, not served): asks the system for a
// fragment's runtime permissions and emits one combined Permission with what it holds then; the
// members that the older about and milk search screens call.
package com.tbruyelle.rxpermissions3;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;

public class RxPermissions {
    private static final int REQUEST_CODE = 0x5250;
    private final Fragment fragment;

    public RxPermissions(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Granted only when every permission is held; otherwise the rationale flag is set when the
     * system would still explain one of the missing permissions.
     */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return Observable.fromCallable(() -> {
            Activity activity = fragment.requireActivity();
            List<String> missing = missing(activity, permissions);
            if (!missing.isEmpty()) {
                ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
                // requestPermissions returns before the user answers, so this sees what was held
                // before; RxPermissions emits after the dialog closes.
                missing = missing(activity, permissions);
            }
            boolean rationale = false;
            for (String p : missing) {
                rationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
            }
            return new Permission(String.join(", ", permissions), missing.isEmpty(), rationale);
        });
    }

    private static List<String> missing(Activity activity, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        return missing;
    }
}
