// Stand-in for the web container's page, which no file holds: it shows the web page of its "Uri"
// extra (under its "Title", if given) in a ThingWebview below a tool bar, through the JS bridge's
// runtime: a ContainerInstance over its views, and a HybridContext that registers the native and
// JS components, loads the page and hears the host's lifecycle and activity results.
package com.calverex.smart.jsbridge.base.webview;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.calverex.smart.jsbridge.R;
import com.calverex.smart.jsbridge.base.ActivityLaunchInterceptor;
import com.calverex.smart.jsbridge.client.ThingChromeClient;
import com.calverex.smart.jsbridge.client.ThingWebViewClient;
import com.calverex.smart.jsbridge.runtime.ContainerInstance;
import com.calverex.smart.jsbridge.runtime.HybridContext;
import com.calverex.smart.jsbridge.view.ThingWebview;
import com.calverex.smart.jsbridge.view.WebErrorView;

public class WebViewActivity extends AppCompatActivity implements ActivityLaunchInterceptor {
    private HybridContext mHybridContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int match = ViewGroup.LayoutParams.MATCH_PARENT;
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
        Toolbar toolbar = new Toolbar(this);
        TextView leftMenu = new TextView(this);
        TextView title = new TextView(this);
        title.setId(R.id.hy_toolbar_title);
        TextView closeIcon = new TextView(this);
        closeIcon.setText("\u00d7");
        closeIcon.setOnClickListener(v -> finish());
        TextView rightMenu = new TextView(this);
        toolbar.addView(closeIcon);
        toolbar.addView(leftMenu);
        toolbar.addView(title);
        toolbar.addView(rightMenu, new Toolbar.LayoutParams(wrap, wrap, Gravity.END));
        ThingWebview webView = new ThingWebview(this);
        FrameLayout loadingView = new FrameLayout(this);
        WebErrorView errorView = new WebErrorView(this);
        errorView.setVisibility(android.view.View.GONE);
        FrameLayout content = new FrameLayout(this);
        content.addView(webView, match, match);
        content.addView(loadingView, match, match);
        content.addView(errorView, match, match);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(toolbar, match, wrap);
        root.addView(content, new LinearLayout.LayoutParams(match, 0, 1));
        setContentView(root);

        mHybridContext = new HybridContext(this);
        mHybridContext.onHostCreate(this);
        mHybridContext.setActivityLaunchInterceptor(this);
        ContainerInstance containerInstance = ContainerInstance.Builder.create()
                .setIntentTitle(getIntent().getStringExtra("Title"))
                .setIsNeedToolBar(true)
                .setUrl(getIntent().getStringExtra("Uri"))
                .setToolBar(toolbar)
                .setLeftMenu(leftMenu)
                .setRightTitle(rightMenu)
                .setIsNeedRightMenu(true)
                .enableResetTitleByPage(true)
                .setCloseIcon(closeIcon)
                .setWebView(webView)
                .setLoadingView(loadingView)
                .setErrorView(errorView)
                .build();
        webView.setWebViewClient(new ThingWebViewClient(mHybridContext));
        webView.setWebChromeClient(new ThingChromeClient(mHybridContext));
        mHybridContext.initWithContainerInstance(containerInstance);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mHybridContext.onHostResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mHybridContext.onHostPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mHybridContext.onHostStop(this);
    }

    @Override
    protected void onDestroy() {
        mHybridContext.onHostDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mHybridContext.onHostActivityResult(this, requestCode, resultCode, data);
    }
}
