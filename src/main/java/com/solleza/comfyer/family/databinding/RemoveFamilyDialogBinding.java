/*
 * Holds the four views of the remove-family dialog: two AppCompatImageView buttons and two text
 * views. It offers static factories for the remove_family_dialog layout. Unlike the other bindings
 * in this package, its factories are named inflateView rather than inflate, though they follow the
 * same chain. The shorter overloads add DataBindingUtil's default component and end in
 * ViewDataBinding.inflateInternal with the layout id. bind casts the result of the static
 * ViewDataBinding.bind for the same layout.
 */
package com.solleza.comfyer.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.family.R;

public abstract class RemoveFamilyDialogBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatImageView submitButton;

    @NonNull
    public final TextView msgText;

    @NonNull
    public final TextView titleText;

    /**
     * The order is back, submit, message, title. The implementation passes slots 3, 4, 2, 1 to
     * match it.
     */
    public RemoveFamilyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView backButton, AppCompatImageView submitButton,
        TextView msgText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.submitButton = submitButton;
        this.msgText = msgText;
        this.titleText = titleText;
    }

    @NonNull
    public static RemoveFamilyDialogBinding inflateView(@NonNull LayoutInflater inflater) {
        // Delegates with the default component. The next overload down inflates with no parent and
        // attachToRoot false.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RemoveFamilyDialogBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RemoveFamilyDialogBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With a null root and attachToRoot false, the dialog view is returned unattached, ready
        // for a caller to place.
        return ViewDataBinding.<RemoveFamilyDialogBinding>inflateInternal(inflater, R.layout.remove_family_dialog, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RemoveFamilyDialogBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the overload above with no parent.
        return ViewDataBinding.<RemoveFamilyDialogBinding>inflateInternal(inflater, R.layout.remove_family_dialog, null, false, component);
    }

    public static RemoveFamilyDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RemoveFamilyDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from remove_family_dialog.
        return (RemoveFamilyDialogBinding)bind(component, view, R.layout.remove_family_dialog);
    }
}
