/*
 * Typed access to the views of avatar_item_layout (here only avatarImage), with static factories
 * that inflate the layout or bind it. Overloads that take no component pass DataBindingUtil's
 * default component to the deprecated overloads. Those overloads do the work through
 * ViewDataBinding. AvatarItemLayoutBindingImpl finds the view and passes it to the constructor,
 * which fills the field.
 */
package com.solleza.app.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.app.user.R;

/**
 * Generated holder for avatar_item_layout; one final field for each view with an id in the layout.
 */
public abstract class AvatarItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  /**
   * _localFieldCount is the number of observed fields the base class tracks;
   * AvatarItemLayoutBindingImpl passes 0.
   */
  public AvatarItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
  }

  @NonNull
  public static AvatarItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AvatarItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // UserAvatarAdapter calls this with attachToRoot false, because the RecyclerView adds each row
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AvatarItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under the given parent and returns the binding made for
    // it.
    return ViewDataBinding.<AvatarItemLayoutBinding>inflateInternal(inflater, R.layout.avatar_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AvatarItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the inflated root is returned on its own.
    return ViewDataBinding.<AvatarItemLayoutBinding>inflateInternal(inflater, R.layout.avatar_item_layout, null, false, component);
  }

  /**
   * Binds a view that was already inflated from avatar_item_layout, using the default component.
   */
  public static AvatarItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvatarItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding class to create for the view.
    return (AvatarItemLayoutBinding)bind(component, view, R.layout.avatar_item_layout);
  }
}
