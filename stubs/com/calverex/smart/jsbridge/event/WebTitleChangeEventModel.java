// Stand-in for the JS bridge's event telling of a web page's new title.
package com.calverex.smart.jsbridge.event;

public class WebTitleChangeEventModel {
    public final String title;

    public WebTitleChangeEventModel(String title) {
        this.title = title;
    }
}
