// Stand-in for the JS bridge's base web view client, which the container's client extends.
package com.calverex.smart.jsbridge.utils;

import android.webkit.WebViewClient;

public class BaseWebViewClient extends WebViewClient {
}
