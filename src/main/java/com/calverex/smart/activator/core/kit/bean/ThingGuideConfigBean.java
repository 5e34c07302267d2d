/*
 * Plain holder for three strings, title, desText and iconUrl, each returned exactly as set and
 * null until then.
 */
package com.calverex.smart.activator.core.kit.bean;

public class ThingGuideConfigBean {
    private String title;
    private String desText;
    private String iconUrl;

    public String getDesText() {
        return desText;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setDesText(String desText) {
        this.desText = desText;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Prints desText first and title last, not in declaration order, so log output lists the
        // fields in a different order from the class body.
        return "ThingGuideConfigBean{" +
                "desText='" + desText + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
