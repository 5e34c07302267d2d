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

/**
 * Gives typed access to the views of device_pump_settting_activity: two icons, six numbered text
 * views, a title bar and a bottom text.
 */
public abstract class DevicePumpSetttingActivityBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivIconFirst;

    @NonNull
    public final AppCompatImageView ivIconSecond;

    @NonNull
    public final TextView tvFirst;

    @NonNull
    public final TextView tvSecond;

    @NonNull
    public final TextView tvThird;

    @NonNull
    public final TextView tvFourth;

    @NonNull
    public final TextView tvFifth;

    @NonNull
    public final TextView tvSixth;

    @NonNull
    public final TopTitleView ttvTop;

    @NonNull
    public final TextView tvBottom;

    /**
     * Views are stored in parameter order. Callers must pass them to match the field names,
     * because a swap between equal types goes unnoticed.
     */
    public DevicePumpSetttingActivityBinding(Object _bindingComponent, View _root,
                                                int _localFieldCount, AppCompatImageView ivIconFirst,
                                                AppCompatImageView ivIconSecond, TextView tvFirst,
                                                TextView tvSecond, TextView tvThird, TextView tvFourth,
                                                TextView tvFifth, TextView tvSixth,
                                                TopTitleView ttvTop, TextView tvBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIconFirst = ivIconFirst;
        this.ivIconSecond = ivIconSecond;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
        this.tvFourth = tvFourth;
        this.tvFifth = tvFifth;
        this.tvSixth = tvSixth;
        this.ttvTop = ttvTop;
        this.tvBottom = tvBottom;
    }

    /**
     * Uses the default component from DataBindingUtil.
     */
    @NonNull
    public static DevicePumpSetttingActivityBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout params and the caller adds the view.
     */
    @NonNull
    public static DevicePumpSetttingActivityBinding inflateView(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DevicePumpSetttingActivityBinding inflateView(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout name is spelled as in the resource, and renaming it means updating all three
        // R.layout references here. The cast fails if the layout maps to another binding class.
        return (DevicePumpSetttingActivityBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.device_pump_settting_activity, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DevicePumpSetttingActivityBinding inflateView(@NonNull LayoutInflater inflater,
                                                                @Nullable Object component) {
        return (DevicePumpSetttingActivityBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.device_pump_settting_activity, null, false, component);
    }

    /**
     * view must be the root of an inflated device_pump_settting_activity layout.
     */
    public static DevicePumpSetttingActivityBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component is passed through to bind unchanged.
     */
    @Deprecated
    public static DevicePumpSetttingActivityBinding bindView(@NonNull View view,
                                                             @Nullable Object component) {
        return (DevicePumpSetttingActivityBinding)bind(component, view, R.layout.device_pump_settting_activity);
    }
}
