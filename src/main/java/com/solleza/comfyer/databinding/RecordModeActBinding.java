/*
 * Gives typed access to the record mode screen: two mode rows, each with a LinearLayout and an
 * icon, plus the top title view. Static factories inflate record_mode_act or bind an existing
 * tree. The overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads, which call ViewDataBinding with that layout id.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class RecordModeActBinding extends ViewDataBinding {
    @NonNull
    public final ImageView continuousModeIcon;

    @NonNull
    public final ImageView eventModeIcon;

    @NonNull
    public final LinearLayout continuousModeLayout;

    @NonNull
    public final LinearLayout eventModeLayout;

    @NonNull
    public final TopTitleView topTitle;

    /**
     * Stores the five views given by the subclass. The continuous and event icons and layouts must
     * arrive in exactly this parameter order, because pairs of the same type cannot be told apart
     * by the compiler.
     */
    public RecordModeActBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView continuousModeIcon, ImageView eventModeIcon,
            LinearLayout continuousModeLayout, LinearLayout eventModeLayout,
            TopTitleView topTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continuousModeIcon = continuousModeIcon;
        this.eventModeIcon = eventModeIcon;
        this.continuousModeLayout = continuousModeLayout;
        this.eventModeLayout = eventModeLayout;
        this.topTitle = topTitle;
    }

    @NonNull
    public static RecordModeActBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated screen joins root. With false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecordModeActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecordModeActBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.record_mode_act, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static RecordModeActBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Uses a null parent and no attach, so the caller must place the returned root view
        // itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.record_mode_act, null, false, bindingComponent);
    }

    public static RecordModeActBinding bind(@NonNull View view) {
        // Binds a view tree that has already been inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecordModeActBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast assumes view's tree came from record_mode_act.
        return (RecordModeActBinding)bind(bindingComponent, view, R.layout.record_mode_act);
    }
}
