/*
 * Typed access to the five views with ids in avatar_list_layout: the status bar view, the
 * TopTitleView, the avatar RecyclerView and the cancel and confirm buttons. Overloads that take no
 * component pass DataBindingUtil's default component. The deprecated overloads then inflate or
 * bind through ViewDataBinding, and AvatarListLayoutBindingImpl passes the found views to the
 * constructor.
 */
package com.solleza.app.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solleza.app.user.R;
import com.solleza.hw.core.support.topview.TopTitleView;

/**
 * Generated holder for avatar_list_layout; one final field for each view with an id in the layout.
 */
public abstract class AvatarListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChooseCancel;

  @NonNull
  public final Button btnChooseSure;

  @NonNull
  public final RecyclerView rvAvatarList;

  @NonNull
  public final TopTitleView ttvAppTop;

  @NonNull
  public final View vStatusbarTop;

  /**
   * Takes the views in field order, which is alphabetical by name rather than layout order;
   * AvatarListLayoutBindingImpl reorders its slot array to match.
   */
  public AvatarListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnChooseCancel, Button btnChooseSure, RecyclerView rvAvatarList, TopTitleView ttvAppTop, View vStatusbarTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChooseCancel = btnChooseCancel;
    this.btnChooseSure = btnChooseSure;
    this.rvAvatarList = rvAvatarList;
    this.ttvAppTop = ttvAppTop;
    this.vStatusbarTop = vStatusbarTop;
  }

  @NonNull
  public static AvatarListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AvatarListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the root is added to the given parent as part of inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AvatarListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates avatar_list_layout and returns the binding made for it.
    return ViewDataBinding.<AvatarListLayoutBinding>inflateInternal(inflater, R.layout.avatar_list_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AvatarListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AvatarListLayoutBinding>inflateInternal(inflater, R.layout.avatar_list_layout, null, false, component);
  }

  /**
   * Binds a view that was already inflated from avatar_list_layout, using the default component.
   */
  public static AvatarListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvatarListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding class to create for the view.
    return (AvatarListLayoutBinding)bind(component, view, R.layout.avatar_list_layout);
  }
}
