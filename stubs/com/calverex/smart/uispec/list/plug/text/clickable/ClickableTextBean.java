// Stand-in for the SDK's ui-spec list: a clickable text row, with a red dot when it has news.
package com.calverex.smart.uispec.list.plug.text.clickable;

import com.calverex.smart.uispec.list.plug.text.TextBean;

public class ClickableTextBean extends TextBean {
    private boolean hasNew;

    public boolean hasNew() {
        return hasNew;
    }

    public void setHasNew(boolean hasNew) {
        this.hasNew = hasNew;
    }
}
