/*
 * Holds final, public references to the views of main_x_layout: a ViewPager2, a bottom tab bar,
 * and a RelativeLayout, ImageView and TextView for each of three tabs, plus a second ImageView in
 * the about tab. The constructor is protected and only stores what a subclass passes, so callers
 * get instances from the static inflate and bind helpers. Those helpers pass
 * R.layout.main_x_layout to the data binding library, which builds the binding for that layout.
 * The overloads without a component fill in DataBindingUtil's default component and forward to the
 * deprecated overloads that take one.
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
import androidx.viewpager2.widget.ViewPager2;

import com.solleza.comfyer.R;

public abstract class MainXLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottomTabs;

  /**
   * Because the fields are public and final, callers reach each view directly after inflation
   * rather than looking it up by id.
   */
  @NonNull
  public final ViewPager2 frgContainer;

  @NonNull
  public final ImageView ivMainTabAbout;

  /**
   * A separate ImageView from ivMainTabAbout, sitting in the same about tab.
   */
  @NonNull
  public final ImageView ivMainTabAboutDot;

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
   * The order of these parameters must match the cast order in the implementation's super call.
   * Swapping two parameters of the same type would still compile, but it would attach the wrong
   * view to a field.
   */
  protected MainXLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottomTabs, ViewPager2 frgContainer, ImageView ivMainTabAbout,
      ImageView ivMainTabAboutDot, ImageView ivMainTabConnect, ImageView ivMainTabStore,
      RelativeLayout rlMainTabAbout, RelativeLayout rlMainTabConnect, RelativeLayout rlMainTabStore,
      TextView tvMainTabAbout, TextView tvMainTabConnect, TextView tvMainTabStore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomTabs = clBottomTabs;
    this.frgContainer = frgContainer;
    this.ivMainTabAbout = ivMainTabAbout;
    this.ivMainTabAboutDot = ivMainTabAboutDot;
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
  public static MainXLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. When attachToRoot is true, the inflated tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainXLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is typed through the generic argument. The library decides which class to build
    // from the layout id.
    return ViewDataBinding.<MainXLayoutBinding>inflateInternal(inflater, R.layout.main_x_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MainXLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, by way of the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainXLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree whose root layout params are
    // not resolved against any parent.
    return ViewDataBinding.<MainXLayoutBinding>inflateInternal(inflater, R.layout.main_x_layout, null, false, component);
  }

  @NonNull
  public static MainXLayoutBinding bind(@NonNull View view) {
    // The view passed in should be the root of a main_x_layout tree, because the library chooses
    // the binding by this layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainXLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returned the class bound to R.layout.main_x_layout.
    return (MainXLayoutBinding)bind(component, view, R.layout.main_x_layout);
  }
}
