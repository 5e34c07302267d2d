/*
 * Gives final references to four views of the share_device_act layout: a share button, two edit
 * fields and a TopTitleView. It is obtained by inflating the layout or by binding a view already
 * inflated from it. The overloads without a component argument add
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.share_device_act and cast
 * the result to this abstract type.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

/** Holds all the views for /res/layout/share_device_act.xml. */
public abstract class ShareDeviceActBinding extends ViewDataBinding {
	/**
	 * Base class state is set before the views are stored. The two EditText parameters can be told
	 * apart only by position, with the target before the message.
	 */
	public ShareDeviceActBinding(@Nullable Object _bindingComponent, @NonNull View _root,
			int _localFieldCount, @NonNull Button shareButton, @NonNull EditText shareTargetEdit,
			@NonNull EditText shareMessageEdit, @NonNull TopTitleView topTitleView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.shareButton = shareButton;
		this.shareTargetEdit = shareTargetEdit;
		this.shareMessageEdit = shareMessageEdit;
		this.topTitleView = topTitleView;
	}

	@NonNull
	public final Button shareButton;

	@NonNull
	public final EditText shareTargetEdit;

	@NonNull
	public final EditText shareMessageEdit;

	@NonNull
	public final TopTitleView topTitleView;

	/**
	 * Inflates /res/layout/share_device_act.xml without a parent, using the default binding component.
	 */
	@NonNull
	public static ShareDeviceActBinding inflate(@NonNull LayoutInflater inflater) {
		// Yields a detached root, with a null container and attachToRoot false.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates /res/layout/share_device_act.xml using the default binding component.
	 */
	@NonNull
	public static ShareDeviceActBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container, boolean attachToRoot) {
		return inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates /res/layout/share_device_act.xml without a parent.
	 */
	@Deprecated
	@NonNull
	public static ShareDeviceActBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object bindingComponent) {
		// Keeps working despite the deprecation, since the non-deprecated overloads call it.
		return (ShareDeviceActBinding) ViewDataBinding.inflateInternal(inflater, R.layout.share_device_act, null, false,
				bindingComponent);
	}

	/**
	 * Inflates /res/layout/share_device_act.xml.
	 */
	@Deprecated
	@NonNull
	public static ShareDeviceActBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container, boolean attachToRoot, @Nullable Object bindingComponent) {
		// attachToRoot true adds the root to container; false uses container only for layout
		// params.
		return (ShareDeviceActBinding) ViewDataBinding.inflateInternal(inflater, R.layout.share_device_act, container,
				attachToRoot, bindingComponent);
	}

	/**
	 * Binds an already inflated /res/layout/share_device_act.xml using the default binding component.
	 */
	public static ShareDeviceActBinding bindFrom(@NonNull View view) {
		// For an existing view from share_device_act, bound with the default component.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Binds an already inflated /res/layout/share_device_act.xml.
	 */
	@Deprecated
	public static ShareDeviceActBinding bind(@NonNull View view,
			@Nullable Object bindingComponent) {
		// ViewDataBinding.bind takes the component first, then the view and the layout id.
		return (ShareDeviceActBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.share_device_act);
	}
}
