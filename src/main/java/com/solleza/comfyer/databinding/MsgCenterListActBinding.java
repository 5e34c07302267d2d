/*
 * Holds the TopTitleView of msg_center_list_act and the static factories that create the holder.
 * The inflate overloads without an explicit component add DataBindingUtil's default component and
 * end in ViewDataBinding.inflateInternal with this layout's id. The bind pair does the same for a
 * view that is already inflated. The single field is assigned once in the constructor.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

/**
 * Generated holder for msg_center_list_act; one final field for each view with an id in the layout.
 */
public abstract class MsgCenterListActBinding extends ViewDataBinding {
  @NonNull
  public final TopTitleView topTitleView;

  public MsgCenterListActBinding(Object _bindingComponent, View _root, int _localFieldCount, TopTitleView topTitleView) {
    // The local field count is passed straight to the base class; the implementation for this
    // layout passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.topTitleView = topTitleView;
  }

  @NonNull
  public static MsgCenterListActBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MsgCenterListActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflater adds the new view to root; the binding still refers
    // to the layout's own root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MsgCenterListActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MsgCenterListActBinding>inflateInternal(inflater, R.layout.msg_center_list_act, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MsgCenterListActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MsgCenterListActBinding>inflateInternal(inflater, R.layout.msg_center_list_act, null, false, component);
  }

  public static MsgCenterListActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MsgCenterListActBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting the binding class that matches the view.
    return (MsgCenterListActBinding)bind(component, view, R.layout.msg_center_list_act);
  }
}
