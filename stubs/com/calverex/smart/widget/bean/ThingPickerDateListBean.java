// Stand-in for the SDK widget bean: the years a date picker offers.
package com.calverex.smart.widget.bean;

import java.util.List;

public class ThingPickerDateListBean {
    public List<ThingPickerDateYearBean> yearList;
}
