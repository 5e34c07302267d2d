/*
 * Base class for config change listeners: subclasses fix T and implement onChanged. callChanged
 * turns the raw old and new values into a typed ValueChangeEvent and delivers it, optionally on
 * the UI thread; ThingConfig.value registers these listeners and reads their captured type.
 */
package com.calverex.smart.android.tangram.api;

import android.os.Looper;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.calverex.smart.android.tangram.impl.TangramCoreDependence;
import com.calverex.smart.android.tangram.model.ChangeType;
import com.calverex.smart.android.tangram.model.ConfigValue;
import com.calverex.smart.android.tangram.reflect.TypeGetter;
import com.calverex.smart.android.tangram.reflect.ValueConvert;

/**
 * ThingTangram
 *
 */
@Keep
abstract public class ValueChanged<T> {
    T defaultValue;
    /**
     * A special implementation for obtaining a generic parameter can obtain an explicitly defined generic type.
     */
    TypeGetter typeGetter;

    public abstract void onChanged(ValueChangeEvent<T> t);

    public ValueChanged() {
        // Passes the runtime subclass so that the type argument it declares can be read.
        typeGetter = new TypeGetter(ValueChanged.class, getClass());
    }


    private boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public boolean callBackOnUiThread() {
        return false;
    }

    public final void callChanged(@NonNull ConfigValue newValue, @NonNull ConfigValue oldValue,ChangeType type) {
        // The new value falls back to defaultValue, the old one to null.
        T newResult = ValueConvert.convert(newValue, typeGetter.getGenericType(),defaultValue);
        T oldResult = ValueConvert.convert(oldValue, typeGetter.getGenericType(),null);
        ValueChangeEvent<T> event = new ValueChangeEvent<T>(newResult,oldResult,type);
        // Override callBackOnUiThread to return true to have events posted through the
        // MicroContextInterface that TangramDepedeceStartUp installs; otherwise, or when already
        // on the main thread, onChanged runs at once on the calling thread.
        if(callBackOnUiThread()&&!isOnMainThread()) {
            TangramCoreDependence.getInstance().getMicroContextInterface().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ValueChanged.this.onChanged(event);
                }
            });
        }else {
            this.onChanged(event);
        }
    }

}
