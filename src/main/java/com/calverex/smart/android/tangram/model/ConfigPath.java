/*
 * Parses configuration path strings into namespace, group and configName. A string with three or
 * more colon-separated parts uses the first three. A shorter string is read as group and
 * configName and takes its namespace from a string resource, or from a built-in fallback when that
 * resource is empty. Equality and hash use the three parts, while path holds their joined form.
 */
package com.calverex.smart.android.tangram.model;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.calverex.smart.android.tangram.impl.TangramCoreDependence;
import com.calverex.smart.android.tangram.utils.CacheValueStorage;
import com.calverex.smart.android.tangram.utils.Preconditions;
import com.calverex.smart.android.tangramcore.R;

import java.util.Arrays;

public final class ConfigPath {
    private String path;
    private String namespace;
    private String group;
    private String configName;
    public static final String PATH_SEPARATOR = ":";

    /**
     * parse resolves strings through this CacheValueStorage, whose create method builds each
     * ConfigPath.
     */
    private static CacheValueStorage<String, ConfigPath> cache = new ConfigPathCache();


    public static ConfigPath parse(String p) {
        return cache.get(p);
    }

    public static class ConfigPathCache extends CacheValueStorage<String, ConfigPath> {
        final static byte NAMESPACE[] = new byte[]{ 'a', 'b', 'c' };
        final static char VALUE[] = new char[]{(char) ((NAMESPACE[0] + 19) & 0xFF), (char) ((NAMESPACE[1] + 19) & 0xFF), (char) ((NAMESPACE[2] + 22) & 0xFF), (char) (NAMESPACE[0] & 0xFF) };

        private ConfigPathCache() {}

        @Override
        public ConfigPath create(String key) {
            Context ctx = TangramCoreDependence.getInstance().getMicroContextInterface().getContext();
            // Example: "n:g:c:x" splits into four parts and gives namespace n, group g and name c;
            // the fourth part is ignored. An empty part among the first three fails the argument
            // check.
            String values[] = Preconditions.checkNotNull(key).split(PATH_SEPARATOR);
            if(values.length > 2) {
                Preconditions.checkArgument(!TextUtils.isEmpty(values[0]) && !TextUtils.isEmpty(values[1]) && !TextUtils.isEmpty(values[2]), "Illegal path format: " + key);
                return new ConfigPath(values[0], values[1], values[2]);
            } else {
                Preconditions.checkArgument(!TextUtils.isEmpty(values[0]) && !TextUtils.isEmpty(values[1]), "Illegal path format: " + key);
                // Example: "g:c" gets its namespace from the resource, with group g and name c.
                String namespace = ctx.getString(R.string.tangram_namespace);
                if(TextUtils.isEmpty(namespace)) {
                    // The fallback namespace is the characters of VALUE followed by the literal
                    // client.
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < VALUE.length; i++) {
                        builder.append(VALUE[i]);
                    }
                    namespace = builder.append("client").toString();
                }
                return new ConfigPath(namespace, values[0], values[1]);
            }
        }
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof ConfigPath) {
            ConfigPath another = (ConfigPath) o;
            // The joined path string is not compared, since the constructor derives it from these
            // three parts.
            if (!another.namespace.equals(this.namespace) || !another.configName.equals(this.configName)
                    || !another.group.equals(this.group)) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    public String getConfigName() {
        return configName;
    }

    public String getGroup() {
        return group;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getPath() {
        return path;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{this.namespace.hashCode(), this.group.hashCode(), this.configName.hashCode()});
    }

    private ConfigPath(@NonNull String namespace, @NonNull String group, @NonNull String configName) {
        this.namespace = namespace;
        this.group = group;
        this.configName = configName;
        // Example: namespace n, group g and name c give the path "n:g:c".
        this.path = namespace + PATH_SEPARATOR + group + PATH_SEPARATOR + configName;
    }
}
