/*
 * Text data for a subheading row: its own text plus top, bottom and left paddings, which the
 * holder converts from dp.
 */
package com.calverex.smart.uispec.list.plug.text.subheading;

import com.calverex.smart.uispec.list.plug.text.TextBean;

public class SubHeadingTextBean extends TextBean {
    /**
     * topPadding  top padding
     */
    private int topPadding;

    /**
     * bottomPadding  bottom padding
     */
    private int bottomPadding;
    /**
     * leftPadding  left padding
     */
    private int leftPadding;


    /**
     * Shadows the parent's text; the overriding getText and setText read and write only this
     * field.
     */
    private String text;


    public int getBottomPadding() {
        return bottomPadding;
    }

    /**
     * Left padding alone has no effect; the holder applies padding only when top or bottom is
     * nonzero.
     */
    public int getLeftPadding() {
        return leftPadding;
    }

    @Override
    public String getText() {
        return text;
    }

    public int getTopPadding() {
        return topPadding;
    }

    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }
}
