/*
 * Gives typed, final references to the views of the set_new_psw_act layout, built either by
 * inflating that layout or by attaching to a view tree already inflated from it. The two
 * non-deprecated inflate overloads and bindFrom only add DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overloads. Those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.set_new_psw_act. The result is cast to this abstract type,
 * whose concrete subclass locates the views and passes them to the constructor.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

/** Holds all the views for /res/layout/set_new_psw_act.xml. */
public abstract class SetNewPswActBinding extends ViewDataBinding {
	/**
	 * The base class keeps the component, root and local field count first; then each view is
	 * stored once. Because the fields are final, a binding can never be pointed at other views.
	 */
	public SetNewPswActBinding(@Nullable Object _bindingComponent, @NonNull View _root,
			int _localFieldCount, @NonNull EditText newEmailEdit,
			@NonNull RelativeLayout pswContainer,
			@NonNull RelativeLayout getCodeContainer, @NonNull TopTitleView topTitleView,
			@NonNull TextView describeText, @NonNull TextView titleText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.newEmailEdit = newEmailEdit;
		this.pswContainer = pswContainer;
		this.getCodeContainer = getCodeContainer;
		this.topTitleView = topTitleView;
		this.describeText = describeText;
		this.titleText = titleText;
	}

	@NonNull
	public final EditText newEmailEdit;

	@NonNull
	public final RelativeLayout pswContainer;

	@NonNull
	public final RelativeLayout getCodeContainer;

	@NonNull
	public final TopTitleView topTitleView;

	@NonNull
	public final TextView describeText;

	@NonNull
	public final TextView titleText;

	/**
	 * Inflates /res/layout/set_new_psw_act.xml without a parent, using the default binding component.
	 */
	@NonNull
	public static SetNewPswActBinding inflate(@NonNull LayoutInflater inflater) {
		// No container is given, so the root is inflated detached and without parent layout
		// params.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates /res/layout/set_new_psw_act.xml using the default binding component.
	 */
	@NonNull
	public static SetNewPswActBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container, boolean attachToRoot) {
		return inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates /res/layout/set_new_psw_act.xml without a parent.
	 */
	@Deprecated
	@NonNull
	public static SetNewPswActBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object bindingComponent) {
		// Both non-deprecated inflate overloads still reach this method or the next, so their
		// behavior is this one's.
		return (SetNewPswActBinding) ViewDataBinding.inflateInternal(inflater, R.layout.set_new_psw_act, null, false, bindingComponent);
	}

	/**
	 * Inflates /res/layout/set_new_psw_act.xml.
	 */
	@Deprecated
	@NonNull
	public static SetNewPswActBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container, boolean attachToRoot, @Nullable Object bindingComponent) {
		// With attachToRoot true the new root is added to container; with false, container only
		// supplies layout params.
		return (SetNewPswActBinding) ViewDataBinding.inflateInternal(inflater, R.layout.set_new_psw_act, container, attachToRoot, bindingComponent);
	}

	/**
	 * Binds an already inflated /res/layout/set_new_psw_act.xml using the default binding component.
	 */
	public static SetNewPswActBinding bindFrom(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Binds an already inflated /res/layout/set_new_psw_act.xml.
	 */
	@Deprecated
	public static SetNewPswActBinding bind(@NonNull View view,
			@Nullable Object bindingComponent) {
		// The component comes first here, then the view and layout id, which is the opposite order
		// to this method's parameters.
		return (SetNewPswActBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.set_new_psw_act);
	}
}
