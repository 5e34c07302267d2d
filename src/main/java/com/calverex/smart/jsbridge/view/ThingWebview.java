/*
 * A DWebView subclass that configures itself during construction. It enables content debugging
 * according to GlobalConfig.DEBUG and allows multiple windows. It builds the user agent from the
 * platform default, a resource-formatted app segment and extra entries from WebContainerService,
 * and fixes text zoom at 100.
 */
package com.calverex.smart.jsbridge.view;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.AttributeSet;

import com.calverex.smart.api.MicroContext;
import com.calverex.smart.base_web.R;
import com.calverex.smart.jsbridge.dsbridge.DWebView;
import com.calverex.smart.webcontainer_api.WebContainerService;
import com.calverex.stencil.app.GlobalConfig;

import java.util.Iterator;
import java.util.List;

public class ThingWebview extends DWebView {

    private final Context mContext;

    public ThingWebview(Context context) {
        this(context, null);
    }

    public ThingWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        initV();
    }

    /**
     * 生成自定义 UA 片段：由字符串资源拼接 app 版本号、两个固定版本号和系统 SDK 版本
     */
    private String getCustomUserAgent(Context context) {
        String systemVersion = "" + Build.VERSION.SDK_INT;
        String version = "";
        // If the package lookup fails, version stays empty and the resource is still formatted,
        // giving a segment with a blank app version.
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Four format arguments go in this order: app version, "1.0.0" twice, then the SDK level;
        // the string resource decides how they are arranged.
        return context.getString(R.string.thingHybridContainer_ua, version, "1.0.0", "1.0.0", systemVersion);
    }

    private void initV() {
        DWebView.setWebContentsDebuggingEnabled(GlobalConfig.DEBUG);
        // Read before any change, so the appended segments extend the platform default rather than
        // a previously set agent.
        String defUA = getSettings().getUserAgentString();
        getSettings().setSupportMultipleWindows(true);

        // 修改 UserAgent
        WebContainerService webContainerService = MicroContext.getServiceManager().findServiceByInterface(WebContainerService.class.getName());
        String insertUAs = "";
        // Each extra agent gets a leading space, so ["A","B"] gives " A B" and the final agent
        // reads default + " " + custom + " A B"; a missing service or an empty list adds nothing.
        if (webContainerService != null) {
            // 获取要插入的UA字符串
            List<String> userAgents = webContainerService.getUserAgents();
            if (null != userAgents && userAgents.size() > 0) {
                for (Iterator<String> it = userAgents.iterator(); it.hasNext(); ) {
                    String ua = it.next();
                    insertUAs += " " + ua;
                }
            }
        }
        getSettings().setUserAgentString(defUA + " " + getCustomUserAgent(mContext) + insertUAs);
        // 固定文字缩放比例
        getSettings().setTextZoom(100);
    }
}
