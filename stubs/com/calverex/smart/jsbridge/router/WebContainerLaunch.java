// Stand-in for the web container's launcher: opens a web page (the bundle's "Uri") in the web
// container's page, WebViewActivity.
package com.calverex.smart.jsbridge.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calverex.smart.jsbridge.base.webview.WebViewActivity;

public class WebContainerLaunch {
    public static void startBrowser(Context context, Bundle bundle) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
