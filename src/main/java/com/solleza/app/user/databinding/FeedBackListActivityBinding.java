/*
 * Holds typed references to the four views with ids in R.layout.feed_back_list_activity: a
 * RecyclerView, a LinearLayout, a SmartRefreshLayout and a TopTitleView. It also offers static
 * inflate and bind entry points. The inflate overloads all reach ViewDataBinding.inflateInternal
 * with this layout id, and the bind overloads reach ViewDataBinding.bind. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(). The fields are final and set once by the
 * constructor, so they stay fixed for the life of the binding.
 */
package com.solleza.app.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solleza.app.user.R;
import com.solleza.hw.core.support.topview.TopTitleView;

/**
 * Generated holder for feed_back_list_activity; one final field for each view with an id in the layout.
 */
public abstract class FeedBackListActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView feedbackListView;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final SmartRefreshLayout srlFeedbackList;

  @NonNull
  public final TopTitleView ttvFeedbackListTop;

  /**
   * A subclass hands in the views it has already located, in field order. _localFieldCount goes to
   * ViewDataBinding as the number of observable fields to track; FeedBackListActivityBindingImpl
   * passes 0.
   */
  public FeedBackListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView feedbackListView, LinearLayout llEmptyView, SmartRefreshLayout srlFeedbackList, TopTitleView ttvFeedbackListTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackListView = feedbackListView;
    this.llEmptyView = llEmptyView;
    this.srlFeedbackList = srlFeedbackList;
    this.ttvFeedbackListTop = ttvFeedbackListTop;
  }

  @NonNull
  public static FeedBackListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the path through the two-argument overload, so inflation happens without a parent or
    // attaching. The caller is responsible for placing getRoot() in a window or container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedBackListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and otherwise follows LayoutInflater semantics for root and
    // attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedBackListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixing R.layout.feed_back_list_activity here means any root or component passed in still
    // yields a binding for this layout.
    return ViewDataBinding.<FeedBackListActivityBinding>inflateInternal(inflater, R.layout.feed_back_list_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FeedBackListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false. Component may be null.
    return ViewDataBinding.<FeedBackListActivityBinding>inflateInternal(inflater, R.layout.feed_back_list_activity, null, false, component);
  }

  public static FeedBackListActivityBinding bind(@NonNull View view) {
    // Intended for a view tree already inflated from feed_back_list_activity. It collects the
    // views from that tree instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedBackListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on ViewDataBinding.bind creating the binding registered for
    // R.layout.feed_back_list_activity.
    return (FeedBackListActivityBinding)bind(component, view, R.layout.feed_back_list_activity);
  }
}
