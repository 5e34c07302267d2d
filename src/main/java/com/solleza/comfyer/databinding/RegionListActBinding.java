/*
 * Gives typed access to the region selection screen: a title, cancel and confirm buttons, a
 * ConstraintLayout barrier, a horizontal scroller with a tab container and four region tabs, and
 * two RecyclerViews. Static factories inflate region_list_act or bind an existing tree. The
 * overloads without a component argument fill in DataBindingUtil's default component and forward
 * to the deprecated overloads, which call ViewDataBinding with the layout id.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class RegionListActBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button sureButton;

    @NonNull
    public final HorizontalScrollView regionScrollView;

    @NonNull
    public final LinearLayout tabContainer;

    @NonNull
    public final RecyclerView regionList;

    @NonNull
    public final RecyclerView charList;

    @NonNull
    public final TopTitleView topTitle;

    @NonNull
    public final TextView africaTab;

    @NonNull
    public final TextView americasTab;

    @NonNull
    public final TextView asiaTab;

    @NonNull
    public final TextView europeTab;

    /**
     * Stores twelve views in parameter order. Arguments that share a type, such as the two
     * Buttons, two RecyclerViews and four tab TextViews, must be passed in the right order because
     * the compiler cannot catch a swap.
     */
    public RegionListActBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier barrier, Button cancelButton, Button sureButton,
            HorizontalScrollView regionScrollView, LinearLayout tabContainer,
            RecyclerView regionList, RecyclerView charList, TopTitleView topTitle,
            TextView africaTab, TextView americasTab, TextView asiaTab, TextView europeTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.cancelButton = cancelButton;
        this.sureButton = sureButton;
        this.regionScrollView = regionScrollView;
        this.tabContainer = tabContainer;
        this.regionList = regionList;
        this.charList = charList;
        this.topTitle = topTitle;
        this.africaTab = africaTab;
        this.americasTab = americasTab;
        this.asiaTab = asiaTab;
        this.europeTab = europeTab;
    }

    @NonNull
    public static RegionListActBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the screen joins root. When it is false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RegionListActBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RegionListActBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.region_list_act, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static RegionListActBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the returned root is detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.region_list_act, null, false, bindingComponent);
    }

    public static RegionListActBinding bind(@NonNull View view) {
        // Binds a tree that was inflated earlier, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RegionListActBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast assumes view's tree was inflated from region_list_act.
        return (RegionListActBinding)bind(bindingComponent, view, R.layout.region_list_act);
    }
}
