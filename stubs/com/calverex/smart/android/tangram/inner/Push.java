// Stand-in for the tangram core's Push: where the remote worker hands the keys of a config path
// that an update changed, deleted or inserted.
package com.calverex.smart.android.tangram.inner;

import android.util.Pair;

import com.calverex.smart.android.tangram.model.ChangeType;
import com.calverex.smart.android.tangram.model.ConfigPath;
import com.calverex.smart.android.tangram.model.ConfigValue;

import java.util.Map;

public interface Push {
    void push(ChangeType type, ConfigPath path, Map<String, Pair<ConfigValue, ConfigValue>> keyvalue);
}
