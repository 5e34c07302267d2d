/*
 * Gives final references to the views of the setting_device_offtime_dialog layout: a NumberPicker,
 * a title text and two ImageViews named as buttons. Instances come from inflating that layout or
 * from binding a view already inflated from it. The component-less overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.setting_device_offtime_dialog and cast the result to this type. Apart from these views,
 * the class holds no state beyond what ViewDataBinding keeps.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

/** Holds all the views for /res/layout/setting_device_offtime_dialog.xml. */
public abstract class SettingDeviceOfftimeDialogBinding extends ViewDataBinding {
	/**
	 * The cancel and sure views are typed ImageView here, so callers must not treat them as
	 * Button; the concrete subclass casts its slots to these same types.
	 */
	public SettingDeviceOfftimeDialogBinding(@Nullable Object _bindingComponent,
			@NonNull View _root, int _localFieldCount, @NonNull ImageView cancelButton,
			@NonNull ImageView sureButton, @NonNull NumberPicker numberPicker,
			@NonNull TextView titleText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.cancelButton = cancelButton;
		this.sureButton = sureButton;
		this.numberPicker = numberPicker;
		this.titleText = titleText;
	}

	@NonNull
	public final ImageView cancelButton;

	@NonNull
	public final ImageView sureButton;

	@NonNull
	public final NumberPicker numberPicker;

	@NonNull
	public final TextView titleText;

	/**
	 * Inflates /res/layout/setting_device_offtime_dialog.xml without a parent, using the default binding component.
	 */
	@NonNull
	public static SettingDeviceOfftimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
		// Equivalent to the four-argument overload with a null container and attachToRoot false.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates /res/layout/setting_device_offtime_dialog.xml using the default binding component.
	 */
	@NonNull
	public static SettingDeviceOfftimeDialogBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container, boolean attachToRoot) {
		return inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates /res/layout/setting_device_offtime_dialog.xml without a parent.
	 */
	@Deprecated
	@NonNull
	public static SettingDeviceOfftimeDialogBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object bindingComponent) {
		// Although deprecated, both non-deprecated inflate overloads still route through this path
		// or the next one.
		return (SettingDeviceOfftimeDialogBinding) ViewDataBinding.inflateInternal(inflater,
				R.layout.setting_device_offtime_dialog, null, false, bindingComponent);
	}

	/**
	 * Inflates /res/layout/setting_device_offtime_dialog.xml.
	 */
	@Deprecated
	@NonNull
	public static SettingDeviceOfftimeDialogBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container, boolean attachToRoot, @Nullable Object bindingComponent) {
		return (SettingDeviceOfftimeDialogBinding) ViewDataBinding.inflateInternal(inflater,
				R.layout.setting_device_offtime_dialog, container, attachToRoot, bindingComponent);
	}

	/**
	 * Binds an already inflated /res/layout/setting_device_offtime_dialog.xml using the default binding component.
	 */
	public static SettingDeviceOfftimeDialogBinding bindFrom(@NonNull View view) {
		// Use this when the dialog view was inflated some other way; the view must come from this
		// layout.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Binds an already inflated /res/layout/setting_device_offtime_dialog.xml.
	 */
	@Deprecated
	public static SettingDeviceOfftimeDialogBinding bind(@NonNull View view,
			@Nullable Object bindingComponent) {
		// ViewDataBinding.bind takes the component, then the view, then the layout id.
		return (SettingDeviceOfftimeDialogBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.setting_device_offtime_dialog);
	}
}
