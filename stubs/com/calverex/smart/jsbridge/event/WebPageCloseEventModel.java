// Stand-in for the JS bridge's event asking the web pages flagged with a tag to close.
package com.calverex.smart.jsbridge.event;

public class WebPageCloseEventModel {
    public final String tag;

    public WebPageCloseEventModel(String tag) {
        this.tag = tag;
    }
}
