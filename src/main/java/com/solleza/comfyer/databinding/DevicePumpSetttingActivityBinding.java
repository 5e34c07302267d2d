/*
 * Abstract binding for R.layout.device_pump_settting_activity with ten non-null view references a
 * to j: two AppCompatImageViews, seven TextViews and one TopTitleView. A subclass supplies them
 * through the constructor. Static methods either inflate the layout or bind an existing view. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones, which call ViewDataBinding.inflateInternal or bind with this layout id and cast
 * the result to this type.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class DevicePumpSetttingActivityBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView a;

    @NonNull
    public final AppCompatImageView b;

    @NonNull
    public final TextView c;

    @NonNull
    public final TextView d;

    @NonNull
    public final TextView e;

    @NonNull
    public final TextView f;

    @NonNull
    public final TextView g;

    @NonNull
    public final TextView h;

    @NonNull
    public final TopTitleView i;

    @NonNull
    public final TextView j;

    /**
     * Fields are assigned in parameter order, so a subclass must pass the ten views in exactly
     * this sequence; same-type views swapped here would still compile but would point at the wrong
     * widgets.
     */
    public DevicePumpSetttingActivityBinding(Object _bindingComponent, View _root,
                                                int _localFieldCount, AppCompatImageView a,
                                                AppCompatImageView b, TextView c,
                                                TextView d, TextView e, TextView f,
                                                TextView g, TextView h,
                                                TopTitleView i, TextView j) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }

    @NonNull
    public static DevicePumpSetttingActivityBinding c(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DevicePumpSetttingActivityBinding inflateView(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component; passing a parent with attachToRoot false applies its
        // layout params without adding the view.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DevicePumpSetttingActivityBinding inflateView(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the binding built for this layout id is of another
        // class.
        return (DevicePumpSetttingActivityBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.device_pump_settting_activity, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DevicePumpSetttingActivityBinding inflateView(@NonNull LayoutInflater inflater,
                                                                @Nullable Object component) {
        // A null parent and false attach give a detached tree that the caller must add to a
        // container.
        return (DevicePumpSetttingActivityBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.device_pump_settting_activity, null, false, component);
    }

    /**
     * The view must come from device_pump_settting_activity, because bind matches on that layout
     * id.
     */
    public static DevicePumpSetttingActivityBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DevicePumpSetttingActivityBinding bindView(@NonNull View view,
                                                             @Nullable Object component) {
        return (DevicePumpSetttingActivityBinding)bind(component, view, R.layout.device_pump_settting_activity);
    }
}
