/*
 * Theme config the delegate applies: drawable size in dp, plus font and color strings.
 */
package com.calverex.smart.widget.tyradiobutton;

import com.calverex.smart.bean.UIBaseBean;

class ThingRadioButtonBean extends UIBaseBean {
    public int imageWidth;
    public int imageHeight;
    public String font;
    public String color;
}
