/*
 * Declares the three view fields of the device_live_function_item layout (an ImageView, a TextView
 * and a LinearLayout container), along with static methods that inflate that layout or attach to
 * an existing view. Overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones. Those give the layout id to ViewDataBinding and cast the returned binding.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DeviceLiveFunctionItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final LinearLayout containerLayout;
    /**
     * Takes iconImage, containerLayout, nameText in that order, which differs from the field
     * declaration order.
     */
    public DeviceLiveFunctionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, LinearLayout containerLayout, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.containerLayout = containerLayout;
    }

    @NonNull
    public static DeviceLiveFunctionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeviceLiveFunctionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeviceLiveFunctionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so no parent layout parameters are applied and the view is
        // not attached.
        return ViewDataBinding.<DeviceLiveFunctionItemBinding>inflateInternal(inflater, com.solleza.comfyer.R.layout.device_live_function_item, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DeviceLiveFunctionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DeviceLiveFunctionItemBinding>inflateInternal(inflater, com.solleza.comfyer.R.layout.device_live_function_item, root, attachToRoot, component);
    }

    /**
     * Expects view to be the root of an inflated device_live_function_item layout.
     */
    public static DeviceLiveFunctionItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceLiveFunctionItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is to this abstract type; the concrete object comes from ViewDataBinding for
        // the given layout id.
        return (DeviceLiveFunctionItemBinding)bind(component, view, com.solleza.comfyer.R.layout.device_live_function_item);
    }
}
