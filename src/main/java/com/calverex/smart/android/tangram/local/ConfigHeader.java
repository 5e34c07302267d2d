/*
 * Base for one stored configuration entry: it binds a Context to a TangramPath and a source file
 * name, and carries a volatile valid flag. Subclasses supply loadConfigContent and may override
 * the default no-op store and the false-returning delete.
 */
package com.calverex.smart.android.tangram.local;

import android.content.Context;
import android.text.TextUtils;

import com.calverex.smart.android.tangram.model.ConfigPath;
import com.calverex.smart.android.tangram.model.TangramPath;
import com.calverex.smart.android.tangram.utils.Preconditions;
import com.calverex.smart.android.tangram.utils.Util;

public abstract class ConfigHeader {

    protected TangramPath path;

    protected Context mCtx;

    protected String sourceFileName;

    public volatile boolean valid = true;

    //将Config信息存储
    public void storageConfig(String config) {
    }

    //Config唯一读取入口
    public abstract String loadConfigContent();

    //删除Config
    public boolean deleteConfig() {
        return false;
    }

    public ConfigHeader(Context ctx, String fileName) {
        this.mCtx = ctx;
        Preconditions.checkArgument(!TextUtils.isEmpty(fileName), "Config name cannot be empty");
        this.sourceFileName = fileName;
        // The path key is parsed from the file name itself, and the app id becomes text by
        // concatenation with an empty string.
        String appId = Util.getAppId(ctx) + "";
        path = new TangramPath(ConfigPath.parse(fileName), appId, fileName);
    }

    public ConfigHeader(Context context, TangramPath configPath) {
        this.mCtx = context;
        this.sourceFileName = configPath.getPathSource();
        this.path = configPath;
    }

    public TangramPath getTangramPath() {
        return path;
    }

    public void invaildOnly() {
        this.valid = false;
    }
}
