/*
 * Declares the typed view fields of one system-permission item: its root LinearLayout and the
 * name, description and switch text views. It also provides the static ways to obtain a binding
 * for the system_permission_item layout. Unlike bindings whose root is held only by the subclass,
 * this one keeps the root in a parent field, because the layout's root view is itself one of the
 * passed views. The non-deprecated helpers pass DataBindingUtil's default component to the
 * deprecated ones, which hand the layout id to ViewDataBinding.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public abstract class SystemPermissionItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView describeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView switchText;

  /**
   * The three TextView parameters share a type, so passing them in the wrong order would compile
   * and fill the wrong fields.
   */
  public SystemPermissionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView describeText, TextView nameText, TextView switchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.describeText = describeText;
    this.nameText = nameText;
    this.switchText = switchText;
  }

  @NonNull
  public static SystemPermissionItemBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; inflateLayoutWithGroup can supply one so the item's root gets
    // layout params from its container.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SystemPermissionItemBinding inflateLayoutWithGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params and the caller adds the item
    // itself.
    return inflateLayoutWithGroupAndComponent(inflater, root, /* attachToRoot */ attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an item view that is already inflated; the cast in bindViewWithComponent expects it to
   * come from system_permission_item.
   */
  public static SystemPermissionItemBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes the binding component as an {@link Object};
   * {@link #inflateLayout(LayoutInflater)} uses the default component instead.
   */
  @Deprecated
  @NonNull
  public static SystemPermissionItemBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and the false attach flag give a detached root, as in inflateLayout.
    return (SystemPermissionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.system_permission_item, null, false, component);
  }

  /**
   * Deprecated variant that takes the binding component as an {@link Object};
   * {@link #inflateLayoutWithGroup(LayoutInflater, ViewGroup, boolean)} uses the default component instead.
   */
  @Deprecated
  @NonNull
  public static SystemPermissionItemBinding inflateLayoutWithGroupAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, 
      boolean attachToRoot, @Nullable Object component) {
    return (SystemPermissionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.system_permission_item, root, attachToRoot, component);
  }

  /**
   * Deprecated variant that takes the binding component as an {@link Object};
   * {@link #bindView(View)} uses the default component instead.
   */
  @Deprecated
  public static SystemPermissionItemBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind resolves the layout id to a binding instance, and the result is cast to this abstract
    // type.
    return (SystemPermissionItemBinding)bind(component, view, R.layout.system_permission_item);
  }
}
