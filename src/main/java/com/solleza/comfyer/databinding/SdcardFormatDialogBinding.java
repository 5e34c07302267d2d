/*
 * Abstract binding for sdcard_format_dialog, exposing a SimpleProgressView and a TextView for
 * progress. A subclass passes both views to the constructor. Callers get instances from the
 * inflate overloads, which inflate R.layout.sdcard_format_dialog, or from bind on a view already
 * inflated from that layout. Overloads without a component forward DataBindingUtil's default
 * component.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.progress.SimpleProgressView;

public abstract class SdcardFormatDialogBinding extends ViewDataBinding {
  @NonNull
  public final SimpleProgressView progressView;

  @NonNull
  public final TextView progressText;

  /**
   * Order matters: the progress view comes before the text view, matching slots 1 and 2 in the
   * Impl.
   */
  public SdcardFormatDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleProgressView progressView, TextView progressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressView = progressView;
    this.progressText = progressText;
  }

  @NonNull
  public static SdcardFormatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; root, when given, also supplies the layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SdcardFormatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SdcardFormatDialogBinding>inflateInternal(inflater, R.layout.sdcard_format_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SdcardFormatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SdcardFormatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SdcardFormatDialogBinding>inflateInternal(inflater, R.layout.sdcard_format_dialog, null, false, component);
  }

  public static SdcardFormatDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SdcardFormatDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result for the sdcard_format_dialog layout id, so the view must come from that
    // layout.
    return (SdcardFormatDialogBinding)bind(component, view, R.layout.sdcard_format_dialog);
  }
}
