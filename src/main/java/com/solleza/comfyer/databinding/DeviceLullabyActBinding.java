/*
 * Declares the abstract binding for R.layout.device_lullaby_act, with four non-null view
 * references a to d that a subclass passes in. Static entry points either inflate that layout or
 * bind a view already inflated from it. Every overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() on to the deprecated overload that does the work, and the
 * result is cast to this type.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class DeviceLullabyActBinding extends ViewDataBinding {
    @NonNull
    public final ImageView a;

    @NonNull
    public final ImageView b;

    @NonNull
    public final RecyclerView c;

    @NonNull
    public final TopTitleView d;

    /**
     * _localFieldCount is passed to ViewDataBinding, which sizes its observable-field tracking by
     * it; the views are stored exactly as given, in parameter order.
     */
    public DeviceLullabyActBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageView a, ImageView b,
                                      RecyclerView c,
                                      TopTitleView d) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @NonNull
    public static DeviceLullabyActBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeviceLullabyActBinding inflateView(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeviceLullabyActBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the binding the library builds for this layout id
        // is of another class.
        return (DeviceLullabyActBinding) ViewDataBinding.inflateInternal(inflater, R.layout.device_lullaby_act, root,
                attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DeviceLullabyActBinding inflateView(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        // Passing null and false builds a standalone tree; the caller must add it to a container
        // itself.
        return (DeviceLullabyActBinding) ViewDataBinding.inflateInternal(inflater, R.layout.device_lullaby_act, null,
                false, component);
    }

    /**
     * The view must come from device_lullaby_act, because bind looks up the binding by that layout
     * id.
     */
    public static DeviceLullabyActBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceLullabyActBinding bindView(@NonNull View view, @Nullable Object component) {
        return (DeviceLullabyActBinding)bind(component, view, R.layout.device_lullaby_act);
    }
}
