// Stand-in for the SDK's ui-spec value views: a view that picks a number in a stepped range.
package com.calverex.smart.uispecs.component.iview;

public interface IValueView {
    String getFormatString();

    int getCurrentValue();

    void setCurrentValue(int current);

    void setFormatter(UIFormatter formatter);

    void setMinValue(int min);

    void setMaxValue(int max);

    void setStep(int step);

    void setOnChangeListener(OnChangeListener onChangeListener);

    interface OnChangeListener {
        void onChange(int value);
    }
}
