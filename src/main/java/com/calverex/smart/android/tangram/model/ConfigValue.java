/*
 * Wraps a raw string from a config lookup. A null string means the key was absent, so exist()
 * returns false; NONE is the shared absent value.
 */
package com.calverex.smart.android.tangram.model;

import androidx.annotation.Nullable;

public class ConfigValue {

    private boolean exist;
    private String rawData;

    public static final ConfigValue NONE = new ConfigValue(null);

    public ConfigValue(@Nullable String rawData) {
        exist = rawData != null;
        this.rawData = rawData;
    }

    public boolean exist() {
        return exist;
    }

    public String rawData() {
        return rawData;
    }

}
