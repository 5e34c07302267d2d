/*
 * Looks up native components by integer id and forwards actions to them together with the owning
 * HybridContext; registering a component whose id is already present replaces the earlier one.
 */
package com.calverex.smart.jsbridge.runtime.manager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.calverex.smart.jsbridge.base.component.INativeComponent;
import com.calverex.smart.jsbridge.runtime.HybridContext;

import java.util.HashMap;

public class NativeComponentManager {

    private HybridContext mContext;
    private HashMap<Integer, INativeComponent> mComponents = new HashMap<>();

    public NativeComponentManager(HybridContext hybridContext) {
        this.mContext = hybridContext;
    }

    /**
     * Returns null both when no component has this id and when the component's own doAction
     * returns null, so callers cannot tell these two cases apart.
     */
    @UiThread
    public Object doAction(int id, int action, Object object) {
        INativeComponent module = getComponent(id);
        return null != module ? module.doAction(mContext, action, object) : null;
    }


    public @Nullable
    INativeComponent getComponent(int id) {
        return mComponents.get(id);
    }


    public void registryComponent(@NonNull INativeComponent component) {
        mComponents.put(component.getId(), component);
    }
}
