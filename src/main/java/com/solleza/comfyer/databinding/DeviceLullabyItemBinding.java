/*
 * Abstract binding for the item layout R.layout.device_lullaby_item, exposing its ConstraintLayout
 * root, one ImageView and two TextViews as non-null fields set once in the constructor. The static
 * inflateView and bindView overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). They then end in ViewDataBinding.inflateInternal or bind
 * with that layout id, and the result is cast to this type.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public abstract class DeviceLullabyItemBinding extends ViewDataBinding {
    /**
     * Unlike the other three fields, this is the layout's root view itself, so it can serve as the
     * view of a list row.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView ivDeviceLullabyItemPlay;

    @NonNull
    public final TextView tvDeviceLullabyItemIdx;

    @NonNull
    public final TextView tvDeviceLullabyItemName;

    /**
     * Views are stored in parameter order, so a subclass must pass the root first, followed by the
     * image and the two text views.
     */
    public DeviceLullabyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ConstraintLayout rootLayout, ImageView ivDeviceLullabyItemPlay,
                                       TextView tvDeviceLullabyItemIdx, TextView tvDeviceLullabyItemName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.ivDeviceLullabyItemPlay = ivDeviceLullabyItemPlay;
        this.tvDeviceLullabyItemIdx = tvDeviceLullabyItemIdx;
        this.tvDeviceLullabyItemName = tvDeviceLullabyItemName;
    }

    @NonNull
    public static DeviceLullabyItemBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeviceLullabyItemBinding inflateView(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeviceLullabyItemBinding inflateView(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the binding built for this layout id is not of
        // this type.
        return (DeviceLullabyItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.device_lullaby_item, root,
                attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DeviceLullabyItemBinding inflateView(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // With no parent, the root gets no layout params from a container.
        return (DeviceLullabyItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.device_lullaby_item, null,
                false, component);
    }

    /**
     * bind matches the view against device_lullaby_item, so the view must have been inflated from
     * that layout.
     */
    public static DeviceLullabyItemBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceLullabyItemBinding bindView(@NonNull View view, @Nullable Object component) {
        return (DeviceLullabyItemBinding)bind(component, view, R.layout.device_lullaby_item);
    }
}
