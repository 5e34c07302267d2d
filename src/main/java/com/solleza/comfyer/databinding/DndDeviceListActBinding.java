/*
 * Holds typed references to the views of the dnd_device_list_act layout and offers static
 * factories that either inflate that layout or attach to a view that is already inflated. Each
 * overload without a component fills in DataBindingUtil.getDefaultComponent() and forwards to the
 * overload that takes one. That overload passes the layout id to ViewDataBinding.inflateInternal,
 * or to the base bind for an existing view. The fields are final and are set only through the
 * constructor, so a subclass must find the views before the super call.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class DndDeviceListActBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TopTitleView topTitle;

    /**
     * Subclasses call this once they have found the views; _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    public DndDeviceListActBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, TopTitleView topTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.topTitle = topTitle;
    }
    @NonNull
    public static DndDeviceListActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DndDeviceListActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DndDeviceListActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is given, it supplies layout params, and with attachToRoot true the inflated
        // view is also added to it.
        return ViewDataBinding.<DndDeviceListActBinding>inflateInternal(inflater, R.layout.dnd_device_list_act, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static DndDeviceListActBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout params from a container.
        return ViewDataBinding.<DndDeviceListActBinding>inflateInternal(inflater, R.layout.dnd_device_list_act, null, false, component);
    }
    public static DndDeviceListActBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DndDeviceListActBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the top of a dnd_device_list_act hierarchy, because the base bind looks
        // up the binding by that layout id before this cast.
        return (DndDeviceListActBinding)bind(component, view, R.layout.dnd_device_list_act);
    }
}
