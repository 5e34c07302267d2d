/*
 * Gives typed access to the three views of the recommend_room_list_layout row: the choose icon,
 * the root LinearLayout and the room name text. Its static factories either inflate that layout or
 * bind a view tree that already exists. The inflate and bind overloads without a component
 * argument fill in DataBindingUtil's default component. They forward to the deprecated overloads,
 * which call ViewDataBinding with the layout resource id.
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

public abstract class RecommendRoomListLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView roomChooseIcon;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView roomNameText;

    /**
     * Only stores the views passed in; the caller must already have located them in the inflated
     * tree.
     */
    public RecommendRoomListLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView roomChooseIcon, LinearLayout rootLayout,
            TextView roomNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roomChooseIcon = roomChooseIcon;
        this.rootLayout = rootLayout;
        this.roomNameText = roomNameText;
    }

    @NonNull
    public static RecommendRoomListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the row is added to root. When it is false, root only
        // supplies layout parameters, and the caller attaches the returned root view later.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecommendRoomListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecommendRoomListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.recommend_room_list_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static RecommendRoomListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Uses a null parent and false, so the row is inflated detached and without layout
        // parameters from any parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.recommend_room_list_layout, null, false, bindingComponent);
    }

    public static RecommendRoomListLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecommendRoomListLayoutBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Returns the binding for view under recommend_room_list_layout. The cast assumes the view
        // tree was inflated from that layout.
        return (RecommendRoomListLayoutBinding)bind(bindingComponent, view, R.layout.recommend_room_list_layout);
    }
}
