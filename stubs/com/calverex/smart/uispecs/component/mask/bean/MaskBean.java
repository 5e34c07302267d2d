// Stand-in for the SDK's guide mask: a layout shown over the page, a key naming it, and whether a
// tap anywhere takes it away.
package com.calverex.smart.uispecs.component.mask.bean;

public class MaskBean {
    private final int layoutId;
    private final String key;
    private final boolean dismissOnTouch;

    public MaskBean(int layoutId, String key, boolean dismissOnTouch) {
        this.layoutId = layoutId;
        this.key = key;
        this.dismissOnTouch = dismissOnTouch;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public String getKey() {
        return key;
    }

    public boolean isDismissOnTouch() {
        return dismissOnTouch;
    }
}
