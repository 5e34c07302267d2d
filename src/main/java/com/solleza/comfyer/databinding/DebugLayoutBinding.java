/*
 * Abstract holder for debug_layout, exposing seven controls as public final fields: two Buttons,
 * two CheckBoxes, an EditText, an ImageView and a TextView. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.debug_layout. The bind overloads end in the
 * inherited bind with that id. Both substitute DataBindingUtil's default component when the caller
 * passes none.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

/**
 * Generated holder for debug_layout; one final field for each view with an id in the layout.
 */
public abstract class DebugLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClearLog;

  @NonNull
  public final Button btnLogSend;

  /**
   * DebugLayoutBindingImpl fills this from slot 4 and cbDebugLog from slot 3, so their field order
   * is the reverse of the layout's id order.
   */
  @NonNull
  public final CheckBox cbDebugAll;

  @NonNull
  public final CheckBox cbDebugLog;

  /**
   * An EditText, the only editable view in this holder.
   */
  @NonNull
  public final EditText etLogName;

  @NonNull
  public final ImageView ivNaviBack;

  @NonNull
  public final TextView tvDebugLogPath;

  /**
   * Parameters are in alphabetical field order. A subclass must pass views in this order, and
   * swapping the two Buttons or the two CheckBoxes still compiles but fills the wrong fields.
   */
  public DebugLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnClearLog, Button btnLogSend, CheckBox cbDebugAll, CheckBox cbDebugLog, EditText etLogName, ImageView ivNaviBack, TextView tvDebugLogPath) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClearLog = btnClearLog;
    this.btnLogSend = btnLogSend;
    this.cbDebugAll = cbDebugAll;
    this.cbDebugLog = cbDebugLog;
    this.etLogName = etLogName;
    this.ivNaviBack = ivNaviBack;
    this.tvDebugLogPath = tvDebugLogPath;
  }

  @NonNull
  public static DebugLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DebugLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DebugLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<DebugLayoutBinding>inflateInternal(inflater, R.layout.debug_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DebugLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<DebugLayoutBinding>inflateInternal(inflater, R.layout.debug_layout, null, false, component);
  }

  public static DebugLayoutBinding bind(@NonNull View view) {
    // Uses the default component, like the one-argument inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DebugLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from debug_layout. The cast relies on that
    // layout id.
    return (DebugLayoutBinding)bind(component, view, R.layout.debug_layout);
  }
}
