/*
 * Exposes the views of the join-family code screen and provides static inflate and bind entry
 * points for the join_family_code_activity layout. The views are a title bar, two text views, a
 * barrier, six numbered containers each paired with a numbered BackspaceEditText, a submit
 * FrameLayout and a plain View. The constructor only stores what a subclass has already found. All
 * inflate overloads end in ViewDataBinding.inflateInternal with the layout id, and the shorter
 * ones add the default component from DataBindingUtil. bind casts the result of the static
 * ViewDataBinding.bind for the same layout.
 */
package com.solleza.comfyer.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.family.R;
import com.solleza.hw.core.support.edit.BackspaceEditText;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class JoinFamilyCodeActivityBinding extends ViewDataBinding {
    @NonNull
    public final Barrier bLine1;

    @NonNull
    public final ConstraintLayout clFamilyCodeContainer1;

    @NonNull
    public final ConstraintLayout clFamilyCodeContainer2;

    @NonNull
    public final ConstraintLayout clFamilyCodeContainer3;

    @NonNull
    public final ConstraintLayout clFamilyCodeContainer4;

    @NonNull
    public final ConstraintLayout clFamilyCodeContainer5;

    @NonNull
    public final ConstraintLayout clFamilyCodeContainer6;

    @NonNull
    public final BackspaceEditText verifyCodeInput1;

    @NonNull
    public final BackspaceEditText verifyCodeInput2;

    @NonNull
    public final BackspaceEditText verifyCodeInput3;

    @NonNull
    public final BackspaceEditText verifyCodeInput4;

    @NonNull
    public final BackspaceEditText verifyCodeInput5;

    @NonNull
    public final BackspaceEditText verifyCodeInput6;

    @NonNull
    public final FrameLayout submitLayout;

    @NonNull
    public final TopTitleView topTitle;

    @NonNull
    public final TextView tvJoinFamily;

    @NonNull
    public final TextView tvJoinFamilyTips;

    @NonNull
    public final View noClickView;

    public JoinFamilyCodeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Barrier bLine1, ConstraintLayout clFamilyCodeContainer1, ConstraintLayout clFamilyCodeContainer2,
        ConstraintLayout clFamilyCodeContainer3, ConstraintLayout clFamilyCodeContainer4,
        ConstraintLayout clFamilyCodeContainer5, ConstraintLayout clFamilyCodeContainer6,
        BackspaceEditText verifyCodeInput1, BackspaceEditText verifyCodeInput2,
        BackspaceEditText verifyCodeInput3, BackspaceEditText verifyCodeInput4,
        BackspaceEditText verifyCodeInput5, BackspaceEditText verifyCodeInput6,
        FrameLayout submitLayout, TopTitleView topTitle, TextView tvJoinFamily,
        TextView tvJoinFamilyTips, View noClickView) {
        // The eighteen views are stored exactly as given. The parameter order is barrier, six
        // containers, six inputs, submit layout, title, join text, tips text, then noClickView,
        // and subclasses must keep it.
        super(_bindingComponent, _root, _localFieldCount);
        this.bLine1 = bLine1;
        this.clFamilyCodeContainer1 = clFamilyCodeContainer1;
        this.clFamilyCodeContainer2 = clFamilyCodeContainer2;
        this.clFamilyCodeContainer3 = clFamilyCodeContainer3;
        this.clFamilyCodeContainer4 = clFamilyCodeContainer4;
        this.clFamilyCodeContainer5 = clFamilyCodeContainer5;
        this.clFamilyCodeContainer6 = clFamilyCodeContainer6;
        this.verifyCodeInput1 = verifyCodeInput1;
        this.verifyCodeInput2 = verifyCodeInput2;
        this.verifyCodeInput3 = verifyCodeInput3;
        this.verifyCodeInput4 = verifyCodeInput4;
        this.verifyCodeInput5 = verifyCodeInput5;
        this.verifyCodeInput6 = verifyCodeInput6;
        this.submitLayout = submitLayout;
        this.topTitle = topTitle;
        this.tvJoinFamily = tvJoinFamily;
        this.tvJoinFamilyTips = tvJoinFamilyTips;
        this.noClickView = noClickView;
    }

    @NonNull
    public static JoinFamilyCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the default component to the two-argument overload, which inflates with no parent
        // and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static JoinFamilyCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static JoinFamilyCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // When root is non-null and attachToRoot is false, root only supplies layout parameters.
        // When attachToRoot is true, the inflated tree is added to root.
        return ViewDataBinding.<JoinFamilyCodeActivityBinding>inflateInternal(inflater, R.layout.join_family_code_activity, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static JoinFamilyCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the overload above with a null parent, so the returned root view is not attached
        // anywhere.
        return ViewDataBinding.<JoinFamilyCodeActivityBinding>inflateInternal(inflater, R.layout.join_family_code_activity, null, false, component);
    }

    public static JoinFamilyCodeActivityBinding bind(@NonNull View view) {
        // Fills in the default component; the deprecated overload does the lookup.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static JoinFamilyCodeActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from join_family_code_activity.
        return (JoinFamilyCodeActivityBinding)bind(component, view, R.layout.join_family_code_activity);
    }
}
