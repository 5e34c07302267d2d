/*
 * Declares the typed view fields of the delete-account start screen and the static ways to obtain
 * a binding for it. The three non-deprecated helpers supply DataBindingUtil's default component
 * and delegate to the matching deprecated method. Those methods pass the start_delete_account_act
 * layout id to ViewDataBinding, and the library then builds the concrete subclass that fills these
 * fields. Because the class is abstract, instances come only from those paths, never from direct
 * construction.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class StartDeleteAccountActBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TopTitleView topTitle;

  @NonNull
  public final TextView gotoText;

  @NonNull
  public final TextView verifyCodeTipText;

  @NonNull
  public final TextView userInfoDescribeText;

  @NonNull
  public final TextView userNameText;

  /**
   * The subclass passes views in exactly this parameter order. Several neighbouring parameters
   * share a type, so views passed in the wrong order would still compile and would land in the
   * wrong fields. Note that the parameter deleteAccountGotoText is stored as gotoText.
   */
  public StartDeleteAccountActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerLayout, ImageView arrowImage, ImageView avatarImage,
      TopTitleView topTitle, TextView deleteAccountGotoText, TextView verifyCodeTipText,
      TextView userInfoDescribeText, TextView userNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.arrowImage = arrowImage;
    this.avatarImage = avatarImage;
    this.topTitle = topTitle;
    this.gotoText = deleteAccountGotoText;
    this.verifyCodeTipText = verifyCodeTipText;
    this.userInfoDescribeText = userInfoDescribeText;
    this.userNameText = userNameText;
  }

  @NonNull
  public static StartDeleteAccountActBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root view is inflated without layout params from a container and
    // is not attached anywhere.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StartDeleteAccountActBinding inflateLayoutWithGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params and the caller adds the root
    // later; with it true, LayoutInflater adds the root to the parent.
    return inflateLayoutWithGroupAndComponent(inflater, root, /* attachToRoot */ attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that is already inflated instead of creating one. The cast in
   * bindViewWithComponent expects that view to come from start_delete_account_act.
   */
  public static StartDeleteAccountActBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes the binding component as an {@link Object};
   * {@link #inflateLayout(LayoutInflater)} uses the default component instead.
   */
  @Deprecated
  @NonNull
  public static StartDeleteAccountActBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and the false attach flag match the behaviour described for inflateLayout.
    return (StartDeleteAccountActBinding)ViewDataBinding.inflateInternal(inflater, R.layout.start_delete_account_act, null, false, component);
  }

  /**
   * Deprecated variant that takes the binding component as an {@link Object};
   * {@link #inflateLayoutWithGroup(LayoutInflater, ViewGroup, boolean)} uses the default component instead.
   */
  @Deprecated
  @NonNull
  public static StartDeleteAccountActBinding inflateLayoutWithGroupAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, 
      boolean attachToRoot, @Nullable Object component) {
    return (StartDeleteAccountActBinding)ViewDataBinding.inflateInternal(inflater, R.layout.start_delete_account_act, root, attachToRoot, component);
  }

  /**
   * Deprecated variant that takes the binding component as an {@link Object};
   * {@link #bindView(View)} uses the default component instead.
   */
  @Deprecated
  public static StartDeleteAccountActBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (StartDeleteAccountActBinding)bind(component, view, R.layout.start_delete_account_act);
  }
}
