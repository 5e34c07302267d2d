/*
 * Gives typed access to the record settings screen: the top title, a switch icon, loop and mute
 * rows that each have a LinearLayout and an icon, a mode row with a title and a value text, and a
 * timing row. Static factories inflate record_setting_act or bind an existing tree. The overloads
 * without a component argument fill in DataBindingUtil's default component and forward to the
 * deprecated overloads, which call ViewDataBinding with the layout id.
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
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class RecordSettingActBinding extends ViewDataBinding {
    @NonNull
    public final ImageView loopRecordIcon;

    @NonNull
    public final ImageView muteRecordIcon;

    @NonNull
    public final ImageView switchIcon;

    @NonNull
    public final LinearLayout loopRecordLayout;

    @NonNull
    public final LinearLayout modeLayout;

    @NonNull
    public final LinearLayout muteRecordLayout;

    @NonNull
    public final LinearLayout timingLayout;

    @NonNull
    public final TopTitleView topTitle;

    @NonNull
    public final TextView modeText;

    @NonNull
    public final TextView modeTitleText;

    /**
     * Stores the ten views in the given order. Several parameters share a type (three ImageViews,
     * four LinearLayouts, two TextViews), so a swapped argument still compiles but binds the wrong
     * view.
     */
    public RecordSettingActBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView loopRecordIcon, ImageView muteRecordIcon, ImageView switchIcon,
            LinearLayout loopRecordLayout, LinearLayout modeLayout,
            LinearLayout muteRecordLayout, LinearLayout timingLayout,
            TopTitleView topTitle, TextView modeText, TextView modeTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loopRecordIcon = loopRecordIcon;
        this.muteRecordIcon = muteRecordIcon;
        this.switchIcon = switchIcon;
        this.loopRecordLayout = loopRecordLayout;
        this.modeLayout = modeLayout;
        this.muteRecordLayout = muteRecordLayout;
        this.timingLayout = timingLayout;
        this.topTitle = topTitle;
        this.modeText = modeText;
        this.modeTitleText = modeTitleText;
    }

    @NonNull
    public static RecordSettingActBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the screen is added to root. With false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecordSettingActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecordSettingActBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.record_setting_act, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static RecordSettingActBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with a null parent and no attach, leaving placement to the caller.
        return ViewDataBinding.inflateInternal(inflater, R.layout.record_setting_act, null, false, bindingComponent);
    }

    public static RecordSettingActBinding bind(@NonNull View view) {
        // Binds an already inflated tree with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecordSettingActBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast relies on view coming from record_setting_act.
        return (RecordSettingActBinding)bind(bindingComponent, view, R.layout.record_setting_act);
    }
}
