/*
 * Declares the view fields of the delete_account_explain_act layout and the static entry points
 * that inflate that layout or attach to a view that is already inflated. Every inflate and bind
 * overload without a component argument forwards to its deprecated twin with DataBindingUtil's
 * default component. Those twins hand the layout id to ViewDataBinding, which returns the concrete
 * binding cast to this type. Subclasses supply the views through the constructor.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class DeleteAccountExplainActBinding extends ViewDataBinding {
    @NonNull
    public final TextView gotoText;
    @NonNull
    public final TextView realTimeText;
    @NonNull
    public final TopTitleView topTitle;
    /**
     * Parameters come in the order topTitle, gotoText, realTimeText, not the field order, so a
     * subclass must pass views in this order; swapping the two TextViews would still compile and
     * bind the wrong view.
     */
    public DeleteAccountExplainActBinding(Object _bindingComponent, View _root, int _localFieldCount, TopTitleView topTitle, TextView gotoText, TextView realTimeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topTitle = topTitle;
        this.gotoText = gotoText;
        this.realTimeText = realTimeText;
    }

    @NonNull
    public static DeleteAccountExplainActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeleteAccountExplainActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeleteAccountExplainActBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout is inflated detached and attachToRoot is false.
        return ViewDataBinding.<DeleteAccountExplainActBinding>inflateInternal(inflater, com.solleza.comfyer.R.layout.delete_account_explain_act, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DeleteAccountExplainActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DeleteAccountExplainActBinding>inflateInternal(inflater, com.solleza.comfyer.R.layout.delete_account_explain_act, root, attachToRoot, component);
    }

    public static DeleteAccountExplainActBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeleteAccountExplainActBinding bind(@NonNull View view, @Nullable Object component) {
        return (DeleteAccountExplainActBinding)bind(component, view, com.solleza.comfyer.R.layout.delete_account_explain_act);
    }
}
