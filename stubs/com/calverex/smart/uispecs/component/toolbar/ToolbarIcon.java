// Stand-in for the SDK's ui-spec toolbar icons, shown with the platform's own icons.
package com.calverex.smart.uispecs.component.toolbar;

public enum ToolbarIcon {
    BACK(android.R.drawable.ic_menu_revert),
    BACK_WHITE(android.R.drawable.ic_menu_revert),
    ADD_PRIMARY_COLOR(android.R.drawable.ic_input_add);

    private final int resId;

    ToolbarIcon(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
