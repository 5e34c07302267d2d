/*
 * Gives typed access to the views of the user_device_info_act layout: a title bar plus seven text
 * views for a virtual id, IP address, timezone and signal strength, three of them paired with copy
 * text views. The static inflate and bind methods create the binding or attach it through
 * ViewDataBinding. The subclass locates each view and passes it to the constructor, which keeps it
 * in a final field. The layout declares no variables, so callers only read the fields once inflate
 * or bind returns.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

/**
 * Holds the view references only; dirty tracking and rebind scheduling are left to the subclass
 * and ViewDataBinding.
 */
public abstract class UserDeviceInfoActBinding extends ViewDataBinding {

    @NonNull
    public final TextView copyIpAddressText;

    @NonNull
    public final TextView copySignalStrengthText;

    @NonNull
    public final TextView copyVirtualIdText;

    @NonNull
    public final TextView deviceIpAddressText;

    @NonNull
    public final TextView deviceSignalStrengthText;

    @NonNull
    public final TextView deviceTimezoneText;

    @NonNull
    public final TextView deviceVirtualIdText;

    @NonNull
    public final TopTitleView topTitleView;

    /**
     * The views must already be located in the inflated tree. _localFieldCount is the number of
     * observable fields the binding watches, and it is passed straight to ViewDataBinding.
     */
    public UserDeviceInfoActBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TopTitleView topTitleView, TextView copyIpAddressText, TextView copySignalStrengthText,
        TextView copyVirtualIdText, TextView deviceIpAddressText, TextView deviceSignalStrengthText,
        TextView deviceTimezoneText, TextView deviceVirtualIdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topTitleView = topTitleView;
        this.copyIpAddressText = copyIpAddressText;
        this.copySignalStrengthText = copySignalStrengthText;
        this.copyVirtualIdText = copyVirtualIdText;
        this.deviceIpAddressText = deviceIpAddressText;
        this.deviceSignalStrengthText = deviceSignalStrengthText;
        this.deviceTimezoneText = deviceTimezoneText;
        this.deviceVirtualIdText = deviceVirtualIdText;
    }

    @NonNull
    public static UserDeviceInfoActBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserDeviceInfoActBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root. When it is false, root
        // only supplies layout parameters.
        return ViewDataBinding.<UserDeviceInfoActBinding>inflateInternal(inflater, R.layout.user_device_info_act, root, attachToRoot, component);
    }

    @NonNull
    public static UserDeviceInfoActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserDeviceInfoActBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attachment, so the root view gets no parent layout
        // parameters until it is added somewhere.
        return ViewDataBinding.<UserDeviceInfoActBinding>inflateInternal(inflater, R.layout.user_device_info_act, null, false, component);
    }

    public static UserDeviceInfoActBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserDeviceInfoActBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated user_device_info_act tree, and the result of
        // ViewDataBinding.bind is cast to this type.
        return (UserDeviceInfoActBinding)ViewDataBinding.bind(component, view, R.layout.user_device_info_act);
    }
}
