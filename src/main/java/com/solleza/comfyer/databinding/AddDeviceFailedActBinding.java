/*
 * Gives typed access to the two views of the add_device_failed_act layout: a TopTitleView and a
 * retry TextView. The static inflate methods build the view tree and its binding together, while
 * bind wraps a tree that is already inflated. Each overload without a component argument passes
 * DataBindingUtil's default component to its counterpart, so both paths end in ViewDataBinding
 * with the same layout id.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

/**
 * 添加设备失败页面
 */
public abstract class AddDeviceFailedActBinding extends ViewDataBinding {

  @NonNull
  public final TextView retryText;
  @NonNull
  public final TopTitleView topTitle;

  /**
   * Views arrive already looked up and cast by the subclass. The parameter order is title first,
   * then retry text, which is the reverse of the field order above, so callers must pass them by
   * position in this order.
   */
  public AddDeviceFailedActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopTitleView topTitle, TextView retryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topTitle = topTitle;
    this.retryText = retryText;
  }

  @NonNull
  public static AddDeviceFailedActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The ViewGroup supplies layout params for the root, and when attachToRoot is true it also
    // becomes the root's parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDeviceFailedActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding
        .<AddDeviceFailedActBinding>inflateInternal(inflater, R.layout.add_device_failed_act, root, attachToRoot,
            component);
  }

  @NonNull
  public static AddDeviceFailedActBinding inflateView(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the root comes back detached and the caller must
    // add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDeviceFailedActBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding
        .<AddDeviceFailedActBinding>inflateInternal(inflater, R.layout.add_device_failed_act, null, false, component);
  }

  public static AddDeviceFailedActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDeviceFailedActBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding class is built for the view, so the cast only matches a
    // tree inflated from add_device_failed_act.
    return (AddDeviceFailedActBinding)bind(component, view, R.layout.add_device_failed_act);
  }
}
