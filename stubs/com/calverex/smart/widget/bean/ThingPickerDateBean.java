// Stand-in for the SDK widget bean: the range, current date, units and wheels of a date picker.
package com.calverex.smart.widget.bean;

import com.calverex.smart.widget.type.ThingPickerDateFields;

public class ThingPickerDateBean {
    public String startDate;
    public String endDate;
    public String currentDate;
    public String yearUnit;
    public String monthUnit;
    public String dayUnit;
    public ThingPickerDateFields fields;
}
