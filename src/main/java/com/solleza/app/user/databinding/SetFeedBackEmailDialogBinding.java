/*
 * Holds typed references to the set_feed_back_email_dialog views: a title, an input field and two
 * buttons. Static factories inflate that layout or bind an existing view, always through
 * ViewDataBinding.bind or inflateInternal with R.layout.set_feed_back_email_dialog. The subclass
 * that those helpers return passes the found views to the constructor, which only stores them.
 */
package com.solleza.app.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.app.user.R;

public abstract class SetFeedBackEmailDialogBinding extends ViewDataBinding {
  /**
   * Filled from btn_ppw_cancel. All four fields come from ids with a ppw_ infix, so the field
   * names do not match the ids.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both buttons share a type, so the subclass must pass cancel before sure. A swap would compile
   * but bind each button to the other's view.
   */
  public SetFeedBackEmailDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnSure, EditText etContent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.etContent = etContent;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses DataBindingUtil's default component. The view must be an inflated
   * set_feed_back_email_dialog.
   */
  public static SetFeedBackEmailDialogBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetFeedBackEmailDialogBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on bind resolving this layout id to a SetFeedBackEmailDialogBinding
    // subclass.
    return (SetFeedBackEmailDialogBinding)bind(component, view, R.layout.set_feed_back_email_dialog);
  }

  @NonNull
  public static SetFeedBackEmailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without a parent, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SetFeedBackEmailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetFeedBackEmailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SetFeedBackEmailDialogBinding)inflateInternal(inflater, R.layout.set_feed_back_email_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SetFeedBackEmailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the caller to add the returned root to a container.
    return (SetFeedBackEmailDialogBinding)inflateInternal(inflater, R.layout.set_feed_back_email_dialog, null, false, component);
  }
}
