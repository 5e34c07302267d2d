/*
 * Pairs a ConfigPath with a key name for use as the map key of change callbacks. Equality and hash
 * depend on both parts, so two instances built separately from the same path and key find the same
 * callbacks.
 */
package com.calverex.smart.android.tangram.model;

import java.util.Arrays;

public final class ConfigKey {
    private ConfigPath mPath;
    private String key;

    public ConfigKey(ConfigPath path, String key) {
        this.mPath = path;
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ConfigKey) {
            ConfigKey ck = (ConfigKey) o;
            if (!mPath.equals(ck.mPath) || !key.equals(ck.key)) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    public ConfigPath getPath() {
        return mPath;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{this.mPath.hashCode(), key.hashCode()});
    }
}
