/*
 * Describes a spacer row: a height in dp and a background, each left unchanged by EmptyViewHolder
 * while it is 0.
 */
package com.calverex.smart.uispec.list.plug.empty;

import com.calverex.smart.uispec.list.bean.IUIItemBean;

public class EmptyBean implements IUIItemBean {
    /**
     * Passed to setBackgroundResource, so it holds a resource id rather than a colour value.
     */
    private int color;

    private int heightDp;

    public int getColor() {
        return color;
    }

    public int getHeightDp() {
        return heightDp;
    }

    public void setColor(int color){
        this.color=color;
    }
    public void setHeightDp(int heightDp) {
        this.heightDp = heightDp;
    }
}
