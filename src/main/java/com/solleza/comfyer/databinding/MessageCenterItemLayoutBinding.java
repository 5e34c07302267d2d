/*
 * Binds the message_center_item_layout layout, which exposes no view fields here, only the root
 * held by ViewDataBinding. The static methods either inflate that layout or attach to a view
 * already inflated from it, and all of them go through bind or inflateInternal with
 * R.layout.message_center_item_layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public abstract class MessageCenterItemLayoutBinding extends ViewDataBinding {

    /**
     * Only forwards to ViewDataBinding, because there is no child view reference to store.
     */
    public MessageCenterItemLayoutBinding(@Nullable Object _bindingComponent,
         @NonNull View _root, int _localFieldCount
) {
      super(_bindingComponent, _root, _localFieldCount);
  }
  /**
   * Attaches to an existing view of this layout through bindViewWithComponent, using the default
   * component.
   */
  public static MessageCenterItemLayoutBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static MessageCenterItemLayoutBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast is valid only for a view inflated from message_center_item_layout.
    return (MessageCenterItemLayoutBinding)bind(bindingComponent, view, R.layout.message_center_item_layout);
  }
  @NonNull
  public static MessageCenterItemLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static MessageCenterItemLayoutBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; when it is false, root only
    // provides layout params.
    return inflateViewWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static MessageCenterItemLayoutBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<MessageCenterItemLayoutBinding>inflateInternal(inflater, R.layout.message_center_item_layout, root, attachToRoot, bindingComponent);
  }
  @Deprecated
  @NonNull
  public static MessageCenterItemLayoutBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Same as the parent overload, with root null and attachToRoot false.
    return ViewDataBinding.<MessageCenterItemLayoutBinding>inflateInternal(inflater, R.layout.message_center_item_layout, null, false, bindingComponent);
  }
}
