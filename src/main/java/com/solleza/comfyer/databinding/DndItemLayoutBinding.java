/*
 * Exposes the root container and three text views of the dnd_item_layout layout as final fields,
 * with static factories that inflate that layout or bind to one already inflated. Overloads
 * without a component supply DataBindingUtil.getDefaultComponent() and delegate to the overload
 * that takes one. That overload reaches ViewDataBinding.inflateInternal or the base bind with the
 * layout id. Unlike the other layouts here, the root LinearLayout is itself a field of this
 * abstract type, so callers reach it without a subclass.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public abstract class DndItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView dayText;

    @NonNull
    public final TextView remarkText;

    @NonNull
    public final TextView timeText;

    /**
     * The TextViews are positional, in the order day, remark, time. Swapping two of them still
     * compiles but wires the wrong views.
     */
    public DndItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout, TextView dayText, TextView remarkText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.dayText = dayText;
        this.remarkText = remarkText;
        this.timeText = timeText;
    }
    @NonNull
    public static DndItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DndItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DndItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root lends its layout params; the view is added to root only when
        // attachToRoot is true.
        return ViewDataBinding.<DndItemLayoutBinding>inflateInternal(inflater, R.layout.dnd_item_layout, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static DndItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parentless inflation: the root's layout params come only from the layout file.
        return ViewDataBinding.<DndItemLayoutBinding>inflateInternal(inflater, R.layout.dnd_item_layout, null, false, component);
    }
    public static DndItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DndItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on the top view of a dnd_item_layout hierarchy, since the base bind resolves
        // the binding class from that layout id.
        return (DndItemLayoutBinding)bind(component, view, R.layout.dnd_item_layout);
    }
}
