/*
 * Holds typed references to the seven views with ids in R.layout.feed_back_list_item: one
 * RelativeLayout, two LinearLayouts and four TextViews. It offers static inflate and bind entry
 * points to obtain the holder. All inflate overloads end in ViewDataBinding.inflateInternal with
 * this layout id, and the bind overloads end in ViewDataBinding.bind. Overloads that omit the
 * component supply DataBindingUtil.getDefaultComponent(). The final fields are assigned once in
 * the constructor and never change afterwards.
 */
package com.solleza.app.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.app.user.R;

/**
 * Generated holder for feed_back_list_item; one final field for each view with an id in the layout.
 */
public abstract class FeedBackListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayoutFirst;

  @NonNull
  public final LinearLayout linearLayoutSecond;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textViewFirst;

  @NonNull
  public final TextView textViewFourth;

  @NonNull
  public final TextView textViewSecond;

  @NonNull
  public final TextView textViewThird;

  /**
   * A subclass supplies the found views in the same order as the fields are declared. The first
   * three arguments are for ViewDataBinding; _localFieldCount is 0 from
   * FeedBackListItemBindingImpl because nothing is observed.
   */
  public FeedBackListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLayoutFirst, LinearLayout linearLayoutSecond, RelativeLayout relativeLayout, TextView textViewFirst, TextView textViewFourth, TextView textViewSecond, TextView textViewThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayoutFirst = linearLayoutFirst;
    this.linearLayoutSecond = linearLayoutSecond;
    this.relativeLayout = relativeLayout;
    this.textViewFirst = textViewFirst;
    this.textViewFourth = textViewFourth;
    this.textViewSecond = textViewSecond;
    this.textViewThird = textViewThird;
  }

  @NonNull
  public static FeedBackListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, so the item is inflated with no parent and is not
    // attached. The caller has to add getRoot() to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedBackListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. When attachToRoot is true, the inflated tree is added to root as
    // with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedBackListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to R.layout.feed_back_list_item, so every caller receives a binding
    // for this layout only.
    return ViewDataBinding.<FeedBackListItemBinding>inflateInternal(inflater, R.layout.feed_back_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FeedBackListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching. Component may be null.
    return ViewDataBinding.<FeedBackListItemBinding>inflateInternal(inflater, R.layout.feed_back_list_item, null, false, component);
  }

  public static FeedBackListItemBinding bind(@NonNull View view) {
    // Finds the seven views in a tree already inflated from feed_back_list_item, for example a
    // reused view, without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedBackListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding registered for
    // R.layout.feed_back_list_item.
    return (FeedBackListItemBinding)bind(component, view, R.layout.feed_back_list_item);
  }
}
