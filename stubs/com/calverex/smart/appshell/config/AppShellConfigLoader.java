// Stand-in for the app shell's AppShellConfigLoader: reads the tab module (tab list and default
// tab) from a JSON file of the app's assets; null when the file is missing or unreadable.
package com.calverex.smart.appshell.config;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.calverex.smart.api.logger.LogUtil;
import com.calverex.smart.appshell.model.TabModule;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class AppShellConfigLoader {

    public static TabModule getTabModuleInfo(Context context, String file) {
        try (InputStream in = context.getAssets().open(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return JSON.parseObject(out.toString("UTF-8"), TabModule.class);
        } catch (Exception e) {
            LogUtil.e("AppShellConfigLoader", "no tab config: " + file, e);
            return null;
        }
    }
}
