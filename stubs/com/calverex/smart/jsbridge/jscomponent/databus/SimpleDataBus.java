// Stand-in for the JS bridge's data bus between a popup page and its opener: the opener's
// callback for each popup id.
package com.calverex.smart.jsbridge.jscomponent.databus;

import com.calverex.smart.jsbridge.base.Callback;

import java.util.HashMap;
import java.util.Map;

public class SimpleDataBus {
    private final Map<String, Callback> callbacks = new HashMap<>();

    public void registerCallback(String popupId, Callback callback) {
        callbacks.put(popupId, callback);
    }

    public void removeCallBack(String popupId) {
        callbacks.remove(popupId);
    }
}
