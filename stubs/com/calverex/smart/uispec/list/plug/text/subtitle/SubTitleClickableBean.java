// Stand-in for the SDK's ui-spec list: a clickable row with a subtitle.
package com.calverex.smart.uispec.list.plug.text.subtitle;

import com.calverex.smart.uispec.list.plug.text.clickable.ClickableTextBean;

public class SubTitleClickableBean extends ClickableTextBean {
    private String subTitle;

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
