// Stand-in for the SDK's ui-spec value views: shows a value with left and right buttons.
package com.calverex.smart.uispecs.component.iview;

public interface IDisplayView {
    String getFormatString();

    void setCurrentValue(String current);

    void setFormatter(UIFormatter formatter);

    void setOnLRClickListener(OnLRClickListener listener);

    interface OnLRClickListener {
        void onLeftClick();

        void onRightClick();
    }
}
