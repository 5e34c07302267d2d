/*
 * Holds typed references to the six views with ids in R.layout.dialog_tips (two TextViews, two
 * Buttons and two LinearLayouts) and offers static ways to obtain such a holder. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.dialog_tips. Every bind overload
 * ends in ViewDataBinding.bind for a view tree that is already inflated. The overloads that take
 * no component pass DataBindingUtil.getDefaultComponent(). The fields are final and set once in
 * the constructor, so callers can read them as soon as inflate or bind returns.
 */
package com.solleza.app.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.app.user.R;

/**
 * Generated holder for dialog_tips; one final field for each view with an id in the layout.
 */
public abstract class DialogTipsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPpwCancel;

  @NonNull
  public final Button btnPpwSure;

  @NonNull
  public final LinearLayout layoutBtm;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvPpwContent;

  @NonNull
  public final TextView tvPpwTitle;

  /**
   * A subclass passes in views it has already found, in the same order as the fields. The first
   * three arguments go unchanged to ViewDataBinding, where _localFieldCount is the number of
   * observable fields to watch; DialogTipsBindingImpl passes 0.
   */
  public DialogTipsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnPpwCancel, Button btnPpwSure, LinearLayout layoutBtm, LinearLayout rootLayout, TextView tvPpwContent, TextView tvPpwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPpwCancel = btnPpwCancel;
    this.btnPpwSure = btnPpwSure;
    this.layoutBtm = layoutBtm;
    this.rootLayout = rootLayout;
    this.tvPpwContent = tvPpwContent;
    this.tvPpwTitle = tvPpwTitle;
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with a null parent and attachToRoot
    // false. The caller must add getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component. When attachToRoot is true,
    // the inflated tree is added to root as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the returned binding always describes dialog_tips whatever
    // root is passed.
    return ViewDataBinding.<DialogTipsBinding>inflateInternal(inflater, R.layout.dialog_tips, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent and no attaching. Component may be null.
    return ViewDataBinding.<DialogTipsBinding>inflateInternal(inflater, R.layout.dialog_tips, null, false, component);
  }

  public static DialogTipsBinding bind(@NonNull View view) {
    // For a view inflated from dialog_tips by other means, such as a plain LayoutInflater call,
    // this finds its views without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes ViewDataBinding.bind returns the binding class registered for
    // R.layout.dialog_tips.
    return (DialogTipsBinding)bind(component, view, R.layout.dialog_tips);
  }
}
