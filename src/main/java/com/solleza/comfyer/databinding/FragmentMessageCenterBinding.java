/*
 * Gives typed access to the refresh layout, the message list, the empty-state layout and a
 * FrameLayout of the fragment_message_center layout. Instances come from binding an inflated view
 * or from inflating the layout. Each overload without a component supplies DataBindingUtil's
 * default component and forwards to one that calls ViewDataBinding's bind or inflateInternal with
 * this layout id and casts the result.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solleza.comfyer.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMessageCenterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout llDelView;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The delView parameter is stored in the field llDelView; the other parameters keep their names.
   */
  public FragmentMessageCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout delView, LinearLayout noDataLayout, RecyclerView messageList,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDelView = delView;
    this.noDataLayout = noDataLayout;
    this.messageList = messageList;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Binds an already inflated root view using the default component.
   */
  public static FragmentMessageCenterBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageCenterBinding bindView(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMessageCenterBinding)bind(component, view, R.layout.fragment_message_center);
  }

  @NonNull
  public static FragmentMessageCenterBinding inflateView(@NonNull LayoutInflater inflater) {
    // Resolves to the (LayoutInflater, Object) overload, so the view is inflated with a null
    // parent and attachToParent false.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMessageCenterBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageCenterBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent supplies layout params; the view is added to it only when attachToParent is true.
    return (FragmentMessageCenterBinding)inflateInternal(inflater, R.layout.fragment_message_center, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMessageCenterBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container.
    return (FragmentMessageCenterBinding)inflateInternal(inflater, R.layout.fragment_message_center, null, false, component);
  }
}
