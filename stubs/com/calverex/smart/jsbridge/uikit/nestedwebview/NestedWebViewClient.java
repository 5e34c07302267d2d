// Stand-in for the JS bridge's web view client of a popup page: the page loads in its own web
// view, beside the popup id, data and data bus of the page that opened it.
package com.calverex.smart.jsbridge.uikit.nestedwebview;

import android.webkit.WebViewClient;

public class NestedWebViewClient extends WebViewClient {
    private final NestedContextWrap contextWrap;

    public NestedWebViewClient(NestedContextWrap contextWrap) {
        this.contextWrap = contextWrap;
    }
}
