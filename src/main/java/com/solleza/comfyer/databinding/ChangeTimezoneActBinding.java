/*
 * Declares the two typed view handles for the change_timezone_act layout and the static entry
 * points that inflate that layout, or bind an existing view of it, into a binding object. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.change_timezone_act. The
 * overloads without a component parameter supply DataBindingUtil.getDefaultComponent(). A concrete
 * subclass fills both final fields through the constructor.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class ChangeTimezoneActBinding extends ViewDataBinding {

    /**
     * Stores the views exactly as found in the inflated tree; the fields are final, so they cannot
     * be reassigned later.
     */
    public ChangeTimezoneActBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TopTitleView topTitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.topTitleView = topTitleView;
    }
    @NonNull 

    public final RecyclerView recyclerView;
    @NonNull 

    public final TopTitleView topTitleView;

    @NonNull
    public static ChangeTimezoneActBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container, and the root's layout_ attributes are not resolved against any
        // parent.
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChangeTimezoneActBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayoutWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChangeTimezoneActBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,  @Nullable Object component) {
        // The cast holds because inflateInternal returns the binding class that the data binding
        // mapper registers for this layout id.
        return (ChangeTimezoneActBinding)ViewDataBinding.inflateInternal(inflater, R.layout.change_timezone_act, null, false, component);
    }


    @Deprecated
    @NonNull
    public static ChangeTimezoneActBinding inflateLayoutWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable
    ViewGroup root,  boolean attachToRoot,  @Nullable Object component) {
        return (ChangeTimezoneActBinding)ViewDataBinding.inflateInternal(inflater, R.layout.change_timezone_act, root, attachToRoot, component);
    }


    public static ChangeTimezoneActBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChangeTimezoneActBinding bindViewWithComponent(@NonNull View view,  @Nullable Object component) {
        // Only views inflated from change_timezone_act are expected here, because the layout id
        // decides which binding class the mapper builds.
        return
        (ChangeTimezoneActBinding)bind(component, view, R.layout.change_timezone_act);
    }
}
