/*
 * Gives typed access to the views of privacy_layout: a top container with a back ImageView and a
 * title TextView, a WebView and a RelativeLayout. The protected constructor only stores the five
 * views a subclass supplies. Instances come from the static inflate and bind helpers, which give
 * R.layout.privacy_layout to the data binding library. The overloads without a component argument
 * fill in DataBindingUtil's default component before forwarding.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public abstract class PrivacyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clNaviTopContainer;

  /**
   * Each field is public and final, set once at construction and read directly by callers.
   */
  @NonNull
  public final ImageView ivNaviBack;

  /**
   * Declared as a RelativeLayout; callers reach it through this field.
   */
  @NonNull
  public final RelativeLayout llWebviewMask;

  @NonNull
  public final TextView tvNaviTitle;

  /**
   * The WebView is exposed without any setup, so loading content and configuring settings happen
   * elsewhere.
   */
  @NonNull
  public final WebView wvPrivacyWeb;

  /**
   * Views must arrive in this parameter order, which is the same order as the field assignments
   * below.
   */
  protected PrivacyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clNaviTopContainer, ImageView ivNaviBack, RelativeLayout llWebviewMask,
      TextView tvNaviTitle, WebView wvPrivacyWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNaviTopContainer = clNaviTopContainer;
    this.ivNaviBack = ivNaviBack;
    this.llWebviewMask = llWebviewMask;
    this.tvNaviTitle = tvNaviTitle;
    this.wvPrivacyWeb = wvPrivacyWeb;
  }

  @NonNull
  public static PrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. When attachToRoot is true, the inflated views are added
    // under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class, and the generic argument gives the result its type.
    return ViewDataBinding.<PrivacyLayoutBinding>inflateInternal(inflater, R.layout.privacy_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrivacyLayoutBinding>inflateInternal(inflater, R.layout.privacy_layout, null, false, component);
  }

  @NonNull
  public static PrivacyLayoutBinding bind(@NonNull View view) {
    // The view passed should be the root of a privacy_layout tree, or the lookup by layout id will
    // not match it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivacyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding for R.layout.privacy_layout.
    return (PrivacyLayoutBinding)bind(component, view, R.layout.privacy_layout);
  }
}
