/*
 * Gives typed access to the eleven views of user_device_item2_layout: a ConstraintLayout root, a
 * Barrier, three images, two LinearLayout containers, a RecyclerView and three text views. The
 * static inflate and bind methods create the binding or attach it through ViewDataBinding. The
 * shorter overloads fill in DataBindingUtil's default component. The subclass passes each located
 * view to the constructor, which keeps it in a final field. Unlike the info screen binding, the
 * root container is a field of this abstract type, so code holding only the abstract binding can
 * reach it directly.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solleza.comfyer.R;

public abstract class UserDeviceItem2LayoutBinding extends ViewDataBinding {

    /**
     * Barrier is a ConstraintLayout helper that positions other views and draws nothing itself.
     */
    @NonNull
    public final Barrier line1Barrier;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imgIntoMore;

    @NonNull
    public final ImageView deviceItemImage;

    @NonNull
    public final ImageView gotoDeviceImage;

    @NonNull
    public final LinearLayout imgContentLayout;

    @NonNull
    public final LinearLayout infoLayout;

    /**
     * This class gives the RecyclerView no adapter or layout manager; whoever uses the binding
     * must set both before it shows items.
     */
    @NonNull
    public final RecyclerView imgListView;

    @NonNull
    public final TextView deviceNameText;

    @NonNull
    public final TextView productText;

    @NonNull
    public final TextView seriesText;

    /**
     * _localFieldCount is the number of observable fields to watch. The order of the view
     * parameters must match the order of the subclass's call, since several share a type and a
     * swap would not fail to compile.
     */
    public UserDeviceItem2LayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Barrier line1Barrier, ConstraintLayout rootLayout,
        ImageView imgIntoMore, ImageView deviceItemImage,
        ImageView gotoDeviceImage, LinearLayout imgContentLayout,
        LinearLayout infoLayout, RecyclerView imgListView, TextView deviceNameText,
        TextView productText, TextView seriesText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.line1Barrier = line1Barrier;
        this.rootLayout = rootLayout;
        this.imgIntoMore = imgIntoMore;
        this.deviceItemImage = deviceItemImage;
        this.gotoDeviceImage = gotoDeviceImage;
        this.imgContentLayout = imgContentLayout;
        this.infoLayout = infoLayout;
        this.imgListView = imgListView;
        this.deviceNameText = deviceNameText;
        this.productText = productText;
        this.seriesText = seriesText;
    }

    @NonNull
    public static UserDeviceItem2LayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserDeviceItem2LayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root. When it is false, root
        // only supplies layout parameters for the new root view.
        return ViewDataBinding.<UserDeviceItem2LayoutBinding>inflateInternal(inflater, R.layout.user_device_item2_layout, root, attachToRoot, component);
    }

    @NonNull
    public static UserDeviceItem2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserDeviceItem2LayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates detached, with no parent to supply layout parameters.
        return ViewDataBinding.<UserDeviceItem2LayoutBinding>inflateInternal(inflater, R.layout.user_device_item2_layout, null, false, component);
    }

    public static UserDeviceItem2LayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserDeviceItem2LayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated user_device_item2_layout tree, and the result
        // is cast to this type.
        return (UserDeviceItem2LayoutBinding)ViewDataBinding.bind(component, view, R.layout.user_device_item2_layout);
    }
}
