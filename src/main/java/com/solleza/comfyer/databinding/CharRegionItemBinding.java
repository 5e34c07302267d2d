/*
 * Exposes the one TextView of the char_region_item layout and the static ways to get it: inflating
 * fresh views or binding a view already inflated. All overloads reach
 * ViewDataBinding.inflateInternal or bind with R.layout.char_region_item. Those without a
 * component argument pass DataBindingUtil.getDefaultComponent().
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

public abstract class CharRegionItemBinding extends ViewDataBinding {

    /**
     * Keeps only the view handed in; the local field count goes to ViewDataBinding unchanged.
     */
    public CharRegionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
    @NonNull 

    public final TextView textView;

    @NonNull
    public static CharRegionItemBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CharRegionItemBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayoutWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CharRegionItemBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,  @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned binding's root is detached and
        // the caller must attach it.
        return (CharRegionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.char_region_item, null, false, component);
    }


    @Deprecated
    @NonNull
    public static CharRegionItemBinding inflateLayoutWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable
    ViewGroup root,  boolean attachToRoot,  @Nullable Object component) {
        return (CharRegionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.char_region_item, root, attachToRoot, component);
    }


    public static CharRegionItemBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CharRegionItemBinding bindViewWithComponent(@NonNull View view,  @Nullable Object component) {
        // Expects a view inflated from char_region_item, because the layout id selects which
        // binding class the mapper builds.
        return
        (CharRegionItemBinding)bind(component, view, R.layout.char_region_item);
    }
}
