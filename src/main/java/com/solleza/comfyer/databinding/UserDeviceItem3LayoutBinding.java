/*
 * Gives typed access to the four views of user_device_item3_layout: a LinearLayout root, two
 * images and a name text view. The static inflate and bind methods create the binding or attach it
 * through ViewDataBinding, with the shorter overloads filling in DataBindingUtil's default
 * component. The subclass passes each located view to the constructor, which keeps it in a final
 * field for callers to read.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public abstract class UserDeviceItem3LayoutBinding extends ViewDataBinding {

    /**
     * The root container is exposed here on the abstract type, so callers need no cast to reach
     * it.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView deviceItemImage;

    @NonNull
    public final ImageView gotoDeviceImage;

    @NonNull
    public final TextView deviceNameText;

    /**
     * _localFieldCount counts the observable fields the binding watches and is forwarded to
     * ViewDataBinding untouched. The two ImageView parameters share a type, so their order must
     * match the subclass's call.
     */
    public UserDeviceItem3LayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout rootLayout, ImageView deviceItemImage,
        ImageView gotoDeviceImage, TextView deviceNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.deviceItemImage = deviceItemImage;
        this.gotoDeviceImage = gotoDeviceImage;
        this.deviceNameText = deviceNameText;
    }

    @NonNull
    public static UserDeviceItem3LayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserDeviceItem3LayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root. When it is false, root
        // only lends layout parameters.
        return ViewDataBinding.<UserDeviceItem3LayoutBinding>inflateInternal(inflater, R.layout.user_device_item3_layout, root, attachToRoot, component);
    }

    @NonNull
    public static UserDeviceItem3LayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserDeviceItem3LayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the root view gets no parent layout parameters.
        return ViewDataBinding.<UserDeviceItem3LayoutBinding>inflateInternal(inflater, R.layout.user_device_item3_layout, null, false, component);
    }

    public static UserDeviceItem3LayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserDeviceItem3LayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Works on a view inflated from user_device_item3_layout, and the result is cast to this
        // type.
        return (UserDeviceItem3LayoutBinding)ViewDataBinding.bind(component, view, R.layout.user_device_item3_layout);
    }
}
