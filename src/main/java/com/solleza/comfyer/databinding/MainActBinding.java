/*
 * Declares typed fields for the views of the main screen layout and static methods that build them
 * through the data binding runtime, all keyed to R.layout.main_act. inflate overloads end in
 * ViewDataBinding.inflateInternal and bind overloads end in ViewDataBinding.bind. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent(). A subclass supplies the
 * located views through the constructor, and callers then use the fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public abstract class MainActBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; non-null only as long as the subclass passes a located view.
   */
  @NonNull
  public final ConstraintLayout clBottomContainer;

  @NonNull
  public final ImageView ivMainTabHome;

  @NonNull
  public final ImageView ivMainTabMime;

  @NonNull
  public final LinearLayout llBottomMainMime;

  @NonNull
  public final LinearLayout llBottomMainProduct;

  @NonNull
  public final RelativeLayout rlMainBottomMime;

  @NonNull
  public final RelativeLayout rlMainBottomProduct;

  @NonNull
  public final RelativeLayout rlMainFragContainer;

  @NonNull
  public final TextView tvMainTabHome;

  @NonNull
  public final TextView tvMainTabMime;

  /**
   * Views arrive in this parameter order. Several parameters share a type, so a wrong order
   * compiles but binds the wrong view.
   */
  public MainActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottomContainer, ImageView ivMainTabHome, ImageView ivMainTabMime,
      LinearLayout llBottomMainMime, LinearLayout llBottomMainProduct,
      RelativeLayout rlMainBottomMime, RelativeLayout rlMainBottomProduct,
      RelativeLayout rlMainFragContainer, TextView tvMainTabHome, TextView tvMainTabMime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomContainer = clBottomContainer;
    this.ivMainTabHome = ivMainTabHome;
    this.ivMainTabMime = ivMainTabMime;
    this.llBottomMainMime = llBottomMainMime;
    this.llBottomMainProduct = llBottomMainProduct;
    this.rlMainBottomMime = rlMainBottomMime;
    this.rlMainBottomProduct = rlMainBottomProduct;
    this.rlMainFragContainer = rlMainFragContainer;
    this.tvMainTabHome = tvMainTabHome;
    this.tvMainTabMime = tvMainTabMime;
  }

  @NonNull
  public static MainActBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.main_act, adding it to root when attachToRoot is true, and
    // returns the binding typed by the type argument.
    return ViewDataBinding.<MainActBinding>inflateInternal(inflater, R.layout.main_act, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with no parent and no attach.
    return ViewDataBinding.<MainActBinding>inflateInternal(inflater, R.layout.main_act, null, false, component);
  }

  public static MainActBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException when the binding for the view's layout is not a
    // MainActBinding.
    return (MainActBinding)bind(component, view, R.layout.main_act);
  }
}
