/*
 * Exposes seven views of one layout resource through final fields: a top title, an avatar image,
 * and a row layout plus a text for each of the other two entries. Static inflate overloads build
 * the tree through ViewDataBinding.inflateInternal, and the bind overloads wrap a view already
 * inflated from that resource. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overload that takes one.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

/**
 * Generated holder for user_data_act; one final field for each view with an id in the layout.
 */
public abstract class UserDataActBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final RelativeLayout avatarLayout;

  @NonNull
  public final RelativeLayout nicknameLayout;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final RelativeLayout timezoneLayout;

  @NonNull
  public final TextView timezoneText;

  @NonNull
  public final TopTitleView topTitleView;

  /**
   * The seven fields are set once here, in parameter order, which the subclass must match view by
   * view. _localFieldCount sizes the base class's observer slots.
   */
  public UserDataActBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarImage, RelativeLayout avatarLayout, RelativeLayout nicknameLayout, TextView nicknameText, RelativeLayout timezoneLayout, TextView timezoneText, TopTitleView topTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.avatarLayout = avatarLayout;
    this.nicknameLayout = nicknameLayout;
    this.nicknameText = nicknameText;
    this.timezoneLayout = timezoneLayout;
    this.timezoneText = timezoneText;
    this.topTitleView = topTitleView;
  }

  @NonNull
  public static UserDataActBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument form, so there is no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserDataActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false returns a detached root, and the caller must add it to a parent; root
    // only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDataActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.user_data_act and casts the binding the library registers for it.
    return ViewDataBinding.<UserDataActBinding>inflateInternal(inflater, R.layout.user_data_act, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserDataActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent leaves the root's layout_ attributes unresolved.
    return ViewDataBinding.<UserDataActBinding>inflateInternal(inflater, R.layout.user_data_act, null, false, component);
  }

  public static UserDataActBinding bind(@NonNull View view) {
    // Uses the default component in effect at the time of the call, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserDataActBinding bind(@NonNull View view, @Nullable Object component) {
    // The resource id decides which binding class is built; the cast relies on the view coming
    // from user_data_act.
    return (UserDataActBinding)bind(component, view, R.layout.user_data_act);
  }
}
