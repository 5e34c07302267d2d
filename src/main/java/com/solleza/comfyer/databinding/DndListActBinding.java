/*
 * Gives typed, final access to the views of the dnd_list_act layout: an add button, an icon, a
 * layout shown when there is no data, a SmartRefreshLayout wrapping a SwipeRecyclerView, and a
 * title view. The static factories inflate the layout or bind an existing view. Each overload
 * without a component passes DataBindingUtil.getDefaultComponent() to the overload that takes one,
 * and that overload calls inflateInternal or the base bind with the layout id. Subclasses find the
 * views and pass them through the constructor.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class DndListActBinding extends ViewDataBinding {
    @NonNull
    public final Button addButton;

    @NonNull
    public final ImageView messageIcon;

    @NonNull
    public final LinearLayout noDataLayout;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final SwipeRecyclerView listView;

    @NonNull
    public final TopTitleView topTitle;

    /**
     * The six views are positional after the three base arguments. Their order must match the
     * subclass's super call, because the Button, ImageView and LinearLayout parameters each have a
     * distinct type, but nothing else checks the order.
     */
    public DndListActBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button addButton, ImageView messageIcon, LinearLayout noDataLayout,
            SmartRefreshLayout refreshLayout, SwipeRecyclerView listView, TopTitleView topTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.messageIcon = messageIcon;
        this.noDataLayout = noDataLayout;
        this.refreshLayout = refreshLayout;
        this.listView = listView;
        this.topTitle = topTitle;
    }
    @NonNull
    public static DndListActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DndListActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DndListActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root provides layout params, and the view is attached to it only when
        // attachToRoot is true.
        return ViewDataBinding.<DndListActBinding>inflateInternal(inflater, R.layout.dnd_list_act, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static DndListActBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the root view itself.
        return ViewDataBinding.<DndListActBinding>inflateInternal(inflater, R.layout.dnd_list_act, null, false, component);
    }
    public static DndListActBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DndListActBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the top of a dnd_list_act hierarchy; the base bind finds the binding by
        // that layout id before this cast.
        return (DndListActBinding)bind(component, view, R.layout.dnd_list_act);
    }
}
