// Stand-in for the SDK's core-utils toast interface, which the app's start-up implements.
package com.calverex.utilscore.ui;

import android.content.Context;

public interface IToast {
    void show(Context context, String msg);

    void show(Context context, String msg, int duration);
}
