/*
 * Holds the JS components of one HybridContext in a map keyed by each component's getName().
 * Registering a second component with the same name replaces the first, and getAllComponent
 * returns the live map itself rather than a copy.
 */
package com.calverex.smart.jsbridge.runtime.manager;

import com.calverex.smart.jsbridge.base.component.JSComponent;
import com.calverex.smart.jsbridge.runtime.HybridContext;

import java.util.HashMap;
import java.util.Map;

public class JSComponentManager {

    private HybridContext mContext;

    private HashMap<String, JSComponent> mAllComponents = new HashMap<>();

    public JSComponentManager(HybridContext hybridContext) {
        this.mContext = hybridContext;
    }

    public Map<String, JSComponent> getAllComponent() {
        return mAllComponents;
    }

    public void registerJSComponent(JSComponent jsComponent) {
        mAllComponents.put(jsComponent.getName(), jsComponent);
    }
}
