/*
 * Gives typed access to the views of the room_setting_activity layout: two RecyclerViews, a
 * TopTitleView and two TextViews, held as final fields that the constructor sets once. Static
 * inflate and bind methods create an instance or attach one to an existing view. The shorter
 * overloads pass DataBindingUtil's default component to the longer ones, which call
 * ViewDataBinding with R.layout.room_setting_activity and cast the result to this type.
 */
package com.solleza.comfyer.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solleza.comfyer.family.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class RoomSettingActivityBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView addDeviceView;
    @NonNull
    public final RecyclerView deviceView;
    @NonNull
    public final TopTitleView topTitle;
    @NonNull
    public final TextView noInRoomTitle;
    @NonNull
    public final TextView roomName;

    /**
     * The view arguments are positional, so a subclass must pass them in exactly this order;
     * _localFieldCount goes straight to ViewDataBinding.
     */
    public RoomSettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView addDeviceView, RecyclerView deviceView, TopTitleView topTitle, TextView noInRoomTitle, TextView roomName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addDeviceView = addDeviceView;
        this.deviceView = deviceView;
        this.topTitle = topTitle;
        this.noInRoomTitle = noInRoomTitle;
        this.roomName = roomName;
    }

    @NonNull
    public static RoomSettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static RoomSettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RoomSettingActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.room_setting_activity, root, attachToRoot, component);
    }

    @NonNull
    public static RoomSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RoomSettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false means the layout's root layout parameters have no
        // parent to resolve against.
        return (RoomSettingActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.room_setting_activity, null, false, component);
    }

    /**
     * The view passed in must already hold the room_setting_activity hierarchy, because binding is
     * keyed on that layout id.
     */
    public static RoomSettingActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RoomSettingActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (RoomSettingActivityBinding) ViewDataBinding.bind(component, view, R.layout.room_setting_activity);
    }
}
