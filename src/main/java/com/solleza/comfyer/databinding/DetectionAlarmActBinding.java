/*
 * Declares the eight view fields of the detection_alarm_act layout (three icons, two
 * LinearLayouts, two TextViews and a TopTitleView), together with static methods that inflate that
 * layout or bind an existing view. Overloads without a component argument fill in
 * DataBindingUtil's default component and forward to the deprecated versions. Those versions pass
 * the layout id to ViewDataBinding and cast the result to this type.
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
import androidx.databinding.ViewDataBinding;

import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class DetectionAlarmActBinding extends ViewDataBinding {
    @NonNull
    public final ImageView checkVoiceIcon;
    @NonNull
    public final ImageView moveTrackingIcon;
    @NonNull
    public final ImageView switchIcon;
    @NonNull
    public final LinearLayout sensitivityLayout;
    @NonNull
    public final TextView sensitivityText;
    @NonNull
    public final LinearLayout timerLayout;
    @NonNull
    public final TopTitleView topTitle;
    @NonNull
    public final TextView motionTitle;
    /**
     * Parameter order differs from field order: the three ImageViews come first, then
     * sensitivityLayout, timerLayout, topTitle, sensitivityText and motionTitle. Because several
     * parameters share a type, a wrong order in a caller still compiles and binds the wrong view.
     */
    public DetectionAlarmActBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView checkVoiceIcon, ImageView moveTrackingIcon, ImageView switchIcon, LinearLayout sensitivityLayout, LinearLayout timerLayout, TopTitleView topTitle, TextView sensitivityText, TextView motionTitle) {
        // _localFieldCount is the number of observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkVoiceIcon = checkVoiceIcon;
        this.moveTrackingIcon = moveTrackingIcon;
        this.switchIcon = switchIcon;
        this.sensitivityLayout = sensitivityLayout;
        this.timerLayout = timerLayout;
        this.topTitle = topTitle;
        this.sensitivityText = sensitivityText;
        this.motionTitle = motionTitle;
    }

    @NonNull
    public static DetectionAlarmActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetectionAlarmActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DetectionAlarmActBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the returned root is not added to
        // any ViewGroup.
        return ViewDataBinding.<DetectionAlarmActBinding>inflateInternal(inflater, com.solleza.comfyer.R.layout.detection_alarm_act, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DetectionAlarmActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DetectionAlarmActBinding>inflateInternal(inflater, com.solleza.comfyer.R.layout.detection_alarm_act, root, attachToRoot, component);
    }

    /**
     * Expects view to be the root of an inflated detection_alarm_act layout.
     */
    public static DetectionAlarmActBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetectionAlarmActBinding bind(@NonNull View view, @Nullable Object component) {
        return (DetectionAlarmActBinding)bind(component, view, com.solleza.comfyer.R.layout.detection_alarm_act);
    }
}
