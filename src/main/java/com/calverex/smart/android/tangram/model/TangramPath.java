/*
 * Describes one stored version of a configuration: its ConfigPath plus an app version and a config
 * version, each parsed into dot-separated integer parts. An instance is built either from separate
 * versions, which also produces the joined pathSource, or from a pathSource string, which is
 * parsed back into the two versions. choiseNewOne picks the newer of two instances, comparing app
 * version first and config version second.
 */
package com.calverex.smart.android.tangram.model;

import android.text.TextUtils;

import com.calverex.smart.android.tangram.utils.Preconditions;

public class TangramPath {

    private static final String DOT = "\\.";

    private ConfigPath path;

    private String appId;

    private String appVersion;

    private String version;

    private String pathSource;

    private int[] appVersionCodes;

    private int[] versionCodes;

    /*
    1 : a > b
    0 : a == b
    -1 : a < b
     */
    private int compare(int[] a, int[] b) {
        // Compares part by part over the shared length; if every shared part matches, the longer
        // array wins. Example: 1.2.0 against 1.2 gives 1, and 1.10 against 1.9 gives 1 because the
        // parts compare as integers.
        int r = 0;
        int minL = Math.min(a.length, b.length);
        for (int i = 0; i < minL; i++) {
            int v = (a[i] - b[i]);
            if (v > 0) {
                r = 1;
                break;
            } else if (v < 0) {
                r = -1;
                break;
            }
        }
        if (r != 0 || a.length == b.length) {
            return r;
        }
        if (a.length > b.length) {
            r = 1;
        } else {
            r = -1;
        }
        return r;
    }

    private void parse(String pathSource) {
        // pathSource must extend past the config path. Example: for path n:g:c and source
        // n:g:c:3.1:7, the remainder :3.1:7 loses its leading colon and splits into app version
        // 3.1 and version 7.
        Preconditions.checkArgument(path.getPath().length() < pathSource.length());
        String rev = pathSource.substring(path.getPath().length());
        String[] result = (rev.startsWith(":") ? rev.substring(1) : rev).split(":");
        Preconditions.checkArgument(result.length >= 2 && !TextUtils.isEmpty(result[0]) && !TextUtils.isEmpty(result[1]), "config need version info");
        appVersion = result[0];
        version = result[1];
        appVersionCodes = parseVersion(appVersion);
        versionCodes = parseVersion(version);
    }

    private int[] parseVersion(String str) {
        if (TextUtils.isEmpty(str)) return new int[0];
        String[] versionSplit = str.split(DOT);
        int[] r = new int[versionSplit.length];
        for (int i = 0; i < versionSplit.length; i++) {
            // A non-numeric part such as the one in 1.a throws NumberFormatException, so both
            // versions must be purely numeric.
            r[i] = Integer.parseInt(versionSplit[i]);
        }
        return r;
    }

    public TangramPath(ConfigPath path, String appId, String appVersion, String version) {
        this.path = path;
        this.appId = appId;
        this.appVersion = appVersion;
        this.version = version;
        this.appVersionCodes = parseVersion(appVersion);
        this.versionCodes = parseVersion(version);
        this.pathSource = new StringBuilder(path.getPath()).append(ConfigPath.PATH_SEPARATOR).append(appVersion).append(ConfigPath.PATH_SEPARATOR).append(version).toString();
    }

    public TangramPath(ConfigPath path, String appId, String pathSource) {
        this.path = path;
        this.appId = appId;
        this.pathSource = pathSource;
        parse(pathSource);
    }

    public TangramPath choiseNewOne(TangramPath another) {
        int appCompare = compare(this.appVersionCodes, another.appVersionCodes);
        if(appCompare > 0) {
            return this;
        }
        if(appCompare < 0) {
            return another;
        }
        int pathCompare = compare(this.versionCodes, another.versionCodes);
        if(pathCompare > 0) {
            return this;
        }
        if(pathCompare < 0) {
            return another;
        }
        // Equal app and config versions keep this instance.
        return this;
    }

    @Deprecated
    public String getAppId() {
        return appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public ConfigPath getPath() {
        return path;
    }

    public String getPathSource() {
        return pathSource;
    }

    public String getVersion() {
        return version;
    }
}
