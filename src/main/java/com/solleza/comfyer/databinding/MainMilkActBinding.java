/*
 * Gives typed access to the views of the main_milk_act layout and offers static entry points that
 * either inflate that layout or attach to a view already inflated from it. Every entry point ends
 * in ViewDataBinding.bind or inflateInternal with R.layout.main_milk_act. The constructor only
 * stores the view references it is handed. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so they use whatever default component is set at call
 * time.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class MainMilkActBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final ImageView findIcon;
    @NonNull
    public final ImageView menuIcon;
    @NonNull
    public final RelativeLayout bottomTabLayout;
    @NonNull
    public final TopTitleView topTitleView;

    /**
     * Subclasses call this with views already found in the inflated tree. The fields are final, so
     * each reference stays fixed for the life of the binding, and no argument is checked for null
     * here.
     */
    public MainMilkActBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull FragmentContainerView _fragmentContainer, @NonNull ImageView _findIcon,
         @NonNull ImageView _menuIcon, @NonNull RelativeLayout _bottomTabLayout,
         @NonNull TopTitleView _topTitleView) {
      super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = _fragmentContainer;
    this.findIcon = _findIcon;
    this.menuIcon = _menuIcon;
    this.bottomTabLayout = _bottomTabLayout;
    this.topTitleView = _topTitleView;
  }
  /**
   * Use this for a view that already holds this layout, for example one inflated elsewhere. It
   * goes through bindViewWithComponent with the default component.
   */
  public static MainMilkActBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static MainMilkActBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view came from main_milk_act; passing the layout id lets bind choose
    // the binding type for it.
    return (MainMilkActBinding)bind(bindingComponent, view, R.layout.main_milk_act);
  }
  @NonNull
  public static MainMilkActBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static MainMilkActBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout params and may be null.
    return inflateViewWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static MainMilkActBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<MainMilkActBinding>inflateInternal(inflater, R.layout.main_milk_act, root, attachToRoot, bindingComponent);
  }
  @Deprecated
  @NonNull
  public static MainMilkActBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Same path as the parent overload, but with root fixed to null and attachToRoot fixed to
    // false.
    return ViewDataBinding.<MainMilkActBinding>inflateInternal(inflater, R.layout.main_milk_act, null, false, bindingComponent);
  }
}
