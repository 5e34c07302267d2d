/*
 * Holds the converted new and old values of a config key plus the ChangeType, as built by
 * ValueChanged.callChanged; every field can be replaced through its setter.
 */
package com.calverex.smart.android.tangram.api;

import com.calverex.smart.android.tangram.model.ChangeType;

public class ValueChangeEvent<T> {
    private T newValue;
    /**
     * callChanged passes null as the fallback when converting the previous value.
     */
    private T oldValue;
    private ChangeType type;

    public ValueChangeEvent(T newValue, T oldValue, ChangeType type) {
        this.newValue = newValue;
        this.oldValue = oldValue;
        this.type = type;
    }

    public T getNewValue() {
        return newValue;
    }

    public void setNewValue(T newValue) {
        this.newValue = newValue;
    }

    public T getOldValue() {
        return oldValue;
    }

    public void setOldValue(T oldValue) {
        this.oldValue = oldValue;
    }

    public ChangeType getType() {
        return type;
    }

    public void setType(ChangeType type) {
        this.type = type;
    }

}
