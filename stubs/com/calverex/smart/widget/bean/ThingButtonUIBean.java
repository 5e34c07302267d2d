// Stand-in for the SDK widget bean: a button theme of the UI config; imagePosition is where the
// icon sits (0 start, 1 top, 2 end, 3 bottom), a negative value keeps the button's own.
package com.calverex.smart.widget.bean;

import com.calverex.smart.bean.UIBaseBean;

public class ThingButtonUIBean extends UIBaseBean {
    public int imagePosition = -1;

    public int getImagePosition(int defaultPosition) {
        return imagePosition < 0 ? defaultPosition : imagePosition;
    }
}
