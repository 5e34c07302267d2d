/*
 * Wraps the email_detailed_act layout: an image, a title view and four text views, held as final
 * fields set through the constructor. Static factories inflate the layout or bind to an already
 * inflated one. Each overload without a component adds DataBindingUtil.getDefaultComponent() and
 * forwards to the overload that takes one. That overload calls ViewDataBinding.inflateInternal, or
 * the base bind, with R.layout.email_detailed_act, and the result is cast to this type.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class EmailDetailedActBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView changeText;

    @NonNull
    public final TopTitleView topTitle;

    @NonNull
    public final TextView checkText;

    @NonNull
    public final TextView userText;

    @NonNull
    public final TextView userEmailText;

    /**
     * Four of the six views are TextViews passed by position (changeText, checkText, userText,
     * userEmailText). A subclass that orders its casts differently still compiles but points the
     * fields at the wrong views.
     */
    public EmailDetailedActBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, TextView changeText, TopTitleView topTitle, TextView checkText,
            TextView userText, TextView userEmailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.changeText = changeText;
        this.topTitle = topTitle;
        this.checkText = checkText;
        this.userText = userText;
        this.userEmailText = userEmailText;
    }
    @NonNull
    public static EmailDetailedActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EmailDetailedActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EmailDetailedActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If root is non-null it supplies layout params; the view is added to it only when
        // attachToRoot is true.
        return ViewDataBinding.<EmailDetailedActBinding>inflateInternal(inflater, R.layout.email_detailed_act, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static EmailDetailedActBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root's layout params come only from the layout file
        // and the caller attaches the view.
        return ViewDataBinding.<EmailDetailedActBinding>inflateInternal(inflater, R.layout.email_detailed_act, null, false, component);
    }
    public static EmailDetailedActBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EmailDetailedActBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the top of an email_detailed_act hierarchy, because the base bind looks
        // up the binding class from that layout id.
        return (EmailDetailedActBinding)bind(component, view, R.layout.email_detailed_act);
    }
}
