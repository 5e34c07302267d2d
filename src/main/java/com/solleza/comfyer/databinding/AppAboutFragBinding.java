/*
 * Exposes the app_about_frag resource as a typed data binding over sixteen views: five
 * ConstraintLayouts, two ImageViews, six LinearLayouts and three TextViews.
 * AppAboutFragBindingImpl fills these fields through the protected constructor, taking each view
 * from a slot in its bindings array. Callers obtain instances through inflate or bind. Overloads
 * without a component argument forward DataBindingUtil's default component to the deprecated
 * overload that takes one, and that overload calls into ViewDataBinding with the app_about_frag
 * layout id.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public abstract class AppAboutFragBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAboutAccountInfo;

  @NonNull
  public final ConstraintLayout clAboutAppDescription;

  @NonNull
  public final ConstraintLayout clAboutAppVersion;

  @NonNull
  public final ConstraintLayout clAboutClearCache;

  @NonNull
  public final ConstraintLayout clAboutQa;

  @NonNull
  public final ImageView ivAboutVersionDot;

  @NonNull
  public final ImageView ivAboutVersionIcon;

  /**
   * The six LinearLayout fields are declared alphabetically, not in layout order.
   * AppAboutFragBindingImpl's id table gives email slot 11, facebook 12, twitter 13, instagram 14,
   * reddit 15 and youtube 16.
   */
  @NonNull
  public final LinearLayout llAboutEmail;

  @NonNull
  public final LinearLayout llAboutFacebook;

  @NonNull
  public final LinearLayout llAboutInstagram;

  @NonNull
  public final LinearLayout llAboutReddit;

  @NonNull
  public final LinearLayout llAboutTwitter;

  @NonNull
  public final LinearLayout llAboutYoutube;

  @NonNull
  public final TextView tvAboutAccountName;

  @NonNull
  public final TextView tvAboutAppVersion;

  @NonNull
  public final TextView tvAboutTitle;

  /**
   * Parameters follow the field names alphabetically, so AppAboutFragBindingImpl passes its
   * bindings out of slot order. For example, tvAboutTitle is slot 1 but the last argument, and
   * llAboutTwitter at slot 13 comes after llAboutReddit at slot 15. Views of the same type can be
   * swapped here without any compile error.
   */
  protected AppAboutFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAboutAccountInfo, ConstraintLayout clAboutAppDescription,
      ConstraintLayout clAboutAppVersion, ConstraintLayout clAboutClearCache,
      ConstraintLayout clAboutQa, ImageView ivAboutVersionDot, ImageView ivAboutVersionIcon,
      LinearLayout llAboutEmail, LinearLayout llAboutFacebook, LinearLayout llAboutInstagram,
      LinearLayout llAboutReddit, LinearLayout llAboutTwitter, LinearLayout llAboutYoutube,
      TextView tvAboutAccountName, TextView tvAboutAppVersion, TextView tvAboutTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAboutAccountInfo = clAboutAccountInfo;
    this.clAboutAppDescription = clAboutAppDescription;
    this.clAboutAppVersion = clAboutAppVersion;
    this.clAboutClearCache = clAboutClearCache;
    this.clAboutQa = clAboutQa;
    this.ivAboutVersionDot = ivAboutVersionDot;
    this.ivAboutVersionIcon = ivAboutVersionIcon;
    this.llAboutEmail = llAboutEmail;
    this.llAboutFacebook = llAboutFacebook;
    this.llAboutInstagram = llAboutInstagram;
    this.llAboutReddit = llAboutReddit;
    this.llAboutTwitter = llAboutTwitter;
    this.llAboutYoutube = llAboutYoutube;
    this.tvAboutAccountName = tvAboutAccountName;
    this.tvAboutAppVersion = tvAboutAppVersion;
    this.tvAboutTitle = tvAboutTitle;
  }

  @NonNull
  public static AppAboutFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppAboutFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root only lends layout parameters unless attachToRoot is true, in which case the inflated
    // tree is added under it.
    return ViewDataBinding.<AppAboutFragBinding>inflateInternal(inflater, R.layout.app_about_frag, root, attachToRoot, component);
  }

  @NonNull
  public static AppAboutFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppAboutFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned tree is detached and its root carries no container-derived
    // layout parameters.
    return ViewDataBinding.<AppAboutFragBinding>inflateInternal(inflater, R.layout.app_about_frag, null, false, component);
  }

  @NonNull
  public static AppAboutFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppAboutFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the binding built for app_about_frag is an AppAboutFragBinding.
    return (AppAboutFragBinding)bind(component, view, R.layout.app_about_frag);
  }
}
