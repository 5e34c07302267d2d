// Stand-in for the SDK widget bean: a year of a date picker and its months.
package com.calverex.smart.widget.bean;

import java.util.List;

public class ThingPickerDateYearBean {
    public String yearName;
    public String yearValue;
    public List<ThingPickerDateMonthBean> monthList;
}
