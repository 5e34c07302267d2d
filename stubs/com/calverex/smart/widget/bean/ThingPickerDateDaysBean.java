// Stand-in for the SDK widget bean: a day of a date picker.
package com.calverex.smart.widget.bean;

public class ThingPickerDateDaysBean {
    public String dayName;
    public String dayValue;
}
