/*
 * Gives typed access to six views of user_device_item_layout: three images, a LinearLayout, a text
 * view and a plain View, each kept in a final field by the constructor. The root container is not
 * among them; it lives only in the subclass. The static inflate and bind methods create the
 * binding or attach it through ViewDataBinding, with the short forms filling in DataBindingUtil's
 * default component.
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

public abstract class UserDeviceItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView goToCameraImage;

    @NonNull
    public final ImageView liveMaskImage;

    @NonNull
    public final ImageView watchLiveImage;

    @NonNull
    public final LinearLayout disconnectLayout;

    @NonNull
    public final TextView disconnectText;

    /**
     * Typed as a plain View, so callers get only View methods unless they cast.
     */
    @NonNull
    public final View livePicture;

    /**
     * _localFieldCount is forwarded untouched and counts the observable fields the binding
     * watches. The three ImageView parameters share a type, so their order must match the
     * subclass's call.
     */
    public UserDeviceItemLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView goToCameraImage, ImageView liveMaskImage,
        ImageView watchLiveImage, LinearLayout disconnectLayout,
        TextView disconnectText, View livePicture) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goToCameraImage = goToCameraImage;
        this.liveMaskImage = liveMaskImage;
        this.watchLiveImage = watchLiveImage;
        this.disconnectLayout = disconnectLayout;
        this.disconnectText = disconnectText;
        this.livePicture = livePicture;
    }

    @NonNull
    public static UserDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root. When it is false, root
        // only supplies layout parameters.
        return ViewDataBinding.<UserDeviceItemLayoutBinding>inflateInternal(inflater, R.layout.user_device_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static UserDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates detached, with no parent layout parameters.
        return ViewDataBinding.<UserDeviceItemLayoutBinding>inflateInternal(inflater, R.layout.user_device_item_layout, null, false, component);
    }

    public static UserDeviceItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserDeviceItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated user_device_item_layout tree, and the result is
        // cast to this type.
        return (UserDeviceItemLayoutBinding)ViewDataBinding.bind(component, view, R.layout.user_device_item_layout);
    }
}
