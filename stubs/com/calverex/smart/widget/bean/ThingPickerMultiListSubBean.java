// Stand-in for the SDK widget bean: an entry of the second wheel and the third wheel's values.
package com.calverex.smart.widget.bean;

public class ThingPickerMultiListSubBean {
    public String name;
    public String[] array;
    public int selectIndex;
}
