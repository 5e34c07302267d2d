// Stand-in for the SDK widget bean: the first wheel of a linked multi-wheel picker.
package com.calverex.smart.widget.bean;

import java.util.List;

public class ThingPickerMultiBean {
    public List<ThingPickerMultiListBean> array;
    public int selectIndex;
}
