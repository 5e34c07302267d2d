/*
 * Gives typed access to the title bar of the user_device_upgrade_act layout, the only view it
 * keeps, stored in a final field by the constructor. The static inflate and bind methods create
 * the binding or attach it through ViewDataBinding, with the shorter overloads filling in
 * DataBindingUtil's default component. Callers read topTitleView once one of them returns.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class UserDeviceUpgradeActBinding extends ViewDataBinding {

    @NonNull
    public final TopTitleView topTitleView;

    /**
     * _localFieldCount counts the observable fields the binding watches and is forwarded to
     * ViewDataBinding untouched.
     */
    public UserDeviceUpgradeActBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TopTitleView topTitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topTitleView = topTitleView;
    }

    @NonNull
    public static UserDeviceUpgradeActBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserDeviceUpgradeActBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root. When it is false, root
        // only supplies layout parameters.
        return ViewDataBinding.<UserDeviceUpgradeActBinding>inflateInternal(inflater, R.layout.user_device_upgrade_act, root, attachToRoot, component);
    }

    @NonNull
    public static UserDeviceUpgradeActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserDeviceUpgradeActBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the root view gets no parent layout parameters until it is
        // added somewhere.
        return ViewDataBinding.<UserDeviceUpgradeActBinding>inflateInternal(inflater, R.layout.user_device_upgrade_act, null, false, component);
    }

    public static UserDeviceUpgradeActBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserDeviceUpgradeActBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated user_device_upgrade_act tree, and the result is
        // cast to this type.
        return (UserDeviceUpgradeActBinding)ViewDataBinding.bind(component, view, R.layout.user_device_upgrade_act);
    }
}
