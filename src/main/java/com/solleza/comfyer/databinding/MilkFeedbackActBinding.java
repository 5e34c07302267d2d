/*
 * Holds the seven views of the milk_feedback_act layout: four EditText inputs, an HwEdittextView,
 * a RelativeLayout and a TopTitleView. The static methods inflate that layout or bind an existing
 * view to it. Overloads without a component add DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated Object-typed forms, which call inflateInternal or bind with
 * R.layout.milk_feedback_act. The concrete binding locates the views and passes them to the
 * constructor, which stores each in a final field.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.edit.HwEdittextView;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class MilkFeedbackActBinding extends ViewDataBinding {
  @NonNull
  public final EditText barcodeInput;

  @NonNull
  public final EditText brandInput;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final HwEdittextView issuesInput;

  @NonNull
  public final EditText seriesInput;

  @NonNull
  public final RelativeLayout submitLayout;

  @NonNull
  public final TopTitleView topTitle;

  /**
   * Four parameters are EditText, so swapping two of them compiles yet puts the wrong input in a
   * field. The concrete binding supplies them in exactly this order.
   */
  public MilkFeedbackActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText barcodeInput, EditText brandInput, EditText emailInput, HwEdittextView issuesInput,
      EditText seriesInput, RelativeLayout submitLayout, TopTitleView topTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeInput = barcodeInput;
    this.brandInput = brandInput;
    this.emailInput = emailInput;
    this.issuesInput = issuesInput;
    this.seriesInput = seriesInput;
    this.submitLayout = submitLayout;
    this.topTitle = topTitle;
  }

  @NonNull
  public static MilkFeedbackActBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MilkFeedbackActBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null it supplies the inflated root's layout params; attachToRoot true also
    // adds the view to it.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MilkFeedbackActBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding the library creates; the type argument is not checked
    // against it.
    return ViewDataBinding.<MilkFeedbackActBinding>inflateInternal(inflater, R.layout.milk_feedback_act, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MilkFeedbackActBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MilkFeedbackActBinding>inflateInternal(inflater, R.layout.milk_feedback_act, null, false, component);
  }

  public static MilkFeedbackActBinding bindView(@NonNull View view) {
    // Binds an already inflated tree instead of inflating again.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static MilkFeedbackActBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from milk_feedback_act.
    return (MilkFeedbackActBinding)bind(component, view, R.layout.milk_feedback_act);
  }
}
