/*
 * Gives typed access to the two views of the room_sort_activity layout, a RecyclerView and a
 * TopTitleView, as final fields set once in the constructor. Static inflate and bind overloads
 * either create the view tree or attach to one that already exists. Shorter overloads forward
 * DataBindingUtil's default component to longer ones, which call ViewDataBinding with
 * R.layout.room_sort_activity and cast the result.
 */
package com.solleza.comfyer.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solleza.comfyer.family.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class RoomSortActivityBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TopTitleView topTitle;

    /**
     * listView comes before topTitle; a subclass must supply its views in this order.
     */
    public RoomSortActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView listView, TopTitleView topTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.topTitle = topTitle;
    }

    @NonNull
    public static RoomSortActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static RoomSortActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RoomSortActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.room_sort_activity, root, attachToRoot, component);
    }

    @NonNull
    public static RoomSortActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RoomSortActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller must add the returned root view to a container itself.
        return (RoomSortActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.room_sort_activity, null, false, component);
    }

    /**
     * The view must already contain the room_sort_activity hierarchy, since binding is keyed on
     * that layout id.
     */
    public static RoomSortActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RoomSortActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (RoomSortActivityBinding) ViewDataBinding.bind(component, view, R.layout.room_sort_activity);
    }
}
