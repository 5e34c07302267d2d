/*
 * Typed view holder for the about_act layout, built on the data binding library's ViewDataBinding.
 * The inflate overloads create the view tree from R.layout.about_act through inflateInternal, and
 * the bind overloads attach to a view tree that already exists. Because the class is abstract, a
 * concrete subclass such as AboutActBindingImpl builds the instance and passes the found views to
 * the constructor. Callers then reach the title bar, the four row containers and the four text
 * views through the public final fields instead of looking each one up.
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
 * Abstract, so instances only come from a subclass whose constructor fills every field once.
 */
public abstract class AboutActBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAboutConfyer;

  @NonNull
  public final LinearLayout llAboutContact;

  @NonNull
  public final LinearLayout llAppUpgrade;

  @NonNull
  public final LinearLayout llUploadLog;

  @NonNull
  public final TopTitleView ttvAboutTop;

  @NonNull
  public final TextView tvAboutComfyer;

  @NonNull
  public final TextView tvAboutContact;

  @NonNull
  public final TextView tvAboutVersionName;

  @NonNull
  public final TextView tvCheckUpdate;

  /**
   * Views arrive already cast, in alphabetical field order; _localFieldCount goes to
   * ViewDataBinding as the number of observable fields it tracks.
   */
  public AboutActBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  LinearLayout llAboutConfyer, LinearLayout llAboutContact,
                                  LinearLayout llAppUpgrade, LinearLayout llUploadLog,
                                  TopTitleView ttvAboutTop, TextView tvAboutComfyer,
                                  TextView tvAboutContact, TextView tvAboutVersionName,
                                  TextView tvCheckUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAboutConfyer = llAboutConfyer;
    this.llAboutContact = llAboutContact;
    this.llAppUpgrade = llAppUpgrade;
    this.llUploadLog = llUploadLog;
    this.ttvAboutTop = ttvAboutTop;
    this.tvAboutComfyer = tvAboutComfyer;
    this.tvAboutContact = tvAboutContact;
    this.tvAboutVersionName = tvAboutVersionName;
    this.tvCheckUpdate = tvCheckUpdate;
  }

  @NonNull
  public static AboutActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AboutActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is also added to root.
    return ViewDataBinding.<AboutActBinding>inflateInternal(inflater, R.layout.about_act, root, attachToRoot, component);
  }

  @NonNull
  public static AboutActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AboutActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<AboutActBinding>inflateInternal(inflater, R.layout.about_act, null, false, component);
  }

  public static AboutActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutActBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for view by the about_act layout id and casts it to this type.
    return (AboutActBinding)bind(component, view, R.layout.about_act);
  }
}
