/*
 * Binding for the app-language layout. It keeps final references to a RecyclerView and a
 * TopTitleView and offers static methods to inflate the layout or bind an existing view. Each
 * short form adds DataBindingUtil.getDefaultComponent() and forwards to a component-taking
 * variant. That variant passes R.layout.app_language_act to ViewDataBinding and casts the result
 * to this type.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class AppLanguageActBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView languageList;

  @NonNull
  public final TopTitleView topLanguageView;

  /**
   * The list comes before the title bar in the parameter order, so a subclass must pass its casts
   * in that order.
   */
  public AppLanguageActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView languageList, TopTitleView topLanguageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageList = languageList;
    this.topLanguageView = topLanguageView;
  }

  @NonNull
  public static AppLanguageActBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppLanguageActBinding inflateIntoParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as true adds the new root to parent as well as returning the binding.
    return inflateIntoParentWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppLanguageActBinding inflateIntoParentWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The cast succeeds only if the binding made for R.layout.app_language_act is a subclass of
    // this type.
    return (AppLanguageActBinding)inflateInternal(inflater, R.layout.app_language_act, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AppLanguageActBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (AppLanguageActBinding)inflateInternal(inflater, R.layout.app_language_act, null, false, bindingComponent);
  }

  public static AppLanguageActBinding bindView(@NonNull View view) {
    // Binds a view already inflated from this layout instead of creating a new tree.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppLanguageActBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (AppLanguageActBinding)bind(bindingComponent, view, R.layout.app_language_act);
  }
}
