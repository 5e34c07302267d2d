/*
 * Gives typed access to the seven id-mapped views of the message_center_act layout: three icons, a
 * bottom LinearLayout, a TabLayout, a TopTitleView and a ViewPager2. It also provides static entry
 * points that inflate that layout or attach to a view already inflated from it. Each entry point
 * ends in ViewDataBinding.bind or inflateInternal with R.layout.message_center_act. The overloads
 * without a component use DataBindingUtil.getDefaultComponent() at call time. The constructor only
 * stores the references it receives.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class MessageCenterActBinding extends ViewDataBinding {
    @NonNull
    public final ImageView clearUnreadIcon;
    @NonNull
    public final ImageView closeMsgIcon;
    @NonNull
    public final ImageView settingIcon;
    @NonNull
    public final LinearLayout bottomMsgLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TopTitleView topTitleView;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Takes the views in a fixed order that the subclass must match. The fields are final, so the
     * references cannot be swapped after construction, and none of the arguments is checked for
     * null here.
     */
    public MessageCenterActBinding(@Nullable Object _bindingComponent,
         @NonNull View _root, int _localFieldCount
        , @NonNull ImageView _clearUnreadIcon,@NonNull ImageView _closeMsgIcon,
         @NonNull ImageView _settingIcon, @NonNull LinearLayout _bottomMsgLayout,
         @NonNull TabLayout _tabLayout, @NonNull TopTitleView _topTitleView,
         @NonNull ViewPager2 _viewPager) {
      super(_bindingComponent, _root, _localFieldCount);
    this.clearUnreadIcon = _clearUnreadIcon;
    this.closeMsgIcon = _closeMsgIcon;
    this.settingIcon = _settingIcon;
    this.bottomMsgLayout = _bottomMsgLayout;
    this.tabLayout = _tabLayout;
    this.topTitleView = _topTitleView;
    this.viewPager = _viewPager;
  }
  /**
   * For a view that already holds this layout. It delegates to bindViewWithComponent with the
   * default component.
   */
  public static MessageCenterActBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static MessageCenterActBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when the view was inflated from message_center_act; the layout id is
    // passed so bind can select the matching binding.
    return (MessageCenterActBinding)bind(bindingComponent, view, R.layout.message_center_act);
  }
  @NonNull
  public static MessageCenterActBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout params are not resolved against a container.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static MessageCenterActBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged. When attachToRoot is true, the inflated tree is
    // added to root.
    return inflateViewWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static MessageCenterActBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates message_center_act and binds the resulting tree in one step.
    return ViewDataBinding.<MessageCenterActBinding>inflateInternal(inflater, R.layout.message_center_act, root, attachToRoot, bindingComponent);
  }
  @Deprecated
  @NonNull
  public static MessageCenterActBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Equivalent to the parent overload with root null and attachToRoot false.
    return ViewDataBinding.<MessageCenterActBinding>inflateInternal(inflater, R.layout.message_center_act, null, false, bindingComponent);
  }
}
