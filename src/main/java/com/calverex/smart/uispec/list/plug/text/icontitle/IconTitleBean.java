/*
 * Holds where an icon row gets its image, on top of the clickable text data: a web address or a
 * drawable resource id.
 */
package com.calverex.smart.uispec.list.plug.text.icontitle;

import com.calverex.smart.uispec.list.plug.text.clickable.ClickableTextBean;

public class IconTitleBean extends ClickableTextBean {
    private String iconUrl;

    /**
     * The holder uses this only when the address is not an http or https URL, and only when the id
     * is nonzero.
     */
    private int iconResId;

    public int getIconResId() {
        return iconResId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
