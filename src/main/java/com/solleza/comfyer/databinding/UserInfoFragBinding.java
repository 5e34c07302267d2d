/*
 * Collects twenty views of one layout resource into final fields, among them text and image views,
 * several row containers, a RecyclerView, a SmartRefreshLayout and a TopTitleView. The static
 * inflate overloads create the tree through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view already inflated from that resource. Each overload without a component
 * argument supplies DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload
 * that takes one.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

/**
 * Generated holder for user_info_frag; one final field for each view with an id in the layout.
 */
public abstract class UserInfoFragBinding extends ViewDataBinding {
  @NonNull
  public final TextView albumTitle;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout helpCenterContainer;

  @NonNull
  public final TextView helpCenterTitle;

  @NonNull
  public final LinearLayout llUploadLogContainer;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextView logoutButton;

  @NonNull
  public final TextView mainFamilyManagerText;

  @NonNull
  public final RelativeLayout msgCenterContainer;

  @NonNull
  public final TextView msgCenterTitle;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View msgNewBadge;

  @NonNull
  public final ImageView photoAlbumArrow;

  /**
   * A RecyclerView draws no items until an adapter and a layout manager are set on it.
   */
  @NonNull
  public final RecyclerView photoAlbumList;

  @NonNull
  public final TextView photoAlbumNoneText;

  /**
   * The type comes from the com.scwang.smart.refresh.layout library, which must stay on the
   * classpath for this class to load.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout representationContainer;

  @NonNull
  public final TextView representationTitle;

  @NonNull
  public final TopTitleView topTitle;

  @NonNull
  public final TextView userInfoName;

  /**
   * All twenty views arrive in this parameter order, which the subclass must match one for one;
   * swapping two views of the same type would compile and bind the wrong view. _localFieldCount
   * sizes the base class's observer slots.
   */
  public UserInfoFragBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView albumTitle, ImageView avatar, LinearLayout container, RelativeLayout helpCenterContainer, TextView helpCenterTitle, LinearLayout llUploadLogContainer, TextView loginButton, TextView logoutButton, TextView mainFamilyManagerText, RelativeLayout msgCenterContainer, TextView msgCenterTitle, View msgNewBadge, ImageView photoAlbumArrow, RecyclerView photoAlbumList, TextView photoAlbumNoneText, SmartRefreshLayout refreshLayout, RelativeLayout representationContainer, TextView representationTitle, TopTitleView topTitle, TextView userInfoName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumTitle = albumTitle;
    this.avatar = avatar;
    this.container = container;
    this.helpCenterContainer = helpCenterContainer;
    this.helpCenterTitle = helpCenterTitle;
    this.llUploadLogContainer = llUploadLogContainer;
    this.loginButton = loginButton;
    this.logoutButton = logoutButton;
    this.mainFamilyManagerText = mainFamilyManagerText;
    this.msgCenterContainer = msgCenterContainer;
    this.msgCenterTitle = msgCenterTitle;
    this.msgNewBadge = msgNewBadge;
    this.photoAlbumArrow = photoAlbumArrow;
    this.photoAlbumList = photoAlbumList;
    this.photoAlbumNoneText = photoAlbumNoneText;
    this.refreshLayout = refreshLayout;
    this.representationContainer = representationContainer;
    this.representationTitle = representationTitle;
    this.topTitle = topTitle;
    this.userInfoName = userInfoName;
  }

  @NonNull
  public static UserInfoFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument form, so the root has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserInfoFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false returns a detached tree, which a fragment's view creation usually returns
    // as is; root only resolves layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserInfoFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.user_info_frag and casts the binding the library registers for that
    // resource.
    return ViewDataBinding.<UserInfoFragBinding>inflateInternal(inflater, R.layout.user_info_frag, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserInfoFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent leaves the root's layout_ attributes without a parent to resolve against.
    return ViewDataBinding.<UserInfoFragBinding>inflateInternal(inflater, R.layout.user_info_frag, null, false, component);
  }

  public static UserInfoFragBinding bind(@NonNull View view) {
    // Uses the default component in effect when called, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserInfoFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The resource id decides which binding class is built, and the cast assumes the view came
    // from user_info_frag.
    return (UserInfoFragBinding)bind(component, view, R.layout.user_info_frag);
  }
}
