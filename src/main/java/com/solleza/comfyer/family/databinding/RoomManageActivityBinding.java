/*
 * Holds the room management screen's views and offers static factories for the
 * room_manage_activity layout. The views are a LinearLayout for adding a room, a RecyclerView for
 * the room list and a TopTitleView. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, with DataBindingUtil's default component filled in where none is passed.
 * bind casts the result of the static ViewDataBinding.bind for the same layout. The RecyclerView
 * needs its adapter and layout manager from outside, since this class only stores it.
 */
package com.solleza.comfyer.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solleza.comfyer.family.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class RoomManageActivityBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout addRoomLayout;

    @NonNull
    public final RecyclerView roomList;

    @NonNull
    public final TopTitleView topTitle;

    /**
     * The order here is addRoomLayout, roomList, topTitle, and the
     * implementation must pass slots 2, 3, 1 in that order.
     */
    public RoomManageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout addRoomLayout, RecyclerView roomList, TopTitleView topTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addRoomLayout = addRoomLayout;
        this.roomList = roomList;
        this.topTitle = topTitle;
    }

    @NonNull
    public static RoomManageActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and ends up inflating with no parent and
        // attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomManageActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RoomManageActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<RoomManageActivityBinding>inflateInternal(inflater, R.layout.room_manage_activity, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RoomManageActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the returned view is unattached.
        return ViewDataBinding.<RoomManageActivityBinding>inflateInternal(inflater, R.layout.room_manage_activity, null, false, component);
    }

    public static RoomManageActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RoomManageActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from room_manage_activity.
        return (RoomManageActivityBinding)bind(component, view, R.layout.room_manage_activity);
    }
}
