// Stand-in for the SDK widget bean: the values and look of a ThingPicker wheel.
package com.calverex.smart.widget.bean;

import com.calverex.smart.widget.ThingPicker;

public class ThingPickerDataBean {
    public String[] displayedValues;
    public String[] displayedIcons;
    public int[] displayedResIds;
    public ThingPicker.Formatter formatter;
    public ThingPicker.OnValueChangeListener onValueChangedListener;
    public boolean isShowLine;
    public int itemCount;
    public String thingThemeId;
    public int minValue;
    public int maxValue;
    public int value;
    public boolean wrapSelectorWheel;
}
