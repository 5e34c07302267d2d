// Stand-in for the SDK widget bean: an entry of the first wheel and the second wheel under it.
package com.calverex.smart.widget.bean;

import java.util.List;

public class ThingPickerMultiListBean {
    public String name;
    public List<ThingPickerMultiListSubBean> multiArray;
    public int selectIndex;
}
