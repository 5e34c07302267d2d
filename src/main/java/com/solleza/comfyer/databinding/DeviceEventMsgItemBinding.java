/*
 * Declares the five view fields of the device_event_msg_item layout (two ImageViews and three
 * TextViews) and static methods that inflate it or bind an existing view. Methods without a
 * component argument forward with DataBindingUtil's default component to the deprecated overloads.
 * Those overloads pass the layout id to ViewDataBinding and cast the binding it returns.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DeviceEventMsgItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView describeText;
    @NonNull
    public final ImageView typeIcon;
    @NonNull
    public final ImageView typeImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;
    /**
     * Fields are declared with describeText first, but the constructor takes typeIcon, typeImage,
     * describeText, nameText, timeText; with three TextView parameters in a row, a swapped
     * argument still compiles.
     */
    public DeviceEventMsgItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView typeIcon, ImageView typeImage, TextView describeText, TextView nameText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.describeText = describeText;
        this.typeIcon = typeIcon;
        this.typeImage = typeImage;
        this.nameText = nameText;
        this.timeText = timeText;
    }

    @NonNull
    public static DeviceEventMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a non-null root, its layout parameters apply to the inflated view, and attachToRoot
     * decides whether the view is also added to root.
     */
    @NonNull
    public static DeviceEventMsgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeviceEventMsgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DeviceEventMsgItemBinding>inflateInternal(inflater, com.solleza.comfyer.R.layout.device_event_msg_item, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DeviceEventMsgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DeviceEventMsgItemBinding>inflateInternal(inflater, com.solleza.comfyer.R.layout.device_event_msg_item, root, attachToRoot, component);
    }

    public static DeviceEventMsgItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id argument makes ViewDataBinding produce the binding for device_event_msg_item,
     * which is then cast to this type.
     */
    @Deprecated
    public static DeviceEventMsgItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (DeviceEventMsgItemBinding)bind(component, view, com.solleza.comfyer.R.layout.device_event_msg_item);
    }
}
