/*
 * Declares typed references to the two views of the delete-account screen, a top title bar and a
 * confirm text view. Static inflate and bind overloads create or attach a binding for the
 * delete_account_act layout. The short forms supply DataBindingUtil's default component and
 * forward to the deprecated forms, which call into ViewDataBinding.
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
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class DeleteAccountActBinding extends ViewDataBinding {
  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final TextView deleteAccountSureTextView;

  /**
   * The textView parameter becomes deleteAccountSureTextView, so callers must pass the title bar
   * first and the text view second.
   */
  public DeleteAccountActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopTitleView topTitleView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topTitleView = topTitleView;
    this.deleteAccountSureTextView = textView;
  }

  @NonNull
  public static DeleteAccountActBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeleteAccountActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeleteAccountActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The delete_account_act id tells inflateInternal which binding class to build.
    return ViewDataBinding.<DeleteAccountActBinding>inflateInternal(inflater, R.layout.delete_account_act, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DeleteAccountActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeleteAccountActBinding>inflateInternal(inflater, R.layout.delete_account_act, null, false, component);
  }

  public static DeleteAccountActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeleteAccountActBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from delete_account_act.
    return (DeleteAccountActBinding)bind(component, view, R.layout.delete_account_act);
  }
}
