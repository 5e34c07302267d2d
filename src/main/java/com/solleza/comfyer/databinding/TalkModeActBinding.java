/*
 * Holds typed references to five views of the talk_mode_act layout and offers static ways to get
 * them, either by inflating that layout or by binding a view already inflated from it. The
 * one-argument and parent-taking factories look up the default binding component and forward to
 * the overloads that take a component, which hand R.layout.talk_mode_act to ViewDataBinding. The
 * constructor only stores the views it is given, so the subclass decides which view fills which
 * field.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class TalkModeActBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTalkModeDouble;

  @NonNull
  public final ImageView ivTalkModeSingle;

  @NonNull
  public final LinearLayout llTalkModeDouble;

  @NonNull
  public final LinearLayout llTalkModeSingle;

  @NonNull
  public final TopTitleView ttvTalkModeTop;

  /**
   * Passes the component, root and observable-field count up, then keeps each view reference;
   * subclasses must supply the views in this parameter order.
   */
  public TalkModeActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTalkModeDouble, ImageView ivTalkModeSingle, LinearLayout llTalkModeDouble,
      LinearLayout llTalkModeSingle, TopTitleView ttvTalkModeTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTalkModeDouble = ivTalkModeDouble;
    this.ivTalkModeSingle = ivTalkModeSingle;
    this.llTalkModeDouble = llTalkModeDouble;
    this.llTalkModeSingle = llTalkModeSingle;
    this.ttvTalkModeTop = ttvTalkModeTop;
  }

  @NonNull
  public static TalkModeActBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TalkModeActBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TalkModeActBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<TalkModeActBinding>inflateInternal(inflater, R.layout.talk_mode_act, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TalkModeActBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the layout is inflated detached and without parent layout
    // parameters.
    return ViewDataBinding.<TalkModeActBinding>inflateInternal(inflater, R.layout.talk_mode_act, null, false, component);
  }

  public static TalkModeActBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TalkModeActBinding bindView(@NonNull View view, @Nullable Object component) {
    // Returns the binding already tied to this view, or creates one for talk_mode_act, and casts
    // it to this type.
    return (TalkModeActBinding)bind(component, view, R.layout.talk_mode_act);
  }
}
