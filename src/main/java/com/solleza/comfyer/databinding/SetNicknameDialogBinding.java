/*
 * Gives final references to the four views of the set_nickname_dialog layout: two buttons, an edit
 * field and a title text. It can inflate the layout itself or attach to a view already inflated
 * from it. Each path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.set_nickname_dialog, and the result is cast to this abstract type. Overloads without a
 * component argument fetch DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones.
 */
package com.solleza.comfyer.databinding;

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

import com.solleza.comfyer.R;

/** Holds all the views for /res/layout/set_nickname_dialog.xml. */
public abstract class SetNicknameDialogBinding extends ViewDataBinding {
	/**
	 * Called by the concrete subclass with views it has already located; the base class is set up
	 * before any field is assigned.
	 */
	public SetNicknameDialogBinding(@Nullable Object _bindingComponent, @NonNull View _root,
			int _localFieldCount, @NonNull Button cancelButton, @NonNull Button sureButton,
			@NonNull EditText contentEdit, @NonNull TextView titleText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.cancelButton = cancelButton;
		this.sureButton = sureButton;
		this.contentEdit = contentEdit;
		this.titleText = titleText;
	}

	@NonNull
	public final Button cancelButton;

	@NonNull
	public final Button sureButton;

	@NonNull
	public final EditText contentEdit;

	@NonNull
	public final TextView titleText;

	/**
	 * Inflates /res/layout/set_nickname_dialog.xml without a parent, using the default binding component.
	 */
	@NonNull
	public static SetNicknameDialogBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates /res/layout/set_nickname_dialog.xml using the default binding component.
	 */
	@NonNull
	public static SetNicknameDialogBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container, boolean attachToRoot) {
		// container may be null, in which case attachToRoot has nothing to attach to.
		return inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates /res/layout/set_nickname_dialog.xml without a parent.
	 */
	@Deprecated
	@NonNull
	public static SetNicknameDialogBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object bindingComponent) {
		// Passing null and false leaves the root unattached and without parent layout params.
		return (SetNicknameDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.set_nickname_dialog, null,
				false, bindingComponent);
	}

	/**
	 * Inflates /res/layout/set_nickname_dialog.xml.
	 */
	@Deprecated
	@NonNull
	public static SetNicknameDialogBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container, boolean attachToRoot, @Nullable Object bindingComponent) {
		return (SetNicknameDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.set_nickname_dialog, container,
				attachToRoot, bindingComponent);
	}

	/**
	 * Binds an already inflated /res/layout/set_nickname_dialog.xml using the default binding component.
	 */
	public static SetNicknameDialogBinding bindFrom(@NonNull View view) {
		// For a view tree inflated without this class; the view must come from
		// set_nickname_dialog.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Binds an already inflated /res/layout/set_nickname_dialog.xml.
	 */
	@Deprecated
	public static SetNicknameDialogBinding bind(@NonNull View view,
			@Nullable Object bindingComponent) {
		// The cast expects the binding that the library makes for this layout id.
		return (SetNicknameDialogBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.set_nickname_dialog);
	}
}
