/*
 * Typed entry points for inflating or binding the index_act layout through the androidx data
 * binding library. The overloads without a component fill in the library's default component and
 * forward to the overloads that take one. Those call inflateInternal or bind with
 * R.layout.index_act, and the library builds the concrete subclass. The layout has no views with
 * ids, so the class holds no view fields.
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

/**
 * Generated holder for index_act; one final field for each view with an id in the layout.
 */
public abstract class IndexActBinding extends ViewDataBinding {
  /**
   * Called by the concrete subclass; _localFieldCount is how many observable fields that subclass
   * tracks.
   */
  public IndexActBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IndexActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IndexActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IndexActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies layout params, but the new view is not added to
    // it.
    return ViewDataBinding.<IndexActBinding>inflateInternal(inflater, R.layout.index_act, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IndexActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the view is built detached and gets no parent layout params.
    return ViewDataBinding.<IndexActBinding>inflateInternal(inflater, R.layout.index_act, null, false, component);
  }

  public static IndexActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IndexActBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated index_act; the layout id tells the library which
    // binding to create.
    return (IndexActBinding)bind(component, view, R.layout.index_act);
  }
}
