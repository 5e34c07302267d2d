/*
 * Typed view holder for the account_safe_act layout, built on ViewDataBinding. The inflate
 * overloads create the view tree from R.layout.account_safe_act through inflateInternal, and the
 * bind overloads attach to a view tree that already exists. In both cases a concrete subclass such
 * as AccountSafeActBindingImpl supplies the found views to this class's constructor. Callers then
 * reach the title bar, the four row containers and the four text views through the public final
 * fields.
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
import com.solleza.hw.core.support.topview.TopTitleView;

/**
 * Cannot be created directly; a subclass constructor fills each final field exactly once.
 */
public abstract class AccountSafeActBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAccountSafeRemove;

  @NonNull
  public final LinearLayout llAccountSafeUserCode;

  @NonNull
  public final LinearLayout llChangeLoginEmail;

  @NonNull
  public final LinearLayout llUpdateLoginPassword;

  @NonNull
  public final TopTitleView ttvAccountSafeTop;

  @NonNull
  public final TextView tvAccountSafeEmail;

  @NonNull
  public final TextView tvAccountSafeLocation;

  @NonNull
  public final TextView tvAccountSafeRebindEmail;

  @NonNull
  public final TextView tvAccountSafeUserCode;

  /**
   * Arguments come in alphabetical field order, which differs from the slot order the subclass
   * uses, so each argument must match its parameter by name and not by position in the layout.
   */
  public AccountSafeActBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        LinearLayout llAccountSafeRemove,
                                        LinearLayout llAccountSafeUserCode,
                                        LinearLayout llChangeLoginEmail,
                                        LinearLayout llUpdateLoginPassword,
                                        TopTitleView ttvAccountSafeTop, TextView tvAccountSafeEmail,
                                        TextView tvAccountSafeLocation,
                                        TextView tvAccountSafeRebindEmail,
                                        TextView tvAccountSafeUserCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAccountSafeRemove = llAccountSafeRemove;
    this.llAccountSafeUserCode = llAccountSafeUserCode;
    this.llChangeLoginEmail = llChangeLoginEmail;
    this.llUpdateLoginPassword = llUpdateLoginPassword;
    this.ttvAccountSafeTop = ttvAccountSafeTop;
    this.tvAccountSafeEmail = tvAccountSafeEmail;
    this.tvAccountSafeLocation = tvAccountSafeLocation;
    this.tvAccountSafeRebindEmail = tvAccountSafeRebindEmail;
    this.tvAccountSafeUserCode = tvAccountSafeUserCode;
  }

  @NonNull
  public static AccountSafeActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountSafeActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true also adds the inflated view to root; the binding for that view is
    // returned either way.
    return ViewDataBinding.<AccountSafeActBinding>inflateInternal(inflater, R.layout.account_safe_act, root, attachToRoot, component);
  }

  @NonNull
  public static AccountSafeActBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountSafeActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with root null and attachToRoot false.
    return ViewDataBinding.<AccountSafeActBinding>inflateInternal(inflater, R.layout.account_safe_act, null, false, component);
  }

  public static AccountSafeActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountSafeActBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for view by the account_safe_act layout id and casts it to this type.
    return (AccountSafeActBinding)bind(component, view, R.layout.account_safe_act);
  }
}
