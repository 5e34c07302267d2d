// Stand-in for the SDK widget bean: a month of a date picker and its days.
package com.calverex.smart.widget.bean;

import java.util.List;

public class ThingPickerDateMonthBean {
    public String monthName;
    public String monthValue;
    public List<ThingPickerDateDaysBean> daysList;
}
