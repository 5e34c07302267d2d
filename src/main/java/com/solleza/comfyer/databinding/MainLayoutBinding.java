/*
 * Typed access to the main_layout bottom tab views: a ConstraintLayout plus, for each of the tabs
 * About, Connect and Store, a RelativeLayout, an ImageView and a TextView. The concrete subclass
 * supplies the ten views once through the constructor, and they stay fixed. The overloads without
 * a component forward with the library default, and the component-taking ones call inflateInternal
 * with R.layout.main_layout. bind wraps an existing root of that layout.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

/**
 * Generated holder for main_layout; one final field for each view with an id in the layout.
 */
public abstract class MainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottomTabs;

  @NonNull
  public final ImageView ivMainTabAbout;

  @NonNull
  public final ImageView ivMainTabConnect;

  @NonNull
  public final ImageView ivMainTabStore;

  @NonNull
  public final RelativeLayout rlMainTabAbout;

  @NonNull
  public final RelativeLayout rlMainTabConnect;

  @NonNull
  public final RelativeLayout rlMainTabStore;

  @NonNull
  public final TextView tvMainTabAbout;

  @NonNull
  public final TextView tvMainTabConnect;

  @NonNull
  public final TextView tvMainTabStore;

  /**
   * The subclass must pass the ten views in exactly this parameter order; several share a type, so
   * a swap would still compile but bind the wrong views.
   */
  public MainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clBottomTabs, ImageView ivMainTabAbout, ImageView ivMainTabConnect, ImageView ivMainTabStore, RelativeLayout rlMainTabAbout, RelativeLayout rlMainTabConnect, RelativeLayout rlMainTabStore, TextView tvMainTabAbout, TextView tvMainTabConnect, TextView tvMainTabStore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomTabs = clBottomTabs;
    this.ivMainTabAbout = ivMainTabAbout;
    this.ivMainTabConnect = ivMainTabConnect;
    this.ivMainTabStore = ivMainTabStore;
    this.rlMainTabAbout = rlMainTabAbout;
    this.rlMainTabConnect = rlMainTabConnect;
    this.rlMainTabStore = rlMainTabStore;
    this.tvMainTabAbout = tvMainTabAbout;
    this.tvMainTabConnect = tvMainTabConnect;
    this.tvMainTabStore = tvMainTabStore;
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only lends layout params unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates main_layout through the library, which builds and returns the binding for it.
    return ViewDataBinding.<MainLayoutBinding>inflateInternal(inflater, R.layout.main_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation, with no parent and nothing attached.
    return ViewDataBinding.<MainLayoutBinding>inflateInternal(inflater, R.layout.main_layout, null, false, component);
  }

  public static MainLayoutBinding bind(@NonNull View view) {
    // Applies the default component, then the layout-checked bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated main_layout; the layout id tells the library which
    // binding to create.
    return (MainLayoutBinding)bind(component, view, R.layout.main_layout);
  }
}
