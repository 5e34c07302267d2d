/*
 * Typed access to the views of the file_progress_dialog layout: three icons, a ProgressBar, two
 * RelativeLayout containers and two text views, all final and set once through the constructor.
 * Static factories inflate the layout or bind to an existing one. Overloads without a component
 * add DataBindingUtil.getDefaultComponent() and forward to the overload that takes one. That
 * overload calls inflateInternal or the base bind with R.layout.file_progress_dialog. The instance
 * returned is a subclass that found these views by id.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public abstract class FileProgressDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView cancelIcon;

    @NonNull
    public final ImageView secondCancelIcon;

    @NonNull
    public final ImageView sureIcon;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout firstContainer;

    @NonNull
    public final RelativeLayout secondContainer;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView titleText;

    /**
     * There are eight positional views, and several share a type: three ImageViews, two
     * RelativeLayouts and two TextViews. A subclass must pass each group in exactly this order,
     * because the compiler cannot catch a swap within a group.
     */
    public FileProgressDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView cancelIcon, ImageView secondCancelIcon, ImageView sureIcon,
            ProgressBar progressBar, RelativeLayout firstContainer,
            RelativeLayout secondContainer, TextView progressText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelIcon = cancelIcon;
        this.secondCancelIcon = secondCancelIcon;
        this.sureIcon = sureIcon;
        this.progressBar = progressBar;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.progressText = progressText;
        this.titleText = titleText;
    }
    @NonNull
    public static FileProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FileProgressDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is filled in here, so callers need only the inflater, the parent
        // and the attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FileProgressDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies layout params, and attachment to it happens only when
        // attachToRoot is true.
        return ViewDataBinding.<FileProgressDialogBinding>inflateInternal(inflater, R.layout.file_progress_dialog, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FileProgressDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment: the caller adds the root view where it is needed, for
        // example as a dialog's content.
        return ViewDataBinding.<FileProgressDialogBinding>inflateInternal(inflater, R.layout.file_progress_dialog, null, false, component);
    }
    public static FileProgressDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FileProgressDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the top of a file_progress_dialog hierarchy; the base bind resolves the
        // binding class from that layout id.
        return (FileProgressDialogBinding)bind(component, view, R.layout.file_progress_dialog);
    }
}
