/*
 * Package-private IToast that builds a standard Toast, passes it to ToastNougat.hook and then
 * shows it; the two-argument show uses LENGTH_SHORT.
 */
package com.calverex.utilscore.ui;

import android.content.Context;
import android.widget.Toast;

class DefaultToast implements IToast {

    public DefaultToast() {
    }

    @Override
    public void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void show(Context context, String msg, int duration) {
        Toast toast = Toast.makeText(context, msg, duration);
        ToastNougat.hook(toast);
        toast.show();
    }

}
