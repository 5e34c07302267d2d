// Stand-in for the SDK's ui-spec dialog bean: a page of colour swatches ("#RRGGBB" or "RRGGBB").
package com.calverex.smart.uispecs.component.dialog.bean;

public class ContentTypePaletteBean extends AbsContentTypeViewBean {
    private String[] colors = new String[0];

    public String[] getColors() {
        return colors;
    }

    public void setColors(String[] colors) {
        this.colors = colors;
    }
}
