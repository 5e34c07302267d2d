/*
 * Provides the typed handles for the confirm_delete_account_dialog layout, two Buttons and three
 * TextViews, plus static factories that inflate or bind that layout. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.confirm_delete_account_dialog. Those
 * without a component parameter use DataBindingUtil.getDefaultComponent(). A concrete subclass
 * supplies the five views through the constructor.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public abstract class ConfirmDeleteAccountDialogBinding extends ViewDataBinding {

    /**
     * The parameters list both Buttons before the TextViews, unlike the interleaved field
     * declarations, so a subclass must pass firstButton, secondButton, firstText, secondText,
     * thirdText in that order.
     */
    public ConfirmDeleteAccountDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button firstButton, Button secondButton, TextView firstText, TextView secondText, TextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
    @NonNull 

    public final Button firstButton;
    @NonNull 

    public final TextView firstText;
    @NonNull 

    public final Button secondButton;
    @NonNull 

    public final TextView secondText;
    @NonNull 

    public final TextView thirdText;

    @NonNull
    public static ConfirmDeleteAccountDialogBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Returns a binding whose root is detached, so the caller must add getRoot() to whatever
        // container shows it.
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConfirmDeleteAccountDialogBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayoutWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ConfirmDeleteAccountDialogBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,  @Nullable Object component) {
        return (ConfirmDeleteAccountDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.confirm_delete_account_dialog, null, false, component);
    }


    @Deprecated
    @NonNull
    public static ConfirmDeleteAccountDialogBinding inflateLayoutWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable
    ViewGroup root,  boolean attachToRoot,  @Nullable Object component) {
        // A non-null root with attachToRoot true adds the inflated view to root immediately; with
        // false, root only supplies layout params.
        return (ConfirmDeleteAccountDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.confirm_delete_account_dialog, root, attachToRoot, component);
    }


    public static ConfirmDeleteAccountDialogBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConfirmDeleteAccountDialogBinding bindViewWithComponent(@NonNull View view,  @Nullable Object component) {
        // The cast relies on the mapper producing this binding type for the given layout id.
        return
        (ConfirmDeleteAccountDialogBinding)bind(component, view, R.layout.confirm_delete_account_dialog);
    }
}
