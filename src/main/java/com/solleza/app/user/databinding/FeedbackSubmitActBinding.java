/*
 * Holds typed references to the fourteen views with ids in R.layout.feedback_submit_act, and
 * offers static ways to inflate that layout or bind an already inflated tree. The views are a
 * plain View, a TopTitleView, an EditText, a FrameLayout, four LinearLayouts and six TextViews.
 * The inflate overloads end in ViewDataBinding.inflateInternal with this layout id, and the bind
 * overloads end in ViewDataBinding.bind. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent(). Each field is final, set in the constructor and non-null,
 * so callers can use the views right after inflate or bind returns without lookups.
 */
package com.solleza.app.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.app.user.R;
import com.solleza.hw.core.support.topview.TopTitleView;

/**
 * Generated holder for feedback_submit_act; one final field for each view with an id in the layout.
 */
public abstract class FeedbackSubmitActBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout addFlayout;

  @NonNull
  public final EditText edFeedbackContent;

  /**
   * The type is TextView, so only TextView methods are available on this field.
   */
  @NonNull
  public final TextView ivSubmitFeedback;

  @NonNull
  public final LinearLayout llFeedbackContact;

  @NonNull
  public final LinearLayout llFeedbackTime;

  @NonNull
  public final LinearLayout llFeedbackType;

  @NonNull
  public final LinearLayout llPicList;

  @NonNull
  public final TextView toHistoryFeedback;

  @NonNull
  public final TopTitleView ttvAppTop;

  @NonNull
  public final TextView tvEdErrorTips;

  @NonNull
  public final TextView tvFeedbackContact;

  @NonNull
  public final TextView tvFeedbackTime;

  @NonNull
  public final TextView tvSelectReportType;

  /**
   * Declared as a plain View, so only base View methods are available here without a cast.
   */
  @NonNull
  public final View vStatusbarTop;

  /**
   * A subclass passes the fourteen views in exactly the field order below. A mismatch between two
   * views of the same type, such as two TextViews, would compile but store the wrong view.
   * _localFieldCount goes to ViewDataBinding, and FeedbackSubmitActBindingImpl passes 0.
   */
  public FeedbackSubmitActBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout addFlayout, EditText edFeedbackContent, TextView ivSubmitFeedback, LinearLayout llFeedbackContact, LinearLayout llFeedbackTime, LinearLayout llFeedbackType, LinearLayout llPicList, TextView toHistoryFeedback, TopTitleView ttvAppTop, TextView tvEdErrorTips, TextView tvFeedbackContact, TextView tvFeedbackTime, TextView tvSelectReportType, View vStatusbarTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFlayout = addFlayout;
    this.edFeedbackContent = edFeedbackContent;
    this.ivSubmitFeedback = ivSubmitFeedback;
    this.llFeedbackContact = llFeedbackContact;
    this.llFeedbackTime = llFeedbackTime;
    this.llFeedbackType = llFeedbackType;
    this.llPicList = llPicList;
    this.toHistoryFeedback = toHistoryFeedback;
    this.ttvAppTop = ttvAppTop;
    this.tvEdErrorTips = tvEdErrorTips;
    this.tvFeedbackContact = tvFeedbackContact;
    this.tvFeedbackTime = tvFeedbackTime;
    this.tvSelectReportType = tvSelectReportType;
    this.vStatusbarTop = vStatusbarTop;
  }

  @NonNull
  public static FeedbackSubmitActBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal through the two-argument overload, with no parent and no attaching.
    // The caller must then place getRoot() itself, for example with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedbackSubmitActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. root and attachToRoot behave as in LayoutInflater.inflate:
    // with true, the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackSubmitActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.feedback_submit_act is fixed here, so the binding returned always matches this
    // layout, whatever the other arguments are.
    return ViewDataBinding.<FeedbackSubmitActBinding>inflateInternal(inflater, R.layout.feedback_submit_act, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FeedbackSubmitActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent. Component may be null.
    return ViewDataBinding.<FeedbackSubmitActBinding>inflateInternal(inflater, R.layout.feedback_submit_act, null, false, component);
  }

  public static FeedbackSubmitActBinding bind(@NonNull View view) {
    // For a tree already inflated from feedback_submit_act. It fills all fourteen fields from that
    // tree instead of inflating a second copy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackSubmitActBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes ViewDataBinding.bind yields the binding registered for
    // R.layout.feedback_submit_act.
    return (FeedbackSubmitActBinding)bind(component, view, R.layout.feedback_submit_act);
  }
}
