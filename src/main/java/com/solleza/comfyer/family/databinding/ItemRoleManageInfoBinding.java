/*
 * Holds the two text views of the role management info item and offers static entry points that
 * inflate the item_role_manage_info layout or bind a view already inflated from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and the overloads without
 * a component fill in DataBindingUtil's default one. bind goes through the static
 * ViewDataBinding.bind with the same layout id. A subclass finds the views and passes them to the
 * constructor.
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

import com.solleza.comfyer.family.R;

public abstract class ItemRoleManageInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView infoDes;

    @NonNull
    public final TextView infoTitle;

    public ItemRoleManageInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView infoDes, TextView infoTitle) {
        // The views arrive already found. Subclasses must pass them in the order infoDes, then
        // infoTitle, or the two fields would be swapped.
        super(_bindingComponent, _root, _localFieldCount);
        this.infoDes = infoDes;
        this.infoTitle = infoTitle;
    }

    @NonNull
    public static ItemRoleManageInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which inflates with no parent and attachToRoot
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRoleManageInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRoleManageInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root. With a null root, no parent
        // supplies layout parameters for the new root view.
        return ViewDataBinding.<ItemRoleManageInfoBinding>inflateInternal(inflater, R.layout.item_role_manage_info, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRoleManageInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemRoleManageInfoBinding>inflateInternal(inflater, R.layout.item_role_manage_info, null, false, component);
    }

    public static ItemRoleManageInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRoleManageInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from item_role_manage_info.
        return (ItemRoleManageInfoBinding)bind(component, view, R.layout.item_role_manage_info);
    }
}
