/*
 * Declares the typed view fields of the storage settings screen: a format button, a title view and
 * three capacity text views. It also provides the static ways to obtain a binding for that layout.
 * The non-deprecated helpers pass DataBindingUtil's default component to the deprecated variants,
 * which hand the storage_settings_act layout id to ViewDataBinding so the library can build the
 * concrete subclass.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class StorageSettingsActBinding extends ViewDataBinding {
  @NonNull
  public final Button formatButton;

  @NonNull
  public final TopTitleView topTitle;

  @NonNull
  public final TextView remainingCapacityText;

  @NonNull
  public final TextView totalCapacityText;

  @NonNull
  public final TextView usedCapacityText;

  /**
   * The three TextView parameters are adjacent and share a type, so a caller passing them as
   * remaining, total, used in a different order would still compile but would fill the wrong
   * fields.
   */
  public StorageSettingsActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button formatButton, TopTitleView topTitle, TextView remainingCapacityText,
      TextView totalCapacityText, TextView usedCapacityText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formatButton = formatButton;
    this.topTitle = topTitle;
    this.remainingCapacityText = remainingCapacityText;
    this.totalCapacityText = totalCapacityText;
    this.usedCapacityText = usedCapacityText;
  }

  @NonNull
  public static StorageSettingsActBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no layout params from a container.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StorageSettingsActBinding inflateLayoutWithGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether LayoutInflater adds the root to the parent; when it is false,
    // the parent only supplies layout params.
    return inflateLayoutWithGroupAndComponent(inflater, root, /* attachToRoot */ attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that is already inflated; bindViewWithComponent casts the result to this type, so
   * the view must come from storage_settings_act.
   */
  public static StorageSettingsActBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes the binding component as an {@link Object};
   * {@link #inflateLayout(LayoutInflater)} uses the default component instead.
   */
  @Deprecated
  @NonNull
  public static StorageSettingsActBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and the false attach flag give the same detached result as inflateLayout.
    return (StorageSettingsActBinding)ViewDataBinding.inflateInternal(inflater, R.layout.storage_settings_act, null, false, component);
  }

  /**
   * Deprecated variant that takes the binding component as an {@link Object};
   * {@link #inflateLayoutWithGroup(LayoutInflater, ViewGroup, boolean)} uses the default component instead.
   */
  @Deprecated
  @NonNull
  public static StorageSettingsActBinding inflateLayoutWithGroupAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, 
      boolean attachToRoot, @Nullable Object component) {
    return (StorageSettingsActBinding)ViewDataBinding.inflateInternal(inflater, R.layout.storage_settings_act, root, attachToRoot, component);
  }

  /**
   * Deprecated variant that takes the binding component as an {@link Object};
   * {@link #bindView(View)} uses the default component instead.
   */
  @Deprecated
  public static StorageSettingsActBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind resolves the layout id to a binding instance, and the result is cast to this abstract
    // type.
    return (StorageSettingsActBinding)bind(component, view, R.layout.storage_settings_act);
  }
}
