// Stand-in for the SDK's ui-spec toast: the icon a toast shows, one of the platform's own.
package com.calverex.smart.uispecs.component.toast.core;

public enum ToastIcon {
    SUCCESS(android.R.drawable.checkbox_on_background),
    WARNING(android.R.drawable.ic_dialog_alert),
    FAIL(android.R.drawable.ic_delete);

    private final int resId;

    ToastIcon(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
