/*
 * Holds the single TextView of the char_list_item layout and provides the factory methods that
 * produce the binding. Each inflate or bind overload ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.char_list_item. DataBindingUtil.getDefaultComponent() is used wherever no
 * component is given.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public abstract class CharListItemBinding extends ViewDataBinding {

    /**
     * textView is the layout's root view itself, since the concrete subclass takes it from slot 0.
     */
    public CharListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
    @NonNull 

    public final TextView textView;

    @NonNull
    public static CharListItemBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CharListItemBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent, the root's layout params are resolved against it; with attachToRoot
        // false, the caller must still add the view to that parent.
        return inflateLayoutWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CharListItemBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,  @Nullable Object component) {
        return (CharListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.char_list_item, null, false, component);
    }


    @Deprecated
    @NonNull
    public static CharListItemBinding inflateLayoutWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable
    ViewGroup root,  boolean attachToRoot,  @Nullable Object component) {
        return (CharListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.char_list_item, root, attachToRoot, component);
    }


    public static CharListItemBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CharListItemBinding bindViewWithComponent(@NonNull View view,  @Nullable Object component) {
        // Binds a view already inflated from char_list_item; the result is cast without a type
        // check.
        return
        (CharListItemBinding)bind(component, view, R.layout.char_list_item);
    }
}
