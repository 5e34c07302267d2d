/*
 * Gives final references to ten views of the setup_password_act layout. These are the password and
 * confirm-password fields, each with its icon, visibility icon and container, plus a register
 * container and a TopTitleView. It is built by inflating the layout or by binding a view already
 * inflated from it. Component-less overloads pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.setup_password_act and cast the result to this abstract type, whose subclass locates
 * the views.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

/** Holds all the views for /res/layout/setup_password_act.xml. */
public abstract class SetupPasswordActBinding extends ViewDataBinding {
	/**
	 * The ten view parameters follow a fixed order that the concrete subclass must match. Swapping
	 * two parameters of the same type, such as the two EditTexts or the four ImageViews, would
	 * still compile but bind the wrong views.
	 */
	public SetupPasswordActBinding(@Nullable Object _bindingComponent, @NonNull View _root,
			int _localFieldCount, @NonNull EditText confirmPasswordEdit,
			@NonNull EditText passwordEdit, @NonNull ImageView confirmPasswordVisibleIcon,
			@NonNull ImageView confirmPasswordIcon, @NonNull ImageView passwordVisibleIcon,
			@NonNull ImageView passwordIcon, @NonNull LinearLayout confirmPasswordContainer,
			@NonNull LinearLayout passwordContainer, @NonNull RelativeLayout registerContainer,
			@NonNull TopTitleView topTitleView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.confirmPasswordEdit = confirmPasswordEdit;
		this.passwordEdit = passwordEdit;
		this.confirmPasswordVisibleIcon = confirmPasswordVisibleIcon;
		this.confirmPasswordIcon = confirmPasswordIcon;
		this.passwordVisibleIcon = passwordVisibleIcon;
		this.passwordIcon = passwordIcon;
		this.confirmPasswordContainer = confirmPasswordContainer;
		this.passwordContainer = passwordContainer;
		this.registerContainer = registerContainer;
		this.topTitleView = topTitleView;
	}

	@NonNull
	public final EditText confirmPasswordEdit;

	@NonNull
	public final EditText passwordEdit;

	@NonNull
	public final ImageView confirmPasswordVisibleIcon;

	@NonNull
	public final ImageView confirmPasswordIcon;

	@NonNull
	public final ImageView passwordVisibleIcon;

	@NonNull
	public final ImageView passwordIcon;

	@NonNull
	public final LinearLayout confirmPasswordContainer;

	@NonNull
	public final LinearLayout passwordContainer;

	@NonNull
	public final RelativeLayout registerContainer;

	@NonNull
	public final TopTitleView topTitleView;

	/**
	 * Inflates /res/layout/setup_password_act.xml without a parent, using the default binding component.
	 */
	@NonNull
	public static SetupPasswordActBinding inflate(@NonNull LayoutInflater inflater) {
		// Chains through the two-argument overload, which supplies null and false to
		// inflateInternal.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates /res/layout/setup_password_act.xml using the default binding component.
	 */
	@NonNull
	public static SetupPasswordActBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container, boolean attachToRoot) {
		return inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates /res/layout/setup_password_act.xml without a parent.
	 */
	@Deprecated
	@NonNull
	public static SetupPasswordActBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object bindingComponent) {
		// With a null container the root gets no layout params from a parent and is attached
		// nowhere.
		return (SetupPasswordActBinding) ViewDataBinding.inflateInternal(inflater, R.layout.setup_password_act, null,
				false, bindingComponent);
	}

	/**
	 * Inflates /res/layout/setup_password_act.xml.
	 */
	@Deprecated
	@NonNull
	public static SetupPasswordActBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container, boolean attachToRoot, @Nullable Object bindingComponent) {
		// If attachToRoot is true, container must be non-null for the view to be added; with
		// false, container only shapes layout params.
		return (SetupPasswordActBinding) ViewDataBinding.inflateInternal(inflater, R.layout.setup_password_act, container,
				attachToRoot, bindingComponent);
	}

	/**
	 * Binds an already inflated /res/layout/setup_password_act.xml using the default binding component.
	 */
	public static SetupPasswordActBinding bindFrom(@NonNull View view) {
		// The cast in bind expects the binding for setup_password_act, so the view must come from
		// that layout.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Binds an already inflated /res/layout/setup_password_act.xml.
	 */
	@Deprecated
	public static SetupPasswordActBinding bind(@NonNull View view,
			@Nullable Object bindingComponent) {
		return (SetupPasswordActBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.setup_password_act);
	}
}
