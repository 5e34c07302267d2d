/*
 * Publishes eight typed view handles for check_device_network_act: a TopTitleView, two ImageViews,
 * a LinearLayout and four TextViews. It also provides the static factories that inflate that
 * layout or bind an existing view of it. The factories all reach ViewDataBinding.inflateInternal
 * or bind with R.layout.check_device_network_act, defaulting the component to
 * DataBindingUtil.getDefaultComponent(). The constructor's parameter order differs from the field
 * declaration order, so callers must follow the parameter list.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class CheckDeviceNetworkActBinding extends ViewDataBinding {

    /**
     * Field names do not follow the layout ids. The concrete subclass passes
     * iv_connect_device_connect_status as ivCheckResult, tv_connect_device_connect_status as
     * tvNetworkState and tv_user_copy_ip_address as tvIp. Check the id through the subclass before
     * changing a field.
     */
    public CheckDeviceNetworkActBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCheckResult, ImageView ivNetworkSignal, LinearLayout networkInfoContainer, TopTitleView topControl, TextView tvCheckDeviceNetwork, TextView tvNetworkState, TextView tvIp, TextView tvSignal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCheckResult = ivCheckResult;
        this.ivNetworkSignal = ivNetworkSignal;
        this.networkInfoContainer = networkInfoContainer;
        this.topControl = topControl;
        this.tvCheckDeviceNetwork = tvCheckDeviceNetwork;
        this.tvNetworkState = tvNetworkState;
        this.tvIp = tvIp;
        this.tvSignal = tvSignal;
    }
    @NonNull 

    public final TextView tvCheckDeviceNetwork;
    @NonNull 

    public final ImageView ivCheckResult;
    @NonNull 

    public final TextView tvNetworkState;
    @NonNull 

    public final TextView tvIp;
    @NonNull 

    public final LinearLayout networkInfoContainer;
    @NonNull 

    public final ImageView ivNetworkSignal;
    @NonNull 

    public final TextView tvSignal;
    @NonNull 

    public final TopTitleView topControl;

    @NonNull
    public static CheckDeviceNetworkActBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CheckDeviceNetworkActBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the parent only supplies layout params unless attachToRoot
        // is true.
        return inflateLayoutWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CheckDeviceNetworkActBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,  @Nullable Object component) {
        return (CheckDeviceNetworkActBinding)ViewDataBinding.inflateInternal(inflater, R.layout.check_device_network_act, null, false, component);
    }


    @Deprecated
    @NonNull
    public static CheckDeviceNetworkActBinding inflateLayoutWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable
    ViewGroup root,  boolean attachToRoot,  @Nullable Object component) {
        return (CheckDeviceNetworkActBinding)ViewDataBinding.inflateInternal(inflater, R.layout.check_device_network_act, root, attachToRoot, component);
    }


    public static CheckDeviceNetworkActBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckDeviceNetworkActBinding bindViewWithComponent(@NonNull View view,  @Nullable Object component) {
        // The layout id tells the mapper which binding to create for the view, and the result is
        // cast to this type.
        return
        (CheckDeviceNetworkActBinding)bind(component, view, R.layout.check_device_network_act);
    }
}
