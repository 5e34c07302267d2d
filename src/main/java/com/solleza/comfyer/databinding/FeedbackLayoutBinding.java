/*
 * Declares the seven view fields of feedback_layout: five text inputs, a back image and a submit
 * container. It also provides the static calls that inflate that layout or bind an existing view.
 * All paths pass R.layout.feedback_layout to ViewDataBinding, which returns the concrete binding
 * that sets these final fields through the constructor.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

/**
 * Generated holder for feedback_layout; one final field for each view with an id in the layout.
 */
public abstract class FeedbackLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText etFeedbackBarcode;

  @NonNull
  public final EditText etFeedbackBrand;

  @NonNull
  public final EditText etFeedbackEmail;

  @NonNull
  public final EditText etFeedbackIssues;

  @NonNull
  public final EditText etFeedbackSeries;

  @NonNull
  public final ImageView ivNaviBack;

  @NonNull
  public final RelativeLayout rlFeedbackSubmmit;

  /**
   * Sets each final field once; FeedbackLayoutBindingImpl follows this parameter order, passing
   * bindings[4] (R.id.et_feedback_barcode) as etFeedbackBarcode and bindings[7]
   * (R.id.rl_feedback_submmit) as the last argument.
   */
  public FeedbackLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etFeedbackBarcode, EditText etFeedbackBrand, EditText etFeedbackEmail, EditText etFeedbackIssues, EditText etFeedbackSeries, ImageView ivNaviBack, RelativeLayout rlFeedbackSubmmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFeedbackBarcode = etFeedbackBarcode;
    this.etFeedbackBrand = etFeedbackBrand;
    this.etFeedbackEmail = etFeedbackEmail;
    this.etFeedbackIssues = etFeedbackIssues;
    this.etFeedbackSeries = etFeedbackSeries;
    this.ivNaviBack = ivNaviBack;
    this.rlFeedbackSubmmit = rlFeedbackSubmmit;
  }

  @NonNull
  public static FeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent, so nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent, if given, provides layout parameters, and with attachToRoot true the view is
    // added to it.
    return ViewDataBinding.<FeedbackLayoutBinding>inflateInternal(inflater, R.layout.feedback_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<FeedbackLayoutBinding>inflateInternal(inflater, R.layout.feedback_layout, null, false, component);
  }

  public static FeedbackLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout resolves to this binding type, so the view should be a
    // feedback_layout root.
    return (FeedbackLayoutBinding)bind(component, view, R.layout.feedback_layout);
  }
}
