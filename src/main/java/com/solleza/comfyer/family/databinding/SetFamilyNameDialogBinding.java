/*
 * Gives typed access to the views of the set_family_name_dialog layout: cancel and confirm
 * buttons, an EditText for input and a title TextView, held as final fields set once by the
 * constructor. The static inflateInGroup overloads create the tree and the bind overloads attach
 * to an existing one. Each short overload passes DataBindingUtil's default component to a longer
 * one, which calls ViewDataBinding with R.layout.set_family_name_dialog and casts the result.
 */
package com.solleza.comfyer.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.family.R;

public abstract class SetFamilyNameDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button sureButton;
    @NonNull
    public final EditText contentEdit;
    @NonNull
    public final TextView titleText;

    /**
     * The arguments are positional: the cancel button, then the confirm button, the edit field and
     * the title.
     */
    public SetFamilyNameDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cancelButton, Button sureButton, EditText contentEdit, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.sureButton = sureButton;
        this.contentEdit = contentEdit;
        this.titleText = titleText;
    }

    @NonNull
    public static SetFamilyNameDialogBinding inflateInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static SetFamilyNameDialogBinding inflateInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, root must be non-null; the inflated tree is then added to it.
        return (SetFamilyNameDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.set_family_name_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static SetFamilyNameDialogBinding inflateInGroup(@NonNull LayoutInflater inflater) {
        return inflateInGroup(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SetFamilyNameDialogBinding inflateInGroup(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view still has to be added to a container or
        // dialog.
        return (SetFamilyNameDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.set_family_name_dialog, null, false, component);
    }

    /**
     * The view given must already hold the set_family_name_dialog hierarchy, because lookup is
     * keyed on that layout id.
     */
    public static SetFamilyNameDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SetFamilyNameDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (SetFamilyNameDialogBinding) ViewDataBinding.bind(component, view, R.layout.set_family_name_dialog);
    }
}
